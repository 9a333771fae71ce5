package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
    private WebView bCtripTrip,bTaobaoPriceline;
	private WebView bQunarOrbitz,bLyCheapoair,bExpecnExpedia,wMain,wDingdan;
	private TextView tExit,tTitle;	
	boolean b_error=false;
	boolean b_from_dingdan=true;	
	boolean b_zh=false;
    private static Boolean isExit = false;	
    private long Time1 = System.currentTimeMillis();
    private long Time2;
  	private long wait_time=1000;
  	  	
  	public void do_taobao_login(){
  		if(tTitle.getText().toString().contains("登录")){
			String s_url=bTaobaoPriceline.getOriginalUrl();			
			s_url=s_url.replace("https://login.m.taobao.com/login.htm?tpl_redirect_url=", "");
			s_url=URLEncoder.encode(s_url.replace("https://login.m.taobao.com/login.htm?tpl_redirect_url%3d", ""));
			s_url="https://login.m.taobao.com/login.htm?tpl_redirect_url="+s_url;
			bTaobaoPriceline.loadUrl(s_url);							
			}     			
  	}
	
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
        return (int) (dpValue * scale + 0.5f);
    }	

	boolean b_can_keydown=false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    if(b_can_keydown==true){    	
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	
    	Time2 = System.currentTimeMillis();
    	if(Time2-Time1<=wait_time){
        		exitBy2Click();//调用双击退出函数    		
    	   }        		
    	      Time1 = System.currentTimeMillis();
    	      
    	    do_return();
    	  
            return true;         
        } return super.onKeyDown(keyCode, event);
    } return true;
    }  
 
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
	
	String order_url=" ";
	String ctrip_gn_url=" ";
	String ctrip_gj_url=" ";
	String ctrip_show_gn_js=" ";
	String ctrip_gj_js=" ";
	String qunar_gj_js=" ";
	String taobao_gj_js=" ";
	String ly_gj_js=" ";
	String expecn_gj_js="";
	String ctrip_show_gj_js=" ";
	String ctrip_wf_js=" ";
	String qunar_wf_js=" ";
	String taobao_wf_js=" ";
	String ly_wf_js=" ";
	String expecn_wf_js=" ";
	String ctrip_show_wf_js=" ";
	String trip_gj_url=" ";
	String trip_gj_js=" ";
	String priceline_gj_js=" ";
	String cheapoair_gj_js=" ";
	String expedia_gj_js=" ";
	String orbitz_gj_js=" ";	
	String trip_show_gj_js=" ";
	String trip_wf_js=" ";
	String priceline_wf_js=" ";
	String cheapoair_wf_js=" ";
	String expedia_wf_js=" ";
	String orbitz_wf_js=" ";
	String trip_show_wf_js=" ";	
	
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
   
    
	String G_query=" ";
	String G_flight=" ";
	 
	int gj=0;
	int wf=0;	
	
	boolean b_carry;
	boolean b_ctrip_finish_first;
	boolean b_qunar_finish_first;
	boolean b_taobao_finish_first;
	boolean b_ly_finish_first;
	boolean b_expecn_finish_first;
	boolean b_trip_finish_first;
	boolean b_priceline_finish_first;
	boolean b_orbitz_finish_first;
	boolean b_cheapoair_finish_first;
	boolean b_expedia_finish_first;
	boolean b_ctrip_finish_again;
	boolean b_qunar_finish_again;
	boolean b_taobao_finish_again;
	boolean b_ly_finish_again;
	boolean b_expecn_finish_again;
	boolean b_trip_finish_again;
	boolean b_priceline_finish_again;
	boolean b_orbitz_finish_again;
	boolean b_cheapoair_finish_again;
	boolean b_expedia_finish_again;
	boolean b_again_ctrip=false;	
	boolean b_again_qunar=false;
	boolean b_again_taobao=false;
	boolean b_again_ly=false;
	boolean b_again_expecn=false;
	boolean b_again_trip=false;
	boolean b_again_priceline=false;
	boolean b_again_orbitz=false;
	boolean b_again_cheapoair=false;
	boolean b_again_expedia=false;
	
	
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
  
  public void do_js_wMain(final String js) {
	    runOnUiThread(new Runnable() {
		    public void run() { 
     	       wMain.loadUrl("javascript:" + js);
     	        }
	    });
	}
	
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
}
