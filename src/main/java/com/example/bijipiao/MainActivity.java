package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
    private static Boolean isExit = false;
    String G_d1;
    String G_d2;
    private long Time2;
    private WebView wMain, wDingdan, webCurrent;
    private WebView bCtripTrip, bTaobaoPriceline, bQunarOrbitz, bLyCheapoair,bExpecnExpedia;
    boolean b_again_cheapoair, b_again_ctrip, b_again_expecn, b_again_expedia, b_again_ly;
    boolean b_again_orbitz, b_again_priceline, b_again_qunar, b_again_taobao, b_again_trip;
    boolean b_cheapoair_finish_again, b_cheapoair_finish_first;
    boolean b_ctrip_finish_again, b_ctrip_finish_first;
    boolean b_expecn_finish_again, b_expecn_finish_first;
    boolean b_expedia_finish_again, b_expedia_finish_first;
    boolean b_ly_finish_again, b_ly_finish_first;
    boolean b_orbitz_finish_again, b_orbitz_finish_first;
    boolean b_priceline_finish_again, b_priceline_finish_first;
    boolean b_qunar_finish_again, b_qunar_finish_first;
    boolean b_taobao_finish_again, b_taobao_finish_first;
    boolean b_trip_finish_again, b_trip_finish_first;
    String cheapoair_first_url, ctrip_first_url, expecn_first_url, expedia_first_url, ly_first_url;
    String orbitz_first_url, priceline_first_url, qunar_first_url, taobao_first_url, trip_first_url;
    public int I_CtripTrip=1, I_QunarOrbitz=2, I_TaobaoPriceline=3, I_LyCheapoair=4,I_ExpecnExpedia=5, I_openfirst=88;
    private TextView tBijia, tDingdan, tTitle,tExit;
    private ImageView mReturn, mBijia, mDingdan;
    private LinearLayout top_line, bijia_btn, main_line;
    private RelativeLayout dingdan_btn;
    private int top_height=50;
    private LinearLayout.LayoutParams linear_warp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams linear_fill=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

    String main_url=" ", order_url=" ";
    String ctrip_gn_url=" ", qunar_gn_url=" ", taobao_gn_url=" ", ly_gn_url=" ", expecn_gn_url=" ";
    String ctrip_gj_url=" ", qunar_gj_url=" ", taobao_gj_url=" ", ly_gj_url=" ", expecn_gj_url="";
    String ctrip_gn_book_url=" ", qunar_gn_book_url=" ", taobao_gn_book_url=" ", ly_gn_book_url=" ";
    String ctrip_show_gn_url=" ", qunar_show_gn_url=" ", taobao_show_gn_url=" ", ly_show_gn_url=" ";
    String ctrip_login_url=" ", qunar_login_url=" ", taobao_login_url=" ", ly_login_url=" ", expecn_login_url=" ";
    String ctrip_order_url=" ", taobao_order_url=" ", qunar_order_url=" ", ly_order_url=" ", expecn_order_url=" ";
    String ctrip_gn_js=" ", qunar_gn_js=" ", taobao_gn_js=" ", ly_gn_js=" ", expecn_gn_js=" ";
    String ctrip_search_gn_js=" ", taobao_search_gn_js=" ", qunar_search_gn_js=" ", ly_search_gn_js=" ", expecn_search_gn_js=" ";
    String ctrip_show_gn_js=" ", taobao_show_gn_js=" ", qunar_show_gn_js=" ", ly_show_gn_js=" ", expecn_show_gn_js=" ";
    String ctrip_gj_js=" ", qunar_gj_js=" ", taobao_gj_js=" ", ly_gj_js=" ", expecn_gj_js="";
    String ctrip_search_gj_js=" ", taobao_search_gj_js=" ", qunar_search_gj_js=" ", ly_search_gj_js=" ", expecn_search_gj_js=" ";
    String ctrip_show_gj_js=" ", taobao_show_gj_js=" ", qunar_show_gj_js=" ", ly_show_gj_js=" ", expecn_show_gj_js=" ";
    String ctrip_wf_js=" ", qunar_wf_js=" ", taobao_wf_js=" ", ly_wf_js=" ", expecn_wf_js=" ";
    String ctrip_search_wf_js="", taobao_search_wf_js="", qunar_search_wf_js=" ", ly_search_wf_js=" ", expecn_search_wf_js=" ";
    String ctrip_show_wf_js=" ", taobao_show_wf_js=" ", qunar_show_wf_js=" ", ly_show_wf_js=" ", expecn_show_wf_js=" ";
    String order_js=" ", rili_js=" ";
    String trip_gj_url=" ", priceline_gj_url=" ", cheapoair_gj_url=" ", expedia_gj_url=" ", orbitz_gj_url=" ";
    String trip_login_url=" ", priceline_login_url=" ", cheapoair_login_url=" ", expedia_login_url=" ", orbitz_login_url=" ";
    String trip_order_url=" ", cheapoair_order_url=" ", priceline_order_url=" ", expedia_order_url=" ", orbitz_order_url=" ";
    String trip_gj_js=" ", priceline_gj_js=" ", cheapoair_gj_js=" ", expedia_gj_js=" ", orbitz_gj_js=" ";
    String trip_search_gj_js=" ", cheapoair_search_gj_js=" ", priceline_search_gj_js=" ", expedia_search_gj_js=" ", orbitz_search_gj_js=" ";
    String trip_show_gj_js=" ", cheapoair_show_gj_js=" ", priceline_show_gj_js=" ", expedia_show_gj_js=" ", orbitz_show_gj_js=" ";
    String trip_wf_js=" ", priceline_wf_js=" ", cheapoair_wf_js=" ", expedia_wf_js=" ", orbitz_wf_js=" ";
    String trip_search_wf_js=" ", cheapoair_search_wf_js=" ", priceline_search_wf_js=" ", expedia_search_wf_js=" ", orbitz_search_wf_js=" ";
    String trip_show_wf_js=" ", cheapoair_show_wf_js=" ", priceline_show_wf_js=" ", expedia_show_wf_js=" ", orbitz_show_wf_js=" ";
    String G_query=" ", Curr_day=" ", G_flight=" ", G_key=" ", G_pic_name=" ", G_title=" ";
    String G_taobao_login=" \u3010\u767b\u5f55\u3011";
    String s_bijia="\u6bd4\u4ef7 ";
    String s_ctrip="\u643a\u7a0b";
    String s_taobao="\u98de\u732a\u65c5\u884c";
    String s_qunar="\u53bb\u54ea\u513f";
    String s_ly="\u540c\u7a0b";
    String s_expecn="expecn\u4e2d\u56fd";
    String refresh_key="none";
    int count_get_trip=0, count_get_priceline=0, count_get_cheapoair=0, count_get_expedia=0, count_get_orbitz=0;
    int count_get_ctrip=0, count_get_ly=0, count_get_qunar=0, count_get_taobao=0, count_get_expecn=0;
    int gj=0;
    int wf=0;
    String again_key="none";
    boolean b_zh=false;
    boolean b_error=false;
    boolean b_dingdan=false;
    boolean b_carry=false;
    boolean b_from_dingdan=true;
    boolean b_can_keydown=false;
    String s_SearchShow=" ";
    boolean b_exit=false;
    boolean b_open_order_web=false;
    boolean B_OpenWeb=false;
    boolean B_OpenOrder=false;
    boolean B_can_share=true;
    private long Time1=System.currentTimeMillis();
    private long wait_time=1000L;

    Handler show_handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    show_bCtripTrip();
                    break;
                case 2:
                    show_bQunarOrbitz();
                    break;
                case 3:
                    show_bTaobaoPriceline();
                    break;
                case 4:
                    show_bLyCheapoair();
                    break;
                case 5:
                    show_bExpecnExpedia();
                    break;
                case 88:
                    OpenFirstWeb();
                    break;
                case 100:
                    show_main();
                    break;
                case 201:
                    bCtripTrip.reload();
                    break;
                case 202:
                    bQunarOrbitz.reload();
                    break;
                case 203:
                    bTaobaoPriceline.reload();
                    break;
                case 204:
                    bLyCheapoair.reload();
                    break;
                case 205:
                    bExpecnExpedia.reload();
                    break;
                case 666:
                    begin_webOrder();
                    break;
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

    private class wMainViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.contains("main.htm")){gj=0;}
            if(url.contains("main01.htm")){gj=1;}
            view.loadUrl(url);
            return true;
        }

    }

    private class bExpecnExpediaViewClient extends MyWebViewClient{
        @Override
        public void onPageFinished(WebView view, String url){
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    protected void init_language(){
        b_zh=true;
    }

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

    protected void init_web(){
        wMain=(WebView) findViewById(R.id.webMain);
        wDingdan=(WebView) findViewById(R.id.webDingdan);
        bCtripTrip=(WebView) findViewById(R.id.bCtrip);
        bTaobaoPriceline=(WebView) findViewById(R.id.bTaobao);
        bQunarOrbitz=(WebView) findViewById(R.id.bQunar);
        bLyCheapoair=(WebView) findViewById(R.id.bLy);
        bExpecnExpedia=(WebView) findViewById(R.id.bExpecn);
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
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(my_width, my_height-50);
        lp.setMargins(0, my_height+100, 0, 0);
        bCtripTrip.setLayoutParams(lp);
        bLyCheapoair.setLayoutParams(lp);
        bQunarOrbitz.setLayoutParams(lp);
        bTaobaoPriceline.setLayoutParams(lp);
        bExpecnExpedia.setLayoutParams(lp);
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

    protected void wMain_initialize(){
        initializeOptionsWebx(wMain);
        wMain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wMain.setWebViewClient(new wMainViewClient());
    }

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


}
