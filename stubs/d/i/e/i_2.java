// Stand-in for androidx NotificationCompat.BigTextStyle (short name i_2): d(CharSequence) = bigText.
package d.i.e;

public class i_2 {
    CharSequence bigText;

    /** bigText(text). */
    public i_2 d(CharSequence text) {
        bigText = text;
        return this;
    }
}
