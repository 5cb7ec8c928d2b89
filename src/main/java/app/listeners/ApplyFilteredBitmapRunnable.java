package app.listeners;

import com.valbeno.blackandwhitephotoeffect.activity.EditImageActivity;

/**
 * Shows the filtered bitmap in the preview, then closes the progress dialog.
 */
public class ApplyFilteredBitmapRunnable implements Runnable {
  public final EditImageActivity.EditImageFilterTask parent;

  public ApplyFilteredBitmapRunnable(EditImageActivity.EditImageFilterTask editImageFilterTask) {
    parent = editImageFilterTask;
  }

  @Override
  public void run() {
    EditImageActivity editImageActivity = parent.outerActivity;
    // Touches views, so it must run on the UI thread.
    editImageActivity.previewView.setImageBitmap(editImageActivity.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
    parent.outerActivity.progressDialog.dismiss();
  }
}
