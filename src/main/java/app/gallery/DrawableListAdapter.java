/*
 * At bind time, each position looks up its name as a drawable resource in the app package. It then
 * loads that drawable through Glide and sets a click listener that makes the adapter rebind its
 * rows. The item count is the length of the names array, which the adapter holds by reference.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows drawables looked up by name, each with its name as a label.
 */
public class DrawableListAdapter extends RecyclerView.Adapter<DrawableListAdapter.ItemViewHolder> {

    public String[] names;
    public Context context;

    /**
     * strArr must not be null, because getItemCount reads its length.
     */
    public DrawableListAdapter(Context context, String[] strArr, Bitmap bitmap) {
        this.context = context;
        this.names = strArr;
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item1, parent, false);
        return new ItemViewHolder(itemView);
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        try {
            Resources resources = this.context.getResources();
            // getIdentifier returns 0 for an unknown name. getDrawable then throws, and the empty
            // catch leaves the row without an image or a label.
            int identifier = resources.getIdentifier(this.names[position], "drawable", this.context.getPackageName());
            Drawable drawable = resources.getDrawable(identifier);
            // DiskCacheStrategy.NONE keeps these resource drawables out of Glide's disk cache.
            Glide.with(this.context).load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(holder.image);
            holder.label.setText(this.names[position]);

            holder.label.setTextColor(this.context.getResources().getColor(R.color.color_bg));

            holder.image.setOnClickListener(new ItemClickListener(this, position));
            // A bound holder is not handed back for reuse, so rows scrolled into view get new
            // holders instead of recycled ones.
            holder.setIsRecyclable(false);

        } catch (Exception e) {

        }

    }

    /**
     * Looks up the image and label views of a list_item1 row once, when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TextView label;

        public ItemViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);

            this.label = (TextView) view.findViewById(R.id.txt);
        }
    }
}
