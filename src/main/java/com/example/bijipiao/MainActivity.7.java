package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	private WebView bCtripTrip;// 无界面输入,携程国内
	private WebView bQunarOrbitz;// 无界面输入，去哪国内
	private WebView bTaobaoPriceline;// 无界面输入，淘宝国内
	private WebView bLyCheapoair;// 无界面输入，同程国内
	private WebView bExpecnExpedia;// 无界面输入，E旅国内

	
	
	boolean b_ctrip_finish_first, b_qunar_finish_first, b_taobao_finish_first,
	b_ly_finish_first, b_expecn_finish_first; 								                 // 静默搜索第一次是否完成
	
	boolean b_ctrip_finish_again, b_qunar_finish_again, b_taobao_finish_again,
	b_ly_finish_again, b_expecn_finish_again;                                            // 静默搜索第二次是否完成
        
	boolean b_again_ctrip, b_again_qunar, b_again_taobao, b_again_ly,
	b_again_expecn;                                                                      // 界面是否要再次搜索
	
	boolean b_again_trip, b_again_priceline, b_again_cheapoair, b_again_expedia;

	public int I_CtripTrip = 1;
	public int I_QunarOrbitz = 2;
	public int I_TaobaoPriceline = 3;
	public int I_LyCheapoair = 4;
	public int I_ExpecnExpedia = 5;

	String main_url = " ";
	String order_url = " ";
	boolean b_zh = false;
	
	/////////////////////////////Webkit交互界面的设置//////////////////////
	 class MyHandler {	// 主界面的交互功能
		  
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
			final String js_ctrip =  ctrip_search_wf_js + ";ctrip_search('"+ Squery+"')" ; 
			final String js_qunar =  qunar_search_wf_js + ";qunar_search('"+ Squery+"')" ; 
			final String js_taobao =  taobao_search_wf_js + ";taobao_search('"+ Squery+"')" ;
			final String js_ly =  ly_search_wf_js + ";ly_search('"+ Squery+"')" ; 
			final String js_expecn =  expecn_search_wf_js + ";expecn_search('"+ Squery+"')" ;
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
			 final String js_trip =  trip_search_wf_js + ";trip_search('"+ Squery+"')" ; 
			 final String js_priceline =  priceline_search_wf_js + ";priceline_search('"+ Squery+"')" ; 
			 final String js_cheapoair =  cheapoair_search_wf_js + ";cheapoair_search('"+ Squery+"')" ;
			 final String js_expedia =  expedia_search_wf_js + ";expedia_search('"+ Squery+"')" ; 
			 final String js_orbitz =  orbitz_search_wf_js + ";orbitz_search('"+ Squery+"')" ;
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
			
			
		
		@JavascriptInterface	
		public void input_data(String Sdata, String skey) { // 当前的城市或数据分析完了的数据获得
			// 调用input_data(当前的城市或数据)
			do_js_wMain(" input_data('" + Sdata +"','"+skey+"')" );
		} // end of input_data
		
		@JavascriptInterface	
		public void none_data(String Sdata, String skey) {
			// 调用none_data(当前的城市或数据)
			Log.d("MyWeb","none_data=" +skey);
			do_js_wMain(" none_data('" + Sdata +"','"+skey+"')" );
		} // end of none_data
		
		
		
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
				count_get_taobao = count_get_taobao + 1;
				skey = "taobao";
			}else if(skey.equals("qunarqunar")) {
				count_get_qunar = count_get_qunar + 1;
				skey = "qunar";
			}else if(skey.equals("lyly")) {
				count_get_ly = count_get_ly + 1;
				skey = "ly";
			}else if(skey.equals("expecnexpecn")) {
				count_get_expecn = count_get_expecn + 1;
				skey = "expecn";
			}

			do_js_wMain(" input_data('" + Sdata +"',"+"'"+skey+"')" ); 
		} // end of reget_data
		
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
		
		@JavascriptInterface	
		public void getGjData(String skey) { // 进行国际航班搜索
			get_gj_data(skey, "web" );
		} // end of getGjData
		
		@JavascriptInterface	
		public void getWfData(String skey) {
			get_wf_data(skey, "web" );			
		} // end of getWfData
		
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

		@JavascriptInterface	
		public void allGjData() {// 进行所有航班搜索  国际
			Log.d("MyWeb", "allGjData()");
			webPostJs(bCtripTrip,trip_gj_js + "; get_reget_all('"
					+ G_query + "');", 200 );
			webPostJs(bLyCheapoair, cheapoair_gj_js + "; get_reget_all('"
					+ G_query + "');", 500 );
			webPostJs(bTaobaoPriceline, priceline_gj_js + "; get_reget_all('"
					+ G_query + "');", 800 );
			webPostJs(bExpecnExpedia, expedia_gj_js + "; get_reget_all('"
					+ G_query + "');", 1100);
			webPostJs(bQunarOrbitz, orbitz_gj_js + "; get_reget_all('"
					+ G_query + "');", 1400 );
					
		} // end of allGjData
		
		@JavascriptInterface	
		public void allWfData() {// 进行所有航班搜索  国际
			
				Log.d("MyWeb", "allWfData()");
			
			webPostJs(bCtripTrip,trip_wf_js + "; get_reget_all('"
			+ G_query + "');", 200 );
	webPostJs(bLyCheapoair, cheapoair_wf_js + "; get_reget_all('"
			+ G_query + "');", 500 );
	webPostJs(bTaobaoPriceline, priceline_wf_js + "; get_reget_all('"
			+ G_query + "');", 800 );
	
	webPostJs(bExpecnExpedia, expedia_wf_js + "; get_reget_all('"
			+ G_query + "');", 1100);
	webPostJs(bQunarOrbitz, orbitz_wf_js + "; get_reget_all('"
			+ G_query + "');", 1400 );
					
		} // end of allWfData
		
		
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
		
		
		@JavascriptInterface	
		public void openUrl(String surl) {
				Uri uri = Uri
						.parse(surl);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);  			
		} // end of openUrl
		
		@JavascriptInterface	
		public void get_gn_rili(String d1code, String d2code) {
			do_js_bLyCheapoair(rili_js + ";get_gn_rili('" + d1code + "','"+  d2code + "');");
		} // end of get_gn_rili
		
		@JavascriptInterface	
		public void put_gn_rili(String srili) {
			do_js_wMain(" try{ put_gn_rili('" + srili + "')}catch(e){} ");  			
		} // end of put_gn_rili
		
		
		@JavascriptInterface	
		public void get_gj_rili(String d1code, String d2code) {
			do_js_bLyCheapoair(rili_js + ";get_gj_rili('" + d1code + "','"+  d2code + "');");
		} // end of get_gj_rili
		
		@JavascriptInterface	
		public void put_gj_rili(String srili) {
			do_js_wMain(" try{ put_gj_rili('" + srili + "')}catch(e){} ");  			
		} // end of put_gj_rili
		
		
		@JavascriptInterface	
		public void change_taobao_login(String ss) {
			G_taobao_login = ss;  	
		} // end of change_taobao_login
		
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
				b_again_expedia = true;
			}
		} // end of search_again
		
		@JavascriptInterface	
		public void openWeb(String skey) {
			String[] Sq = G_query.split("bb");
			String sd1 = Sq[2];String sd2 = Sq[4];
			String shints = "跳转 网站";
			String url = "http://www.fare-compare.example/app/flyto_ios_gn.html?bb" 
			+ skey + "bb" + Sq[1] + "bb" + Sq[3] + "bb" + Sq[5];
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
		
		
		  
	  } ; // end of class MyHandler
	  
	  int gj = 0;  int wf = 0;
	  String G_taobao_login = " 【登录】";
	  String G_query = " "; String G_flight = " ";  String again_key = "none"; 
	  String refresh_key  = "none";
	  int count_get_trip = 0 ;
	  int count_get_priceline = 0 ;
	  int count_get_cheapoair = 0 ;
	  int count_get_expedia = 0 ;
	  int count_get_orbitz = 0 ;
	  int count_get_ctrip = 0 ;
	  int count_get_ly = 0 ;
	  int count_get_qunar = 0 ;	  
	  int count_get_taobao = 0 ;
	  int count_get_expecn = 0 ;
	  
	  String G_d1 ; String G_d2 ;
	  String rili_js =  " "; // 日历js
	  String ctrip_gn_js = " "; // 国内的携程js
	  String qunar_gn_js = " "; // 国内的去哪js
	  String taobao_gn_js =" "; // 国内的淘宝js
	  String ly_gn_js =" ";  // 同程js
	  String expecn_gn_js =" ";   // E旅js
	  
	  
	  String trip_gj_js =  " "; // trip js
	  String priceline_gj_js = " "; // priceline js
	  String cheapoair_gj_js =" "; // cheapoair js
	  String expedia_gj_js =" ";  // expedia js
	  String orbitz_gj_js =" ";  // orbitz js
	  
	  String trip_wf_js =  " "; // trip js
	  String priceline_wf_js = " "; // priceline js
	  String cheapoair_wf_js =" "; // cheapoair js
	  String expedia_wf_js =" ";  // expedia js
	  String orbitz_wf_js =" ";  // orbitz js
	  
	  String ctrip_search_wf_js = ""; // 携程js
	  String taobao_search_wf_js =""; // 淘宝js
	  String qunar_search_wf_js = " "; // 去哪js
	  String ly_search_wf_js = " "; // 同程js
	  String expecn_search_wf_js =" ";   // E旅js
	  
	  
	  
	  
	  String trip_search_wf_js =  " "; // trip js
	  String cheapoair_search_wf_js =" "; // cheapoair js
	  String priceline_search_wf_js = " "; // priceline js
	  String expedia_search_wf_js =" ";   // expedia js
	  String orbitz_search_wf_js =" ";   // orbitz js

	  /////////////////////////////// Webkit交互界面的设置完毕//////////////////////
	
	 
}
