package app.prefs;

import android.content.DialogInterface;

/**
 * Runs on confirm. The implementation must dismiss the dialog itself if it should close.
 */
public interface DialogCallback {
    void onConfirm(DialogInterface dialogInterface);

    /**
     * Runs when a prompt (Utils.showPromptDialog) is confirmed, with the text entered.
     */
    default void onPrompt(DialogInterface dialog, String text) {}
}
