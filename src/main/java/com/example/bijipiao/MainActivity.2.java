package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class MainActivity extends Activity  {
	
	private LinearLayout bijia_btn;
	private RelativeLayout dingdan_btn;
	private WebView wMain,wDingdan, bCtripTrip , bTaobaoPriceline ,bQunarOrbitz ,bLyCheapoair, bExpecnExpedia ;
	private ImageView  mBijia , mDingdan , mReturn ;
	private TextView  tBijia, tDingdan, tExit, tTitle;
	private int  top_height = 50 ;
	private LinearLayout main_line, top_line;
	private  LinearLayout.LayoutParams linear_warp = new LinearLayout.LayoutParams(
	        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	
	 String G_d1, G_d2 ;   //save departure and destination for out order page ,and in main page
	 
	private WebView webCurrent; 
	String main_url = " ";	
	String order_url = " ";
	String G_taobao_login = " 【登录】" ;
	String refresh_key = "none";
	int count_get_trip = 0;
	int count_get_priceline = 0;
	int count_get_cheapoair = 0;
	int count_get_expedia = 0;
	int count_get_orbitz = 0;
	
	int gj = 0 ;
	int wf = 0 ;
	String again_key = "none";
	boolean b_zh = false;
	boolean b_carry = false;
	boolean b_can_keydown = false;	
	String s_SearchShow = " "; // the search web view that was shown before the order tab
	boolean b_open_order_web = false;
	
	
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
		 
		init_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		init_view.addJavascriptInterface(new MyHandler(), "handler");   
		
		// show JavaScript alert and confirm as native dialogs
		init_view.setWebChromeClient(new WebChromeClient()
		{
    		String sTitle = "";
		    @Override  
		    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)  
		    { 

		    	if ( b_zh ) {
		    		sTitle = "来至系统的消息" ;
		    	} else {
		    		sTitle = "System Hints";
		    	}
		    	AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		        builder.setTitle(sTitle).setMessage(message).setPositiveButton("OK",
		        new AlertDialog.OnClickListener(){  
		        	public void onClick(DialogInterface dialog, int which)  
		        	{    
		        		result.confirm();  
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
		    
		    @Override  
		    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)  
		    { 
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

	
	
	protected void init_interface() {	
		
		bijia_btn = (LinearLayout) findViewById(R.id.bijia_btn);	  
		dingdan_btn = (RelativeLayout) findViewById(R.id.dingdan_btn);
		
		main_line =  (LinearLayout) findViewById(R.id.main);
		top_line = (LinearLayout) findViewById(R.id.top);	 
		
		tTitle = (TextView) findViewById(R.id.txt_title);     
		tTitle.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				do_taobao_login(); 
			}
		});
		
			hide_top();
	}
	
	
	@SuppressWarnings("deprecation")
	protected void init_tab_click() {	
		 	 
		tBijia = (TextView) findViewById(R.id.txt_b);     			
	   
		tDingdan = (TextView) findViewById(R.id.txt_d);   			
		
		mBijia = (ImageView) findViewById(R.id.img_b);     			
		mDingdan = (ImageView) findViewById(R.id.img_d);		
		mReturn =  (ImageView) findViewById(R.id.img_r);	
		
		tExit = (TextView) findViewById(R.id.txt_e);  			
			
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
	
	
	

	public void show_top(){
		b_carry = true; 
		top_line.setLayoutParams(new LinearLayout.LayoutParams(  
				LinearLayout.LayoutParams.MATCH_PARENT, dip2px(top_height))); 	
	}
	
	
	public void hide_top(){			
		top_line.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
	}
			
	
	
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
	        	
	        }else if ( url.contains("priceLine.") ) {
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
		
		if ( b_zh ) {
			tTitle.setText( "【 携程 ：" + G_d1 + " → " + G_d2 +" 】"  );  
			if ( gj == 1 && wf == 1 ) {
				tTitle.setText( "【 携程 ：" + G_d1 + " ⇌ " + G_d2 +" 】"  ); 
			}
			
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
			if ( !G_taobao_login .contains("登录") ) {
				tTitle.setText( "【飞猪："+ G_d1 + " → " + G_d2 +" 】"  );  
				if ( gj == 1 && wf == 1 ) {
					tTitle.setText( "【飞猪："+ G_d1 + " ⇌ " + G_d2 +" 】"  ); 
				}
			} else {
				tTitle.setText( "【飞猪】   " + G_taobao_login  ); 
			}
			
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
	
}
