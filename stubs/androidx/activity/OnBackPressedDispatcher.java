// Stand-in for androidx OnBackPressedDispatcher: onBackPressed() runs the Activity's back handling that it was
// made with (see AppCompatActivity: the fragment back stack first, then the Activity's own back).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable onBackPressed;

    public OnBackPressedDispatcher(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    public void onBackPressed() {
        onBackPressed.run();
    }
}
