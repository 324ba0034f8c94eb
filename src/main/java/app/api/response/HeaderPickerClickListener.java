/*
 * Lets the user pick a header name from a string array resource in a list dialog, then writes the
 * choice into the key field of the header row the listener was built for.
 */
package app.api.response;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ab.apiclient.R;

public class HeaderPickerClickListener implements View.OnClickListener {
    public final HeaderAdapter owner;
    public final HeaderAdapter.HeaderViewHolder header;

    public HeaderPickerClickListener(HeaderAdapter headerAdapter, HeaderAdapter.HeaderViewHolder header) {
        this.owner = headerAdapter;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        final CharSequence[] headerKeys = owner.context.getResources().getStringArray(R.array.arr_headers_key);
        // The dialog has a title and items but no buttons, so it closes when an entry is picked or
        // when it is cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle("Select");
        builder.setItems(headerKeys, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the same array shown in the dialog. The chosen name goes into the
                // row's key field.
                header.binding.keyEdit.setText(headerKeys[which].toString());
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
