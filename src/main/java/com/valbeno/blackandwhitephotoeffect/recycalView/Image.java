package com.valbeno.blackandwhitephotoeffect.recycalView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable record of image strings. writeToParcel and the Parcel constructor must use the same
 * order (path, title, thumbPath), or the fields come back swapped; altPath is not parcelled.
 */
public class Image implements Parcelable {

    public String path;
    public String title;
    public String thumbPath;
    public String altPath;

    public Image(String p, String t, String thumb) {
        path = p;
        title = t;
        thumbPath = thumb;
    }

    public Image(Parcel in) {
        path = in.readString();
        title = in.readString();
        thumbPath = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeString(title);
        parcel.writeString(thumbPath);
    }
}
