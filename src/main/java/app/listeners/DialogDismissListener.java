/*
 * Closes the dialog it was built with when its view is clicked; the delete dialog uses it for its
 * no button.
 */
package app.listeners;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    private final android.app.Dialog dialog;

    public DialogDismissListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
