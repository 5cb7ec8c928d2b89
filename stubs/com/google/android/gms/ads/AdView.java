// Stand-in for the Google Mobile Ads SDK's AdView: a plain view, no ad service. It takes the size
// it is given; a load with an ad unit id shows "Ad" on a grey block and reports loaded, a load
// without reports a failure. Reports are posted to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.getWidth() * density));
        setMinimumHeight(Math.round(adSize.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The listener is read when the report runs, so one set right after a load is told. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Without an ad unit id this stub reports a load failure; the SDK's AdView throws
        // IllegalStateException.
        boolean hasAdUnitId = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAdUnitId) {
                TextView label = new TextView(getContext());
                label.setText("Ad");
                removeAllViews();
                addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                setBackgroundColor(0xFFDDDDDD);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "No ad unit id", "com.google.android.gms.ads"));
            }
        });
    }
}
