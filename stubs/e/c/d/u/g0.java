// Stand-in for Firebase Messaging's RemoteMessage (short name e.c.d.u.g0), built from a message intent's
// extras (field c). i() = getData(): the extras other than the reserved keys (from, message_type,
// collapse_key, google.*, gcm.*). l() = getNotification(): title (a) and body (b) from
// gcm.notification.title / gcm.notification.body, or null when the message has neither.
package e.c.d.u;

import android.os.Bundle;
import android.util.ArrayMap;

import java.util.Map;

public class g0 {

    public Bundle c;

    public g0(Bundle extras) {
        c = extras;
    }

    public Map<String, String> i() {
        Map<String, String> data = new ArrayMap<>();
        for (String key : c.keySet()) {
            Object value = c.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public a l() {
        String title = c.getString("gcm.notification.title");
        String body = c.getString("gcm.notification.body");
        if (title == null && body == null) {
            return null;
        }
        return new a(title, body);
    }

    /** RemoteMessage.Notification: a = title, b = body. */
    public static class a {
        public final String a;
        public final String b;

        a(String title, String body) {
            a = title;
            b = body;
        }
    }
}
