package customtabs;

import android.os.IInterface;

/**
 * The callback binder a client hands to CustomTabsService.newSession; only its binder is sent.
 */
public interface CustomTabsCallback extends IInterface {
}
