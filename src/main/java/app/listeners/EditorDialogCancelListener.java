/*
 * Cancels the editor's text dialog without adding a sticker. The keyboard is hidden before the
 * cancel so it does not stay open after the dialog closes.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

public final class EditorDialogCancelListener implements View.OnClickListener {

    private final EditorActivity activity;
    private final android.app.Dialog dialog;

    public EditorDialogCancelListener(EditorActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.hideKeyboard();
        dialog.cancel();
    }
}
