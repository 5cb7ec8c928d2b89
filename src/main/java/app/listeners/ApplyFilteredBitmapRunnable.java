/*
 * Copies the GPU-filtered bitmap from the editor's GPUImageView into its preview image, then
 * dismisses the progress dialog that was shown while filtering.
 */
package app.listeners;

import com.valbeno.blackandwhitephotoeffect.activity.EditImageActivity;

public class ApplyFilteredBitmapRunnable implements Runnable {
  public final EditImageActivity.FilterTapListener parent;

  public ApplyFilteredBitmapRunnable(EditImageActivity.FilterTapListener filterTapListener) {
    parent = filterTapListener;
  }

  @Override
  public void run() {
    EditImageActivity editImageActivity = parent.activity;
    editImageActivity.previewView.setImageBitmap(editImageActivity.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
    parent.activity.progressDialog.dismiss();
  }
}
