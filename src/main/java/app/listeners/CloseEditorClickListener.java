/*
 * Finishes the EditorActivity it was built with, closing the editor with no save step in this
 * listener.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

public final class CloseEditorClickListener implements View.OnClickListener {
  public final EditorActivity editor;

  public CloseEditorClickListener(EditorActivity editorActivity) {
    editor = editorActivity;
  }

  @Override
  public final void onClick(View view) {
    editor.finish();
  }
}
