// Stand-in for androidx NotificationCompat.Builder (short name j_2): collects the values and a() (build) makes a
// framework android.app.Notification with android.app.Notification.Builder. e = setContentTitle, d = setContentText,
// h = setStyle, c = setAutoCancel, g(Uri) = setSound; field g = mContentIntent, field w = mNotification (holds the
// small icon, the sound and the flags until build).
package d.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class j_2 {
    public PendingIntent g;
    public Notification w = new Notification();

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private i_2 style;

    public j_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        w.when = System.currentTimeMillis();
    }

    /** setContentTitle(title). */
    public j_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setContentText(text). */
    public j_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    /** setStyle(style). */
    public j_2 h(i_2 style) {
        this.style = style;
        return this;
    }

    /** setAutoCancel(autoCancel). */
    public j_2 c(boolean autoCancel) {
        if (autoCancel) {
            w.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            w.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    /** setSound(sound). */
    public j_2 g(Uri sound) {
        w.sound = sound;
        return this;
    }

    /** build(). */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(w.when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setAutoCancel((w.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setSound(w.sound)
                .setSmallIcon(w.icon);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        return builder.build();
    }
}
