/*
 * Shows Image items from a list passed in by the caller. Each bind loads the item's path with
 * Glide into the thumbnail, shows the file name part of the path as a scrolling title, and
 * attaches an ImageClickListener that carries the path. The list is held by reference, so changes
 * to it reach the RecyclerView only after a notify call.
 */
package app.gallery;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.recycalView.Image;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Binds gallery images to the RecyclerView; tapping an item opens it in
 * {@link com.valbeno.blackandwhitephotoeffect.activity.GalleryImageViewActivity}.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public ArrayList<Image> images;
    public Context context;

    public ImageAdapter(Context context, ArrayList<Image> list) {
        // list must not be null, because its size is logged here and read by getItemCount.
        Log.v(":::arrayinadapter", list.size()+"");
        this.context = context;
        this.images = list;

    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String picturePath = ((Image) this.images.get(position)).path;
        String thumbPath = ((Image) this.images.get(position)).thumbPath;
        String path2 = ((Image) this.images.get(position)).altPath;

        Log.d(":::RESPONE", picturePath + "   " + thumbPath + "   " + path2);

        Glide.with(this.context).load(picturePath).centerCrop().placeholder(R.color.black).into(holder.thumbnail);
        holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        // The title is the text after the last slash, for example "/storage/x/pic.jpg" shows
        // "pic.jpg". A path with no slash shows in full, because lastIndexOf returns -1 and the
        // substring starts at 0.
        holder.title.setText(picturePath.substring(picturePath.lastIndexOf("/") + 1));

        // A new listener is set on every bind, so a reused holder opens the path of the item it
        // currently shows.
        holder.card.setOnClickListener(new ImageClickListener(this, picturePath));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public RelativeLayout card;
        public TextView title;

        public ImageViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_smoke);
            this.card = (RelativeLayout) view.findViewById(R.id.card);
            this.card = (RelativeLayout) view.findViewById(R.id.card2);
            this.title = (TextView) view.findViewById(R.id.tv_title);
            // A repeat limit of -1 makes the marquee scroll without end. setSelected(true) is
            // needed because a marquee only runs on a selected or focused view.
            this.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.title.setSingleLine(true);
            this.title.setMarqueeRepeatLimit(-1);
            this.title.setSelected(true);
        }
    }


}
