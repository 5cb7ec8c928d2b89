package app.gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.activity.EditImageActivity$FilterTapListener;

import app.listeners.ApplyFilteredBitmapRunnable;

/**
 * Applies a filter when an item in the filter list is tapped; the listener must be an
 * EditImageActivity$FilterTapListener.
 */
public class ImageTouchListener implements RecyclerView.o {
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
    public boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childAtPosition = null;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Search the children from the top down for the one under the touch point
        int count = recyclerView.o.e() - 1;
        while (count >= 0) {
            childAtPosition = recyclerView.o.d(count);
            float translationX = childAtPosition.getTranslationX();
            float translationY = childAtPosition.getTranslationY();
            // Child bounds include translation, so views that are moving are hit where they are
            // drawn.
            if (x < ((float) childAtPosition.getLeft()) + translationX || x > ((float) childAtPosition.getRight()) + translationX || y < ((float) childAtPosition.getTop()) + translationY || y > ((float) childAtPosition.getBottom()) + translationY) {
                count--;
            } else {
                if (!(childAtPosition == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {

                    RecyclerView.y holder = RecyclerView.K(childAtPosition);

                    // pos can be -1 when the view has no holder, and the array lookup below would
                    // then throw.
                    int pos = holder != null ? holder.e() : -1;

                    final EditImageActivity$FilterTapListener mAdapterImgs = (EditImageActivity$FilterTapListener) this.listener;

                    g.a.a.a.a.j.d_2 mfilter = new g.a.a.a.a.j.c_2();
                    // The thumbnail resource at the tapped position is passed to the filter as its
                    // input image.
                    mfilter.g(BitmapFactory.decodeResource(mAdapterImgs.activity.getResources(), mAdapterImgs.activity.blackThumbnailIds[pos]));
                    mAdapterImgs.activity.gpuImageView.setFilter(mfilter);
                    mAdapterImgs.activity.gpuImageView.a();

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
        }
        return false;
    }


    @Override
    public void b(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void c(boolean z) {
    }
}
