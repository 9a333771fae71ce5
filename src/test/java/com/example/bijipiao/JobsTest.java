package com.example.bijipiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of MainActivity after the start (../shared/JOBS.md, jobs 2 to 17). */
public class JobsTest extends AppTest {

    @Test
    public void siteSettingsFillTheFieldsAndOpenFirstSkipsNone() {
        StringBuilder jss = new StringBuilder("j0");
        for (int i = 1; i < 47; i++) {
            jss.append("bjpj").append(i);
        }
        h.set_jss_zh(jss.toString());
        h.getData("qunar");
        assertEquals("javascript:j6; get_1();", last(R.id.bQunar));
        h.change_js("ly_gn_js===L1BJPrili_js===R1");
        h.getData("ly");
        assertEquals("javascript:L1; get_1();", last(R.id.bLy));

        h.open_first("c1BJPq1BJPnoneBJPl1BJPe1BJPt1BJPo1BJPp1BJPch1BJPex1");
        assertEquals("c1", last(R.id.bCtrip));
        assertEquals("q1", last(R.id.bQunar));
        assertNull(last(R.id.bTaobao));
        assertEquals("l1", last(R.id.bLy));
        assertEquals("e1", last(R.id.bExpecn));
    }

    @Test
    public void domesticSearchInjectsEachNamedSitesScript() {
        h.change_js("ly_search_gn_js===LS");
        h.bijia_search(Q, "ctrip_ly_expecn");
        assertEquals("javascript: ;ctrip_search('" + Q + "')", last(R.id.bCtrip));
        assertEquals("javascript:LS;ly_search('" + Q + "')", last(R.id.bLy));
        assertEquals("javascript: ;expecn_search('" + Q + "')", last(R.id.bExpecn));
        assertNull(last(R.id.bTaobao));
        assertNull(last(R.id.bQunar));
    }

    @Test
    public void internationalSearchInjectsTheGjScripts() {
        h.change_js("ctrip_search_gj_js===CGBJPqunar_search_gj_js===QG");
        h.bijia_gj_search(Q, ZH_KEYS);
        assertEquals("javascript:CG;ctrip_search('" + Q + "')", last(R.id.bCtrip));
        assertEquals("javascript:QG;qunar_search('" + Q + "')", last(R.id.bQunar));
        assertEquals("javascript: ;taobao_search('" + Q + "')", last(R.id.bTaobao));
    }

    @Test
    public void roundTripSearchInjectsTheWfScripts() {
        String q = Q + "bb2026/12/27";
        h.change_js("taobao_search_wf_js===TW");
        h.bijia_wf_search(q, ZH_KEYS);
        assertEquals("javascript:TW;taobao_search('" + q + "')", last(R.id.bTaobao));
        assertEquals("javascript: ;expecn_search('" + q + "')", last(R.id.bExpecn));
    }

    @Test
    public void resultsComeBackToTheMainPage() {
        h.change_url("ctrip_gn_url===m.ctrip.com/html5/flight");
        h.change_js("ctrip_gn_js===CR");
        h.bijia_search(Q, "ctrip");
        finished(R.id.bCtrip, "https://m.ctrip.com/html5/flight/list?date=2026-12-19");
        assertEquals("javascript: ;ctrip_search('" + Q + "')", last(R.id.bCtrip, 2000));
        finished(R.id.bCtrip, "https://m.ctrip.com/html5/flight/list?date=2026-12-20");
        assertEquals("javascript:CR; get_result();", last(R.id.bCtrip, 1500));

        h.input_data("CA1501 ¥900", "ctrip");
        assertEquals("javascript: input_data('CA1501 ¥900','ctrip')", last(R.id.webMain));
        h.none_data("", "ly");
        assertEquals("javascript: none_data('','ly')", last(R.id.webMain));
        h.input_data("Xi'an ¥900", "ctrip");
        assertEquals("javascript: input_data('Xi\\u0027an ¥900','ctrip')", last(R.id.webMain));
        h.none_data("Xi'an", "ly");
        assertEquals("javascript: none_data('Xi\\u0027an','ly')", last(R.id.webMain));
        h.reget_data("Xi'an ¥900", "lyly");
        assertEquals("javascript: input_data('Xi\\u0027an ¥900','ly')", last(R.id.webMain));
    }

    @Test
    public void askAgainRunsTheSitesRegetScripts() {
        h.change_js("taobao_gj_js===TGBJPly_wf_js===LWBJPtrip_gj_js===RG");
        h.bijia_gj_search(Q, ZH_KEYS);
        h.getGjData("taobao");
        assertEquals("javascript:TG; get_reget('" + Q + "','web');", last(R.id.bTaobao));
        h.getWfData("ly");
        assertEquals("javascript:LW; get_reget('" + Q + "','web');", last(R.id.bLy));

        h.allGjData();
        assertEquals("javascript:RG; get_reget_all('" + Q + "');", last(R.id.bCtrip, 1400));
        for (int id : new int[] {R.id.bTaobao, R.id.bQunar, R.id.bLy, R.id.bExpecn}) {
            assertEquals("javascript: ; get_reget_all('" + Q + "');", last(id));
        }

        h.reloadWeb("orbitz");
        last(R.id.bQunar);
        assertEquals(1, shadowOf(web(R.id.bQunar)).getReloadInvocations());
    }

    @Test
    public void showWebShowsTheSiteWithItsTitle() {
        h.change_url("ctrip_gn_url===m.ctrip.com/html5/flight");
        h.change_js("ctrip_show_gj_js===CSBJPctrip_show_gn_js===SG");
        h.bijia_search(Q, "ctrip");
        h.showWeb("ctrip");
        assertEquals("javascript:CS; clear_hint();", last(R.id.bCtrip));
        assertTrue(shown(R.id.bCtrip));
        assertFalse(shown(R.id.webMain));
        assertEquals("【 携程 ：北京 → 上海 】", title());
        assertTrue(a.findViewById(R.id.top).getLayoutParams().height > 0);

        finished(R.id.bCtrip, "https://m.ctrip.com/html5/flight/detail");
        assertEquals("javascript:SG;do_flash('none')", last(R.id.bCtrip));
    }

    @Test
    public void goWebRunsTheSitesGoScriptAndShowsIt() {
        h.bijia_search(Q, "taobao");
        h.goWeb("taobao", "CA1501");
        assertEquals("javascript: ;taobao_go2('" + Q + "','CA1501')", last(R.id.bTaobao));
        assertEquals("前往飞猪/淘宝旅行", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.bTaobao));
        last(R.id.bTaobao, 1000);
        assertTrue(shadowOf(web(R.id.bTaobao)).wasClearHistoryCalled());
    }

    @Test
    public void ordersTabShowsTheOrderPageAndSearchTabComesBack() {
        h.bijia_search(Q, "ctrip");
        h.showWeb("ctrip");
        assertTrue(shown(R.id.bCtrip));
        click(R.id.txt_d);
        assertTrue(shown(R.id.webDingdan));
        assertFalse(shown(R.id.bCtrip));
        click(R.id.txt_b);
        assertTrue(shown(R.id.bCtrip));
        assertFalse(shown(R.id.webDingdan));

        click(R.id.img_d);
        assertEquals("  【各网站订单】", title());
        assertEquals(0, a.findViewById(R.id.txt_e).getLayoutParams().width);
        String orders = "https://m.ctrip.com/webapp/myctrip/orders/allorders";
        shadowOf(web(R.id.webDingdan)).getWebViewClient().shouldOverrideUrlLoading(web(R.id.webDingdan), orders);
        assertEquals(orders, last(R.id.webDingdan));
        finished(R.id.webDingdan, orders);
        assertEquals(" 【携程 订单中心】", title());
        assertTrue(a.findViewById(R.id.txt_e).getLayoutParams().width != 0);
        click(R.id.txt_e);
        assertEquals("file:///android_asset/bijipiao_order.html", last(R.id.webDingdan));

        click(R.id.bijia_btn);
        click(R.id.txt_e);
        assertTrue(shown(R.id.webMain));
    }

    @Test
    public void returnGoesBackAndBackTwiceEndsTheApp() throws Exception {
        click(R.id.dingdan_btn);
        click(R.id.img_r);
        assertTrue(shown(R.id.webMain));
        assertFalse(shown(R.id.webDingdan));

        web(R.id.webMain).loadUrl("file:///android_asset/gj_search.html?gj");
        click(R.id.img_r);
        assertEquals("javascript:back_main();", last(R.id.webMain));

        h.showWeb("ly");
        assertTrue(shown(R.id.bLy));
        shadowOf(web(R.id.bLy)).setCanGoBack(true);
        Thread.sleep(1100);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web(R.id.bLy)).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertEnds(() -> a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        } finally {
            Thread.sleep(2100);
        }
    }

    @Test
    public void titleWithLoginOpensTaobaosLoginPage() throws Exception {
        h.bijia_search(Q, "taobao");
        h.showWeb("taobao");
        assertEquals("【飞猪】    【登录】", title());
        String page = "https://h5.m.taobao.com/trip/flight/list.html?from=PEK";
        web(R.id.bTaobao).loadUrl(page);
        click(R.id.txt_title);
        assertEquals("https://login.m.taobao.com/login.htm?tpl_redirect_url=" + URLEncoder.encode(page, "UTF-8"),
                last(R.id.bTaobao));

        h.change_taobao_login(" 【请登录】");
        h.showWeb("taobao");
        assertEquals("【飞猪】    【请登录】", title());
        h.change_taobao_login("会员");
        h.showWeb("taobao");
        assertEquals("【飞猪：北京 → 上海 】", title());
        click(R.id.txt_title);
        assertEquals("javascript: ; clear_hint();", last(R.id.bTaobao));
    }

    @Test
    public void handsOffToOtherApps() {
        h.mytel("tel:95010");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95010", dial.getDataString());

        h.openUrl("https://m.ly.com/");
        assertEquals("https://m.ly.com/", shadowOf(a).getNextStartedActivity().getDataString());

        h.bijia_search(Q, "ctrip");
        h.openWeb("ctrip");
        assertEquals("跳转 网站", ShadowToast.getTextOfLatestToast());
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.fare-compare.example/app/flyto_ios_gn.html?bbctripbbPEKbbSHAbb2026/12/20", web.getDataString());

        String pay = "weixin://wap/pay?prepayid=1";
        assertTrue(shadowOf(web(R.id.bQunar)).getWebViewClient().shouldOverrideUrlLoading(web(R.id.bQunar), pay));
        assertEquals(pay, shadowOf(a).getNextStartedActivity().getDataString());
        assertNull(last(R.id.bQunar));

        assertEnds(() -> h.my_close());
    }

    @Test
    public void lowPriceCalendarGoesThroughLyToTheMainPage() {
        h.change_js("rili_js===RL");
        h.get_gn_rili("PEK", "SHA");
        assertEquals("javascript:RL;get_gn_rili('PEK','SHA');", last(R.id.bLy));
        h.get_gj_rili("PEK", "NRT");
        assertEquals("javascript:RL;get_gj_rili('PEK','NRT');", last(R.id.bLy));
        h.put_gn_rili("12-20 ¥500");
        assertEquals("javascript: try{ put_gn_rili('12-20 ¥500')}catch(e){} ", last(R.id.webMain));
        h.put_gj_rili("12-21 ¥1500");
        assertEquals("javascript: try{ put_gj_rili('12-21 ¥1500')}catch(e){} ", last(R.id.webMain));
        h.put_gn_rili("Xi'an 12-20 ¥500");
        assertEquals("javascript: try{ put_gn_rili('Xi\\u0027an 12-20 ¥500')}catch(e){} ", last(R.id.webMain));
        h.put_gj_rili("Xi'an 12-21 ¥1500");
        assertEquals("javascript: try{ put_gj_rili('Xi\\u0027an 12-21 ¥1500')}catch(e){} ", last(R.id.webMain));
    }

    @Test
    public void changeLanguageLoadsThatLanguagesOrderPage() {
        h.change_language("en");
        assertEquals("file:///android_asset/bitfly_order.html", last(R.id.webDingdan));
        h.bijia_gj_search(Q, "_trip");
        h.openWeb("trip");
        assertEquals(" Open  WebSite", ShadowToast.getTextOfLatestToast());
        assertEquals("http://www.fare-compare.example/app/flyto_bitfly.html?bbtripbbPEKbbSHAbb2026/12/20bb北京bb上海",
                shadowOf(a).getNextStartedActivity().getDataString());
        h.change_language("zh");
        assertEquals("file:///android_asset/bijipiao_order.html", last(R.id.webDingdan));
    }

    @Test
    public void sitePageErrors() {
        WebViewClient site = shadowOf(web(R.id.bExpecn)).getWebViewClient();
        assertTrue(site.shouldOverrideUrlLoading(web(R.id.bExpecn), "https://hm.baidu.com/hm.js"));
        assertNull(last(R.id.bExpecn));
        site.shouldOverrideUrlLoading(web(R.id.bExpecn), "https://www.expedia.cn/flights");
        assertEquals("https://www.expedia.cn/flights", last(R.id.bExpecn));

        boolean[] cancelled = {false};
        site.onReceivedSslError(web(R.id.bExpecn), new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        site.onReceivedError(web(R.id.bExpecn), -2, "net::ERR_NAME_NOT_RESOLVED", "https://www.expedia.cn/");
        site.onReceivedError(web(R.id.bExpecn), -2, "net::ERR_NAME_NOT_RESOLVED", "https://www.expedia.cn/");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(" 网络连接失败  \n\n 请确保网络打开 再试！", ShadowToast.getTextOfLatestToast());

        shadowOf(web(R.id.webDingdan)).getWebViewClient()
                .onReceivedError(web(R.id.webDingdan), -1, "net::ERR_FAILED", "https://m.ly.com/");
        assertEquals("  未 知 错 误 ！  \n\n 请退出后再试！ ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageAlertAndConfirmShowNativeDialogs() {
        WebChromeClient chrome = shadowOf(web(R.id.webMain)).getWebChromeClient();
        boolean[] answer = {false};
        assertTrue(chrome.onJsAlert(web(R.id.webMain), "file:///android_asset/main.htm", "请填写日期",
                new JsResult(r -> answer[0] = r.getResult())));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("来至系统的消息", shadowOf(alert).getTitle().toString());
        assertEquals("请填写日期", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shown(R.id.webMain);
        assertTrue(answer[0]);

        JsResult no = new JsResult(r -> { });
        assertTrue(chrome.onJsConfirm(web(R.id.webMain), "file:///android_asset/main.htm", "退出?", no));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shown(R.id.webMain);
        assertTrue(shadowOf(no).wasCancelled());
    }
}
