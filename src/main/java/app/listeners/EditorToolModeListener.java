/*
 * Switches the editor to colour mode 3. The gray colour listeners only act on modes 0 and 1, so
 * their clicks change nothing in this mode.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

public final class EditorToolModeListener implements View.OnClickListener {

    private final EditorActivity activity;

    public EditorToolModeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.colorMode = 3;
    }
}
