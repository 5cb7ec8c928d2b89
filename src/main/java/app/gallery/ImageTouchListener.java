package app.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.activity.EditImageActivity.FilterTapListener;

import app.listeners.ApplyFilteredBitmapRunnable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Applies a filter when an item in the filter list is tapped; the listener must be an
 * EditImageActivity.FilterTapListener.
 */
public class ImageTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public OnImageTapListener listener;


    public interface OnImageTapListener {
    }

    public ImageTouchListener(Context context, OnImageTapListener onImageTapListener) {
        this.listener = onImageTapListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // The child under the touch point, topmost first; child bounds include translation, so
        // views that are moving are hit where they are drawn.
        View childAtPosition = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (!(childAtPosition == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {

            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childAtPosition);

            // pos is -1 when the view has no holder or the list is being laid out again; the
            // tap is then ignored, as the array lookup below would throw.
            int pos = holder != null ? holder.getAdapterPosition() : -1;
            if (pos == RecyclerView.NO_POSITION) {
                return false;
            }

            final FilterTapListener mAdapterImgs = (FilterTapListener) this.listener;

            GPUImageTwoInputFilter mfilter = new GPUImageLookupFilter();
            // The thumbnail resource at the tapped position is passed to the filter as its
            // input image.
            mfilter.setBitmap(BitmapFactory.decodeResource(mAdapterImgs.activity.getResources(), mAdapterImgs.activity.blackThumbnailIds[pos]));
            mAdapterImgs.activity.gpuImageView.setFilter(mfilter);
            mAdapterImgs.activity.gpuImageView.requestRender();

            mAdapterImgs.activity.progressDialog = ProgressDialog.show(mAdapterImgs.activity, "", "Loading. Please wait...", false);

            Handler mHandler = new Handler();
            // After 2000 ms the runnable applies the filtered bitmap; the progress dialog
            // shown above is expected to be closed there.
            mHandler.postDelayed(new ApplyFilteredBitmapRunnable(mAdapterImgs), 2000);

        }
        // Always returns false so the list still scrolls and gets its normal touch
        // handling.
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
