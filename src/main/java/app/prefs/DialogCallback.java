package app.prefs;

import android.content.DialogInterface;

/**
 * Runs on confirm. The implementation must dismiss the dialog itself if it should close.
 */
public interface DialogCallback {
    void onConfirm(DialogInterface dialogInterface);
}
