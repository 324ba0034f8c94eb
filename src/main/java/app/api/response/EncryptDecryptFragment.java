/*
 * Turns the input field into output text in one of two modes, chosen by a radio button. In AES
 * mode, the transformation name picked in the spinner decides both the Cipher.getInstance argument
 * and whether an IV is passed. The typed key text becomes the key bytes. Results show as Base64
 * when encrypting or as UTF-8 text when decrypting, next to the raw byte arrays. In the other
 * mode, encrypt and decrypt only Base64-encode or decode the input. Clicks and the mode toggle are
 * wired in onViewCreated, which relies on binding already being set by onCreateView.
 */
package app.api.response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.CipherBinding;
import app.ui.BaseFragment;
import app.ui.ToolbarActivity;

import com.ab.apiclient.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import d.z.Utils;

public class EncryptDecryptFragment extends BaseFragment implements View.OnClickListener {

    public CipherBinding binding;

    public EncryptDecryptFragment() {
        // Required empty public constructor
    }
    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back anywhere in
     * this class.
     */
    public static EncryptDecryptFragment newInstance() {
        Bundle args = new Bundle();
        EncryptDecryptFragment fragment = new EncryptDecryptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes when the input is non-empty and, in AES mode only, the key is non-empty too; a true
     * result from checkEmptyField counts as failure. Because of short-circuiting, in AES mode an
     * empty key fails before the input field is checked.
     */
    public final boolean validateInputs() {

        return !(binding.radioAes.isChecked() && checkEmptyField(binding.editSecretKey, R.string.hint_Key))
                && !checkEmptyField(binding.editInput, R.string.hint_input);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_encypt_decrypt, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Each button re-checks the mode and validates first, so a failed validation leaves the
        // output fields untouched.
        switch (v.getId()) {

            case R.id.btnEncrypt:

                if (binding.radioAes.isChecked()) {
                    if (validateInputs()) {
                        String secretKey = binding.editSecretKey.getText().toString();
                        String cipher = binding.spinnerCipher.getSelectedItem().toString();
                        String plainText = binding.editInput.getText().toString();
                        SecretKeySpec secretKeySpec;
                        // The key's algorithm label is picked by substring of the spinner text.
                        // For example, a selection containing AES_256 gets "AES-256", and anything
                        // without AES_128 or AES_256 gets plain "AES". The key bytes come from the
                        // key text in the default charset, so their count sets the key length the
                        // cipher sees; a length AES rejects throws and lands in the catch below.
                        if (cipher.contains("AES_128"))
                            secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES-128");
                        else if (cipher.contains("AES_256"))
                            secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES-256");
                        else
                            secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
                        try {

                            // The spinner text is used as the whole transformation string, so it
                            // must be a name the crypto provider recognises; otherwise getInstance
                            // throws and the toast shows the message.
                            Cipher ci = Cipher.getInstance(
                                    cipher
                            );
                            // Only transformations whose name contains CBC get an IV, built from
                            // the shared 16-byte zeroIv array; every other mode is initialised
                            // with the key alone.
                            if (cipher.contains("CBC"))
                                ci.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(zeroIv));
                            else
                                ci.init(Cipher.ENCRYPT_MODE, secretKeySpec);

                            // The plaintext is encoded as UTF-8 before encryption and the
                            // ciphertext is shown as Base64, so the output can be pasted back into
                            // the input to decrypt it.
                            byte[] encryptedBytes = ci.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
                            binding.editOutput.setText(Utils.encodeBase64(encryptedBytes));
                            // The byte panes use Arrays.toString form; for example, the input "ab"
                            // shows as [97, 98].
                            binding.textBytesInput.setText(Arrays.toString(plainText.getBytes(StandardCharsets.UTF_8)));
                            binding.textBytesOutput.setText(Arrays.toString(encryptedBytes));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Appending an empty string turns a null exception message into the
                            // text "null" rather than passing null on.
                            showToast(e.getMessage() + "");
                        }
                    }
                } else {
                    if (validateInputs()) {
                        try {
                            // Outside AES mode, encrypt is only Base64 of the input's
                            // default-charset bytes.
                            binding.editOutput.setText(Utils.encodeBase64(binding.editInput.getText().toString().getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(e.getMessage() + "");
                        }

                    }
                }
                break;

            case R.id.btnDecrypt:

                if (binding.radioAes.isChecked()) {
                    if (validateInputs()) {
                        String secretKey = binding.editSecretKey.getText().toString();
                        String cipher = binding.spinnerCipher.getSelectedItem().toString();
                        String encryptedText = binding.editInput.getText().toString();
                        SecretKeySpec secretKeySpec;
                        // Key and IV choices mirror the encrypt branch, so decryption needs the
                        // same key text and spinner selection that were used to encrypt.
                        if (cipher.contains("AES_128"))
                            secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES-128");
                        else if (cipher.contains("AES_256"))
                            secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES-256");
                        else
                            secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
                        try {

                            Cipher ci = Cipher.getInstance(
                                    cipher
                            );

                            if (cipher.contains("CBC"))
                                ci.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(zeroIv));
                            else
                                ci.init(Cipher.DECRYPT_MODE, secretKeySpec);

                            // The input must be the Base64 form of the ciphertext; it is decoded
                            // once for the cipher and again for the input byte pane.
                            byte[] decryptedBytes = ci.doFinal(Utils.decodeBase64(encryptedText));
                            // The decrypted bytes are read back as UTF-8, matching how the encrypt
                            // branch encoded the plaintext.
                            binding.editOutput.setText(new String(decryptedBytes, StandardCharsets.UTF_8));
                            binding.textBytesInput.setText(Arrays.toString(Utils.decodeBase64(encryptedText)));
                            binding.textBytesOutput.setText(Arrays.toString(decryptedBytes));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(e.getMessage() + "");
                        }
                    }
                } else {

                    if (validateInputs()) {
                        try {
                            // Outside AES mode, decrypt decodes Base64 and builds the string with
                            // the default charset.
                            binding.editOutput.setText(new String(Utils.decodeBase64(binding.editInput.getText().toString())));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(e.getMessage() + "");
                        }

                    }
                }
                break;
        }
    }

    final char[] hexChars = "0123456789ABCDEF".toCharArray();


    /**
     * Sixteen bytes, which is the AES block length that a CBC IvParameterSpec must have. The array
     * is static, so every instance shares it.
     */
    public static byte[] zeroIv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public void onResume() {
        // The inherited context is cast to ToolbarActivity, so the host must be one or the cast
        // throws ClassCastException.
        super.onResume();
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strEncryptDecrypt));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.buttonEncrypt.setOnClickListener(this);
        binding.buttonDecrypt.setOnClickListener(this);
        // AES-only controls are shown while the AES radio is checked and set to GONE otherwise, so
        // they take no space. Until the radio first changes, their visibility comes from the
        // layout.
        binding.radioAes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.layoutCipher.setVisibility(View.VISIBLE);
                binding.editSecretKey.setVisibility(View.VISIBLE);
                binding.textBytesInput.setVisibility(View.VISIBLE);
                binding.textBytesOutput.setVisibility(View.VISIBLE);
            } else {
                binding.layoutCipher.setVisibility(View.GONE);
                binding.editSecretKey.setVisibility(View.GONE);
                binding.textBytesInput.setVisibility(View.GONE);
                binding.textBytesOutput.setVisibility(View.GONE);
            }
        });
        loadAd(binding.adView);
    }
}
