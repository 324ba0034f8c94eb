// Stand-in for androidx DialogFragment: a Fragment added without a container whose view is shown in a framework
// android.app.Dialog while the fragment is started. show takes the framework manager that the stand-in Fragment's
// getChildFragmentManager() gives.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

public class DialogFragment extends Fragment {
    /** mStyle: 1 = STYLE_NO_TITLE. */
    public int mStyle;
    /** mTheme: the dialog's theme resource, 0 for the default dialog theme. */
    public int mTheme;

    private Dialog dialog;
    private boolean dismissed;

    /** show(manager, tag): adds this fragment to the manager and runs the transaction at once. */
    public void show(android.app.FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
        manager.executePendingTransactions();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss): closes the dialog and removes this fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new Dialog(getActivity(), mTheme);
        if (mStyle == 1) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (getView() != null) {
            dialog.setContentView(getView());
        }
        dialog.setOnDismissListener(d -> dismissInternal(true, true));
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
