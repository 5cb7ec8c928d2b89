/*
 * Opens a borderless confirmation dialog for deleting the shared image. Its no button only
 * dismisses the dialog, and its yes button performs the delete. Both buttons get the same dialog
 * so either one can close it.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.activity.SharePicsActivity;

public final class DeleteImageDialogListener implements View.OnClickListener {

    private final SharePicsActivity activity;

    public DeleteImageDialogListener(SharePicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final android.app.Dialog dialog = new android.app.Dialog(activity);
        // requestFeature must run before setContentView or Android throws. No title and a
        // transparent background leave only the inflated layout visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete);
        Button no = (Button) dialog.findViewById(R.id.iv_no);
        Button yes = (Button) dialog.findViewById(R.id.iv_yes);
        no.setOnClickListener(new DialogDismissListener(dialog));
        yes.setOnClickListener(new DeleteImageConfirmListener(activity, dialog));
        dialog.show();
    }
}
