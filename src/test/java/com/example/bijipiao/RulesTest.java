package com.example.bijipiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends AppTest {
    static final String EN_KEYS = "_trip_priceline_cheapoair_expedia_orbitz";

    @Test
    public void chineseAndEnglishSearchesAndTitlesSplit() {
        h.bijia_wf_search(Q + "bb2026/12/27", ZH_KEYS);
        h.showWeb("ly");
        assertEquals("【同程 ：北京 ⇌ 上海 】", title());

        h.change_language("en");
        h.change_js("trip_search_gj_js===TG");
        h.bijia_gj_search(Q, "_trip_priceline");
        assertEquals("javascript:TG;trip_search('" + Q + "')", last(R.id.bCtrip));
        assertEquals("javascript: ;priceline_search('" + Q + "')", last(R.id.bTaobao));
        assertEquals("javascript: ; clear_hint();", last(R.id.bLy));
        h.showWeb("priceline");
        assertEquals("PriceLine:PEK → SHA", title());
        h.goWeb("orbitz", "DL128");
        assertEquals("Go Orbitz", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript: ;orbitz_go2('" + Q + "','DL128')", last(R.id.bQunar));

        h.bijia_wf_search(Q + "bb2026/12/27", EN_KEYS);
        h.showWeb("expedia");
        assertEquals("Expedia: PEK ⇌ SHA", title());
    }

    @Test
    public void resultScriptIsPostedOncePerPageAndGetResult2AfterSearchAgain() {
        h.change_language("en");
        StringBuilder urls = new StringBuilder("none");
        for (int i = 1; i < 15; i++) {
            urls.append("BJPnone");
        }
        h.set_urls_en(urls + "BJPtrip.com/flightsBJPorbitz.com/flightsBJPpriceline.com/flightsBJPcheapoair.com/flightsBJPexpedia.com/flights");
        h.bijia_gj_search(Q, EN_KEYS);

        finished(R.id.bQunar, "https://www.orbitz.com/flights/search");
        assertEquals("javascript: ; get_result('" + Q + "');", last(R.id.bQunar, 2500));
        web(R.id.bQunar).loadUrl("https://www.orbitz.com/flights/search?sort=price");
        finished(R.id.bQunar, "https://www.orbitz.com/flights/search?sort=price");
        assertEquals("https://www.orbitz.com/flights/search?sort=price", last(R.id.bQunar, 2500));

        h.search_again("orbitz");
        finished(R.id.bQunar, "https://www.orbitz.com/flights/search");
        assertEquals("javascript: ; get_result2('" + Q + "');", last(R.id.bQunar, 2500));
        finished(R.id.bExpecn, "https://www.expedia.com/flights/search");
        assertEquals("javascript: ; get_result('" + Q + "');", last(R.id.bExpecn, 2000));
    }

    @Test
    public void quotesInTheQueryAreEscaped() {
        String q = "bbPEKbb北京bbSHAbb上'海bb2026/12/20";
        h.bijia_gj_search(q, "ctrip");
        assertEquals("javascript: ;ctrip_search('bbPEKbb北京bbSHAbb上\\'海bb2026/12/20')", last(R.id.bCtrip));
        h.getGjData("ctrip");
        assertEquals("javascript: ; get_reget('bbPEKbb北京bbSHAbb上\\u0027海bb2026/12/20','web');", last(R.id.bCtrip));
        h.goWeb("ctrip", "CA\"1501");
        assertEquals("javascript: ;ctrip_go2('bbPEKbb北京bbSHAbb上\\u0027海bb2026/12/20','CA\\u00221501')", last(R.id.bCtrip));
        assertTrue(shown(R.id.bCtrip));
        h.change_url("ctrip_gj_url===m.ctrip.com/html5/flight/intl");
        finished(R.id.bCtrip, "https://m.ctrip.com/html5/flight/intl/list");
        assertEquals("javascript: ;do_flash('CA\\u00221501')", last(R.id.bCtrip));

        String e = "bbPEKbb北京bbSHAbb上\\u0027海bb2026/12/20bb2026/12/27";
        h.change_url("ly_gj_url===m.ly.com/iflight");
        h.bijia_wf_search(q + "bb2026/12/27", "ly");
        assertEquals("javascript: ;ly_search('" + e + "')", last(R.id.bLy));
        finished(R.id.bLy, "https://m.ly.com/iflight/list");
        assertEquals("javascript: ; get_result('" + e + "');", last(R.id.bLy, 3500));
        h.allWfData();
        assertEquals("javascript: ; get_reget_all('" + e + "');", last(R.id.bLy, 500));
        h.goWeb("ly", "MU'5101");
        assertTrue(shown(R.id.bLy));
        finished(R.id.bLy, "https://m.ly.com/iflight/list");
        assertEquals("javascript: ;do_flash('MU\\u00275101')", last(R.id.bLy));
    }

    @Test
    public void aRegetReplyStopsTheNextRequestOnReturn() {
        h.bijia_gj_search(Q, ZH_KEYS);
        web(R.id.webMain).loadUrl("file:///android_asset/gj_search.html?gj");
        h.showWeb("taobao");
        assertEquals("javascript: ; clear_hint();", last(R.id.bTaobao));
        click(R.id.img_r);
        assertEquals("javascript: ; get_reget('" + Q + "','taobao');", last(R.id.bTaobao));

        h.reget_data("CA1501 ¥3200", "taobaotaobao");
        assertEquals("javascript: input_data('CA1501 ¥3200','taobao')", last(R.id.webMain));
        web(R.id.webMain).loadUrl("file:///android_asset/gj_search.html?gj");
        h.showWeb("taobao");
        assertTrue(shown(R.id.bTaobao));
        click(R.id.img_r);
        assertTrue(shown(R.id.webMain));
        assertEquals("javascript: ; clear_hint();", last(R.id.bTaobao));
    }

    @Test
    public void englishOrderPagesGetTheirTitles() {
        h.change_language("en");
        click(R.id.txt_d);
        finished(R.id.webDingdan, "file:///android_asset/bitfly_order.html");
        assertEquals("   YOUR BOOKINGS", title());
        assertEquals(0, a.findViewById(R.id.txt_e).getLayoutParams().width);
        finished(R.id.webDingdan, "https://www.priceline.com/next-profile/trips");
        assertEquals("【 PriceLine.com 】", title());
        finished(R.id.webDingdan, "https://www.orbitz.com/trips");
        assertEquals(" 【 Orbitz.com 】", title());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
