// Stand-in for androidx AlertDialog: only its Builder is used. The Builder keeps its values in field P (the
// AlertController.AlertParams) and show() builds and shows a framework android.app.AlertDialog from them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        public android.app.AlertDialog show() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.context);
            builder.setTitle(P.mTitle);
            if (P.mItems != null) {
                builder.setItems(P.mItems, P.mOnClickListener);
            }
            if (P.mPositiveButtonText != null) {
                builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            return builder.show();
        }
    }
}
