package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

/**
 * Opens the text input dialog with empty text, then closes any open text, colour or seek bar panel.
 */
public final class HidePanelsClickListener implements View.OnClickListener {
  public final EditorActivity editor;

  public HidePanelsClickListener(EditorActivity editorActivity) {
    editor = editorActivity;
  }

  @Override
  public final void onClick(View view) {
    EditorActivity editorActivity = editor;
    editorActivity.showTextInputDialog(0, "");
    // Only shown panels are hidden, so hidden ones keep their current visibility.
    if (editorActivity.textPanel.isShown()) {
      editorActivity.textPanel.setVisibility(View.GONE);
    }
    if (editorActivity.colorPanel.isShown()) {
      editorActivity.colorPanel.setVisibility(View.GONE);
    }
    if (editorActivity.seekBarPanel.isShown()) {
      editorActivity.seekBarPanel.setVisibility(View.GONE);
    }
  }
}
