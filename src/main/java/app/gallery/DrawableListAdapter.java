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

import e.b.a.i_2;
import e.b.a.j_2;
import e.b.a.n.u.k;
import e.b.a.r.f_2;

import java.util.Objects;

/**
 * Shows drawables looked up by name, each with its name as a label.
 */
public class DrawableListAdapter extends RecyclerView.d_2<DrawableListAdapter.ItemViewHolder> {

    public String[] names;
    public Context context;

    /**
     * The bitmap argument is ignored.
     */
    public DrawableListAdapter(Context context, String[] strArr, Bitmap bitmap) {
        this.context = context;
        this.names = strArr;
    }

    @Override
    public int a() {
        return this.names.length;
    }

    @Override
    public ItemViewHolder d(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item1, parent, false);
        return new ItemViewHolder(itemView);
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    @Override
    public void c(ItemViewHolder holder, int position) {
        try {
            Resources resources = this.context.getResources();
            // Names must match drawable resource names in this package; an unknown name gives
            // identifier 0 and getDrawable throws.
            int identifier = resources.getIdentifier(this.names[position], "drawable", this.context.getPackageName());
            j_2 requestManager = e.b.a.b.d(this.context);
            Drawable drawable = resources.getDrawable(identifier);
            Objects.requireNonNull(requestManager);
            // The load request disables disk caching, since the drawable is already in memory.
            new i_2(requestManager.k_3, requestManager, Drawable.class, requestManager.l).y(drawable).a(f_2.r(k.a_4)).x(holder.image);
            holder.label.setText(this.names[position]);

            holder.label.setTextColor(this.context.getResources().getColor(R.color.color_bg));

            holder.image.setOnClickListener(new ItemClickListener(this, position));
            // Each bound row is marked not recyclable.
            holder.t(false);

        } catch (Exception e) {

        }

    }

    public class ItemViewHolder extends RecyclerView.y {
        public ImageView image;

        public TextView label;

        public ItemViewHolder(View view) {
            super(view);
            // The image id comes from the uCrop library's R class, so the layout must use that id.
            this.image = (ImageView) view.findViewById(com.yalantis.ucrop.R.id.image);

            this.label = (TextView) view.findViewById(R.id.txt);
        }
    }
}
