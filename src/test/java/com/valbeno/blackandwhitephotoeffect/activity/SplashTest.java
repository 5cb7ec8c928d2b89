package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static boolean handlerSet;
    /** The backend's reply; null: the backend can't be reached. */
    private static volatile String reply;
    private static volatile String method, contentType, body;

    @Before
    public void setUp() {
        TestSetup.resetAds();
        reply = method = contentType = body = null;
        if (!handlerSet) {
            handlerSet = true;
            URL.setURLStreamHandlerFactory(p -> "http".equals(p) ? new Backend() : null);
        }
    }

    @Test
    public void backendReplyIsStoredAndItsAppOpenAdLeadsToStartAtOnce() throws Exception {
        reply = "{\"is_ads\":0,\"click_count\":6,\"admob_banner\":\"b\",\"admob_interstitial\":\"i\","
                + "\"admob_native\":\"n\",\"admob_app_open\":\"o\"}";
        SplashActivity splash = launch();
        splash.splashDelayMs = 1_000_000;
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        assertEquals("POST", method);
        assertEquals("application/json", contentType);
        JSONObject sent = new JSONObject(body);
        assertEquals(2, sent.length());
        assertEquals(splash.getPackageName(), sent.getString("packagename"));
        assertEquals("get_package", sent.getString("operation"));

        assertEquals(0, e.d.b.c.a.C(splash, "is_ads", -1));
        assertEquals(6, e.d.b.c.a.C(splash, "click_count", -1));
        assertEquals("o", e.d.b.c.a.E(splash, "admob_app_open"));
        assertNotNull(AdClass.admobInterstitial);
        assertNotNull(AdClass.nativeAd);
    }

    @Test
    public void backendErrorStillLoadsAdsAndOpensStartAfterTheDelay() throws Exception {
        SplashActivity splash = launch();
        for (int i = 0; i < 300 && splash.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelayMs - 200));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(method);

        String[] keys = {"click_count", "ad_click", "timer", "back_show", "is_ads"};
        int[] values = {4, 0, 10, 1, 1};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], e.d.b.c.a.C(splash, keys[i], -1));
        }
    }

    private static SplashActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    /** Answers for api.backend.example with the reply, recording what it was sent. */
    private static class Backend extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (reply == null || !"api.backend.example".equals(url.getHost())) {
                throw new UnknownHostException(url.getHost());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return new HttpURLConnection(url) {
                @Override
                public int getResponseCode() {
                    SplashTest.method = getRequestMethod();
                    contentType = getRequestProperty("Content-Type");
                    body = out.toString();
                    return 200;
                }

                @Override
                public OutputStream getOutputStream() {
                    return out;
                }

                @Override
                public InputStream getInputStream() {
                    return new ByteArrayInputStream(reply.getBytes(StandardCharsets.UTF_8));
                }

                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }
            };
        }
    }
}
