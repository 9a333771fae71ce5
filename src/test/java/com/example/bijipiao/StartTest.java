/*
 * Checks the state MainActivity reaches once AppTest's setup has started it: which asset pages the
 * main and order views loaded, that every view carries the handler bridge, a chrome client and
 * JavaScript, and that only the main view is visible.
 */
package com.example.bijipiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startLoadsThePagesAndShowsMain() throws Exception {
        assertEquals("file:///android_asset/main.htm", last(R.id.webMain));
        assertEquals("file:///android_asset/bijipiao_order.html", last(R.id.webDingdan));
        for (int id : new int[] {R.id.webMain, R.id.webDingdan, R.id.bCtrip, R.id.bTaobao, R.id.bQunar, R.id.bLy, R.id.bExpecn}) {
            assertNotNull(shadowOf(web(id)).getJavascriptInterface("handler"));
            assertNotNull(shadowOf(web(id)).getWebChromeClient());
            assertTrue(web(id).getSettings().getJavaScriptEnabled());
        }
        assertTrue(shown(R.id.webMain));
        // The five site views stay hidden until a site is shown.
        for (int id : new int[] {R.id.bCtrip, R.id.bTaobao, R.id.bQunar, R.id.bLy, R.id.bExpecn}) {
            assertFalse(shown(id));
        }
        // Opening the assets throws if the files behind the loaded URLs are not packaged.
        a.getAssets().open("main.htm").close();
        a.getAssets().open("bijipiao_order.html").close();
    }
}
