/*
 * Opens a single-choice dialog of common values for the header key typed in one row, and writes
 * the picked value into that row's value field. Choices are chosen by the key text; keys without a
 * list produce no dialog.
 */
package app.api.response;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class HeaderValuePicker implements View.OnClickListener {

    public final HeaderAdapter adapter;
    public final HeaderAdapter.HeaderViewHolder holder;

    public HeaderValuePicker(HeaderAdapter adapter, HeaderAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // The key is matched exactly as typed, case-sensitive and untrimmed, so "accept" or
        // "Accept " falls to the default case.
        String key = holder.binding.keyEdit.getText().toString();
        final CharSequence[] choices;

        switch (key) {
            case "Accept":
                choices = new String[]{"text/html", "text/plain", "image/*", "application/xml",};
                break;
            case "Content-Type":
                choices = new String[]{"application/xhtml+xml", "application/json", "application/xml", "application/zip", "application/x-www-form-urlencoded", "multipart/form-data", "text/html", "text/plain", "text/xml"};
                break;
            case "Accept-Charset":
                choices = new String[]{"utf-8", "iso-8859-1",};
                break;
            case "Accept-Encoding":
                choices = new String[]{"gzip", "compress", "deflate", "br", "identity", "*"};
                break;
            case "From":
            // From and User-Agent share the same one-item list.
            case "User-Agent":
                choices = new String[]{"client"};
                break;
            case "Accept-Language":
                choices = new String[]{"en", "en-US", "en-BR", "ru", "ru-BU", "id", "in", "de", "de-CH", "fr", "es", "*"};
                break;
            default:
                // Unknown keys give null, which skips the dialog entirely.
                choices = null;
        }
        if (choices != null) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context);
            // The title, items and click listener are set directly on the builder's AlertParams
            // rather than through the builder's setter methods.
            builder.P.mTitle = "Select";
            builder.P.mItems = choices;
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                // which is the index of the tapped item in choices; setting valueEdit fires the
                // row's value watcher, so the HeaderData entry is updated too.
                holder.binding.valueEdit.setText(choices[which].toString());
                dialog.dismiss();
            };
            AlertController.AlertParams params = builder.P;
            params.mOnClickListener = listener;
            builder.show();
        }
    }
}
