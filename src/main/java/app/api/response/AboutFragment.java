/*
 * Shows the about screen: it inflates the layout, sets the toolbar title on each resume, fills in
 * a version label and wires two taps. One tap opens a policy page in whatever app handles it, and
 * the other opens this app's store listing through openPlayStore.
 */
package app.api.response;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseFragment;
import app.ui.ToolbarActivity;
import app.databinding.AboutBase;

import com.ab.apiclient.R;

import androidx.databinding.DataBindingUtil;

public class AboutFragment extends BaseFragment {

    public AboutBase binding;

    public AboutFragment() {
    }

    /**
     * Attaches an empty arguments bundle; the screen reads no arguments.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_about, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title is set again when this screen comes back from the
        // back stack; the cast requires the host context to be a ToolbarActivity.
        super.onResume();
        ((ToolbarActivity) context).setToolbarTitle(getResources().getString(R.string.strAbout));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.checkUpdateText.setText("Version : 2.4.6");

        // Opens the policy address with ACTION_VIEW in whichever app handles it.
        binding.policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://privacy.example/Privacy_Policy/ApiClent"));
                startActivity(i);
            }
        });

        binding.versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore(AboutFragment.this);
            }
        });
    }

    /**
     * Tries the market scheme first. If no installed app handles it, the ActivityNotFoundException
     * is caught and the same package id is opened as a store web page instead.
     */
    public static void openPlayStore(AboutFragment fragment) {
        Uri uri = Uri.parse("market://details?id=" + fragment.context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            fragment.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("http://play.google.com/store/apps/details?id=" + fragment.context
                    .getPackageName())));
        }
    }
}
