// Stand-in for androidx AlertController; only its nested AlertParams (short name b) is used: the values an
// AlertDialog.Builder collects. Fields: f = mTitle, q = mItems, s = mOnClickListener (item clicks),
// i = mPositiveButtonText, j = mPositiveButtonListener.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b {
        public final Context context;
        public CharSequence f;
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        public b(Context context) {
            this.context = context;
        }
    }
}
