// Stand-in for the Google Mobile Ads SDK's AdView (obfuscated name): a plain view, no ad service.
// It takes the size it is given; a load with an ad unit id shows "Ad" on a grey block and reports
// loaded, a load without reports a failure. Reports are posted to the main thread.
package e.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;

public class i_2 extends FrameLayout {
    private String adUnitId;
    private c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.getWidth() * density));
        setMinimumHeight(Math.round(adSize.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The listener is read when the report runs, so one set right after a load is told. */
    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Load ad. */
    public void a(f_2 request) {
        boolean hasAdUnitId = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAdUnitId) {
                TextView label = new TextView(getContext());
                label.setText("Ad");
                removeAllViews();
                addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                setBackgroundColor(0xFFDDDDDD);
                if (adListener != null) {
                    adListener.e();
                }
            } else if (adListener != null) {
                adListener.c(new LoadAdError(1, "No ad unit id", "com.google.android.gms.ads"));
            }
        });
    }
}
