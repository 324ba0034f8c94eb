/*
 * Acts on the response screen's popup menu, reading the fragment's current responseText for each
 * choice. Copy, share and open-as-HTML run only below a 200 KB limit. Larger responses get a
 * toast, except for share, which falls back to SaveResponseTask on the thread pool. Save always
 * uses that task. Every item returns true, which marks the click as handled.
 */
package app.api.response;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import com.ab.apiclient.R;
import com.ab.apiclient.ui.WebViewActivity;

public class MorePopupListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
{
    public final ResponseFragment activity;

    public MorePopupListener(ResponseFragment responseFragment) {
        this.activity = responseFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_copy_response) {

            // The size is the default-charset byte count divided by 1024 with integer division. So
            // 204,799 bytes gives 199 and passes, while 204,800 bytes gives 200 and is refused.
            int sizeInKb = activity.responseText.getBytes().length / 1024;

            if (sizeInKb < 200) {
                ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("response", activity.responseText);
                // getSystemService can return null, so the clip is set only when a clipboard
                // exists; the toast shows either way.
                if (clipboard != null) clipboard.setPrimaryClip(clip);
                activity.showToast("Response Copied to clipboard");
            } else {
                activity.showToast(activity.context.getResources().getString(R.string.msgToLargeResponse));
            }

        } else if (item.getItemId() == R.id.menu_share) {
            int sizeInKb = activity.responseText.getBytes().length / 1024;

            if (sizeInKb < 200) {
                String jsonData = activity.responseText;

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Response Data");
                sendIntent.putExtra(Intent.EXTRA_TEXT, jsonData);
                activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.share_using)));
            } else {

                // Share passes false for this flag, where the save item passes true.
                activity.new SaveResponseTask(activity.responseText, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

            }

        } else if (item.getItemId() == R.id.menu_open_html) {
            int sizeInKb = activity.responseText.getBytes().length / 1024;

            if (sizeInKb < 200) {
                Bundle dataBundle = new Bundle();
                // The body goes to WebViewActivity as a string extra under the key "data"; the
                // size cap also bounds what goes into the intent.
                dataBundle.putString("data", activity.responseText);
                Intent webIntent = new Intent(activity.context, WebViewActivity.class);
                webIntent.putExtras(dataBundle);
                activity.startActivity(webIntent);
            } else {
                activity.showToast(activity.context.getResources().getString(R.string.msgToLargeResponse));
            }

        } else if (item.getItemId() == R.id.menu_save) {
            activity.new SaveResponseTask(activity.responseText, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        }
        return true;
    }
}
