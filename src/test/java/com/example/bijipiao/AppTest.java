package com.example.bijipiao;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity as Robolectric starts it, past its first five seconds; the tests play the pages and the sites. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Fields joined by "bb": from code, from city, to code, to city, date.
     */
    static final String Q = "bbPEKbb北京bbSHAbb上海bb2026/12/20";
    static final String ZH_KEYS = "ctrip_taobao_qunar_ly_expecn";
    MainActivity a;
    MainActivity.MyHandler h;

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Six seconds takes the clock past the app's first five, so the steps it posts at start
        // have run before any test begins.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The tests call this object as the pages' scripts would.
        h = (MainActivity.MyHandler) shadowOf(web(R.id.webMain)).getJavascriptInterface("handler");
    }

    WebView web(int id) {
        return a.findViewById(id);
    }

    /** What the view loaded last, once the steps posted for the next ms have run. */
    String last(int id, long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        return shadowOf(web(id)).getLastLoadedUrl();
    }

    String last(int id) {
        return last(id, 0);
    }

    /** The page in view id finished loading url. */
    void finished(int id, String url) {
        shadowOf(web(id)).getWebViewClient().onPageFinished(web(id), url);
    }

    boolean shown(int id) {
        ShadowLooper.idleMainLooper();
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String title() {
        ShadowLooper.idleMainLooper();
        return ((TextView) a.findViewById(R.id.txt_title)).getText().toString();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs what should end the app: System.exit is refused, so the test JVM goes on. */
    void assertEnds(Runnable r) {
        SecurityManager before = System.getSecurityManager();
        // Every permission passes, so only an exit is refused and the rest of the test runs as
        // usual.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            r.run();
            fail("the app did not end");
        } catch (SecurityException expected) {
            // The exit was reached, and the activity must have begun finishing before it.
            assertTrue(a.isFinishing());
        } finally {
            // Restored even on failure, so later tests can exit normally.
            System.setSecurityManager(before);
        }
    }
}
