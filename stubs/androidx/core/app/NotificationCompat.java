// Stand-in for androidx NotificationCompat with its Builder and BigTextStyle. The Builder collects the values and
// build() makes a framework android.app.Notification with android.app.Notification.Builder; mNotification holds the
// small icon, the sound and the flags until build.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Builds a framework Notification from the title, text, big text, content intent, auto-cancel flag
 * and sound the Builder collects. Unlike androidx, the Builder has no setSmallIcon, so build
 * passes whatever mNotification.icon holds, which is 0 unless set directly.
 */
public class NotificationCompat {
    public static class Builder {
        public PendingIntent mContentIntent;
        public Notification mNotification = new Notification();

        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private BigTextStyle style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            this.style = style;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
            return this;
        }

        public Builder setSound(Uri sound) {
            mNotification.sound = sound;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setWhen(mNotification.when)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setSound(mNotification.sound)
                    .setSmallIcon(mNotification.icon);
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
            }
            return builder.build();
        }
    }

    public static class BigTextStyle {
        CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            bigText = text;
            return this;
        }
    }
}
