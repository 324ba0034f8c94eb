// Stand-in for androidx AlertDialog: only its Builder is used. The Builder keeps its values in field a (the
// AlertController.b params, mP) and show() builds and shows a framework android.app.AlertDialog from them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.b a;

        public Builder(Context context) {
            a = new AlertController.b(context);
        }

        public Builder setTitle(CharSequence title) {
            a.f = title;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a.q = items;
            a.s = listener;
            return this;
        }

        public android.app.AlertDialog show() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(a.context);
            builder.setTitle(a.f);
            if (a.q != null) {
                builder.setItems(a.q, a.s);
            }
            if (a.i != null) {
                builder.setPositiveButton(a.i, a.j);
            }
            return builder.show();
        }
    }
}
