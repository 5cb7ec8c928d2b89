package com.valbeno.blackandwhitephotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.SplashActivity;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.OpenBestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: Android's launcher intent, with Robolectric as the host. Prints each activity that comes
 * to the front and saves a screenshot of the start screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherIntentGoesThroughSplashToStartScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OpenBestApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        launch.setClassName(app, launchers.get(0).activityInfo.name);

        List<Activity> front = new ArrayList<>();
        front.add(bringToFront(launch));
        // The splash posts to its backend (no network here: the request fails) and moves on.
        for (int i = 0; i < 300 && !(front.get(front.size() - 1) instanceof StartActivity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                front.add(bringToFront(next));
            }
        }
        assertEquals(SplashActivity.class, front.get(0).getClass());
        assertEquals(StartActivity.class, front.get(front.size() - 1).getClass());
        assertTrue(front.get(0).isFinishing());

        Activity start = front.get(front.size() - 1);
        for (int id : new int[]{R.id.start, R.id.rateus, R.id.share, R.id.privacy_policy}) {
            assertTrue(start.findViewById(id).isShown());
        }
        View root = start.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Activity bringToFront(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("in front: " + type.getSimpleName());
        return activity;
    }
}
