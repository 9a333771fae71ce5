package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Message;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	private WebView bCtripTrip;
	private WebView bQunarOrbitz;
	private WebView bTaobaoPriceline;
	private WebView bLyCheapoair;
	private WebView bExpecnExpedia;

	
	public int I_CtripTrip=1;
	public int I_QunarOrbitz=2;
	public int I_TaobaoPriceline=3;
	public int I_LyCheapoair=4;
	public int I_ExpecnExpedia=5;


	// 国内 搜索js
	String ctrip_search_gn_js=" "; //携程 起飞降落 国内js
	String taobao_search_gn_js=" "; //飞猪 起飞降落 国内js
	String qunar_search_gn_js=" ";
	String ly_search_gn_js=" ";
	String expecn_search_gn_js=" ";
	
	// 国际 搜索js
	String ctrip_search_gj_js=" ";
	String taobao_search_gj_js=" ";
	String qunar_search_gj_js=" ";
	String ly_search_gj_js=" ";
	String expecn_search_gj_js=" ";
	
	// 国际 显示js
	String ctrip_show_gj_js=" ";
	String taobao_show_gj_js=" ";
	String qunar_show_gj_js=" ";
	String ly_show_gj_js=" ";
	String expecn_show_gj_js=" ";
	
	// 往返 搜索js
	String ctrip_search_wf_js= "";
	String taobao_search_wf_js= "";
	String qunar_search_wf_js= " ";
	String ly_search_wf_js= " ";
	String expecn_search_wf_js= " ";
	


	// 英文版 国际 搜索js
	String trip_search_gj_js=" ";
	String cheapoair_search_gj_js=" ";
	String priceline_search_gj_js=" ";
	String expedia_search_gj_js=" ";
	String orbitz_search_gj_js=" ";
	
	// 英文版 国际 显示js
	String trip_show_gj_js=" ";
	String cheapoair_show_gj_js=" ";
	String priceline_show_gj_js=" ";
	String expedia_show_gj_js=" ";
	String orbitz_show_gj_js=" ";
	
	// 英文版 往返 搜索js
	String trip_search_wf_js= " ";	
	String cheapoair_search_wf_js= " ";
	String priceline_search_wf_js= " ";
	String expedia_search_wf_js= " ";
	String orbitz_search_wf_js= " ";
	
			
	String G_query=" ";
	String G_flight=" ";
	String G_key=" ";
	String G_title=" ";
	
	int gj=0;
	int wf=0;
	boolean b_zh=false;
	boolean b_error=false;
	boolean b_carry=false;
	
	
	
	//WebView js 网页 与java 互通接口
	class MyHandler {
		//show 数据显示js
		@JavascriptInterface
		public void showWeb(String skey) {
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
					if(gj==0) {//国内
						do_js_bCtripTrip(ctrip_search_gn_js+";ctrip_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bCtripTrip(ctrip_search_gj_js+";ctrip_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bCtripTrip(ctrip_search_wf_js+";ctrip_go2('" +G_query+"','"+G_flight+"')");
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
						do_js_bTaobaoPriceline(taobao_search_gn_js+";taobao_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bTaobaoPriceline(taobao_search_gj_js+";taobao_go2('" +G_query+"','"+G_flight+"')");	
					}
					if(gj==1&&wf==1) {//国外
						do_js_bTaobaoPriceline(taobao_search_wf_js+";taobao_go2('" +G_query+"','"+G_flight+"')");	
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
						do_js_bQunarOrbitz(qunar_search_gn_js+";qunar_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bQunarOrbitz(qunar_search_gj_js+";qunar_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bQunarOrbitz(qunar_search_wf_js+";qunar_go2('" +G_query+"','"+G_flight+"')");	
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
						do_js_bLyCheapoair(ly_search_gn_js+";ly_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bLyCheapoair(ly_search_gj_js+";ly_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bLyCheapoair(ly_search_wf_js+";ly_go2('" +G_query+"','"+G_flight+"')");	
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
						do_js_bExpecnExpedia(expecn_search_gn_js+";expecn_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==0) {//国外
						do_js_bExpecnExpedia(expecn_search_gj_js+";expecn_go2('" +G_query+"','"+G_flight+"')");
					}
					if(gj==1&&wf==1) {//国外
						do_js_bExpecnExpedia(expecn_search_wf_js+";expecn_go2('" +G_query+"','"+G_flight+"')");	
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
					if(gj==1&&wf==0)//国外
						do_js_bCtripTrip(trip_search_gj_js+";trip_go2('" +G_query+"','"+G_flight+"')");
					if(gj==1&&wf==1)//国外
						do_js_bCtripTrip(trip_search_wf_js+";trip_go2('" +G_query+"','"+G_flight+"')");						
					Toast toast= Toast.makeText(getApplicationContext(),"Go Trip.com ",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_CtripTrip;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("cheapoair")) {//cheapoair
					webClearHistory(bLyCheapoair);
					if(gj==1&&wf==0)
						do_js_bLyCheapoair(cheapoair_search_gj_js+";cheapoair_go2('" +G_query+"','"+G_flight+"')");
					if(gj==1&&wf==1)
						do_js_bLyCheapoair(cheapoair_search_wf_js+";cheapoair_go2('" +G_query+"','"+G_flight+"')");
					Toast toast= Toast.makeText(getApplicationContext(),"Go CheapOair",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_LyCheapoair;	
					show_handler.sendMessage(lmsg);	
				}

				else if(skey.equals("priceline")) {//priceline
					webClearHistory(bTaobaoPriceline);
					if(gj==1&&wf==0)
						do_js_bTaobaoPriceline(priceline_search_gj_js+";priceline_go2('" +G_query+"','"+G_flight+"')");	
					if(gj==1&&wf==1)
						do_js_bTaobaoPriceline(priceline_search_wf_js+";priceline_go2('" +G_query+"','"+G_flight+"')");	
					Toast toast= Toast.makeText(getApplicationContext(),"Go PriceLine",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_TaobaoPriceline;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("expedia")) {//expedia
					webClearHistory(bExpecnExpedia);
					if(gj==1&&wf==0)
						do_js_bExpecnExpedia(expedia_search_gj_js+";expedia_go2('" +G_query+"','"+G_flight+"')");
					if(gj==1&&wf==1)
						do_js_bExpecnExpedia(expedia_search_wf_js+";expedia_go2('" +G_query+"','"+G_flight+"')");
					Toast toast= Toast.makeText(getApplicationContext(),"Go Expedia",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_ExpecnExpedia;	
					show_handler.sendMessage(lmsg);	
				}
				else if(skey.equals("orbitz")) {//orbitz
					webClearHistory(bQunarOrbitz);
					if(gj==1&&wf==0)
						do_js_bQunarOrbitz(orbitz_search_gj_js+";orbitz_go2('" +G_query+"','"+G_flight+"')");
					if(gj==1&&wf==1)
						do_js_bQunarOrbitz(orbitz_search_wf_js+";orbitz_go2('" +G_query+"','"+G_flight+"')");
					Toast toast= Toast.makeText(getApplicationContext(),"Go Orbitz",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					lmsg.what=I_QunarOrbitz;	
					show_handler.sendMessage(lmsg);	
				}	
			}
			
		}
	}
	
	private class MyWebViewClient extends WebViewClient { 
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

}
