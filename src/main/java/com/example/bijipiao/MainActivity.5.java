package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

    String ctrip_first_url;
    String qunar_first_url;
    String taobao_first_url;
    String ly_first_url;
    String expecn_first_url;
    String expedia_first_url;
    String trip_first_url;
    String orbitz_first_url;
    String priceline_first_url;
    String cheapoair_first_url;

    String ctrip_gn_url = " ";
    String qunar_gn_url = " ";
    String taobao_gn_url = " ";
    String ly_gn_url = " ";
    String expecn_gn_url = " ";

    String ctrip_gj_url = " ";
    String qunar_gj_url = " ";
    String taobao_gj_url = " ";
    String ly_gj_url = " ";
    String expecn_gj_url = "";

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

    String ctrip_gn_js = " ";
    String qunar_gn_js = " ";
    String taobao_gn_js = " ";
    String ly_gn_js = " ";
    String expecn_gn_js = " ";

    String ctrip_search_gn_js = " ";
    String taobao_search_gn_js = " ";
    String qunar_search_gn_js = " ";
    String ly_search_gn_js = " ";
    String expecn_search_gn_js = " ";

    String ctrip_show_gn_js = " ";
    String taobao_show_gn_js = " ";
    String qunar_show_gn_js = " ";
    String ly_show_gn_js = " ";
    String expecn_show_gn_js = " ";

    String ctrip_gj_js = " ";
    String qunar_gj_js = " ";
    String taobao_gj_js = " ";
    String ly_gj_js = " ";
    String expecn_gj_js = "";

    String ctrip_search_gj_js = " ";
    String taobao_search_gj_js = " ";
    String qunar_search_gj_js = " ";
    String ly_search_gj_js = " ";
    String expecn_search_gj_js = " ";

    String ctrip_show_gj_js = " ";
    String taobao_show_gj_js = " ";
    String qunar_show_gj_js = " ";
    String ly_show_gj_js = " ";
    String expecn_show_gj_js = " ";

    String ctrip_wf_js = " ";
    String qunar_wf_js = " ";
    String taobao_wf_js = " ";
    String ly_wf_js = " ";
    String expecn_wf_js = " ";

    String ctrip_search_wf_js = "";
    String taobao_search_wf_js = "";
    String qunar_search_wf_js = " ";
    String ly_search_wf_js = " ";
    String expecn_search_wf_js = " ";

    String ctrip_show_wf_js = " ";
    String taobao_show_wf_js = " ";
    String qunar_show_wf_js = " ";
    String ly_show_wf_js = " ";
    String expecn_show_wf_js = " ";

    String  order_js = " ";
    String  rili_js = " ";

    String trip_gj_url = " ";
    String priceline_gj_url = " ";
    String cheapoair_gj_url = " ";
    String expedia_gj_url = " ";
    String orbitz_gj_url = " ";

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

    String  trip_gj_js = " ";
    String  priceline_gj_js = " ";
    String  cheapoair_gj_js = " ";
    String  expedia_gj_js = " ";
    String  orbitz_gj_js = " ";

    String  trip_search_gj_js = " ";
    String  cheapoair_search_gj_js = " ";
    String  priceline_search_gj_js = " ";
    String  expedia_search_gj_js = " ";
    String  orbitz_search_gj_js = " ";

    String  trip_show_gj_js = " ";
    String  cheapoair_show_gj_js = " ";
    String  priceline_show_gj_js = " ";
    String  expedia_show_gj_js = " ";
    String  orbitz_show_gj_js = " ";

    String  trip_wf_js = " ";
    String  priceline_wf_js = " ";
    String  cheapoair_wf_js = " ";
    String  expedia_wf_js = " ";
    String  orbitz_wf_js = " ";

    String  trip_search_wf_js = " ";
    String  cheapoair_search_wf_js = " ";
    String  priceline_search_wf_js = " ";
    String  expedia_search_wf_js = " ";
    String  orbitz_search_wf_js = " ";

    String  trip_show_wf_js = " ";
    String  cheapoair_show_wf_js = " ";
    String  priceline_show_wf_js = " ";

    String G_query = " ";
    String Curr_day = " ";
    int wf = 0;

    private WebView bExpecnExpedia;
    boolean b_expecn_finish_first;
    boolean b_expedia_finish_first;
    boolean b_expecn_finish_again;
    boolean b_expedia_finish_again;
    boolean b_again_expecn;
    boolean b_again_expedia;

    public void bexpecn_finish_result(String Sututl){
        if (Sututl.contains(expecn_gn_url) && Sututl.contains(Curr_day)) {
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
        }else if(Sututl.contains(expecn_gj_url)) {
                if(wf == 0) {
                    if (b_again_expecn) {
                        if (!b_expecn_finish_again) {
                            b_expecn_finish_again = true;
                            webPostJs(bExpecnExpedia, expecn_gj_js + "; get_result2('" + G_query + "');", 2000);
                            return;
                        }
                    } else {
                        if (!b_expecn_finish_first) {
                            b_expecn_finish_first = true;
                            webPostJs(bExpecnExpedia, expecn_gj_js + "; get_result('" + G_query + "');", 2000);
                            return;
                        }
                    }
                }

                if(wf == 1) {
                    if (b_again_expecn) {
                        if (!b_expecn_finish_again) {
                            b_expecn_finish_again = true;
                            webPostJs(bExpecnExpedia, expecn_wf_js + "; get_result2('" + G_query + "');", 2500);
                        }
                    } else {
                        if (!b_expecn_finish_first) {
                            b_expecn_finish_first = true;
                            webPostJs(bExpecnExpedia, expecn_wf_js + "; get_result('" + G_query + "');", 2500);
                        }
                    }
                }
        }
    }

    public void bExpedia_finish_result(String Sututl){
        if (Sututl.contains(expedia_gj_url)) {
            if(wf == 0) {
                if (b_again_expedia) {
                    if (!b_expedia_finish_again) {
                        b_expedia_finish_again = true;
                        webPostJs(bExpecnExpedia, expedia_gj_js + "; get_result2('" + G_query + "');", 2000);
                        return;
                    }
                } else {
                    if (!b_expedia_finish_first) {
                        b_expedia_finish_first = true;
                        webPostJs(bExpecnExpedia, expedia_gj_js + "; get_result('" + G_query + "');", 2000);
                        return;
                    }
                }
            }

            if(wf == 1) {
                if (b_again_expedia) {
                    if ( !b_expedia_finish_again) {
                        b_expedia_finish_again = true;
                        webPostJs(bExpecnExpedia, expedia_wf_js + "; get_result2('" + G_query + "');", 2500);
                    }
                } else {
                    if (!b_expedia_finish_first) {
                        b_expedia_finish_first = true;
                        webPostJs(bExpecnExpedia, expedia_wf_js + "; get_result('" + G_query + "');", 2500);
                    }
                }
            }
        }
    }

    class MyHandler {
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

        @JavascriptInterface
        public void my_close () {
            finish();
            System.exit(0);
        }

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

    }

}
