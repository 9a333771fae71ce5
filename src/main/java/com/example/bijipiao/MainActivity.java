/*
 * Drives a fare comparison screen built from seven WebViews: a local main page, a local order page
 * and five site slots, each hosting one of two sites depending on the b_zh language flag. The main
 * page configures everything through the JavaScript bridge registered as "handler": it pushes URL
 * and script tables, starts searches, and asks for slots to be shown, reloaded or queried again.
 * Searches inject those scripts into hidden slots; when a hidden slot finishes a page whose URL
 * matches a configured pattern, a delayed result script is posted, guarded per pass, and the data
 * returns through the bridge and is forwarded into the main page as input_data. Bridge calls
 * arrive off the UI thread, so view work goes through runOnUiThread, View.postDelayed or the
 * show_handler message codes. Slot visibility doubles as a mode: a visible slot gets highlight
 * scripts, a hidden one the scrape logic.
 */
package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The five site slots are paired: bCtripTrip, bQunarOrbitz, bTaobaoPriceline, bLyCheapoair and
 * bExpecnExpedia each run the first key in their name when b_zh is true and the second when it is
 * false, and many fields below come in matching per-key groups that follow that pairing.
 */
@SuppressWarnings({"deprecation", "unused"})
@SuppressLint("NewApi")
public class MainActivity extends Activity {
    // Static, so it outlives this activity instance; exitBy2Click sets it on a quick second back
    // press and a Timer thread clears it two seconds later, which is why a third quick press
    // inside that window exits.
    private static Boolean isExit = false;
    //save departure and destination for out order page ,and in main page
    String G_d1;
    // G_d1 and G_d2 hold the two route labels used in slot titles; the bijia_* search methods fill
    // them from query fields, and they stay null until the first search.
    String G_d2;
    // Time of the latest back press, compared against Time1 in onKeyDown.
    private long Time2;
    /*WebView载入属性*/
    private WebView wMain;
    // wDingdan hosts the order page; webCurrent points at the view last brought to the front by a
    // show_* method and is the view do_return navigates.
    private WebView wDingdan;
    private WebView webCurrent;
    // Each of these five views is loaded and scraped while hidden and brought forward only on
    // request; its client's onPageFinished chooses between highlight and scrape logic by the
    // view's current visibility.
    private WebView bCtripTrip;
    private WebView bTaobaoPriceline;
    private WebView bQunarOrbitz;
    private WebView bLyCheapoair;
    private WebView bExpecnExpedia;
    // 界面是否要再次搜索
    boolean b_again_ctrip=false;
    // A b_again_* flag is set by search_again and makes that key's next hidden page finish post
    // get_result2 instead of get_result; reset_boolean clears them at each new search.
    boolean b_again_qunar=false;
    boolean b_again_taobao=false;
    boolean b_again_ly=false;
    boolean b_again_expecn=false;
    boolean b_again_trip=false;
    boolean b_again_priceline=false;
    boolean b_again_orbitz=false;
    boolean b_again_cheapoair=false;
    boolean b_again_expedia=false;
    // 静默搜索第一次是否完成
    boolean b_ctrip_finish_first;
    // A finish_first flag records that the get_result pass for the key has been posted, so later
    // page finishes in the same search do not post it again.
    boolean b_qunar_finish_first;
    boolean b_taobao_finish_first;
    boolean b_ly_finish_first;
    boolean b_expecn_finish_first;
    boolean b_trip_finish_first;
    boolean b_priceline_finish_first;
    boolean b_orbitz_finish_first;
    boolean b_cheapoair_finish_first;
    boolean b_expedia_finish_first;
    // 静默搜索第二次是否完成
    boolean b_ctrip_finish_again;
    // Same guard for the get_result2 pass; get_gj_data, get_wf_data and getData set both guards
    // true, so a page finishing after a manual request does not post an automatic scrape on top of
    // it.
    boolean b_qunar_finish_again;
    boolean b_taobao_finish_again;
    boolean b_ly_finish_again;
    boolean b_expecn_finish_again;
    boolean b_trip_finish_again;
    boolean b_priceline_finish_again;
    boolean b_orbitz_finish_again;
    boolean b_cheapoair_finish_again;
    boolean b_expedia_finish_again;
    // Start URLs loaded by OpenFirstWeb, filled by open_first and set_urls_*; the literal value
    // "none" means leave that slot unloaded. They are null until one of those bridge calls sets
    // them.
    String ctrip_first_url;
    String qunar_first_url;
    String taobao_first_url;
    String ly_first_url;
    String expecn_first_url;
    String trip_first_url;
    String priceline_first_url;
    String cheapoair_first_url;
    String orbitz_first_url;
    String expedia_first_url;
    // Message codes for show_handler: 1 to 5 bring a slot to the front and the same value plus 200
    // reloads that slot.
    public final int I_CtripTrip = 1;
    public final int I_QunarOrbitz = 2;
    public final int I_TaobaoPriceline = 3;
    public final int I_LyCheapoair = 4;
    public final int I_ExpecnExpedia = 5;
    // Code that makes show_handler call OpenFirstWeb on the UI thread.
    public final int I_openfirst = 88;
    private TextView tBijia, tDingdan, tTitle;
    private TextView tExit;
    private ImageView  mBijia , mDingdan , mReturn ;
    private LinearLayout main_line, top_line;
    private LinearLayout bijia_btn;
    private RelativeLayout dingdan_btn;
    // Top bar height in dp; show_top converts it with dip2px, so at density 2.0 the bar is 100 px
    // tall.
    private int  top_height = 50 ;
    // One LayoutParams instance reused for tExit whenever it is shown; linear_fill is likewise
    // shared by all five slots once the startup sequence ends.
    private LinearLayout.LayoutParams linear_warp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams linear_fill=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

    // Asset page URLs; init_value and change_language set them from b_zh, and do_return and
    // begin_webOrder compare page URLs against them with contains.
    String main_url = " ";
    String order_url = " ";
    /*WebView载入URL*/
    //国内
    String ctrip_gn_url=" ";
    // Per-key URL patterns set through set_urls_zh, set_urls_en and change_url; the *_finish_hints
    // and *_finish_result methods test a finished page's URL with contains against them to decide
    // which script to run.
    String qunar_gn_url=" ";
    String taobao_gn_url=" ";
    String ly_gn_url=" ";
    String expecn_gn_url=" ";
    //国际
    String ctrip_gj_url=" ";
    String qunar_gj_url=" ";
    String taobao_gj_url=" ";
    String ly_gj_url=" ";
    String expecn_gj_url="";
    String ctrip_gn_book_url=" ", qunar_gn_book_url=" ", taobao_gn_book_url=" ", ly_gn_book_url=" ";
    String ctrip_show_gn_url=" ", qunar_show_gn_url=" ", taobao_show_gn_url=" ", ly_show_gn_url=" ";
    String ctrip_login_url = " ";
    String qunar_login_url = " ";
    String taobao_login_url = " ";
    String ly_login_url = " ";
    String expecn_login_url = " ";
    String ctrip_order_url = " ";
    String taobao_order_url = " ";
    String qunar_order_url = " ";
    String ly_order_url = " ";
    String expecn_order_url = " ";
    //获取结果js
    String ctrip_gn_js = " ";
    // Result scripts for domestic (gn), one-way international (gj) and round-trip (wf) flows; each
    // is injected just before a call such as get_result, get_result2, get_reget or get_1 in the
    // same javascript: URL.
    String qunar_gn_js = " ";
    String taobao_gn_js = " ";
    String ly_gn_js = " ";
    String expecn_gn_js = " ";
    // 国内 搜索js
    String ctrip_search_gn_js = " ";
    // Search scripts are injected ahead of the *_search(query) call that starts a search and the
    // *_go2(query, flight) call used by goWeb.
    String taobao_search_gn_js = " ";
    String qunar_search_gn_js = " ";
    String ly_search_gn_js = " ";
    String expecn_search_gn_js = " ";
    // Show scripts run ahead of do_flash(flight) when a visible slot finishes a page, and ahead of
    // clear_hint() in showWeb.
    String ctrip_show_gn_js=" ";
    String taobao_show_gn_js = " ";
    String qunar_show_gn_js = " ";
    String ly_show_gn_js = " ";
    String expecn_show_gn_js = " ";
    String ctrip_gj_js=" ";
    String qunar_gj_js=" ";
    String taobao_gj_js=" ";
    String ly_gj_js=" ";
    String expecn_gj_js="";
    // 国际 搜索js
    String ctrip_search_gj_js = " ";
    String taobao_search_gj_js = " ";
    String qunar_search_gj_js = " ";
    String ly_search_gj_js = " ";
    String expecn_search_gj_js = " ";
    // 国际 显示js
    String ctrip_show_gj_js=" ";
    String taobao_show_gj_js = " ";
    String qunar_show_gj_js = " ";
    String ly_show_gj_js = " ";
    String expecn_show_gj_js = " ";
    String ctrip_wf_js=" ";
    String qunar_wf_js=" ";
    String taobao_wf_js=" ";
    String ly_wf_js=" ";
    String expecn_wf_js=" ";
    // 往返 搜索js
    String ctrip_search_wf_js = "";
    String taobao_search_wf_js = "";
    String qunar_search_wf_js = " ";
    String ly_search_wf_js = " ";
    String expecn_search_wf_js = " ";
    String ctrip_show_wf_js=" ";
    String taobao_show_wf_js = " ";
    String qunar_show_wf_js = " ";
    String ly_show_wf_js = " ";
    String expecn_show_wf_js = " ";
    String order_js = " ";
    // rili_js is injected into bLyCheapoair ahead of the get_gn_rili and get_gj_rili calls.
    String rili_js = " ";
    //海外
    String trip_gj_url=" ";
    String priceline_gj_url=" ";
    String cheapoair_gj_url=" ";
    String expedia_gj_url=" ";
    String orbitz_gj_url=" ";
    String  trip_login_url = " ";
    String  priceline_login_url = " ";
    String  cheapoair_login_url = " ";
    String  expedia_login_url = " ";
    String  orbitz_login_url = " ";
    String  trip_order_url = " ";
    String  cheapoair_order_url = " ";
    String  priceline_order_url = " ";
    String  expedia_order_url = " ";
    String  orbitz_order_url = " ";
    String trip_gj_js=" ";
    String priceline_gj_js=" ";
    String cheapoair_gj_js=" ";
    String expedia_gj_js=" ";
    String orbitz_gj_js=" ";
    // 英文版 国际 搜索js
    String  trip_search_gj_js = " ";
    String  cheapoair_search_gj_js = " ";
    String  priceline_search_gj_js = " ";
    String  expedia_search_gj_js = " ";
    String  orbitz_search_gj_js = " ";
    // 英文版 国际 显示js
    String trip_show_gj_js=" ";
    String cheapoair_show_gj_js = " ";
    String priceline_show_gj_js = " ";
    String expedia_show_gj_js = " ";
    String orbitz_show_gj_js = " ";
    String trip_wf_js=" ";
    String priceline_wf_js=" ";
    String cheapoair_wf_js=" ";
    String expedia_wf_js=" ";
    String orbitz_wf_js=" ";
    // 英文版 往返 搜索js
    String  trip_search_wf_js = " ";
    String  cheapoair_search_wf_js = " ";
    String  priceline_search_wf_js = " ";
    String  expedia_search_wf_js = " ";
    String  orbitz_search_wf_js = " ";
    String trip_show_wf_js=" ";
    String cheapoair_show_wf_js = " ";
    String priceline_show_wf_js = " ";
    String expedia_show_wf_js = " ";
    String orbitz_show_wf_js = " ";

    // Raw query string from the last bijia_* call, split on "bb" wherever fields are needed; code
    // reads indexes up to 5, and 6 for round trips, so a string with fewer fields throws
    // ArrayIndexOutOfBoundsException, and a field containing "bb" shifts every later index.
    String G_query=" ";
    // Field 5 of the query with "/" turned into "-"; the domestic scrape branches only fire when
    // the finished URL also contains it.
    String Curr_day = " ";
    // Flight chosen in goWeb, passed to do_flash when a slot page finishes while visible; each new
    // search resets it to "none".
    String G_flight=" ";
    String G_key=" ";
    String G_pic_name=" ";
    String G_title=" ";
    // Title text set by change_taobao_login; while it contains the login marker,
    // show_bTaobaoPriceline shows it instead of the route and a title tap runs do_taobao_login.
    String G_taobao_login = " 【登录】" ;
    String s_bijia="\u6bd4\u4ef7 ";
    String s_ctrip="\u643a\u7a0b";
    String s_taobao="\u98de\u732a\u65c5\u884c";
    String s_qunar="\u53bb\u54ea\u513f";
    String s_ly="\u540c\u7a0b";
    String s_expecn="expecn\u4e2d\u56fd";
    // Key of the English-mode slot last shown that has not yet delivered data; show_main
    // re-requests that slot's data when it returns to a Search.html page.
    String refresh_key = "none";
    // Per-slot counters of data received through reget_data; they are named after the English keys
    // but reget_data also bumps them for the zh key of the same view, and show_b* turns off
    // again_key or refresh_key once the count is positive.
    int count_get_trip = 0;
    int count_get_priceline = 0;
    int count_get_cheapoair = 0;
    int count_get_expedia = 0;
    int count_get_orbitz = 0;
    int count_get_ctrip = 0;
    int count_get_ly = 0;
    int count_get_qunar = 0; // 去哪儿
    int count_get_taobao = 0;
    int count_get_expecn = 0;
    // 1 for international one-way or round-trip searches, 0 for domestic; set by the bijia_* calls
    // and by wMainViewClient from the main page URL.
    int gj = 0 ;
    // 1 only for round-trip searches; it selects the *_wf_js scripts over *_gj_js and the two-way
    // arrow in titles.
    int wf = 0 ;
    // zh-mode counterpart of refresh_key, tested by show_main on gj_search.html pages;
    // show_webOrder and the international searches reset it.
    String again_key = "none";
    // Language switch: true selects the zh keys, asset pages and messages, false the English ones;
    // set true at start and changed afterwards by change_language.
    boolean b_zh = false;
    // Latch that limits MyWebViewClient's offline toast to one per search; reset_boolean clears
    // it.
    boolean b_error=false;
    boolean b_dingdan=false;
    boolean b_carry = false;
    boolean b_from_dingdan=true;
    // Stays false until five seconds after onCreate; until then onKeyDown consumes every key and
    // the tab taps do nothing.
    boolean b_can_keydown = false;
    String s_SearchShow = " "; // the search web view that was shown before the order tab
    boolean b_exit=false;
    // Set by the first Touch_Order that shows the order page; until then Touch_Order calls
    // begin_webOrder and show_webOrder skips the title update.
    boolean b_open_order_web = false;
    boolean B_OpenWeb=false;
    boolean B_OpenOrder=false;
    boolean B_can_share=true;
    // Time of the previous back press, initialised when the activity is constructed so the first
    // press is measured from then.
    private long Time1 = System.currentTimeMillis();
    // Window in ms for treating back presses as quick: 1000 at first, 2000 right after the exit
    // toast, then 1500 once the Timer resets it.
    private long wait_time=1000;

    // Created with the default constructor while the activity is constructed on the main thread,
    // so its messages run on the UI thread; bridge methods send it codes rather than switching
    // views themselves.
    Handler show_handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes with no case, including the 0 that reloadWeb sends for an unmatched key, fall
            // to default and do nothing.
            switch (msg.what){
                case I_CtripTrip:
                    show_bCtripTrip();
                    break;
                case I_QunarOrbitz:
                    show_bQunarOrbitz();
                    break;
                case I_TaobaoPriceline:
                    show_bTaobaoPriceline();
                    break;
                case I_LyCheapoair:
                    show_bLyCheapoair();
                    break;
                case I_ExpecnExpedia:
                    show_bExpecnExpedia();
                    break;
                case I_openfirst:
                    OpenFirstWeb();
                    break;
                case 100:
                    show_main();
                    break;
                // Codes 201 to 205 reload the slot's current page, which fires its client's
                // onPageFinished again.
                case I_CtripTrip + 200:
                    bCtripTrip.reload();
                    break;
                case I_QunarOrbitz + 200:
                    bQunarOrbitz.reload();
                    break;
                case I_TaobaoPriceline + 200:
                    bTaobaoPriceline.reload();
                    break;
                case I_LyCheapoair + 200:
                    bLyCheapoair.reload();
                    break;
                case I_ExpecnExpedia + 200:
                    bExpecnExpedia.reload();
                    break;
                // Sent by change_language so the order page for the new language is selected on
                // the UI thread.
                case 666:
                    begin_webOrder();
                    break;
                // Comes from the five-second startup timer; if show_main throws, one retry runs
                // three seconds later and a second failure is ignored.
                case 1001:
                    try {
                        show_main();
                    }catch(Exception e){
                        // retry once later if the views are not ready yet
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                try {
                                    show_main();
                                }catch(Exception e){}
                            }
                        }, 3000L);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // Keeps every navigation of the main page inside wMain and records the search mode from the
    // URL: one containing main.htm sets gj to 0 and one containing main01.htm sets it to 1; both
    // tests cannot match, since main01.htm does not contain main.htm.
    private class wMainViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.contains("main.htm")){gj=0;}
            if(url.contains("main01.htm")){gj=1;}
            view.loadUrl(url);
            return true;
        }

    }

    // Client for the expecn/expedia slot; it keeps MyWebViewClient's URL filtering and, on hidden
    // finishes, picks bexpecn_finish_result or bExpedia_finish_result by b_zh rather than testing
    // both URL sets in one method.
    private class bExpecnExpediaViewClient extends MyWebViewClient{
        @Override
        public void onPageFinished(WebView view, String url){
            // A visible slot only gets the highlight scripts; a hidden one goes through the
            // guarded scrape logic.
            if(bExpecnExpedia.getVisibility()==View.VISIBLE){
                //当前页
                bExpecnExpedia_finish_hints(url);

            }else{

                if(b_zh) {
                    bexpecn_finish_result(url);
                }else{
                    bExpedia_finish_result(url );
                }
            }

            super.onPageFinished(view, url);
        }


    }

    // The init calls depend on their order: init_value reads b_zh from init_language,
    // init_tab_click wires bijia_btn and dingdan_btn found by init_interface, and init_web starts
    // the page loads last. Two timers follow: at 2.5 s the welcome background and full-screen flag
    // are applied, and at 5 s message 1001 shows the main page and keys are enabled.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        init_language();
        init_value();
        init_interface();
        init_tab_click();
        init_web();
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                main_line.setBackgroundResource(R.drawable.welcome2);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }, 2500L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Message message = new Message();
                message.what=1001;
                show_handler.sendMessage(message);
                b_can_keydown=true;
            }
        }, 5000L);
    }

    // Fixes the language to zh at startup; change_language is what switches it later.
    protected void init_language(){
        b_zh=true;
    }

    // Chooses the main and order asset pages for the language and seeds G_flight, G_key and
    // Curr_day before any search has run.
    protected void init_value(){
        if(b_zh){
            main_url="file:///android_asset/main.htm";
            order_url="file:///android_asset/bijipiao_order.html";
        }else{
            main_url="file:///android_asset/Index.html";
            order_url="file:///android_asset/bitfly_order.html";
        }
        G_flight=" ";
        G_key="  ";
        Curr_day="2016X";
    }

    // Binds the seven views, starts the off-screen show sequence, configures each view, then loads
    // the main page now and the order page 2.2 s later through Dingdan_load.
    protected void init_web(){
        wMain=findViewById(R.id.webMain);
        wDingdan=findViewById(R.id.webDingdan);
        bCtripTrip=findViewById(R.id.bCtrip);
        bTaobaoPriceline=findViewById(R.id.bTaobao);
        bQunarOrbitz=findViewById(R.id.bQunar);
        bLyCheapoair=findViewById(R.id.bLy);
        bExpecnExpedia=findViewById(R.id.bExpecn);
        // Sets layout params and visibility right away but posts the rest; every posted step runs
        // after the initializers below have finished.
        init_MustShowWeb();
        wMain_initialize();
        wDingdan_initialize();
        bCtripTrip_initialize();
        bTaobaoPriceline_initialize();
        bQunarOrbitz_initialize();
        bLyCheapoair_initialize();
        bExpecnExpedia_initialize();
        wMain.loadUrl(main_url);
        Dingdan_load();
    }

    // show each comparison web view off screen in turn, then restore the normal layout
    protected void init_MustShowWeb(){
        Display display = getWindowManager().getDefaultDisplay();
        int my_width = display.getWidth();
        int my_height = display.getHeight();
        // One shared LayoutParams, full display width and 50 px shorter than the display, with a
        // top margin of display height plus 100; on a 1920 px tall display that is a 1870 px view
        // starting at y = 2020, below the visible area.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(my_width, my_height-50);
        lp.setMargins(0, my_height+100, 0, 0);
        bCtripTrip.setLayoutParams(lp);
        bLyCheapoair.setLayoutParams(lp);
        bQunarOrbitz.setLayoutParams(lp);
        bTaobaoPriceline.setLayoutParams(lp);
        bExpecnExpedia.setLayoutParams(lp);
        // Timeline: bExpecnExpedia is visible for 0–350 ms, bLyCheapoair 400–650, bQunarOrbitz
        // 700–950, bTaobaoPriceline 1000–1250 and bCtripTrip 1300–1900; the windows do not
        // overlap.
        try {
            bExpecnExpedia.setVisibility(View.VISIBLE);
        }catch(Exception e){}
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bExpecnExpedia.setVisibility(View.GONE);
                }catch(Exception e){}
            }
        }, 350L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bLyCheapoair.setVisibility(View.VISIBLE);
                }catch(Exception e){}
            }
        }, 400L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bLyCheapoair.setVisibility(View.GONE);
                }catch(Exception e){}
            }
        }, 650L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bQunarOrbitz.setVisibility(View.VISIBLE);
                }catch(Exception e){}
            }
        }, 700L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bQunarOrbitz.setVisibility(View.GONE);
                }catch(Exception e){}
            }
        }, 950L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bTaobaoPriceline.setVisibility(View.VISIBLE);
                }catch(Exception e){}
            }
        }, 1000L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bTaobaoPriceline.setVisibility(View.GONE);
                }catch(Exception e){}
            }
        }, 1250L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bCtripTrip.setVisibility(View.VISIBLE);
                }catch(Exception e){}
            }
        }, 1300L);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    bCtripTrip.setVisibility(View.GONE);
                }catch(Exception e){}
            }
        }, 1900L);
        // At 2000 ms, after the last slot is hidden, wMain is made visible and the five slots get
        // linear_fill back; from then on the show_* methods switch views by visibility alone.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                try {
                    wMain.setVisibility(View.VISIBLE);
                }catch(Exception e){}
                bCtripTrip.setLayoutParams(linear_fill);
                bLyCheapoair.setLayoutParams(linear_fill);
                bQunarOrbitz.setLayoutParams(linear_fill);
                bTaobaoPriceline.setLayoutParams(linear_fill);
                bExpecnExpedia.setLayoutParams(linear_fill);
            }
        }, 2000L);
    }

    // Loads the order page 2.2 s later, after the 2 s show sequence ends; postDelayed already
    // delivers on the UI thread, where runOnUiThread runs at once, and if posting throws the page
    // is loaded immediately.
    public void Dingdan_load(){
        try {
            wDingdan.postDelayed(new Runnable(){
                @Override
                public void run() {
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            wDingdan.loadUrl(order_url);
                        }
                    });
                }
            }, 2200L);
        }catch(Exception e){
            wDingdan.loadUrl(order_url);
        }
    }

    // Same settings as the other views except LOAD_NO_CACHE, which is set after
    // initializeOptionsWebx so it replaces that method's LOAD_DEFAULT.
    protected void wMain_initialize(){
        initializeOptionsWebx(wMain);
        wMain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wMain.setWebViewClient(new wMainViewClient());
    }

    // Each slot gets the shared settings plus its own client, and the client decides both how
    // links load and what runs when a page finishes.
    protected void bCtripTrip_initialize(){
        initializeOptionsWebx(bCtripTrip);
        bCtripTrip.setWebViewClient(new bCtripTripViewClient());
    }

    protected void bQunarOrbitz_initialize(){
        initializeOptionsWebx(bQunarOrbitz);
        bQunarOrbitz.setWebViewClient(new bQunarOrbitzViewClient());
    }

    protected void bTaobaoPriceline_initialize(){
        initializeOptionsWebx(bTaobaoPriceline);
        bTaobaoPriceline.setWebViewClient(new bTaobaoPricelineViewClient());
    }

    protected void bLyCheapoair_initialize(){
        initializeOptionsWebx(bLyCheapoair);
        bLyCheapoair.setWebViewClient(new bLyCheapoairViewClient());
    }

    protected void bExpecnExpedia_initialize(){
        initializeOptionsWebx(bExpecnExpedia);
        bExpecnExpedia.setWebViewClient(new bExpecnExpediaViewClient());
    }

    protected void wDingdan_initialize(){
        initializeOptionsWebx(wDingdan);
        wDingdan.setWebViewClient(new wDingdanViewClient());
    }

	// Applies one settings profile to any of the seven views: JavaScript, DOM storage and
	// databases on, an app cache of 1024*1024*8 = 8,388,608 bytes in the app's cache directory,
	// file access on, software layering, and the MyHandler bridge under the name "handler". The
	// shared bridge name lets scripts injected into the site slots reach Java the same way the
	// main page does.
	protected void initializeOptionsWebx(WebView init_view)
    {
		WebSettings settings = init_view.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setLoadWithOverviewMode(false);
		
		settings.setSaveFormData(false);
		settings.setSavePassword(true); 
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setSupportMultipleWindows(false);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);// to fit in screen size 
		
		settings.setDatabaseEnabled(true); 
		settings.setDomStorageEnabled(true);  
		settings.setAppCacheEnabled(true);	
		settings.setAppCacheMaxSize(1024*1024*8);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();	
		settings.setAppCachePath(appCachePath);
		settings.setAllowFileAccess(true);  
		settings.setAppCacheEnabled(true);   
	    settings.setCacheMode(WebSettings.LOAD_DEFAULT); //上面配置之后 , 默认 WebSettings.LOAD_DEFAULT 即可
		
		 settings.setRenderPriority(WebSettings.RenderPriority.HIGH);	
		 
		// Software layer type is set per view here, so all seven views render in software.
		init_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		// A new MyHandler per view, but as an inner class each one writes the activity's fields,
		// so calls from different views act on the same state.
		init_view.addJavascriptInterface(new MyHandler(), "handler");   
		
		// show JavaScript alert and confirm as native dialogs
		init_view.setWebChromeClient(new WebChromeClient()
		{
    		// sTitle belongs to this one chrome client object and is rewritten from b_zh before
    		// each dialog.
    		String sTitle = "";
		    @Override  
		    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)  
		    { 

		    	if ( b_zh ) {
		    		sTitle = "来至系统的消息" ;
		    	} else {
		    		sTitle = "System Hints";
		    	}
		    	// JavaScript alerts become a dialog whose OK button confirms the JsResult;
		    	// returning true tells the WebView the dialog is handled, and the page's script
		    	// waits until the result is resolved.
		    	AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		        builder.setTitle(sTitle).setMessage(message).setPositiveButton("OK",
		        new AlertDialog.OnClickListener(){  
		        	public void onClick(DialogInterface dialog, int which)  
		        	{    
		        		result.confirm();  
		        	}  
		        }); 
		       
		        // Returning false from the key listener leaves keys to default handling, but
		        // setCancelable(false) stops Back from dismissing the dialog, so OK is the way
		        // out.
		        builder.setOnKeyListener(new DialogInterface.OnKeyListener()
		        {

					public boolean onKey(DialogInterface arg0, int arg1,KeyEvent arg2) {
						return false;
					}
		        	
		        });
		        builder.setCancelable(false);
		        AlertDialog dialog = builder.create();  
		        dialog.show(); 
		        return true;  
		    }  
		    
		    @Override  
		    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)  
		    { 
		    	// JavaScript confirm becomes a Yes/No dialog: Yes confirms, No cancels, and the
		    	// cancel listener also cancels, so each dismissal path resolves the JsResult.
		    	AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		    	if ( b_zh ) {
		    		sTitle = "来至系统的消息" ;
		    	} else {
		    		sTitle = "System Hints";
		    	}
		    	builder.setTitle(sTitle).setMessage(message);
		    	 builder.setPositiveButton("Yes", new AlertDialog.OnClickListener()  
				    {
		    		public void onClick(DialogInterface dialog, int which)   
				        {  
				            result.confirm();  
				        }  
				    });      
				    builder.setNeutralButton("No", new AlertDialog.OnClickListener() 
				    { 
				        public void onClick(DialogInterface dialog, int which)
				        {  
				            result.cancel();  
				        }  
				    });  
				    builder.setOnCancelListener(new DialogInterface.OnCancelListener()   
				    {        
				        public void onCancel(DialogInterface dialog)  
				        {   
				            result.cancel();  
				        }  
				    });   
				       builder.setOnKeyListener(new DialogInterface.OnKeyListener()
				        {
							public boolean onKey(DialogInterface arg0, int arg1,KeyEvent arg2) {
								return false;
							}
				        	
				        });
				       builder.setCancelable(false);
				       AlertDialog dialog = builder.create();  
				       dialog.show();  
				       return true;  
		    }  
		});  
    }

	
	
	// Finds the tab containers and top bar, makes a tap on the title run do_taobao_login and
	// collapses the top bar; it must run before init_tab_click, which wires listeners on views
	// found here.
	protected void init_interface() {	
		
		bijia_btn = findViewById(R.id.bijia_btn);	  
		dingdan_btn = findViewById(R.id.dingdan_btn);
		
		main_line =  findViewById(R.id.main);
		top_line = findViewById(R.id.top);	 
		
		tTitle = findViewById(R.id.txt_title);     
		tTitle.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				do_taobao_login(); 
			}
		});
		
			hide_top();
	}
	
	
	// Wires the two tabs: the container, label and icon of each do the same thing, Touch_Search
	// for the comparison tab and Touch_Order for the order tab; the return icon runs do_return and
	// the exit label do_exit.
	@SuppressWarnings("deprecation")
	protected void init_tab_click() {	
		 	 
		tBijia = findViewById(R.id.txt_b);     			
	   
		tDingdan = findViewById(R.id.txt_d);   			
		
		mBijia = findViewById(R.id.img_b);     			
		mDingdan = findViewById(R.id.img_d);		
		mReturn =  findViewById(R.id.img_r);	
		
		tExit = findViewById(R.id.txt_e);  			
			
		bijia_btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Touch_Search();
			}
		});
		
		tBijia.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Touch_Search();
			}
		});
		
		mBijia.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Touch_Search();
			}
		});
			
			
		dingdan_btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Touch_Order();
			}
		});	
		
		tDingdan.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Touch_Order();
			}
		});	
		
		mDingdan.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Touch_Order();
			}
		});
		
		
		mReturn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				do_return()  ;    //when at main,order or metaSource(like trip) page ,turn main page   
				
			}
		}); 
		
		tExit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				do_exit();
			}
		}); 
	}
		   
	
	
	
	// Recomputes order_url from b_zh, which change_language may have flipped, and loads it only
	// when wDingdan is not already on a URL containing it, so a repeat call does not restart the
	// order page.
	private void begin_webOrder(){
		if ( b_zh ) {
			order_url = "file:///android_asset/bijipiao_order.html";
		} else {
			order_url = "file:///android_asset/bitfly_order.html";	
		}
		if (!wDingdan.getUrl().contains(order_url)) { 
		    wDingdan.loadUrl(order_url);  
		 }	  
	}
	
	
	// Acts only once keys are enabled and while the order page is in front; it swaps the tab icons
	// and reopens the view that Touch_Order recorded in s_SearchShow.
	public void Touch_Search(){
		
		if ( b_can_keydown  && (wDingdan.getVisibility() == View.VISIBLE) ) {  
				mBijia.setImageDrawable(getResources().getDrawable(R.drawable.o));
				mDingdan.setImageDrawable(getResources().getDrawable(R.drawable.o_1));
				// restore the search view that was shown before the order tab
				if ( s_SearchShow == "webMain" ) { show_main(); }
				if ( s_SearchShow == "bCtripTrip" ) { show_bCtripTrip(); }
				if ( s_SearchShow == "bTaobaoPriceline" ) { show_bTaobaoPriceline(); }
				if ( s_SearchShow == "bQunarOrbitz" ) { show_bQunarOrbitz(); }
				if ( s_SearchShow == "bLyCheapoair" ) { show_bLyCheapoair(); }
				if ( s_SearchShow == "bExpecnExpedia" ) { show_bExpecnExpedia(); }
							
		}	
	}
	
	
	
	// Sets b_carry even while keys are disabled. On the first tap it loads the order page; then,
	// if the order page is hidden, it records the first visible view in the order bCtripTrip,
	// bTaobaoPriceline, bQunarOrbitz, bLyCheapoair, bExpecnExpedia, falling back to webMain, so
	// Touch_Search can return to it.
	public void Touch_Order(){
			b_carry = true;
			if ( b_can_keydown ) {
				mBijia.setImageDrawable(getResources().getDrawable(R.drawable.o_1));
				mDingdan.setImageDrawable(getResources().getDrawable(R.drawable.o));
				if ( b_open_order_web == false) { begin_webOrder();	}
				if (wDingdan.getVisibility() == View.GONE) {
					s_SearchShow = "webMain";
					if ( bCtripTrip.getVisibility() == View.VISIBLE ) { s_SearchShow = "bCtripTrip";	}
					else if ( bTaobaoPriceline.getVisibility() == View.VISIBLE ) { s_SearchShow = "bTaobaoPriceline";	}
					else if ( bQunarOrbitz.getVisibility() == View.VISIBLE ) { s_SearchShow = "bQunarOrbitz";	}
					else if ( bLyCheapoair.getVisibility() == View.VISIBLE ) { s_SearchShow = "bLyCheapoair";	}
					else if ( bExpecnExpedia.getVisibility() == View.VISIBLE ) {  	s_SearchShow = "bExpecnExpedia";	}
					
					show_webOrder();					
					b_open_order_web = true;
				}
			}	
	}
	
	
	

	// Expands the top bar to full width and top_height dp; hide_top collapses it to 0×0 layout
	// params instead of changing its visibility.
	public void show_top(){
		b_carry = true; 
		top_line.setLayoutParams(new LinearLayout.LayoutParams(  
				LinearLayout.LayoutParams.MATCH_PARENT, dip2px(top_height))); 	
	}
	
	
	public void hide_top(){			
		top_line.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
	}
			
	
	
	// Brings wMain to the front: hides the top bar, resets the tab icons, sets the six other views
	// GONE and, on a search page, asks for data again from the slot viewed last.
	public void show_main(){
		b_carry = true;  
		webCurrent = wMain;	
		hide_top();
		mBijia.setImageDrawable(getResources().getDrawable(R.drawable.o));
		mDingdan.setImageDrawable(getResources().getDrawable(R.drawable.o_1));
		
		if (  bCtripTrip.getVisibility() != View.GONE  ) {
			try {
				bCtripTrip.setVisibility(View.GONE); 
				} catch (Exception e)
				{	}
		}
		
		if (bTaobaoPriceline.getVisibility() != View.GONE  ) {			
			try {  
				bTaobaoPriceline.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}	 
		
		if (bLyCheapoair.getVisibility() != View.GONE  ) {			
			try {  
				bLyCheapoair.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}
		
		if (bQunarOrbitz.getVisibility() != View.GONE  ) {			
			try {  
				bQunarOrbitz.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}
		
		if (bExpecnExpedia.getVisibility() != View.GONE  ) {			
			try {  
				bExpecnExpedia.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}
		
		if (wDingdan.getVisibility() != View.GONE  ) {			
			try {  
				wDingdan.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}	
		
		wMain.setVisibility(View.VISIBLE);		
		
		// request the data again for the site that was viewed last
		try {
			// refresh_key is set by English-mode show_b* calls and again_key by zh-mode ones; each
			// holds a slot key that get_gj_data or get_wf_data routes to its view, e.g. again_key
			// "qunar" with wf 0 runs qunar_gj_js then get_reget(query, "qunar") in bQunarOrbitz. A
			// null getUrl() or any other failure here is absorbed by the catch.
			if ( wMain.getUrl().contains("Search.html") && refresh_key != "none") {		
				if ( wf == 0 ) {
					get_gj_data(refresh_key,refresh_key);
				} else {
					get_wf_data(refresh_key,refresh_key);
				}							
			}			
			if ( wMain.getUrl().contains("gj_search.html") && (again_key != "none")) {			
				if ( wf == 0 ) {
					get_gj_data(again_key,again_key);
				} else {
					get_wf_data(again_key,again_key);
				}
			}
			
		} catch(Exception e)
		{    
		}	
	}
	
	
	// Resets again_key so a later show_main does not re-request zh data, hides the main page and
	// every slot, shows the top bar and order page, and refreshes the title only once the order
	// page has been opened.
	public void show_webOrder() {
		b_carry = true;
		again_key = "none";
		
		if ( wMain.getVisibility() != View.GONE  ) {			
			try {  
				wMain.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}
		
		if (  bCtripTrip.getVisibility() != View.GONE  ) {
			try {  
				bCtripTrip.setVisibility(View.GONE); 
				} catch (Exception e)
				{
				}
		}
		
		if (bTaobaoPriceline.getVisibility() != View.GONE  ) {			
			try {  
				bTaobaoPriceline.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}	
		
		if (bLyCheapoair.getVisibility() != View.GONE  ) {			
			try {  
				bLyCheapoair.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}	
		
		if (bQunarOrbitz.getVisibility() != View.GONE  ) {			
			try {  
				bQunarOrbitz.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}
		
		if (bExpecnExpedia.getVisibility() != View.GONE  ) {			
			try {  
				bExpecnExpedia.setVisibility(View.GONE);
				} catch (Exception e)
				{
				}
		}
		
			show_top();
		wDingdan.setVisibility(View.VISIBLE);	
		webCurrent = wDingdan;	
		if ( b_open_order_web ) { 
			Set_OrderTitle(wDingdan.getUrl());
		}
	}
	
	
	// Picks the title from substrings of the order page URL, tested in order so the first match
	// wins; with no match the zh default or "YOUR BOOKINGS" stays. The exit label is collapsed on
	// the local order page and restored on site pages, where do_exit leads back to the local one.
	public void Set_OrderTitle(String url) {
			
		String sTitle = "  【各网站订单】";
		
		if ( b_zh ) {
			if ( url.contains("ctrip.") ) {
				sTitle = " 【携程 订单中心】";
	        } else if ( url.contains("taobao") || url.contains("alitrip") ) {
	        	sTitle = "【飞猪(淘宝) 订单中心】" ;
	        	
	        } else if ( url.contains("qunar") ) {
	        	sTitle = " 【去哪儿 订单中心】";
	        	
	        } else if ( url.contains("ly.com") ) {
	        	sTitle = " 【同程 订单中心】";
	        	
	        } else if ( url.contains(".expedia.com") ) {	        	
	        	sTitle = "【Expedia 订单中心】";	
	        	
	        }
		} else {
			sTitle = "   YOUR BOOKINGS";
			
			if ( url.contains(".trip.") ) {
	        	sTitle = " 【 Trip.com 】";
	        	
	        }else if ( url.contains("orbitz.") ) {
	        	sTitle = " 【 Orbitz.com 】";
	        	
	        }else if ( url.contains("priceline.") ) {
	        	sTitle = "【 PriceLine.com 】";
	        	
	        }else if ( url.contains("cheapoair.com") ) {
	        	sTitle = "【 CheapOair.com 】";
	        	
	        }else if ( url.contains(".expedia") ) {
	        	sTitle = "【 Expedia.com 】";	        	
	        }
		}
		
		tTitle.setText(sTitle);	
		
		if ( url.contains("bijipiao_order.") || url.contains("bitfly_order.") ){
			// hide the exit button on the local order page
			tExit.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); 
		}else { 	    
			tExit.setLayoutParams(linear_warp);
		}	
	}
	
	// Brings the slot to the front and titles it with the route, using the two-way arrow for round
	// trips. It also records the slot key for show_main's re-request, cleared again once the slot
	// has delivered data through reget_data.
	public void show_bCtripTrip()  {			
		if ( wMain.getVisibility() != View.GONE  ) {			
			try {  
				wMain.setVisibility(View.GONE);
				} catch (Exception e)
				{		
				}
		}
		
		if (  wDingdan.getVisibility() != View.GONE  ) {
			try {  
				wDingdan.setVisibility(View.GONE); 
				} catch (Exception e)
				{
				}
		}
		
		bCtripTrip.setVisibility(View.VISIBLE);	
		webCurrent = bCtripTrip;		
	
		show_top();
		
			tExit.setLayoutParams(linear_warp);
		
		// In zh the two-way arrow needs gj and wf both 1; the English branch tests wf alone.
		if ( b_zh ) {
			tTitle.setText( "【 携程 ：" + G_d1 + " → " + G_d2 +" 】"  );  
			if ( gj == 1 && wf == 1 ) {
				tTitle.setText( "【 携程 ：" + G_d1 + " ⇌ " + G_d2 +" 】"  ); 
			}
			
			// count_get_trip counts deliveries for this view in both languages, since reget_data
			// also adds "ctripctrip" to it.
			again_key = "ctrip";
			if ( count_get_trip > 0 ) {
				again_key = "none"; 
			} 				
		} else {
			tTitle.setText( "Trip: " + G_d1 + " → " +G_d2  );  
			
			if ( wf == 1 ) {
				tTitle.setText( "Trip : " + G_d1 + " ⇌ " +G_d2  ); 
			}
			
			refresh_key = "trip";
			if ( count_get_trip > 0 ) {
				refresh_key = "none"; 
			}
			
		}		
	}   
		
	
	public void show_bTaobaoPriceline() {	
		if ( wMain.getVisibility() != View.GONE  ) {			
			try {  
				wMain.setVisibility(View.GONE);
				} catch (Exception e)
				{
			}
		}
		
		if (  wDingdan.getVisibility() != View.GONE  ) {
			try {  
				wDingdan.setVisibility(View.GONE); 
				} catch (Exception e)
				{
			}
		}
		
		bTaobaoPriceline.setVisibility(View.VISIBLE);
		webCurrent = bTaobaoPriceline;	
			show_top();
		
			tExit.setLayoutParams(linear_warp);
		
		if ( b_zh ) {
			// While G_taobao_login still holds the login marker, the title shows that text instead
			// of the route, and a tap on it starts do_taobao_login.
			if ( !G_taobao_login .contains("登录") ) {
				tTitle.setText( "【飞猪："+ G_d1 + " → " + G_d2 +" 】"  );  
				if ( gj == 1 && wf == 1 ) {
					tTitle.setText( "【飞猪："+ G_d1 + " ⇌ " + G_d2 +" 】"  ); 
				}
			} else {
				tTitle.setText( "【飞猪】   " + G_taobao_login  ); 
			}
			
			// The counter for this view is count_get_priceline in both languages.
			again_key = "taobao";
			if ( count_get_priceline > 0 ) {
				again_key = "none"; 
			} 
			
		} else {
			tTitle.setText( "PriceLine:" + G_d1 + " → " +G_d2 ); 
			
			if ( wf == 1 ) {
				tTitle.setText( "PriceLine: " + G_d1 + " ⇌ " +G_d2 ); 
			}
			
			refresh_key = "priceline";
			if ( count_get_priceline > 0 ) {
				refresh_key = "none"; 
			}
		}		
	}
	
	public void show_bQunarOrbitz() {	
		if ( wMain.getVisibility() != View.GONE  ) {			
			try {  
				wMain.setVisibility(View.GONE);
				} catch (Exception e)
				{
			}
		}
		
		if (  wDingdan.getVisibility() != View.GONE  ) {
			try {  
				wDingdan.setVisibility(View.GONE); 
				} catch (Exception e)
				{
			}
		}
		
		bQunarOrbitz.setVisibility(View.VISIBLE);
		webCurrent = bQunarOrbitz;	
			show_top();	
		
			tExit.setLayoutParams(linear_warp);
		
		if ( b_zh ) {
			tTitle.setText( "【去哪儿："+ G_d1 + " → " + G_d2 +" 】"  );  			
			if ( gj == 1 && wf == 1 ) {
				tTitle.setText( "【去哪儿："+ G_d1 + " ⇌ " + G_d2 +" 】"  ); 
			}
			
			again_key = "qunar";
			// The counter for this view is count_get_orbitz in both languages; reget_data bumps it
			// for "qunarqunar" too.
			if ( count_get_orbitz > 0 ) {
				again_key = "none"; 
			} 
		} else {
			tTitle.setText( "Orbitz: " + G_d1 + " → " + G_d2 );  
			
			if ( wf == 1 ) {
				tTitle.setText( "Orbitz: " + G_d1 + " ⇌ " + G_d2 );   
			}
			
			refresh_key = "orbitz";
			if ( count_get_orbitz > 0 ) {
				refresh_key = "none"; 
			}
		}   
			
		
	}  
  
	

	public void show_bLyCheapoair() {	
		if ( wMain.getVisibility() != View.GONE  ) {			
			try {  
				wMain.setVisibility(View.GONE);
				} catch (Exception e)
				{
			}
		}
		
		if (  wDingdan.getVisibility() != View.GONE  ) {
			try {  
				wDingdan.setVisibility(View.GONE); 
				} catch (Exception e)
				{
			}
		}
		
		bLyCheapoair.setVisibility(View.VISIBLE);
		webCurrent = bLyCheapoair;	
			show_top();	
		
			tExit.setLayoutParams(linear_warp);
		
		if ( b_zh ) {
			tTitle.setText( "【同程："+ G_d1 + " → " + G_d2 +" 】"  );  
			if ( gj == 1 && wf == 1 ) {    
				tTitle.setText( "【同程 ："+ G_d1 + " ⇌ " + G_d2 +" 】"  ); 
			}
			
			again_key = "ly";
			// The counter for this view is count_get_cheapoair in both languages; reget_data bumps
			// it for "lyly" too.
			if ( count_get_cheapoair > 0 ) {
				again_key = "none"; 
			} 
		} else {
			tTitle.setText( "CheapOair:" + G_d1 + " → " +G_d2  );   
			
			if ( wf == 1 ) {
				tTitle.setText( "CheapOair: " + G_d1 + " ⇌ " +G_d2  ); 
			}
			
			refresh_key = "cheapoair";
			if ( count_get_cheapoair > 0 ) {
				refresh_key = "none"; 
			}
		}	
				
	}  
	
	
	public void show_bExpecnExpedia() {	
		if ( wMain.getVisibility() != View.GONE  ) {			
			try {  
				wMain.setVisibility(View.GONE);
				} catch (Exception e)
				{
			}
		}
		
		if (  wDingdan.getVisibility() != View.GONE  ) {
			try {  
				wDingdan.setVisibility(View.GONE); 
				} catch (Exception e)
				{
			}
		}
		
		bExpecnExpedia.setVisibility(View.VISIBLE);
		webCurrent = bExpecnExpedia;	
			show_top();	
		
			tExit.setLayoutParams(linear_warp);
		
		if ( b_zh ) {
			tTitle.setText( "【 Expedia："+ G_d1 + " → " + G_d2 +" 】"  ); 
			if ( gj == 1 && wf == 1 ) {   
				tTitle.setText( "【 Expedia ："+ G_d1 + " ⇌ " + G_d2 +" 】"  ); 
			}
		
			again_key = "expecn";
			// The counter for this view is count_get_expedia in both languages; reget_data bumps
			// it for "expecnexpecn" too.
			if ( count_get_expedia > 0 ) {
				again_key = "none"; 
			} 
		} else {
			tTitle.setText( "Expedia: " + G_d1 + " → " +G_d2 );   
					
			if ( wf == 1 ) {
				tTitle.setText( "Expedia: " + G_d1 + " ⇌ " +G_d2 );  
			}
			
			refresh_key = "expedia";
			if ( count_get_expedia > 0 ) {
				refresh_key = "none"; 
			}
		}		
					
	}  
  
	
	
	// Back handling for the view in webCurrent: nothing on the main page itself; the order page
	// returns to main; a gj_search page asks the main page's back_main() script to handle it;
	// otherwise WebView history is used, and with no history show_main is called.
	public void do_return() {	  
		if ( ! webCurrent.getUrl().contains(main_url) ){	 
			if ( webCurrent.getUrl().contains(order_url) ){
				show_main();
			} else if (webCurrent.getUrl().contains("gj_search.htm") ) {
				do_js_wMain("back_main();");
			} else if (webCurrent.canGoBack() ) {
				webCurrent.goBack();
				
			} else {
				show_main();
			}			
		} 
	}

  	// Runs only when the title shows the login marker. It rebuilds the login URL from the slot's
  	// original URL: the login prefix is stripped in its plain and %3d-escaped forms, the rest is
  	// URL-encoded and the prefix is put back, so prefix + X becomes prefix + encode(X).
  	public void do_taobao_login(){
  		if(tTitle.getText().toString().contains("登录")){
			String s_url=bTaobaoPriceline.getOriginalUrl();			
			s_url=s_url.replace("https://login.m.taobao.com/login.htm?tpl_redirect_url=", "");
			s_url=URLEncoder.encode(s_url.replace("https://login.m.taobao.com/login.htm?tpl_redirect_url%3d", ""));
			s_url="https://login.m.taobao.com/login.htm?tpl_redirect_url="+s_url;
			bTaobaoPriceline.loadUrl(s_url);							
			}     			
  	}
	
	// On the order view, exit means going back to the local order page; anywhere else it returns
	// to the main page.
	public void do_exit(){
		if(wDingdan.getVisibility()==View.VISIBLE){	
		     b_from_dingdan=true;
		     wDingdan.loadUrl(order_url);
		    } else{
		    	show_main();
		    }		
	}
	
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 33 dp at density 1.5 is 49.5,
        // plus 0.5 gives 50.
        return (int) (dpValue * scale + 0.5f);
    }	

    // Until b_can_keydown is set every key is consumed. After that each Back press runs do_return
    // and is timed against the previous press; a gap within wait_time calls exitBy2Click. Example:
    // presses at 0, 600 and 1800 ms: the second (gap 600 ≤ 1000) shows the toast and widens the
    // window to 2000, the third (gap 1200 ≤ 2000, isExit still set) exits.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    if(b_can_keydown==true){    	
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	
    	Time2 = System.currentTimeMillis();
    	if(Time2-Time1<=wait_time){
        		exitBy2Click();//调用双击退出函数    		
    	   }        		
    	      // Time1 is updated on every Back press, so each gap is measured from the press just
    	      // before.
    	      Time1 = System.currentTimeMillis();
    	      
    	    do_return();
    	  
            return true;         
        } return super.onKeyDown(keyCode, event);
    } return true;
    }  
 
    // The first call arms exit: toast, isExit set, window widened to 2000 ms, and a Timer that
    // after two seconds sets the window to 1500 and disarms. A call while armed finishes the
    // activity and ends the process with System.exit(0). The local Timer named tExit hides the
    // exit label field of the same name.
    private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; 
            if(b_zh){
            Toast.makeText(this, "再按一次退出", 
                    Toast.LENGTH_SHORT).show();
            } else{
            Toast.makeText(this, "Press again, Exit!", 
                        Toast.LENGTH_SHORT).show();
            }
			wait_time=2000;
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                	wait_time=1500;
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态
 
        } else {
            finish();
            System.exit(0);
        }
    } 
    
    // Loads each slot's start URL for the current language unless it is "none"; loads go through
    // runOnUiThread because open_first calls this from the bridge thread, while the I_openfirst
    // message runs it on the UI thread, where runOnUiThread runs at once.
    public void OpenFirstWeb(){    	
    	if(b_zh){
    		if(!ly_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bLyCheapoair.loadUrl(ly_first_url);
        		    }
        		});
    		}
    		
        	if(!ctrip_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {			    
        		    	bCtripTrip.loadUrl(ctrip_first_url);
        		    }
        		});
    		}    		
    	
        	if(!qunar_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {			    		    	
        		    	bQunarOrbitz.loadUrl(qunar_first_url);
        		    }
        		});
        	}
        	
        	if(!taobao_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bTaobaoPriceline.loadUrl(taobao_first_url);
        		    }
        		});
    		}
    		
        	if(!expecn_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bExpecnExpedia.loadUrl(expecn_first_url);
        		    }
        		});
    		}
    		
    	}else{
        	if(!trip_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bCtripTrip.loadUrl(trip_first_url);
        		    }
        		});
    		}
        	if(!priceline_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bTaobaoPriceline.loadUrl(priceline_first_url);
        		    }
        		});
    		}
    		   
        	if(!cheapoair_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bLyCheapoair.loadUrl(cheapoair_first_url);
        		    }
        		});
    		}
    		   
        	if(!orbitz_first_url.equals("none")){
            	runOnUiThread(new Runnable() {
            		public void run() {        		
            			bQunarOrbitz.loadUrl(orbitz_first_url);
            		}
            	});
        	}
        	
        	if(!expedia_first_url.equals("none")){
        		runOnUiThread(new Runnable() {
        		    public void run() {        		
        		    	bExpecnExpedia.loadUrl(expedia_first_url);
        		    }
        		});
    		}    		    		   
    	
    	}   	
    }
    
	// Clears the view's back history one second later rather than now; goWeb calls it just before
	// injecting a script into the same view.
	public void webClearHistory(final WebView mWebView) {
     try {
    	 mWebView.postDelayed(new Runnable() {
             @Override
             public void run() {
            	 mWebView.clearHistory();         	    
             }
         }, 1000);    	    
     } catch (Exception E) {}
    }	

	 // Start-of-search reset: clears the offline-toast latch and every again and finish guard, so
	 // each slot's next hidden page finish can post its first scrape again. Counters and keys are
	 // reset by the callers.
	 public void reset_boolean(){
		    
		  b_carry=true;
		  
		  b_error=false;
	    	
	      b_again_ctrip=false;	      
	      b_again_qunar=false;
	      b_again_taobao=false;
	      b_again_ly=false;
	      b_again_expecn=false;	     
	      b_again_trip=false;
	      b_again_priceline=false;
	      b_again_cheapoair=false;	      
	      b_again_expedia=false;
	      b_again_orbitz=false;	      	      
	      
	      b_ctrip_finish_first=false;
		  b_qunar_finish_first=false;
		  b_taobao_finish_first=false;
		  b_ly_finish_first=false;
		  b_expecn_finish_first=false;
		  b_trip_finish_first=false;
		  b_orbitz_finish_first=false;
		  b_priceline_finish_first=false;
		  b_cheapoair_finish_first=false;
		  b_expedia_finish_first=false;
		  
		  b_ctrip_finish_again=false;
		  b_qunar_finish_again=false;
		  b_taobao_finish_again=false;
		  b_ly_finish_again=false;
		  b_expecn_finish_again=false;
		  b_trip_finish_again=false;
		  b_orbitz_finish_again=false;
		  b_priceline_finish_again=false;
		  b_cheapoair_finish_again=false;
		  b_expedia_finish_again=false;
		  
	 }

    
	 private static String js_str(String s) {
		 // String.valueOf turns a null argument into the text null, so a missing value reaches the
		 // page as that word instead of throwing.
		 String v = String.valueOf(s);
		 StringBuilder sb = new StringBuilder(v.length());
		 for (int i = 0; i < v.length(); i++) {
			 char c = v.charAt(i);
			 if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
				 String h = Integer.toHexString(c);
				 sb.append("\\u");
				 for (int k = h.length(); k < 4; k++) sb.append('0');
				 sb.append(h);
			 } else {
				 sb.append(c);
			 }
		 }
		 return sb.toString();
	 }

	 // Manual one-way request for one slot: sets the key's first and again guards so the automatic
	 // scrape does not also fire, then injects its gj script followed by get_reget(query, from).
	 // Sfrom is "web" from getGjData or the key itself from show_main. Keys are tested with
	 // contains in a fixed order and only the first match runs.
	 public void get_gj_data(String skey,String Sfrom){
		 Log.d("MyWeb", "get_gj_data = " + skey+"_"+Sfrom);		
		 
		 if(b_zh){
	 
		 if(skey.contains("ctrip")){
			 b_ctrip_finish_first=true;
			 b_ctrip_finish_again=true;
		     do_js_bCtripTrip(ctrip_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }		 
		 else if(skey.contains("taobao")){
			 b_taobao_finish_first=true;
			 b_taobao_finish_again=true;
		     do_js_bTaobaoPriceline(taobao_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }		 
		 else if(skey.contains("ly")){
			 b_ly_finish_first=true;
			 b_ly_finish_again=true;
		     do_js_bLyCheapoair(ly_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }
		 else if(skey.contains("expecn")){
			 b_expecn_finish_first=true;
			 b_expecn_finish_again=true;
		     do_js_bExpecnExpedia(expecn_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }
		 else if(skey.contains("qunar")){
			 b_qunar_finish_first=true;
			 b_qunar_finish_again=true;
		     do_js_bQunarOrbitz(qunar_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }		 		
		  
		} else{
			// Matching is by substring, so in English mode any key containing "trip" selects this
			// branch.
			if(skey.contains("trip")){
				 b_trip_finish_first=true;
				 b_trip_finish_again=true;
			     do_js_bCtripTrip(trip_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }		 
			 else if(skey.contains("priceline")){
				 b_priceline_finish_first=true;
				 b_priceline_finish_again=true;
			     do_js_bTaobaoPriceline(priceline_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }		 
			 else if(skey.contains("cheapoair")){
				 b_cheapoair_finish_first=true;
				 b_cheapoair_finish_again=true;
			     do_js_bLyCheapoair(cheapoair_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }
			 else if(skey.contains("expedia")){
				 b_expedia_finish_first=true;
				 b_expedia_finish_again=true;
			     do_js_bExpecnExpedia(expedia_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }
			 else if(skey.contains("orbitz")){
				 b_orbitz_finish_first=true;
				 b_orbitz_finish_again=true;
			     do_js_bQunarOrbitz(orbitz_gj_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }
			
		
		}			
			
		}
	 
	// Round-trip twin of get_gj_data: same key order and guards, but it injects the *_wf_js
	// scripts.
	public void get_wf_data(String skey,String Sfrom){
		 Log.d("MyWeb", "get_wf_data = " + skey+"_"+Sfrom);	

	   if(b_zh){
		 if(skey.contains("ctrip")){
			 b_ctrip_finish_first=true;
			 b_ctrip_finish_again=true;
		     do_js_bCtripTrip(ctrip_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }		 
		 else if(skey.contains("taobao")){
			 b_taobao_finish_first=true;
			 b_taobao_finish_again=true;
		     do_js_bTaobaoPriceline(taobao_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }		 
		 else if(skey.contains("ly")){
			 b_ly_finish_first=true;
			 b_ly_finish_again=true;
		     do_js_bLyCheapoair(ly_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }
		 else if(skey.contains("expecn")){
			 b_expecn_finish_first=true;
			 b_expecn_finish_again=true;
		     do_js_bExpecnExpedia(expecn_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }
		 else if(skey.contains("qunar")){
			 b_qunar_finish_first=true;
			 b_qunar_finish_again=true;			
		     do_js_bQunarOrbitz(qunar_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
			 }	 
	  } else{
			if(skey.contains("trip")){
				 b_trip_finish_first=true;
				 b_trip_finish_again=true;
			     do_js_bCtripTrip(trip_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }		 
			 else if(skey.contains("priceline")){
				 b_priceline_finish_first=true;
				 b_priceline_finish_again=true;
			     do_js_bTaobaoPriceline(priceline_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }		 
			 else if(skey.contains("cheapoair")){
				 b_cheapoair_finish_first=true;
				 b_cheapoair_finish_again=true;
			     do_js_bLyCheapoair(cheapoair_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }
			 else if(skey.contains("expedia")){
				 b_expedia_finish_first=true;
				 b_expedia_finish_again=true;
			     do_js_bExpecnExpedia(expedia_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }
			 else if(skey.contains("orbitz")){
				 b_orbitz_finish_first=true;
				 b_orbitz_finish_again=true;			     
			     do_js_bQunarOrbitz(orbitz_wf_js+"; get_reget('"+js_str(G_query)+"','"+js_str(Sfrom)+"');");
				 }  	 
	  }
	 }
	
  // Builds an external link from query fields 1, 3 and 5, plus 6 for round trips, joined with
  // "bb", picking one of three host pages by gj and wf, and hands it to the system with
  // ACTION_VIEW. Example: query xbbAbbpbbBbbqbbD splits into x, A, p, B, q, D, so key k gives
  // ?bbkbbAbbBbbD.
  public void webOpen(String skey){
	String[] Sq=G_query.split("bb");
	String url="http://www.app-host.example/app/flyto_ios_gn.html?bb"+skey
		+"bb"+Sq[1]+"bb"+Sq[3]+"bb"+Sq[5];	
	
	   if(gj==1){
		   if(wf==0) url="http://www.app-host.example/app/flyto_ios_gj.html?bb"+skey
				+"bb"+Sq[1]+"bb"+Sq[3]+"bb"+Sq[5];
		   if(wf==1) url="http://www.app-host.example/app/flyto_ios_wf.html?bb"+skey
					+"bb"+Sq[1]+"bb"+Sq[3]+"bb"+Sq[5]+"bb"+Sq[6];
		   }
	 Uri uri = Uri.parse(url);
	 Intent it = new Intent(Intent.ACTION_VIEW, uri);
	 startActivity(it);
  }
  
  // Runs a script in the given view after I_wait ms. postDelayed already delivers on the UI
  // thread, so the inner runOnUiThread runs at once; if posting throws, the script runs
  // immediately without delay.
  public void webPostJs(final WebView mWebView,final String js,long I_wait){  
	   try { 
	       mWebView.postDelayed(new Runnable() {
	           @Override
	           public void run() {
	               runOnUiThread(new Runnable() {
	         		    public void run() { 
	               mWebView.loadUrl("javascript:" + js);
	         		    }
	               });
	           }
	       }, I_wait);
	   } catch (Exception e) {
	       Log.w("MyWeb", "webPostJs Wrong");
	       runOnUiThread(new Runnable() {
     		    public void run() { 
	       mWebView.loadUrl("javascript:" + js);
     		    }
     		});
	   }		
 }
  
  // Injects a script into wMain from any thread by loading it as a javascript: URL on the UI
  // thread; text inside its quotes must already be escaped, as the relay methods do with js_str.
  public void do_js_wMain(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       wMain.loadUrl("javascript:" + js);
     	        }
	    });
	}
	
  // One helper per slot, identical apart from the target view; unlike webPostJs they run without
  // delay.
  public void do_js_bCtripTrip(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       bCtripTrip.loadUrl("javascript:" + js);
     	        }
	    });
	}  
  public void do_js_bTaobaoPriceline(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       bTaobaoPriceline.loadUrl("javascript:" + js);
     	        }
	    });
	}   
  public void do_js_bQunarOrbitz(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       bQunarOrbitz.loadUrl("javascript:" + js);
     	        }
	    });
	}   
  public void do_js_bLyCheapoair(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       bLyCheapoair.loadUrl("javascript:" + js);
     	        }
	    });
	}
    
  public void do_js_bExpecnExpedia(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       bExpecnExpedia.loadUrl("javascript:" + js);
     	        }
	    });
	}
  
  
  // Visible-slot path: runs the show script that fits the finished URL and mode, then do_flash
  // with the escaped G_flight. URL tests go ctrip gn, ctrip gj, then trip gj, and within the gj
  // branches wf picks the one-way or round-trip script.
  public void bCtripTrip_finish_hints(final String url){
       if(url.contains(ctrip_gn_url)) bCtripTrip.loadUrl("javascript:"+ctrip_show_gn_js+";do_flash('"+js_str(G_flight)+"')");			
       else if(url.contains(ctrip_gj_url)){
  		if(wf==0)
  			 bCtripTrip.loadUrl("javascript:"+ctrip_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
  		if(wf==1)
  		   bCtripTrip.loadUrl("javascript:"+ctrip_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
          } else if(url.contains(trip_gj_url)){
        	  	  if(wf==0)
        	  		bCtripTrip.loadUrl("javascript:"+trip_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
        	  	  if(wf==1)
        	   		    bCtripTrip.loadUrl("javascript:"+trip_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
        	    }
     }   

	// Hidden-slot scrape: when the finished URL matches a pattern, posts the matching result
	// script followed by get_result, or get_result2 after search_again, each pass guarded so it is
	// posted once per search. The domestic branch also needs Curr_day in the URL, and the gj
	// branches pass the escaped query. ctrip waits 1500 ms domestic, 2000 one-way and 2500 round
	// trip.
	public void  bCtripTrip_finish_result(String url){
		//显示在url中加上日期
		if(url.contains(ctrip_gn_url)&&url.contains(Curr_day))
		{//国内第一次\第二次自动
			// The two passes have separate guards, so after search_again a second pass can still
			// run even though the first one has already been posted.
			if(b_again_ctrip)
			{
				if(!b_ctrip_finish_again){
					b_ctrip_finish_again=true;
					webPostJs(bCtripTrip,ctrip_gn_js+"; get_result2();",1500);
				}
			}else 
			{
				if(!b_ctrip_finish_first){
					b_ctrip_finish_first=true;
				webPostJs(bCtripTrip,ctrip_gn_js+"; get_result();",1500);
				}
			}
			
		}else if(url.contains(ctrip_gj_url)){//国际
			
			if(wf==0)//往
			{
				if(b_again_ctrip)
				{
					if(!b_ctrip_finish_again){
						b_ctrip_finish_again=true;
						webPostJs(bCtripTrip,ctrip_gj_js+"; get_result2('"+js_str(G_query)+"');",2000);
						return;
					}
				}
				else
				{
					if(!b_ctrip_finish_first){
						b_ctrip_finish_first=true;
					webPostJs(bCtripTrip,ctrip_gj_js+"; get_result('"+js_str(G_query)+"');",2000);
				return;
					}
				}
			}
			if(wf==1)//往返
			{
				if(b_again_ctrip)
				{
					if(!b_ctrip_finish_again){
						b_ctrip_finish_again=true;
					webPostJs(bCtripTrip,ctrip_wf_js+"; get_result2('"+js_str(G_query)+"');",2500);
				}
				}else
				{
					if(!b_ctrip_finish_first){
						b_ctrip_finish_first=true;
					webPostJs(bCtripTrip,ctrip_wf_js+"; get_result('"+js_str(G_query)+"');",2500);
				}
				}
			}
		}
		//海外
		else if(url.contains(trip_gj_url)){
			if(wf==0)//往
			{
				if(b_again_trip)
				{
					if(!b_trip_finish_again){
						b_trip_finish_again=true;
						webPostJs(bCtripTrip,trip_gj_js+"; get_result2('"+js_str(G_query)+"');",2000);
						return;
					}
		}else
		{
			if(!b_trip_finish_first){
				b_trip_finish_first=true;
			webPostJs(bCtripTrip,trip_gj_js+"; get_result('"+js_str(G_query)+"');",2000);
			return;
			}
		}
			}
			if(wf==1)//往返
			{
				if(b_again_trip)
				{
					if(!b_trip_finish_again){
						b_trip_finish_again=true;
					webPostJs(bCtripTrip,trip_wf_js+"; get_result2('"+js_str(G_query)+"');",2500);}
				}else
				{
					if(!b_trip_finish_first){
						b_trip_finish_first=true;
					webPostJs(bCtripTrip,trip_wf_js+"; get_result('"+js_str(G_query)+"');",25000);
				}
				}
			}
			
		}
		
	}
	// Same highlight pattern as the ctrip slot: taobao gn, taobao gj, then priceline gj, with wf
	// choosing between the one-way and round-trip show scripts.
	public void bTaobaoPrice_finish_hints(String url) {
		if(url.contains(taobao_gn_url))
		{
			bTaobaoPriceline.loadUrl("javascript:"+taobao_show_gn_js+";do_flash('"+js_str(G_flight)+"')");
		}else if(url.contains(taobao_gj_url)){
			if(wf==0)
			{
			bTaobaoPriceline.loadUrl("javascript:"+taobao_show_gj_js+";do_flash('"+js_str(G_flight)+"')");	
			}if(wf==1)
			{
			bTaobaoPriceline.loadUrl("javascript:"+taobao_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
			
			}
		}else if(url.contains(priceline_gj_url)){
			if(wf==0)//往
			{
			bTaobaoPriceline.loadUrl("javascript:"+priceline_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
			}if(wf==1){
			bTaobaoPriceline.loadUrl("javascript:"+priceline_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
			}
		}
	
	}
	// Same guarded two-pass scrape as bCtripTrip_finish_result, for taobao (2000 ms domestic and
	// one-way, 2500 round trip) and priceline (1500 ms both ways).
	public void bTaobaoPrice_finish_result(String url) {
		//显示在url中加上日期
		if(url.contains(taobao_gn_url)&&url.contains(Curr_day))
		{
			
			if(b_again_taobao)
			{	
				if(!b_taobao_finish_again){
					b_taobao_finish_again=true;
					webPostJs(bTaobaoPriceline,taobao_gn_js+"; get_result2();",2000);
				}
			}else 
			{
				if(!b_taobao_finish_first){
					b_taobao_finish_first=true;
			webPostJs(bTaobaoPriceline,taobao_gn_js+"; get_result();",2000);
		}
			}
		}
		else if(url.contains(taobao_gj_url)){//国际
			 if(wf==0)//往
			{
					if(b_again_taobao)
					{
						if(!b_taobao_finish_again){
							b_taobao_finish_again=true;
						webPostJs(bTaobaoPriceline,taobao_gj_js+"; get_result2('"+js_str(G_query)+"');",2000);
						return;
					}
			}else
			{
				if(!b_taobao_finish_first){
					b_taobao_finish_first=true;
					webPostJs(bTaobaoPriceline,taobao_gj_js+"; get_result('"+js_str(G_query)+"');",2000);
				return;
				}
			}
			}
			if(wf==1)//往返
			{
				if(b_again_taobao)
				{
					if(!b_taobao_finish_again){
						b_taobao_finish_again=true;
					webPostJs(bTaobaoPriceline,taobao_wf_js+"; get_result2('"+js_str(G_query)+"');",2500);}
				}else
				{
					if(!b_taobao_finish_first){
						b_taobao_finish_first=true;
					webPostJs(bTaobaoPriceline,taobao_wf_js+"; get_result('"+js_str(G_query)+"');",2500);
				}
				}
			}
			
		}else if(url.contains(priceline_gj_url)){
			
		if(wf==0)//往
			{
			if(b_again_priceline)
			{
				if(!b_priceline_finish_again){
					b_priceline_finish_again=true;
					webPostJs(bTaobaoPriceline,priceline_gj_js+"; get_result2('"+js_str(G_query)+"');",1500);
					return;
				}
	}else
	{
		if(!b_priceline_finish_first){
			b_priceline_finish_first=true;
		webPostJs(bTaobaoPriceline,priceline_gj_js+"; get_result('"+js_str(G_query)+"');",1500);
	return;
		}
	}
		}
		if(wf==1)//往返
		{
			if(b_again_priceline)
			{
				if(!b_priceline_finish_again){
					b_priceline_finish_again=true;
				webPostJs(bTaobaoPriceline,priceline_wf_js+"; get_result2('"+js_str(G_query)+"');",1500);}
			}else
			{
				if(!b_priceline_finish_first){
					b_priceline_finish_first=true;
				webPostJs(bTaobaoPriceline,priceline_wf_js+"; get_result('"+js_str(G_query)+"');",1500);
			}
			}
		}
		}
		
	}

	// Highlight pattern for this view: qunar gn, qunar gj, then orbitz gj, with wf choosing the
	// show script.
	public void bQunarOrbitz_finish_hints(String url) {
		if(url.contains(qunar_gn_url))
		{
			bQunarOrbitz.loadUrl("javascript:"+qunar_show_gn_js+";do_flash('"+js_str(G_flight)+"')");
		}else if(url.contains(qunar_gj_url)){
			if(wf==0)
			{
				bQunarOrbitz.loadUrl("javascript:"+qunar_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
				
			}if(wf==1)
			{
				bQunarOrbitz.loadUrl("javascript:"+qunar_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
				
			}
		}else if(url.contains(orbitz_gj_url)){
			if(wf==0)//往
			{
				bQunarOrbitz.loadUrl("javascript:"+orbitz_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
			}if(wf==1){
				bQunarOrbitz.loadUrl("javascript:"+orbitz_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
			}
		}
	
	}
	// Guarded two-pass scrape for qunar (2200 ms domestic, 4000 international) and orbitz (2500
	// ms).
	public void  bQunarOrbitz_finish_result(String url){
		//显示在url中加上日期
		
		if(url.contains(qunar_gn_url)&&url.contains(Curr_day))
		{//国内第一次\第二次自动
			if(b_again_qunar)
			{
				if(!b_qunar_finish_again){
					b_qunar_finish_again=true;
					webPostJs(bQunarOrbitz,qunar_gn_js+"; get_result2();",2200);
					
				}
			}else 
			{
				if(!b_qunar_finish_first){
					b_qunar_finish_first=true;
			webPostJs(bQunarOrbitz,qunar_gn_js+"; get_result();",2200);
			
		}
			}
		}else if(url.contains(qunar_gj_url)){//国际
			
			if(wf==0)//往
			{
				if(b_again_qunar)
				{
					if(!b_qunar_finish_again){
						b_qunar_finish_again=true;
						webPostJs(bQunarOrbitz,qunar_gj_js+"; get_result2('"+js_str(G_query)+"');",4000);
						return;
					}
		}else
		{	if(!b_qunar_finish_first){
			b_qunar_finish_first=true;
		webPostJs(bQunarOrbitz,qunar_gj_js+"; get_result('"+js_str(G_query)+"');",4000);
		return;
		}
		}
			}
			if(wf==1)//往返
			{
				if(b_again_qunar)
				{
					if(!b_qunar_finish_again){
						b_qunar_finish_again=true;
					webPostJs(bQunarOrbitz,qunar_wf_js+"; get_result2('"+js_str(G_query)+"');",4000);}
				}else
				{
					if(!b_qunar_finish_first){
						b_qunar_finish_first=true;
					webPostJs(bQunarOrbitz,qunar_wf_js+"; get_result('"+js_str(G_query)+"');",4000);}
				}
			}
			
		}
		else if(url.contains(orbitz_gj_url)){
			
			if(wf==0)//往
				{
				if(b_again_orbitz)
				{
					if(!b_orbitz_finish_again){
						b_orbitz_finish_again=true;
						webPostJs(bQunarOrbitz,orbitz_gj_js+"; get_result2('"+js_str(G_query)+"');",2500);
						return;
					}
		}else
		{
			if(!b_orbitz_finish_first){
				b_orbitz_finish_first=true;
			webPostJs(bQunarOrbitz,orbitz_gj_js+"; get_result('"+js_str(G_query)+"');",2500);
		return;
		}
		}
			}
			if(wf==1)//往返
			{
				if(b_again_orbitz)
				{
					if(!b_orbitz_finish_again){
						b_orbitz_finish_again=true;
					webPostJs(bQunarOrbitz,orbitz_wf_js+"; get_result2('"+js_str(G_query)+"');",2500);}
				}else
				{
					if(!b_orbitz_finish_first){
						b_orbitz_finish_first=true;
					webPostJs(bQunarOrbitz,orbitz_wf_js+"; get_result('"+js_str(G_query)+"');",2500);}
				}
			}
			
		}
		
	}
	// Highlight pattern for this view: ly gn, ly gj, then cheapoair gj, with wf choosing the show
	// script.
	public void bLyCheapoair_finish_hints(String url) {
		if(url.contains(ly_gn_url))
		{
			bLyCheapoair.loadUrl("javascript:"+ly_show_gn_js+";do_flash('"+js_str(G_flight)+"')");
		}else if(url.contains(ly_gj_url)){
			if(wf==0)
			{
				bLyCheapoair.loadUrl("javascript:"+ly_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
			}
			
			if(wf==1)
			{
				bLyCheapoair.loadUrl("javascript:"+ly_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
			}
}else if(url.contains(cheapoair_gj_url)){
	if(wf==0)//往
	{
		bLyCheapoair.loadUrl("javascript:"+cheapoair_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
	}
	if(wf==1){
		bLyCheapoair.loadUrl("javascript:"+cheapoair_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
	}
}
		
	}
	// Guarded two-pass scrape for ly (2000 ms domestic, 3500 international) and cheapoair (3000
	// ms).
	public void  bLyCheapoair_finish_result(String url){
		//显示在url中加上日期
		if(url.contains(ly_gn_url)&&url.contains(Curr_day))
		{//国内第一次\第二次自动
			if(b_again_ly)
			{
				if(!b_ly_finish_again){
					b_ly_finish_again=true;
					webPostJs(bLyCheapoair,ly_gn_js+"; get_result2();",2000);}
			}else 
			{
				if(!b_ly_finish_first){
					b_ly_finish_first=true;
			
			webPostJs(bLyCheapoair,ly_gn_js+"; get_result();",2000);
			
		}
			}
		}else if(url.contains(ly_gj_url)){//国际
			
			if(wf==0)//往
			{
				if(b_again_ly)
				{
					if(!b_ly_finish_again){
						b_ly_finish_again=true;
						webPostJs(bLyCheapoair,ly_gj_js+"; get_result2('"+js_str(G_query)+"');",3500);
						return;
					}
		}else
		{
			if(!b_ly_finish_first){
				b_ly_finish_first=true;
			webPostJs(bLyCheapoair,ly_gj_js+"; get_result('"+js_str(G_query)+"');",3500);
		return;
		}
		}
			}
			if(wf==1)//往返
			{
				if(b_again_ly)
				{
					if(!b_ly_finish_again){
						b_ly_finish_again=true;
					webPostJs(bLyCheapoair,ly_wf_js+"; get_result2('"+js_str(G_query)+"');",3500);
				}
				}else
				{
					if(!b_ly_finish_first){
						b_ly_finish_first=true;
					webPostJs(bLyCheapoair,ly_wf_js+"; get_result('"+js_str(G_query)+"');",3500);
				}
				}
			}
			
		}
		else if(url.contains(cheapoair_gj_url)){
			
			if(wf==0)//往
				{
				if(b_again_cheapoair)
				{
					if(!b_cheapoair_finish_again){
						b_cheapoair_finish_again=true;
						webPostJs(bLyCheapoair,cheapoair_gj_js+"; get_result2('"+js_str(G_query)+"');",3000);
						return;
					}
		}else
		{
			if(!b_cheapoair_finish_first){
				b_cheapoair_finish_first=true;
			webPostJs(bLyCheapoair,cheapoair_gj_js+"; get_result('"+js_str(G_query)+"');",3000);
		return;
		}
		}
			}
			if(wf==1)//往返
			{
				if(b_again_cheapoair)
				{
					if(!b_cheapoair_finish_again){
						b_cheapoair_finish_again=true;
					webPostJs(bLyCheapoair,cheapoair_wf_js+"; get_result2('"+js_str(G_query)+"');",3000);
				}
				}else
				{
					if(!b_cheapoair_finish_first){
						b_cheapoair_finish_first=true;
					webPostJs(bLyCheapoair,cheapoair_wf_js+"; get_result('"+js_str(G_query)+"');",3000);
				}
				}
			}
			
		}
		
	}
	// Unlike the other hint methods this one tests b_zh first, so only the current language's URL
	// patterns are checked.
	public void bExpecnExpedia_finish_hints(String url) {
		if(b_zh)
		{
			if(url.contains(expecn_gn_url))
			{
				bExpecnExpedia.loadUrl("javascript:"+expecn_show_gn_js+";do_flash('"+js_str(G_flight)+"')");
			}else if(url.contains(expecn_gj_url)){
				if(wf==0)
				{
					bExpecnExpedia.loadUrl("javascript:"+expecn_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
					
				}if(wf==1)
				{bExpecnExpedia.loadUrl("javascript:"+expecn_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
					
				}
			}
		
	
		}else
		{
			if(url.contains(expedia_gj_url)){
				if(wf==0)//往
				{bExpecnExpedia.loadUrl("javascript:"+expedia_show_gj_js+";do_flash('"+js_str(G_flight)+"')");
					
				}if(wf==1){bExpecnExpedia.loadUrl("javascript:"+expedia_show_wf_js+";do_flash('"+js_str(G_flight)+"')");
					}
			}
		}
	
	}

    // zh scrape for the shared slot, reached only when b_zh is true: expecn waits 2000 ms domestic
    // and one-way, 2500 round trip.
    public void bexpecn_finish_result(String url){
        if (url.contains(expecn_gn_url) && url.contains(Curr_day)) {
            if (b_again_expecn) {
                    if (!b_expecn_finish_again) {
                        b_expecn_finish_again = true;
                        webPostJs(bExpecnExpedia, expecn_gn_js + "; get_result2();", 2000);
                    }
            }else{
                if (!b_expecn_finish_first) {
                    b_expecn_finish_first = true;
                    webPostJs(bExpecnExpedia, expecn_gn_js + "; get_result();", 2000);
                }
            }
        }else if(url.contains(expecn_gj_url)) {
                if(wf == 0) {
                    if (b_again_expecn) {
                        if (!b_expecn_finish_again) {
                            b_expecn_finish_again = true;
                            webPostJs(bExpecnExpedia, expecn_gj_js + "; get_result2('" + js_str(G_query) + "');", 2000);
                            return;
                        }
                    } else {
                        if (!b_expecn_finish_first) {
                            b_expecn_finish_first = true;
                            webPostJs(bExpecnExpedia, expecn_gj_js + "; get_result('" + js_str(G_query) + "');", 2000);
                            return;
                        }
                    }
                }

                if(wf == 1) {
                    if (b_again_expecn) {
                        if (!b_expecn_finish_again) {
                            b_expecn_finish_again = true;
                            webPostJs(bExpecnExpedia, expecn_wf_js + "; get_result2('" + js_str(G_query) + "');", 2500);
                        }
                    } else {
                        if (!b_expecn_finish_first) {
                            b_expecn_finish_first = true;
                            webPostJs(bExpecnExpedia, expecn_wf_js + "; get_result('" + js_str(G_query) + "');", 2500);
                        }
                    }
                }
        }
    }

    // English scrape for the same slot; it has no domestic branch, only expedia_gj_url, waiting
    // 2000 ms one-way and 2500 round trip.
    public void bExpedia_finish_result(String url){
        if (url.contains(expedia_gj_url)) {
            if(wf == 0) {
                if (b_again_expedia) {
                    if (!b_expedia_finish_again) {
                        b_expedia_finish_again = true;
                        webPostJs(bExpecnExpedia, expedia_gj_js + "; get_result2('" + js_str(G_query) + "');", 2000);
                        return;
                    }
                } else {
                    if (!b_expedia_finish_first) {
                        b_expedia_finish_first = true;
                        webPostJs(bExpecnExpedia, expedia_gj_js + "; get_result('" + js_str(G_query) + "');", 2000);
                        return;
                    }
                }
            }

            if(wf == 1) {
                if (b_again_expedia) {
                    if ( !b_expedia_finish_again) {
                        b_expedia_finish_again = true;
                        webPostJs(bExpecnExpedia, expedia_wf_js + "; get_result2('" + js_str(G_query) + "');", 2500);
                    }
                } else {
                    if (!b_expedia_finish_first) {
                        b_expedia_finish_first = true;
                        webPostJs(bExpecnExpedia, expedia_wf_js + "; get_result('" + js_str(G_query) + "');", 2500);
                    }
                }
            }
        }
    }

	/////////////////////////////Webkit交互界面的设置//////////////////////
	//WebView js 网页 与java 互通接口
	 class MyHandler {	// 主界面的交互功能
        /**
         * MyHandler's methods are the Java side of the "handler" bridge and run on a WebView
         * background thread, so they set fields directly and reach slot and page views through
         * runOnUiThread, the posting helpers or show_handler. open_first splits its argument on
         * "BJP" into ten start URLs, zh five then English five, and OpenFirstWeb loads the current
         * language's set; fewer fields throw, and since String.split drops trailing empty strings,
         * empty trailing fields count as missing.
         */
        @JavascriptInterface
        public void open_first (String Sdata) {
            String[] ll = Sdata.split("BJP");
            int ii=0;
            ctrip_first_url    = ll[ii++];
            qunar_first_url    = ll[ii++];
            taobao_first_url   = ll[ii++];
            ly_first_url       = ll[ii++];
            expecn_first_url    = ll[ii++];

            trip_first_url        = ll[ii++];
            orbitz_first_url      = ll[ii++];
            priceline_first_url       = ll[ii++];
            cheapoair_first_url     = ll[ii++];
            expedia_first_url        = ll[ii++];

            OpenFirstWeb();
        }

        /**
         * Ends the activity and the whole process at once on request from page script.
         */
        @JavascriptInterface
        public void my_close () {
            finish();
            System.exit(0);
        }

        /**
         * Fills 25 zh fields from one "BJP"-separated string, in five-key groups (ctrip, qunar,
         * taobao, ly, expecn): start URLs, gn patterns, login, order, then gj patterns. Extra
         * fields are ignored; fewer throw ArrayIndexOutOfBoundsException.
         */
        @JavascriptInterface
        public void set_urls_zh (String Sdata) {
            String[] ll = Sdata.split("BJP");
            int ii=0;
            ctrip_first_url    = ll[ii++];
            qunar_first_url    = ll[ii++];
            taobao_first_url   = ll[ii++];
            ly_first_url       = ll[ii++];
            expecn_first_url    = ll[ii++];
            ctrip_gn_url       = ll[ii++];
            qunar_gn_url       = ll[ii++];
            taobao_gn_url      = ll[ii++];
            ly_gn_url          = ll[ii++];
            expecn_gn_url       = ll[ii++];

            ctrip_login_url    = ll[ii++];
            qunar_login_url    = ll[ii++];
            taobao_login_url   = ll[ii++];
            ly_login_url       = ll[ii++];
            expecn_login_url    = ll[ii++];

            ctrip_order_url    = ll[ii++];
            qunar_order_url    = ll[ii++];
            taobao_order_url   = ll[ii++];
            ly_order_url       = ll[ii++];
            expecn_order_url    = ll[ii++];

            ctrip_gj_url    = ll[ii++];
            qunar_gj_url    = ll[ii++];
            taobao_gj_url   = ll[ii++];
            ly_gj_url       = ll[ii++];
            expecn_gj_url    = ll[ii++];

        }

        /**
         * English counterpart with 20 fields in five-key groups (trip, orbitz, priceline,
         * cheapoair, expedia): start, login, order and gj pattern URLs.
         */
        @JavascriptInterface
        public void set_urls_en (String Sdata) {
            String[] ll = Sdata.split("BJP");
            int ii=0;
            trip_first_url    = ll[ii++];
            orbitz_first_url    = ll[ii++];
            priceline_first_url   = ll[ii++];
            cheapoair_first_url       = ll[ii++];
            expedia_first_url    = ll[ii++];

            trip_login_url       = ll[ii++];
            orbitz_login_url       = ll[ii++];
            priceline_login_url      = ll[ii++];
            cheapoair_login_url          = ll[ii++];
            expedia_login_url       = ll[ii++];

            trip_order_url    = ll[ii++];
            orbitz_order_url    = ll[ii++];
            priceline_order_url   = ll[ii++];
            cheapoair_order_url       = ll[ii++];
            expedia_order_url    = ll[ii++];

            trip_gj_url    = ll[ii++];
            orbitz_gj_url    = ll[ii++];
            priceline_gj_url   = ll[ii++];
            cheapoair_gj_url       = ll[ii++];
            expedia_gj_url    = ll[ii++];

        }

        // Entries are "name===value", separated by "BJP".
        @JavascriptInterface
        public void change_url (String Sdata) {
            // Partial update: each "BJP" entry is name===value and replaces the matching field;
            // recognised names are the gn, login, order and gj URLs of ctrip, qunar, taobao and
            // ly, and others are skipped. An entry without === throws, and a value that itself
            // contains === keeps only the part before it.
            String c[] = Sdata.split("BJP");
            for (int k = 0; k < c.length; k ++) {
                String t_name = c[k].split("===")[0];
                String url = c[k].split("===")[1];
                if(t_name.equals("ctrip_gn_url")){
                    ctrip_gn_url = url;
                }else if(t_name.equals("qunar_gn_url")){
                    qunar_gn_url = url;
                }else if(t_name.equals("taobao_gn_url")){
                    taobao_gn_url = url;
                }else if(t_name.equals("ly_gn_url")){
                    ly_gn_url = url;
                }else if(t_name.equals("ctrip_login_url")){
                    ctrip_login_url = url;
                }else if(t_name.equals("qunar_login_url")){
                    qunar_login_url = url;
                }else if(t_name.equals("taobao_login_url")){
                    taobao_login_url = url;
                }else if(t_name.equals("ly_login_url")){
                    ly_login_url = url;
                }else if(t_name.equals("ctrip_order_url")){
                    ctrip_order_url = url;
                }else if(t_name.equals("qunar_order_url")){
                    qunar_order_url = url;
                }else if(t_name.equals("taobao_order_url")){
                    taobao_order_url = url;
                }else if(t_name.equals("ly_order_url")){
                    ly_order_url = url;
                }else if(t_name.equals("ctrip_gj_url")){
                    ctrip_gj_url = url;
                }else if(t_name.equals("qunar_gj_url")){
                    qunar_gj_url = url;
                }else if(t_name.equals("taobao_gj_url")){
                    taobao_gj_url = url;
                }else if(t_name.equals("ly_gj_url")){
                    ly_gj_url = url;
                }

            }

        }

        /**
         * Scripts use a lowercase "bjp" separator, unlike the URL calls. 47 fields are read in
         * this order: five search_gn, five gn, five show_gn, order_js, rili_js, then search,
         * result and show groups of five for gj and then for wf.
         */
        @JavascriptInterface
        public void set_jss_zh (String Sdata) {
            String[] ll = Sdata.split("bjp");
            int ii=0;
            ctrip_search_gn_js     = ll[ii++];
            qunar_search_gn_js     = ll[ii++];
            taobao_search_gn_js    = ll[ii++];
            ly_search_gn_js        = ll[ii++];
            expecn_search_gn_js        = ll[ii++];
            ctrip_gn_js        = ll[ii++];
            qunar_gn_js        = ll[ii++];
            taobao_gn_js        = ll[ii++];
            ly_gn_js           = ll[ii++];
            expecn_gn_js           = ll[ii++];

            ctrip_show_gn_js           = ll[ii++];
            qunar_show_gn_js           = ll[ii++];
            taobao_show_gn_js          = ll[ii++];
            ly_show_gn_js      = ll[ii++];
            expecn_show_gn_js      = ll[ii++];
            order_js      = ll[ii++];
            rili_js       = ll[ii++];

            ctrip_search_gj_js     = ll[ii++];
            qunar_search_gj_js     = ll[ii++];
            taobao_search_gj_js    = ll[ii++];
            ly_search_gj_js        = ll[ii++];
            expecn_search_gj_js        = ll[ii++];
            ctrip_gj_js        = ll[ii++];
            qunar_gj_js        = ll[ii++];
            taobao_gj_js        = ll[ii++];
            ly_gj_js          = ll[ii++];
            expecn_gj_js          = ll[ii++];

            ctrip_show_gj_js           = ll[ii++];
            qunar_show_gj_js           = ll[ii++];
            taobao_show_gj_js          = ll[ii++];
            ly_show_gj_js      = ll[ii++];
            expecn_show_gj_js      = ll[ii++];

            ctrip_search_wf_js     = ll[ii++];
            qunar_search_wf_js     = ll[ii++];
            taobao_search_wf_js    = ll[ii++];
            ly_search_wf_js        = ll[ii++];
            expecn_search_wf_js        = ll[ii++];
            ctrip_wf_js        = ll[ii++];
            qunar_wf_js        = ll[ii++];
            taobao_wf_js        = ll[ii++];
            ly_wf_js           = ll[ii++];
            expecn_wf_js           = ll[ii++];

            ctrip_show_wf_js           = ll[ii++];
            qunar_show_wf_js           = ll[ii++];
            taobao_show_wf_js          = ll[ii++];
            ly_show_wf_js      = ll[ii++];
            expecn_show_wf_js      = ll[ii++];

        }

        /**
         * 31 fields split on "bjp": order_js, then five-key groups (trip, orbitz, priceline,
         * cheapoair, expedia) of search_gj, gj, show_gj, search_wf, wf and show_wf scripts.
         */
        @JavascriptInterface
        public void set_jss_en (String Sdata) {
            String[] ll = Sdata.split("bjp");
            int ii=0;
            order_js = ll[ii++];

            trip_search_gj_js    = ll[ii++];
            orbitz_search_gj_js       = ll[ii++];
            priceline_search_gj_js  = ll[ii++];
            cheapoair_search_gj_js        = ll[ii++];
            expedia_search_gj_js   = ll[ii++];
            trip_gj_js      = ll[ii++];
            orbitz_gj_js    = ll[ii++];
            priceline_gj_js = ll[ii++];
            cheapoair_gj_js     = ll[ii++];
            expedia_gj_js  = ll[ii++];
            trip_show_gj_js   = ll[ii++];
            orbitz_show_gj_js   = ll[ii++];
            priceline_show_gj_js  = ll[ii++];
            cheapoair_show_gj_js       = ll[ii++];
            expedia_show_gj_js    = ll[ii++];
            trip_search_wf_js    = ll[ii++];
            orbitz_search_wf_js = ll[ii++];
            priceline_search_wf_js  = ll[ii++];
            cheapoair_search_wf_js        = ll[ii++];
            expedia_search_wf_js   = ll[ii++];
            trip_wf_js      = ll[ii++];
            orbitz_wf_js      = ll[ii++];
            priceline_wf_js      = ll[ii++];
            cheapoair_wf_js        = ll[ii++];
            expedia_wf_js      = ll[ii++];
            trip_show_wf_js   = ll[ii++];
            orbitz_show_wf_js   = ll[ii++];
            priceline_show_wf_js  = ll[ii++];
            cheapoair_show_wf_js       = ll[ii++];
            expedia_show_wf_js    = ll[ii++];

        }

		/**
		 * Partial script update in the change_url format (name===value entries separated by
		 * "BJP"); a field whose exact name appears in the chain below is replaced, and unknown
		 * names are skipped.
		 */
		@JavascriptInterface
		public void change_js(String Sdata) {

			String[] c = Sdata.split("BJP");
			for (int i = 0; i < c.length; i++) {
				String js_name = c[i].split("===")[0];
				String js_value = c[i].split("===")[1];

				if (js_name.equals("ctrip_search_gn_js")) {
					ctrip_search_gn_js = js_value;
				} else if (js_name.equals("qunar_search_gn_js")) {
					qunar_search_gn_js = js_value;
				} else if (js_name.equals("taobao_search_gn_js")) {
					taobao_search_gn_js = js_value;
				} else if (js_name.equals("ly_search_gn_js")) {
					ly_search_gn_js = js_value;
				}

				else if (js_name.equals("ctrip_gn_js")) {
					ctrip_gn_js = js_value;
				} else if (js_name.equals("qunar_gn_js")) {
					qunar_gn_js = js_value;
				} else if (js_name.equals("taobao_gn_js")) {
					taobao_gn_js = js_value;
				} else if (js_name.equals("ly_gn_js")) {
					ly_gn_js = js_value;
				}

				else if (js_name.equals("ctrip_show_gn_js")) {
					ctrip_show_gn_js = js_value;
				} else if (js_name.equals("qunar_show_gn_js")) {
					qunar_show_gn_js = js_value;
				} else if (js_name.equals("taobao_show_gn_js")) {
					taobao_show_gn_js = js_value;
				} else if (js_name.equals("ly_show_gn_js")) {
					ly_show_gn_js = js_value;
				}

				else if (js_name.equals("ctrip_search_gj_js")) {
					ctrip_search_gj_js = js_value;
				} else if (js_name.equals("qunar_search_gj_js")) {
					qunar_search_gj_js = js_value;
				} else if (js_name.equals("taobao_search_gj_js")) {
					taobao_search_gj_js = js_value;
				} else if (js_name.equals("ly_search_gj_js")) {
					ly_search_gj_js = js_value;
				} else if (js_name.equals("expecn_search_gj_js")) {
					expecn_search_gj_js = js_value;
				}

				else if (js_name.equals("ctrip_gj_js")) {
					ctrip_gj_js = js_value;
				} else if (js_name.equals("qunar_gj_js")) {
					qunar_gj_js = js_value;

				} else if (js_name.equals("taobao_gj_js")) {
					taobao_gj_js = js_value;

				} else if (js_name.equals("ly_gj_js")) {
					ly_gj_js = js_value;
				} else if (js_name.equals("expecn_gj_js")) {
					expecn_gj_js = js_value;
				}

				else if (js_name.equals("ctrip_show_gj_js")) {
					ctrip_show_gj_js = js_value;
				} else if (js_name.equals("qunar_show_gj_js")) {
					qunar_show_gj_js = js_value;
				} else if (js_name.equals("taobao_show_gj_js")) {
					taobao_show_gj_js = js_value;
				} else if (js_name.equals("ly_show_gj_js")) {
					ly_show_gj_js = js_value;
				} else if (js_name.equals("expecn_show_gj_js")) {
					expecn_show_gj_js = js_value;
				}

				else if (js_name.equals("ctrip_search_wf_js")) {
					ctrip_search_wf_js = js_value;
				} else if (js_name.equals("qunar_search_wf_js")) {
					qunar_search_wf_js = js_value;
				} else if (js_name.equals("taobao_search_wf_js")) {
					taobao_search_wf_js = js_value;
				} else if (js_name.equals("ly_search_wf_js")) {
					ly_search_wf_js = js_value;
				} else if (js_name.equals("expecn_search_wf_js")) {
					expecn_search_wf_js = js_value;
				}

				else if (js_name.equals("ctrip_wf_js")) {
					ctrip_wf_js = js_value;
				} else if (js_name.equals("qunar_wf_js")) {
					qunar_wf_js = js_value;
				} else if (js_name.equals("taobao_wf_js")) {
					taobao_wf_js = js_value;
				} else if (js_name.equals("ly_wf_js")) {
					ly_wf_js = js_value;
				} else if (js_name.equals("expecn_wf_js")) {
					expecn_wf_js = js_value;
				}

				else if (js_name.equals("ctrip_show_wf_js")) {
					ctrip_show_wf_js = js_value;
				} else if (js_name.equals("qunar_show_wf_js")) {
					qunar_show_wf_js = js_value;
				} else if (js_name.equals("taobao_show_wf_js")) {
					taobao_show_wf_js = js_value;
				} else if (js_name.equals("ly_show_wf_js")) {
					ly_show_wf_js = js_value;
				} else if (js_name.equals("expecn_show_wf_js")) {
					expecn_show_wf_js = js_value;
				}

				else if (js_name.equals("order_js")) {
					order_js = js_value;
				} else if (js_name.equals("rili_js")) {
					rili_js = js_value;
				}

				else if (js_name.equals("trip_search_gj_js")) {
					trip_search_gj_js = js_value;
				} else if (js_name.equals("priceline_search_gj_js")) {
					priceline_search_gj_js = js_value;
				} else if (js_name.equals("cheapoair_search_gj_js")) {
					cheapoair_search_gj_js = js_value;
				} else if (js_name.equals("expedia_search_gj_js")) {
					expedia_search_gj_js = js_value;
				} else if (js_name.equals("orbitz_search_gj_js")) {
					orbitz_search_gj_js = js_value;
				}

				else if (js_name.equals("trip_gj_js")) {
					trip_gj_js = js_value;
				} else if (js_name.equals("priceline_gj_js")) {
					priceline_gj_js = js_value;
				} else if (js_name.equals("cheapoair_gj_js")) {
					cheapoair_gj_js = js_value;

				} else if (js_name.equals("expedia_gj_js")) {
					expedia_gj_js = js_value;
				} else if (js_name.equals("orbitz_gj_js")) {
					orbitz_gj_js = js_value;
				}

				else if (js_name.equals("trip_show_gj_js")) {
					trip_show_gj_js = js_value;
				} else if (js_name.equals("priceline_show_gj_js")) {
					priceline_show_gj_js = js_value;
				} else if (js_name.equals("cheapoair_show_gj_js")) {
					cheapoair_show_gj_js = js_value;
				} else if (js_name.equals("expedia_show_gj_js")) {
					expedia_show_gj_js = js_value;
				} else if (js_name.equals("orbitz_show_gj_js")) {
					orbitz_show_gj_js = js_value;
				}

				else if (js_name.equals("trip_search_wf_js")) {
					trip_search_wf_js = js_value;
				} else if (js_name.equals("priceline_search_wf_js")) {
					priceline_search_wf_js = js_value;
				} else if (js_name.equals("cheapoair_search_wf_js")) {
					cheapoair_search_wf_js = js_value;
				} else if (js_name.equals("expedia_search_wf_js")) {
					expedia_search_wf_js = js_value;
				} else if (js_name.equals("orbitz_search_wf_js")) {
					orbitz_search_wf_js = js_value;
				}

				else if (js_name.equals("trip_wf_js")) {
					trip_wf_js = js_value;
				} else if (js_name.equals("priceline_wf_js")) {
					priceline_wf_js = js_value;
				} else if (js_name.equals("cheapoair_wf_js")) {
					cheapoair_wf_js = js_value;
				} else if (js_name.equals("expedia_wf_js")) {
					expedia_wf_js = js_value;
				} else if (js_name.equals("orbitz_wf_js")) {
					orbitz_wf_js = js_value;
				}

				else if (js_name.equals("trip_show_wf_js")) {
					trip_show_wf_js = js_value;
				} else if (js_name.equals("priceline_show_wf_js")) {
					priceline_show_wf_js = js_value;
				} else if (js_name.equals("cheapoair_show_wf_js")) {
					cheapoair_show_wf_js = js_value;
				} else if (js_name.equals("expedia_show_wf_js")) {
					expedia_show_wf_js = js_value;
				} else if (js_name.equals("orbitz_show_wf_js")) {
					orbitz_show_wf_js = js_value;
				}
			}
		}

		/**
		 * Starts a domestic search: clears the guards, sets gj and wf to 0, takes the title
		 * endpoints from fields 2 and 4 and Curr_day from field 5, resets the zh counters, then
		 * injects each selected slot's search_gn script followed by its search call. The zh
		 * scripts are used whatever b_zh is.
		 */
		@JavascriptInterface
		public void bijia_search(String Squery, String skeys) {

			Log.d("MyWeb", skeys);

			reset_boolean();

			G_flight = "none";
			gj = 0;
			wf = 0;

			String[] Sq = Squery.split("bb");
			G_d1 = Sq[2];
			G_d2 = Sq[4];
			Curr_day = Sq[5].replace("/", "-").replace("/", "-");
			G_query = Squery;

			count_get_ctrip = 0;
			count_get_taobao = 0;
			count_get_ly = 0;
			count_get_expecn = 0;
			count_get_qunar = 0;

			// 查询串放进 JS 单引号字符串前先转义
			String safeQuery = Squery.replace("\\", "\\\\").replace("'", "\\'")
					.replace("\n", "\\n").replace("\r", "\\r");

			// 实现对5个网站的js替换成查询的航班信息
			final String js_ctrip = ctrip_search_gn_js + ";ctrip_search('"
					+ safeQuery + "')";
			// safeQuery escapes backslashes first, so the backslashes added for quotes and line
			// breaks are not doubled again; it's becomes it\'s.
			final String js_qunar = qunar_search_gn_js + ";qunar_search('"
					+ safeQuery + "')";
			final String js_taobao = taobao_search_gn_js + ";taobao_search('"
					+ safeQuery + "')";
			final String js_ly = ly_search_gn_js + ";ly_search('" + safeQuery
					+ "')";
			final String js_expecn = expecn_search_gn_js + ";expecn_search('"
					+ safeQuery + "')";

			// Slots are selected by substring of skeys and each load is posted to the UI thread on
			// its own, e.g. skeys "ctrip,ly" starts bLyCheapoair and bCtripTrip.
			if (skeys.contains("ly")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						bLyCheapoair.loadUrl("javascript:" + js_ly);
					}
				});
			}

			if (skeys.contains("taobao")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						bTaobaoPriceline.loadUrl("javascript:" + js_taobao);
					}
				});
			}

			if (skeys.contains("ctrip")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						bCtripTrip.loadUrl("javascript:" + js_ctrip);
					}
				});
			}

			if (skeys.contains("qunar")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						bQunarOrbitz.loadUrl("javascript:" + js_qunar);
					}
				});
			}

			if (skeys.contains("expecn")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						bExpecnExpedia.loadUrl("javascript:" + js_expecn);
					}
				});
			}

		}

		/**
		 * International one-way search: sets gj 1 and wf 0, resets again_key, refresh_key,
		 * G_flight and all ten counters, reads Curr_day from field 5, then runs the current
		 * language's search_gj scripts on the selected slots.
		 */
		@JavascriptInterface
		public void bijia_gj_search(String Squery, String skeys) {
			Log.d("MyWeb", "||gj   " + skeys);

			reset_boolean();

			gj = 1;
			wf = 0;

			G_flight = "none";
			again_key = "none";
			refresh_key = "none";

			count_get_trip = 0;
			count_get_priceline = 0;
			count_get_cheapoair = 0;
			count_get_expedia = 0;
			count_get_orbitz = 0;

			count_get_ctrip = 0;
			count_get_taobao = 0;
			count_get_ly = 0;
			count_get_expecn = 0;
			count_get_qunar = 0;

			String[] Sq = Squery.split("bb");
			Curr_day = Sq[5].replace("/", "-").replace("/", "-");
			G_query = Squery;
			// English titles use fields 1 and 3; the zh branch below replaces them with fields 2
			// and 4.
			G_d1 = Sq[1];
			G_d2 = Sq[3];

			// 查询串放进 JS 单引号字符串前先转义
			String safeQuery = Squery.replace("\\", "\\\\").replace("'", "\\'")
					.replace("\n", "\\n").replace("\r", "\\r");

			if (b_zh) {
				G_d1 = Sq[2];
				G_d2 = Sq[4];
				// 实现对5个网站的js替换成查询的航班信息
				final String js_ctrip = ctrip_search_gj_js + ";ctrip_search('"
						+ safeQuery + "')";
				final String js_qunar = qunar_search_gj_js + ";qunar_search('"
						+ safeQuery + "')";
				final String js_taobao = taobao_search_gj_js
						+ ";taobao_search('" + safeQuery + "')";
				final String js_ly = ly_search_gj_js + ";ly_search('" + safeQuery
						+ "')";
				final String js_expecn = expecn_search_gj_js
						+ ";expecn_search('" + safeQuery + "')";

				if (skeys.contains("ly")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bLyCheapoair.loadUrl("javascript:" + js_ly);
						}
					});
				}

				if (skeys.contains("taobao")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bTaobaoPriceline.loadUrl("javascript:" + js_taobao);
						}
					});
				}

				if (skeys.contains("ctrip")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bCtripTrip.loadUrl("javascript:" + js_ctrip);
						}
					});
				}

				if (skeys.contains("qunar")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bQunarOrbitz.loadUrl("javascript:" + js_qunar);
						}
					});
				}

				if (skeys.contains("expecn")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bExpecnExpedia.loadUrl("javascript:" + js_expecn);
						}
					});
				}
			} else {
				// 实现对5个网站的js替换成查询的航班信息

				final String js_trip = trip_search_gj_js + ";trip_search('"
						+ safeQuery + "')";
				final String js_priceline = priceline_search_gj_js
						+ ";priceline_search('" + safeQuery + "')";
				final String js_cheapoair = cheapoair_search_gj_js
						+ ";cheapoair_search('" + safeQuery + "')";
				final String js_expedia = expedia_search_gj_js
						+ ";expedia_search('" + safeQuery + "')";
				final String js_orbitz = orbitz_search_gj_js
						+ ";orbitz_search('" + safeQuery + "')";

				if (skeys.contains("expedia")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bExpecnExpedia.loadUrl("javascript:" + js_expedia);
						}
					});
				}

				if (skeys.contains("cheapoair")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bLyCheapoair.loadUrl("javascript:" + js_cheapoair);
						}
					});
				}

				// Tests "_trip" so a key list naming ctrip, which has no "_trip" in it, does not
				// also start the trip search.
				if (skeys.contains("_trip")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bCtripTrip.loadUrl("javascript:" + js_trip);
						}
					});
				}

				if (skeys.contains("priceline")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bTaobaoPriceline
									.loadUrl("javascript:" + js_priceline);
						}
					});
				}

				if (skeys.contains("orbitz")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							bQunarOrbitz.loadUrl("javascript:" + js_orbitz);
						}
					});
				}
			}

		}

		  
			/**
			 * Round-trip search: the same resets as bijia_gj_search with wf 1, but Curr_day keeps
			 * its previous value and the query is escaped with js_str instead of safeQuery. The zh
			 * scripts are built before the language test and used only in zh mode.
			 */
			@JavascriptInterface	
			public void bijia_wf_search(String Squery, String skeys) {
			Log.d("MyWeb", "||wf   " + skeys);
			reset_boolean();
			gj = 1;
			wf = 1;
			G_flight = "none";
		     again_key = "none";
			refresh_key = "none";
			count_get_trip = 0;
			count_get_priceline = 0;
			count_get_cheapoair = 0;
			count_get_expedia = 0;
			count_get_orbitz = 0;
			count_get_ctrip = 0;
			count_get_taobao = 0;
			count_get_ly = 0;
			count_get_expecn = 0;
			count_get_qunar = 0;
			String[] Sq = Squery.split("bb");
			G_d1 = Sq[1];
			G_d2 = Sq[3];
			G_query = Squery;
			final String js_ctrip =  ctrip_search_wf_js + ";ctrip_search('"+ js_str(Squery)+"')" ; 
			final String js_qunar =  qunar_search_wf_js + ";qunar_search('"+ js_str(Squery)+"')" ; 
			final String js_taobao =  taobao_search_wf_js + ";taobao_search('"+ js_str(Squery)+"')" ;
			final String js_ly =  ly_search_wf_js + ";ly_search('"+ js_str(Squery)+"')" ; 
			final String js_expecn =  expecn_search_wf_js + ";expecn_search('"+ js_str(Squery)+"')" ;
			if(b_zh){
			    G_d1 = Sq[2];
			    G_d2 = Sq[4];
				if(skeys.contains("ly")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bLyCheapoair.loadUrl("javascript:" + js_ly);
						} });
				}if(skeys.contains("taobao")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bTaobaoPriceline.loadUrl("javascript:" + js_taobao);
						} });
				}if(skeys.contains("ctrip")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bCtripTrip.loadUrl("javascript:" + js_ctrip);
						} });
				}if(skeys.contains("qunar")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bQunarOrbitz.loadUrl("javascript:" + js_qunar);
						} });
				}if(skeys.contains("expecn")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bExpecnExpedia.loadUrl("javascript:" + js_expecn);
						} });
				}
			}
			else{
			 final String js_trip =  trip_search_wf_js + ";trip_search('"+ js_str(Squery)+"')" ; 
			 final String js_priceline =  priceline_search_wf_js + ";priceline_search('"+ js_str(Squery)+"')" ; 
			 final String js_cheapoair =  cheapoair_search_wf_js + ";cheapoair_search('"+ js_str(Squery)+"')" ;
			 final String js_expedia =  expedia_search_wf_js + ";expedia_search('"+ js_str(Squery)+"')" ; 
			 final String js_orbitz =  orbitz_search_wf_js + ";orbitz_search('"+ js_str(Squery)+"')" ;
			 if(skeys.contains("expedia")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bExpecnExpedia.loadUrl("javascript:" + js_expedia);
						} });
				}if(skeys.contains("cheapoair")){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bLyCheapoair.loadUrl("javascript:" + js_cheapoair);
						} });
				 }if(skeys.contains("_trip")){
					 runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bCtripTrip.loadUrl("javascript:" + js_trip);
						} });
				 }if(skeys.contains("priceline")){
					 runOnUiThread(new Runnable() {
							@Override
							public void run() {
								bTaobaoPriceline
										.loadUrl("javascript:" + js_priceline);
							} });
				 }if(skeys.contains("orbitz")){
					 runOnUiThread(new Runnable() {
							@Override
							public void run() {
								bQunarOrbitz.loadUrl("javascript:" + js_orbitz);
							} });
				 }
			}	
		

			
			} // end of bijia_wf_search
			
			
		
		/**
		 * Relays a slot page's data to the main page's input_data function, escaping both
		 * arguments with js_str.
		 */
		@JavascriptInterface	
		public void input_data(String Sdata, String skey) { // 当前的城市或数据分析完了的数据获得
			// 调用input_data(当前的城市或数据)
			do_js_wMain(" input_data('" + js_str(Sdata) +"','"+js_str(skey)+"')" );
		} // end of input_data
		
		/**
		 * Same relay for the main page's none_data function.
		 */
		@JavascriptInterface	
		public void none_data(String Sdata, String skey) {
			// 调用none_data(当前的城市或数据)
			Log.d("MyWeb","none_data=" +skey);
			do_js_wMain(" none_data('" + js_str(Sdata) +"','"+js_str(skey)+"')" );
		} // end of none_data
		
		
		
		/**
		 * Data answering a get_reget request: a doubled key such as "orbitzorbitz" bumps that
		 * view's counter and is reduced to "orbitz" before being forwarded as input_data; zh keys
		 * count against the English counter of the same view, so "qunarqunar" adds to
		 * count_get_orbitz. Other keys are forwarded unchanged without counting.
		 */
		@JavascriptInterface	
		public void reget_data(String Sdata, String skey) {
			//国际
			Log.d("MyWeb","reget_data= " +skey);
			if(skey.equals("triptrip")){
				count_get_trip = count_get_trip + 1;
				skey = "trip";
			}else if(skey.equals("pricelinepriceline")){
				count_get_priceline = count_get_priceline + 1;
				skey = "priceline";
			}else if(skey.equals("cheapoaircheapoair")){
				count_get_cheapoair = count_get_cheapoair + 1;
				skey = "cheapoair";
			}else if(skey.equals("expediaexpedia")){
				count_get_expedia = count_get_expedia + 1;
				skey = "expedia";
			}else if(skey.equals("orbitzorbitz")){
				count_get_orbitz = count_get_orbitz + 1;
				skey = "orbitz";
			}						
			
			
			//国内  携程 -> 淘宝-> 去哪-> 同程->E旅
			
			else if(skey.equals("ctripctrip")) {
				count_get_trip = count_get_trip + 1;
				skey = "ctrip";
			}else if(skey.equals("taobaotaobao")) {
				count_get_priceline = count_get_priceline + 1;
				skey = "taobao";
			}else if(skey.equals("qunarqunar")) {
				count_get_orbitz = count_get_orbitz + 1;
				skey = "qunar";
			}else if(skey.equals("lyly")) {
				count_get_cheapoair = count_get_cheapoair + 1;
				skey = "ly";
			}else if(skey.equals("expecnexpecn")) {
				count_get_expedia = count_get_expedia + 1;
				skey = "expecn";
			}

			do_js_wMain(" input_data('" + js_str(Sdata) +"',"+"'"+js_str(skey)+"')" ); 
		} // end of reget_data
		
		/**
		 * Maps either key of a slot to its reload code (slot + 200) so show_handler reloads it on
		 * the UI thread; an unknown key sends code 0, which does nothing.
		 */
		@JavascriptInterface	
		public void reloadWeb(String skey) {
			Log.d("MyWeb","reloadWeb = " +skey);
			Message message = new Message();
				if (skey.equals("ctrip")||skey.equals("trip")) {
				message.what = I_CtripTrip + 200;
			} else if (skey.equals("qunar")||skey.equals("orbitz")) {
				message.what = I_QunarOrbitz + 200;
			} else if (skey.equals("taobao")||skey.equals("priceline")) {
				message.what = I_TaobaoPriceline + 200;
			} else if (skey.equals("ly")||skey.equals("cheapoair")) {	
				message.what = I_LyCheapoair + 200;
			} else if (skey.equals("expecn")||skey.equals("expedia")) {	
				message.what = I_ExpecnExpedia + 200;
			}
			show_handler.sendMessage(message);
		} // end of  reloadWeb
		
		/**
		 * Page-requested one-way re-get, tagged with the source "web".
		 */
		@JavascriptInterface	
		public void getGjData(String skey) { // 进行国际航班搜索
			get_gj_data(skey, "web" );
		} // end of getGjData
		
		/**
		 * Page-requested round-trip re-get, tagged with the source "web".
		 */
		@JavascriptInterface	
		public void getWfData(String skey) {
			get_wf_data(skey, "web" );			
		} // end of getWfData
		
		/**
		 * Domestic manual request: sets the key's guards and runs its gn script followed by
		 * get_1(); unlike get_gj_data, keys must match exactly.
		 */
		@JavascriptInterface	
		public void getData(String skey) { // 进行国内航班搜索
			if (skey.equals("ctrip")) {
				b_ctrip_finish_first = true;
				b_ctrip_finish_again = true;
				do_js_bCtripTrip(ctrip_gn_js + "; get_1();");
			} else if (skey.equals("taobao")) {
				b_taobao_finish_first = true;
				b_taobao_finish_again = true;
				do_js_bTaobaoPriceline(taobao_gn_js + "; get_1();");
			} else if (skey.equals("qunar")) {
				b_qunar_finish_first = true;
				b_qunar_finish_again = true;
				do_js_bQunarOrbitz(qunar_gn_js + "; get_1();");
			}  else if (skey.equals("ly")) {
				b_ly_finish_first = true;
				b_ly_finish_again = true;
				do_js_bLyCheapoair(ly_gn_js + "; get_1();");
			}  else if (skey.equals("expecn")) {
				b_expecn_finish_first = true;
				b_expecn_finish_again = true;
				do_js_bExpecnExpedia(expecn_gn_js + "; get_1();");
			}

		} // end of getData

		/**
		 * Re-gets the English slots with get_reget_all, posted 300 ms apart from 200 ms (200, 500,
		 * 800, 1100, 1400) so the five injections are spread out; the English gj scripts are used
		 * whatever b_zh is.
		 */
		@JavascriptInterface	
		public void allGjData() {// 进行所有航班搜索  国际
			Log.d("MyWeb", "allGjData()");
			webPostJs(bCtripTrip,trip_gj_js + "; get_reget_all('"
					+ js_str(G_query) + "');", 200 );
			webPostJs(bLyCheapoair, cheapoair_gj_js + "; get_reget_all('"
					+ js_str(G_query) + "');", 500 );
			webPostJs(bTaobaoPriceline, priceline_gj_js + "; get_reget_all('"
					+ js_str(G_query) + "');", 800 );
			webPostJs(bExpecnExpedia, expedia_gj_js + "; get_reget_all('"
					+ js_str(G_query) + "');", 1100);
			webPostJs(bQunarOrbitz, orbitz_gj_js + "; get_reget_all('"
					+ js_str(G_query) + "');", 1400 );
					
		} // end of allGjData
		
		/**
		 * Same staggered re-get with the English wf scripts.
		 */
		@JavascriptInterface	
		public void allWfData() {// 进行所有航班搜索  国际
			
				Log.d("MyWeb", "allWfData()");
			
			webPostJs(bCtripTrip,trip_wf_js + "; get_reget_all('"
			+ js_str(G_query) + "');", 200 );
	webPostJs(bLyCheapoair, cheapoair_wf_js + "; get_reget_all('"
			+ js_str(G_query) + "');", 500 );
	webPostJs(bTaobaoPriceline, priceline_wf_js + "; get_reget_all('"
			+ js_str(G_query) + "');", 800 );
	
	webPostJs(bExpecnExpedia, expedia_wf_js + "; get_reget_all('"
			+ js_str(G_query) + "');", 1100);
	webPostJs(bQunarOrbitz, orbitz_wf_js + "; get_reget_all('"
			+ js_str(G_query) + "');", 1400 );
					
		} // end of allWfData
		
		
		/**
		 * Opens the dialer with the text as URI when it contains "tel:"; if starting it throws, a
		 * centred long toast explains in the current language. Text without "tel:" is ignored.
		 */
		@JavascriptInterface	
		public void mytel(String s_tel) {
			if (s_tel.contains("tel:")) {
				Intent intent;
				try {
					intent = new Intent("android.intent.action.DIAL",
							Uri.parse(s_tel));
					startActivity(intent);
				} catch (Exception e) {
					String shints = " 打开电话权限  \n\n或 自行拨打电话";
					if (!b_zh) {
						shints = "Open the phone-call permission \n\n or Dail the number ";
					}
					Toast toast = Toast.makeText(getApplicationContext(),
							shints, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0); // 可以控制显示的位置
					toast.show();
				}
			}
		} // end of mytel
		
		
		/**
		 * Hands a URL from page script to the system with ACTION_VIEW.
		 */
		@JavascriptInterface	
		public void openUrl(String surl) {
				Uri uri = Uri
						.parse(surl);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);  			
		} // end of openUrl
		
		/**
		 * Calendar lookup runs in bLyCheapoair: rili_js is injected followed by get_gn_rili with
		 * the two codes, and the answer comes back through put_gn_rili.
		 */
		@JavascriptInterface	
		public void get_gn_rili(String d1code, String d2code) {
			do_js_bLyCheapoair(rili_js + ";get_gn_rili('" + d1code + "','"+  d2code + "');");
		} // end of get_gn_rili
		
		/**
		 * Forwards the answer to the main page inside try/catch, so a main page without
		 * put_gn_rili ignores it instead of raising a script error.
		 */
		@JavascriptInterface	
		public void put_gn_rili(String srili) {
			do_js_wMain(" try{ put_gn_rili('" + js_str(srili) + "')}catch(e){} ");  			
		} // end of put_gn_rili
		
		
		/**
		 * International calendar lookup, run the same way in bLyCheapoair and answered through
		 * put_gj_rili.
		 */
		@JavascriptInterface	
		public void get_gj_rili(String d1code, String d2code) {
			do_js_bLyCheapoair(rili_js + ";get_gj_rili('" + d1code + "','"+  d2code + "');");
		} // end of get_gj_rili
		
		@JavascriptInterface	
		public void put_gj_rili(String srili) {
			do_js_wMain(" try{ put_gj_rili('" + js_str(srili) + "')}catch(e){} ");  			
		} // end of put_gj_rili
		
		
		/**
		 * Stores the title text read by show_bTaobaoPriceline; it shows the next time that slot is
		 * brought forward.
		 */
		@JavascriptInterface	
		public void change_taobao_login(String ss) {
			G_taobao_login = ss;  	
		} // end of change_taobao_login
		
		/**
		 * Switches b_zh and the two asset URLs, then sends code 666 so begin_webOrder loads the
		 * matching order page on the UI thread; the main page is not reloaded here.
		 */
		@JavascriptInterface	
		public void change_language(String ss) {
			if (ss.equals("zh")) {
				b_zh = true;
				main_url = "file:///android_asset/main.htm";
				order_url = "file:///android_asset/bijipiao_order.html";
			} else {
				b_zh = false;
				main_url = "file:///android_asset/Index.html";
				order_url = "file:///android_asset/bitfly_order.html";
			}
			Message message = new Message();
			message.what = 666;
			show_handler.sendMessage(message);
			
		} // end of change_language
		
		
		/**
		 * Arms the second scrape pass for one key; that slot's next hidden page finish posts
		 * get_result2 once.
		 */
		@JavascriptInterface	
		public void search_again(String skey) { // 标记界面需要再次搜索
		
			Log.d("MyWeb","again is = " +skey);
				
			if (skey.equals("ctrip")) {
				b_again_ctrip = true;
			}else if (skey.equals("qunar")) {
				b_again_qunar = true;
			}else if (skey.equals("taobao")) {
				b_again_taobao = true;
			} else if (skey.equals("ly")) {
				b_again_ly = true;
			} else if (skey.equals("expecn")) {
				b_again_expecn = true;
			}else if (skey.equals("trip")) {
				b_again_trip = true;
			}else if (skey.equals("priceline")) {
				b_again_priceline = true;
			}else if (skey.equals("cheapoair")) {
				b_again_cheapoair = true;
			} else if (skey.equals("expedia")) {
				b_again_expedia = true;
			}else if (skey.equals("orbitz")) {
				b_again_orbitz = true;
			}
		} // end of search_again
		
		/**
		 * Like webOpen but with a toast and another host. Field 2 and 4 are read up front and
		 * field 5 goes into every link, so six fields are needed, seven for round trips.
		 */
		@JavascriptInterface	
		public void openWeb(String skey) {
			String[] Sq = G_query.split("bb");
			String sd1 = Sq[2];String sd2 = Sq[4];
			String shints = "跳转 网站";
			String url = "http://www.fare-compare.example/app/flyto_ios_gn.html?bb" 
			+ skey + "bb" + Sq[1] + "bb" + Sq[3] + "bb" + Sq[5];
			// In zh mode gj and wf choose the page: gn when gj is 0, otherwise gj for one-way and
			// wf for round trip.
			if(gj==1){
				if (wf==0){
			url = "http://www.fare-compare.example/app/flyto_ios_gj.html?bb" 
					+ skey + "bb" + Sq[1] + "bb" + Sq[3] + "bb" + Sq[5]; 
				}
				if (wf ==1){
					url = "http://www.fare-compare.example/app/flyto_ios_wf.html?bb" 
							+ skey + "bb" + Sq[1] + "bb" + Sq[3] + "bb" + Sq[5] + "bb" + Sq[6]; 
				}
			}
			// In English the bitfly page replaces the zh choice and fields 2 and 4 follow field 5:
			// query xbbAbbpbbBbbqbbD with key k gives ?bbkbbAbbBbbDbbpbbq.
			if(!b_zh){shints = " Open  WebSite";
			if (wf==0){
			url = "http://www.fare-compare.example/app/flyto_bitfly.html?bb" 
					+ skey + "bb" + Sq[1] + "bb" + Sq[3] + "bb" + Sq[5] + "bb" + sd1 + "bb" + sd2; 
				}
				if (wf ==1){
					url = "http://www.fare-compare.example/app/flyto_bitfly.html?bb" 
							+ skey + "bb" + Sq[1] + "bb" + Sq[3] + "bb" + Sq[5] + "bb" + sd1 + "bb" + sd2 +"bb" + Sq[6]; 
				}
			}
		
			Toast toast = Toast.makeText(getApplicationContext(), shints, Toast.LENGTH_SHORT);
		   toast.setGravity(Gravity.CENTER, 0, 0); // 可以控制显示的位置
		   toast.show();
			
			Uri uri = Uri
					.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);  	
					
		} // end of openWeb
		
		
		  
		//show 数据显示js
		@JavascriptInterface
		public void showWeb(String skey) {
			// Brings a slot forward on request from page script: runs the key's show_gj script
			// with clear_hint(), then sends the slot code so show_handler swaps views on the UI
			// thread. Both keys of a slot use their gj show script here.
			Message lmsg = new Message();
			if (skey.equals("trip")) {// 携程 
				do_js_bCtripTrip(trip_show_gj_js+"; clear_hint();");
				lmsg.what=I_CtripTrip;	
				show_handler.sendMessage(lmsg);	
			}
			else if (skey.equals("ctrip")) {// 携程 国内
				do_js_bCtripTrip(ctrip_show_gj_js+"; clear_hint();");
				lmsg.what=I_CtripTrip;	
				show_handler.sendMessage(lmsg);	
			}
			else if (skey.equals("cheapoair")) {//cheapoair 
				do_js_bLyCheapoair(cheapoair_show_gj_js+"; clear_hint();");
				lmsg.what=I_LyCheapoair;	
				show_handler.sendMessage(lmsg);	
			}
			else if (skey.equals("ly")) {// ly
				do_js_bLyCheapoair(ly_show_gj_js+"; clear_hint();");
				lmsg.what=I_LyCheapoair;	
				show_handler.sendMessage(lmsg);	
			}
			else if (skey.equals("priceline")) {// take priceline 
				do_js_bTaobaoPriceline(priceline_show_gj_js+"; clear_hint();");
				lmsg.what=I_TaobaoPriceline;	
				show_handler.sendMessage(lmsg);	
			}
			else if (skey.equals("taobao")) {// taobao
				do_js_bTaobaoPriceline(taobao_show_gj_js+"; clear_hint();");
				lmsg.what=I_TaobaoPriceline;	
				show_handler.sendMessage(lmsg);	
			}
						
			else if (skey.equals("expedia")) {// expedia
				do_js_bExpecnExpedia(expedia_show_gj_js+"; clear_hint();");
				lmsg.what=I_ExpecnExpedia;	
				show_handler.sendMessage(lmsg);	
			}	
			else if (skey.equals("expecn")) {// expecn
				do_js_bExpecnExpedia(expecn_show_gj_js+"; clear_hint();");
				lmsg.what=I_ExpecnExpedia;	
				show_handler.sendMessage(lmsg);	
			}	
			else if (skey.equals("orbitz")) {// orbitz
				do_js_bQunarOrbitz(orbitz_show_gj_js+"; clear_hint();");
				lmsg.what=I_QunarOrbitz;	
				show_handler.sendMessage(lmsg);	
			}
			else if (skey.equals("qunar")) {// qunar
				do_js_bQunarOrbitz(qunar_show_gj_js+"; clear_hint();");
				lmsg.what=I_QunarOrbitz;	
				show_handler.sendMessage(lmsg);	
			}

	     }
		//web go 跳转到对应网站
		@JavascriptInterface
		public void goWeb(String skey,String sflight) {

			// Sends the user into a site: stores the flight and key, builds G_title from fields 2
			// and 4 with → (U+2192), or ← → for round trips, clears the slot's history after one
			// second, injects the key's search script for the current mode followed by its
			// go2(query, flight) call, then toasts and shows the slot.
			b_carry=true;
			G_flight=sflight;
			G_key=skey;
			Message lmsg = new Message();
			String[] Sq = G_query.split("bb");
			if(wf==0) {
				G_title=Sq[2]+" " +(char)0X2192+" "+Sq[4]+" "; 
			}
			if(wf==1) {
				G_title=Sq[2] +" " +(char)0X2190+" "+(char)0X2192+" "+Sq[4]+" "; 
			}
			if(b_zh) {
				if (skey.equals("ctrip")) {// ctrip
					//清掉cookie和记录
					webClearHistory(bCtripTrip);
					// In zh mode the gn, gj and wf scripts cover gj 0, gj 1 with wf 0, and gj 1
					// with wf 1.
					if(gj==0) {//国内
						do_js_bCtripTrip(ctrip_search_gn_js+";ctrip_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bCtripTrip(ctrip_search_gj_js+";ctrip_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bCtripTrip(ctrip_search_wf_js+";ctrip_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					Toast toast= Toast.makeText(getApplicationContext(),"前往 携程",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_CtripTrip;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("taobao")) {//taobao
					webClearHistory(bTaobaoPriceline);
					if(gj==0) {//国内
						do_js_bTaobaoPriceline(taobao_search_gn_js+";taobao_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bTaobaoPriceline(taobao_search_gj_js+";taobao_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					}
					if(gj==1&&wf==1) {//国外
						do_js_bTaobaoPriceline(taobao_search_wf_js+";taobao_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					}
					Toast toast= Toast.makeText(getApplicationContext(),"前往飞猪/淘宝旅行",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_TaobaoPriceline;	
					show_handler.sendMessage(lmsg);	
				}

				else if(skey.equals("qunar")) {//qunar
					webClearHistory(bQunarOrbitz);
					if(gj==0) {//国内
						do_js_bQunarOrbitz(qunar_search_gn_js+";qunar_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bQunarOrbitz(qunar_search_gj_js+";qunar_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bQunarOrbitz(qunar_search_wf_js+";qunar_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					}
					Toast toast= Toast.makeText(getApplicationContext(),"前往 去哪儿",Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_QunarOrbitz;	
					show_handler.sendMessage(lmsg);	
				}
				else  if(skey.equals("ly")) {//ly
					webClearHistory(bLyCheapoair);
					if(gj==0) {//国内
						do_js_bLyCheapoair(ly_search_gn_js+";ly_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bLyCheapoair(ly_search_gj_js+";ly_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bLyCheapoair(ly_search_wf_js+";ly_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					}
					Toast toast= Toast.makeText(getApplicationContext(),"前往 同程",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_LyCheapoair;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("expecn")) {//expecn
					webClearHistory(bExpecnExpedia);
					if(gj==0) {//国内
						do_js_bExpecnExpedia(expecn_search_gn_js+";expecn_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bExpecnExpedia(expecn_search_gj_js+";expecn_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bExpecnExpedia(expecn_search_wf_js+";expecn_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					}
					Toast toast= Toast.makeText(getApplicationContext(),"前往 Expedia",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_ExpecnExpedia;	
					show_handler.sendMessage(lmsg);
				}
			}//zh
			else {
				if (skey.equals("trip")) {// trip
					//清掉cookie和记录
					webClearHistory(bCtripTrip);
					// English keys have only international scripts, so with gj 0 no script is
					// injected, though the toast and slot switch still happen.
					if(gj==1&&wf==0)//国外
						do_js_bCtripTrip(trip_search_gj_js+";trip_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					if(gj==1&&wf==1)//国外
						do_js_bCtripTrip(trip_search_wf_js+";trip_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");						
					Toast toast= Toast.makeText(getApplicationContext(),"Go Trip.com ",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_CtripTrip;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("cheapoair")) {//cheapoair
					webClearHistory(bLyCheapoair);
					if(gj==1&&wf==0)
						do_js_bLyCheapoair(cheapoair_search_gj_js+";cheapoair_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					if(gj==1&&wf==1)
						do_js_bLyCheapoair(cheapoair_search_wf_js+";cheapoair_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					Toast toast= Toast.makeText(getApplicationContext(),"Go CheapOair",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_LyCheapoair;	
					show_handler.sendMessage(lmsg);	
				}

				else if(skey.equals("priceline")) {//priceline
					webClearHistory(bTaobaoPriceline);
					if(gj==1&&wf==0)
						do_js_bTaobaoPriceline(priceline_search_gj_js+";priceline_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					if(gj==1&&wf==1)
						do_js_bTaobaoPriceline(priceline_search_wf_js+";priceline_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");	
					Toast toast= Toast.makeText(getApplicationContext(),"Go PriceLine",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_TaobaoPriceline;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("expedia")) {//expedia
					webClearHistory(bExpecnExpedia);
					if(gj==1&&wf==0)
						do_js_bExpecnExpedia(expedia_search_gj_js+";expedia_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					if(gj==1&&wf==1)
						do_js_bExpecnExpedia(expedia_search_wf_js+";expedia_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					Toast toast= Toast.makeText(getApplicationContext(),"Go Expedia",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_ExpecnExpedia;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("orbitz")) {//orbitz
					webClearHistory(bQunarOrbitz);
					if(gj==1&&wf==0)
						do_js_bQunarOrbitz(orbitz_search_gj_js+";orbitz_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					if(gj==1&&wf==1)
						do_js_bQunarOrbitz(orbitz_search_wf_js+";orbitz_go2('" +js_str(G_query)+"','"+js_str(G_flight)+"')");
					Toast toast= Toast.makeText(getApplicationContext(),"Go Orbitz",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_QunarOrbitz;	
					show_handler.sendMessage(lmsg);	
				}	
			}
			
		}
	  } ; // end of class MyHandler
	  /////////////////////////////// Webkit交互界面的设置完毕//////////////////////

	private class MyWebViewClient extends WebViewClient { 
		/**
		 * Base client for the site slots; bExpecnExpedia's client keeps this URL handling while
		 * the others replace it but keep the SSL and error handling. URLs containing one of the
		 * listed substrings anywhere are dropped by returning true without loading; everything
		 * else loads in the same view.
		 */
		@Override 
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // 广告和统计链接不加载
			if(url.contains("ad.") ||url.contains("googl")||url.contains("baidu.")||url.contains("cnzz"))
				return true;
			view.loadUrl(url); 
			return true; 
		}
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
		} 
		
		/**
		 * Shows the offline toast for a NOT_RESOLVED error once until reset_boolean clears
		 * b_error, so several slots failing together give one toast.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	        // Handle the error
			if(description.contains("NOT_RESOLVED")&&b_error==false) {
				b_error=true;
				String lerror=" Network offline  \n\n Please Ensure online";
				if(b_zh) 
					lerror=" 网络连接失败  \n\n 请确保网络打开 再试！";			
				Toast toast= Toast.makeText(getApplicationContext(),lerror,Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
	    }
	}

	// Payment-scheme URLs go to other apps through ACTION_VIEW, http and https URLs load in place,
	// and other schemes are dropped; returning true in each case keeps the WebView from handling
	// the URL itself.
	private class bTaobaoPricelineViewClient extends MyWebViewClient{

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri use_uri = Uri.parse(url);
				intent.setData(use_uri);
				startActivity(intent);
			}else if (url.startsWith("http"))  view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
    		// A visible slot gets the highlight scripts, a hidden one the guarded scrape.
    		if (bTaobaoPriceline.getVisibility() == View.VISIBLE)
    			bTaobaoPrice_finish_hints(url);
    		else
    			bTaobaoPrice_finish_result(url);
			super.onPageFinished(view, url);
		}
	}

	// Same routing as the taobao slot, but in-place loads carry a fixed Referer header for the
	// qunar site.
	private class bQunarOrbitzViewClient extends MyWebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri use_uri = Uri.parse(url);
				intent.setData(use_uri);
				startActivity(intent);
			}else if (url.startsWith("http")) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("Referer", "https://www.qunar.com");
				 view.loadUrl(url, extraHeaders);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
    		if (bQunarOrbitz.getVisibility() == View.VISIBLE)
    			bQunarOrbitz_finish_hints(url);
    		else
    			bQunarOrbitz_finish_result(url);
			super.onPageFinished(view, url);
		}

	}

	// Hidden finishes go to the scrape logic, and in-place loads below carry a fixed Referer
	// header for the ly site.
	private class bLyCheapoairViewClient extends MyWebViewClient{
		@Override
		public void onPageFinished(WebView view, String url) {
			if (bLyCheapoair.getVisibility() == View.VISIBLE)
				bLyCheapoair_finish_hints(url);
			else
				bLyCheapoair_finish_result(url);
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri use_uri = Uri.parse(url);
				intent.setData(use_uri);
				startActivity(intent);
			}else if (url.startsWith("http")) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("Referer", "https://www.ly.com");
				view.loadUrl(url, extraHeaders);
			}
			return true;
		}

	}

	// Referer follows the URL: a .ctrip.com host gets the ctrip value and a .trip.com host the
	// trip value; both cannot match, since .ctrip.com does not contain .trip.com. Other hosts load
	// with an empty header map.
	private class bCtripTripViewClient extends MyWebViewClient{
		@Override
		public void onPageFinished(WebView view, String url) {
    		if (bCtripTrip.getVisibility() == View.VISIBLE)
    			bCtripTrip_finish_hints(url);
    		else
    			bCtripTrip_finish_result(url);
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri use_uri = Uri.parse(url);
				intent.setData(use_uri);
				startActivity(intent);
			}else if (url.startsWith("http")) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				if(url.contains(".ctrip.com")){
					extraHeaders.put("Referer", "https://www.ctrip.com");
				}
				if(url.contains(".trip.com")){
					extraHeaders.put("Referer", "https://www.trip.com");
				}
                view.loadUrl(url, extraHeaders);
			}
			return true;
		}
	}

	// Order-page routing: payment schemes go to other apps, http and https load in place with a
	// Referer picked by the first matching host fragment (.ly.com, .qunar.com, .ctrip.com,
	// .trip.com) or none, and other schemes are dropped.
	private class wDingdanViewClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri use_uri = Uri.parse(url);
				intent.setData(use_uri);
				startActivity(intent);
			}else if (url.startsWith("http")) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				if(url.contains(".ly.com")){
					extraHeaders.put("Referer", "http://www.ly.com");
					view.loadUrl(url, extraHeaders);
				}else if(url.contains(".qunar.com")){
					extraHeaders.put("Referer", "http://www.qunar.com");
					view.loadUrl(url, extraHeaders);
				}else if (url.contains(".ctrip.com")) {
					extraHeaders.put("Referer", "http://www.ctrip.com");
					view.loadUrl(url, extraHeaders);
				}else if (url.contains(".trip.com")) {
					extraHeaders.put("Referer", "http://www.trip.com");
					view.loadUrl(url, extraHeaders);
				}else
					view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Unlike the slots, each load error on the order view shows a toast, with no
			// once-per-search latch.
			Log.d("MyWeb", "failingUrl="+failingUrl);
			Log.w("MyWeb", "description="+description);
			String error_hints = "  Something wrong \n\n please try again! ";
			if(b_zh){
				error_hints = "  未 知 错 误 ！  \n\n 请退出后再试！ ";
				if(description.contains("NOT_RESOLVED")){
					error_hints = " 网络连接失败  \n\n 请确保网络打开";
				}
			}else{
				if(description.contains("NOT_RESOLVED")){
					error_hints = " Network offline  \n\n Please Ensure online";
				}
			}
			Toast toast = Toast.makeText(getApplicationContext(), error_hints, Toast.LENGTH_LONG);
	        toast.setGravity(Gravity.CENTER, 0, 0);
	        toast.show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
    		// Exit label and title follow the URL only while the order view is in front;
    		// show_webOrder sets the title when it becomes visible later.
    		if (wDingdan.getVisibility() == View.VISIBLE){
    			// order pages hide the exit control
    			if (url.contains("bijipiao_order.") || url.contains("bitfly_order."))
        			tExit.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    			else
        			tExit.setLayoutParams(linear_warp);
    			Set_OrderTitle(url);
    		}
			super.onPageFinished(view, url);
		}
	}

}
