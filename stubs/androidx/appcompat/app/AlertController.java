// Stand-in for androidx AlertController; only its nested AlertParams is used: the values an
// AlertDialog.Builder collects. mOnClickListener takes the item clicks.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context context;
        public CharSequence mTitle;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
