/*
 * Lists the files in the app's save folder in a one-column grid, or shows an error view when the
 * folder yields none. onCreate binds the views and starts LoadGalleryTask. The task clears the
 * list on the UI thread and builds Image entries in the background through getImagesFiles. Back on
 * the UI thread, it either reverses those entries and hands them to an ImageAdapter or hides the
 * list and reveals errorView. Back presses, from the key or the back view, go to
 * AdClass.maybeShowInterstitial with a GalleryAdCallback rather than finishing directly.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.valbeno.blackandwhitephotoeffect.recycalView.Image;

import app.listeners.GalleryAdCallback;
import app.ads.AppUtils;
import app.gallery.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyGalleryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    /**
     * Replaced rather than appended to, both in getImagesFiles and in onPostExecute, so the
     * adapter always receives the reversed list object.
     */
    public ArrayList<Image> images = new ArrayList<>();
    public LinearLayout errorView;
    public ProgressBar progressBar;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless the ad helper or
        // its callback closes it.
        AdClass.maybeShowInterstitial(this, true, new GalleryAdCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallary);

        recyclerView = findViewById(R.id.recycler_view);
        errorView = findViewById(R.id.tv_error);
        progressBar = findViewById(R.id.progress_bar);
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends the on-screen back view through the same ad-gated path as the hardware
                // back key.
                onBackPressed();
            }
        });

        // Runs once per onCreate, so a recreated activity reads the folder listing from disk
        // again.
        new LoadGalleryTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested each time the screen returns to the
        // foreground.
        AdClass.showBanner(this, (RelativeLayout) findViewById(R.id.adView));
    }

    public class LoadGalleryTask extends AsyncTask<Void, Void, ArrayList<Image>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so a repeated load starts from an empty
            // list.
            images.clear();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<Image> doInBackground(Void... voids) {
            // The returned path is discarded; getImagesFiles asks for it again.
            AppUtils.getSavePath(MyGalleryActivity.this);
            return getImagesFiles(MyGalleryActivity.this, recyclerView);
        }

        @Override
        public void onPostExecute(ArrayList<Image> videosFiles) {
            super.onPostExecute(videosFiles);
            // A missing folder, an unreadable listing and an empty folder all give size 0 and take
            // the error branch.
            if (videosFiles.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                images = videosFiles;
                Log.v(":::videolissize", "" + images.size());
                // Reverses the returned list in place, e.g. a listing of a, b, c is shown as c, b,
                // a.
                Collections.reverse(images);
                progressBar.setVisibility(View.GONE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemViewCacheSize(30);
                // A span count of 1 makes the grid a single column.
                recyclerView.setLayoutManager(new GridLayoutManager(MyGalleryActivity.this, 1));
                adapter = new ImageAdapter(MyGalleryActivity.this, images);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                errorView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one Image per name in the save folder. Each Image holds the full path, the path with
     * its last extension cut off as the title, and the file length in bytes as a string, e.g.
     * /dir/p1.jpg of 2048 bytes gives title /dir/p1 and size "2048".
     */
    private ArrayList<Image> getImagesFiles(Activity mActivity, RecyclerView recyclerView) {
        ArrayList<Image> tempImages = new ArrayList<>();
        ArrayList<String> imagesImages = new ArrayList<>();
        String savePath = AppUtils.getSavePath(MyGalleryActivity.this);
        final File root = new File(savePath);
        if (root.exists()) {
            String fileList[] = root.list();
            // File.list returns null when the path is not a readable directory, and then no
            // entries are added.
            if (fileList != null) {
                for (String aFileList : fileList) {
                    imagesImages.add(root.getPath() + "/" + aFileList);
                }
            }
        }
        for (int i = 0; i < imagesImages.size(); i++) {
            String fullPath = imagesImages.get(i);
            String title = fullPath.substring(0, fullPath.lastIndexOf("."));

            File file = new File(imagesImages.get(i));
            long length = file.length();

            tempImages.add(new Image(fullPath, title, "" + length));
        }
        Log.v(":::videosizeincrea", "" + tempImages.size());
        // Also assigns the field; onPostExecute then assigns and reverses this same list object.
        images = tempImages;
        return tempImages;
    }
}
