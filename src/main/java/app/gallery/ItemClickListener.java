/*
 * Click handler for DrawableListAdapter images. A tap signals a full data change, so the adapter
 * rebinds its rows and rebuilds their click listeners.
 */
package app.gallery;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final DrawableListAdapter adapter;

    public ItemClickListener(DrawableListAdapter drawableListAdapter, int i) {
        this.adapter = drawableListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Notify the adapter's observers that the data set changed
        this.adapter.notifyDataSetChanged();
    }
}
