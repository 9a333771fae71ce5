package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

// Web-view fields and the URL-driven handlers that pick and run scripts for the flight price sites.
@SuppressLint("NewApi")
public class MainActivity extends Activity {
	
	//获取结果js
	String ctrip_gn_js = " ";
	String qunar_gn_js = " ";
	String taobao_gn_js = " ";
	String ly_gn_js = " ";

	String taobao_show_gn_js = " ";
	String qunar_show_gn_js = " ";
	String ly_show_gn_js = " ";
	String expecn_show_gn_js = " ";
	
	String ctrip_gj_js = " ";
	String qunar_gj_js = " ";
	String taobao_gj_js = " ";
	String ly_gj_js = " ";
	
	String taobao_show_gj_js = " ";
	String qunar_show_gj_js = " ";
	String ly_show_gj_js = " ";
	String expecn_show_gj_js = " ";
	
	String ctrip_wf_js = " ";
	String qunar_wf_js = " ";
	String taobao_wf_js = " ";
	String ly_wf_js = " ";
	
	String taobao_show_wf_js = " ";
	String qunar_show_wf_js = " ";
	String ly_show_wf_js = " ";
	String expecn_show_wf_js = " ";
	
	String trip_gj_js = " ";
	String priceline_gj_js = " ";
	String cheapoair_gj_js = " ";
	String orbitz_gj_js = " ";
	
	String cheapoair_show_gj_js = " ";
	String priceline_show_gj_js = " ";
	String expedia_show_gj_js = " ";
	String orbitz_show_gj_js = " ";
	
	String trip_wf_js = " ";
	String priceline_wf_js = " ";
	String cheapoair_wf_js = " ";
	String orbitz_wf_js = " ";
	
	String cheapoair_show_wf_js = " ";
	String priceline_show_wf_js = " ";
	String expedia_show_wf_js = " ";
	String orbitz_show_wf_js = " ";
	
	String G_query = " ";
	String Curr_day = " ";
	String G_flight = " ";
	int wf=0;
	boolean b_zh=false;
	
	
	/*WebView载入属性*/
	private WebView bCtripTrip;
	private WebView bTaobaoPriceline;
	private WebView bQunarOrbitz;
	private WebView bLyCheapoair;
	private WebView bExpecnExpedia;
	
	/*WebView载入URL*/
	//国内
	String ctrip_gn_url=" ";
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
	//海外
	String trip_gj_url=" ";
	String priceline_gj_url=" ";
	String cheapoair_gj_url=" ";
	String expedia_gj_url=" ";
	String orbitz_gj_url=" ";
	
	boolean b_again_ctrip;
	boolean b_again_trip;
	
	boolean b_again_qunar;
	
	boolean b_again_priceline;
	boolean b_again_taobao;
	
	boolean b_again_orbitz;
	boolean b_again_ly;
	
	boolean b_again_cheapoair;
	
	boolean b_ctrip_finish_first;
	boolean b_ctrip_finish_again;
	boolean b_cheapoair_finish_first;
	boolean b_cheapoair_finish_again;
	boolean b_priceline_finish_first;
	boolean b_priceline_finish_again;
	boolean b_orbitz_finish_first;
	boolean b_orbitz_finish_again;
	boolean b_taobao_finish_first;
	boolean b_taobao_finish_again;
	boolean b_ly_finish_first;
	boolean b_ly_finish_again;
	boolean b_qunar_finish_first;
	boolean b_qunar_finish_again;
	boolean b_trip_finish_first;
	boolean b_trip_finish_again;
	
	public void  bCtripTrip_finish_result(String url){
		//显示在url中加上日期
		if(url.contains(ctrip_gn_url)&&url.contains(Curr_day))
		{//国内第一次\第二次自动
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
						webPostJs(bCtripTrip,ctrip_gj_js+"; get_result2('"+G_query+"');",2000);
						return;
					}
				}
				else
				{
					if(!b_ctrip_finish_first){
						b_ctrip_finish_first=true;
					webPostJs(bCtripTrip,ctrip_gj_js+"; get_result('"+G_query+"');",2000);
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
					webPostJs(bCtripTrip,ctrip_wf_js+"; get_result2('"+G_query+"');",2500);
				}
				}else
				{
					if(!b_ctrip_finish_first){
						b_ctrip_finish_first=true;
					webPostJs(bCtripTrip,ctrip_wf_js+"; get_result('"+G_query+"');",2500);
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
						webPostJs(bCtripTrip,trip_gj_js+"; get_result2('"+G_query+"');",2000);
						return;
					}
		}else
		{
			if(!b_trip_finish_first){
				b_trip_finish_first=true;
			webPostJs(bCtripTrip,trip_gj_js+"; get_result('"+G_query+"');",2000);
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
					webPostJs(bCtripTrip,trip_wf_js+"; get_result2('"+G_query+"');",2500);}
				}else
				{
					if(!b_trip_finish_first){
						b_trip_finish_first=true;
					webPostJs(bCtripTrip,trip_wf_js+"; get_result('"+G_query+"');",25000);
				}
				}
			}
			
		}
		
	}
	public void bTaobaoPrice_finish_hints(String url) {
		if(url.contains(taobao_gn_url))
		{
			bTaobaoPriceline.loadUrl("javascript:"+taobao_show_gn_js+";do_flash('"+G_flight+"')");
		}else if(url.contains(taobao_gj_url)){
			if(wf==0)
			{
			bTaobaoPriceline.loadUrl("javascript:"+taobao_show_gj_js+";do_flash('"+G_flight+"')");	
			}if(wf==1)
			{
			bTaobaoPriceline.loadUrl("javascript:"+taobao_show_wf_js+";do_flash('"+G_flight+"')");
			
			}
		}else if(url.contains(priceline_gj_url)){
			if(wf==0)//往
			{
			bTaobaoPriceline.loadUrl("javascript:"+priceline_show_gj_js+";do_flash('"+G_flight+"')");
			}if(wf==1){
			bTaobaoPriceline.loadUrl("javascript:"+priceline_show_wf_js+";do_flash('"+G_flight+"')");
			}
		}
	
	}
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
						webPostJs(bTaobaoPriceline,taobao_gj_js+"; get_result2('"+G_query+"');",2000);
						return;
					}
			}else
			{
				if(!b_taobao_finish_first){
					b_taobao_finish_first=true;
					webPostJs(bTaobaoPriceline,taobao_gj_js+"; get_result('"+G_query+"');",2000);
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
					webPostJs(bTaobaoPriceline,taobao_wf_js+"; get_result2('"+G_query+"');",2500);}
				}else
				{
					if(!b_taobao_finish_first){
						b_taobao_finish_first=true;
					webPostJs(bTaobaoPriceline,taobao_wf_js+"; get_result('"+G_query+"');",2500);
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
					webPostJs(bTaobaoPriceline,priceline_gj_js+"; get_result2('"+G_query+"');",1500);
					return;
				}
	}else
	{
		if(!b_priceline_finish_first){
			b_priceline_finish_first=true;
		webPostJs(bTaobaoPriceline,priceline_gj_js+"; get_result('"+G_query+"');",1500);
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
				webPostJs(bTaobaoPriceline,priceline_wf_js+"; get_result2('"+G_query+"');",1500);}
			}else
			{
				if(!b_priceline_finish_first){
					b_priceline_finish_first=true;
				webPostJs(bTaobaoPriceline,priceline_wf_js+"; get_result('"+G_query+"');",1500);
			}
			}
		}
		}
		
	}

	public void bQunarOrbitz_finish_hints(String url) {
		if(url.contains(qunar_gn_url))
		{
			bQunarOrbitz.loadUrl("javascript:"+qunar_show_gn_js+";do_flash('"+G_flight+"')");
		}else if(url.contains(qunar_gj_url)){
			if(wf==0)
			{
				bQunarOrbitz.loadUrl("javascript:"+qunar_show_gj_js+";do_flash('"+G_flight+"')");
				
			}if(wf==1)
			{
				bQunarOrbitz.loadUrl("javascript:"+qunar_show_wf_js+";do_flash('"+G_flight+"')");
				
			}
		}else if(url.contains(orbitz_gj_url)){
			if(wf==0)//往
			{
				bQunarOrbitz.loadUrl("javascript:"+orbitz_show_gj_js+";do_flash('"+G_flight+"')");
			}if(wf==1){
				bQunarOrbitz.loadUrl("javascript:"+orbitz_show_wf_js+";do_flash('"+G_flight+"')");
			}
		}
	
	}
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
						webPostJs(bQunarOrbitz,qunar_gj_js+"; get_result2('"+G_query+"');",4000);
						return;
					}
		}else
		{	if(!b_qunar_finish_first){
			b_qunar_finish_first=true;
		webPostJs(bQunarOrbitz,qunar_gj_js+"; get_result('"+G_query+"');",4000);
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
					webPostJs(bQunarOrbitz,qunar_wf_js+"; get_result2('"+G_query+"');",4000);}
				}else
				{
					if(!b_qunar_finish_first){
						b_qunar_finish_first=true;
					webPostJs(bQunarOrbitz,qunar_wf_js+"; get_result('"+G_query+"');",4000);}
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
						webPostJs(bQunarOrbitz,orbitz_gj_js+"; get_result2('"+G_query+"');",2500);
						return;
					}
		}else
		{
			if(!b_orbitz_finish_first){
				b_orbitz_finish_first=true;
			webPostJs(bQunarOrbitz,orbitz_gj_js+"; get_result('"+G_query+"');",2500);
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
					webPostJs(bQunarOrbitz,orbitz_wf_js+"; get_result2('"+G_query+"');",2500);}
				}else
				{
					if(!b_orbitz_finish_first){
						b_orbitz_finish_first=true;
					webPostJs(bQunarOrbitz,orbitz_wf_js+"; get_result('"+G_query+"');",2500);}
				}
			}
			
		}
		
	}
	public void bLyCheapoair_finish_hints(String url) {
		if(url.contains(ly_gn_url))
		{
			bLyCheapoair.loadUrl("javascript:"+ly_show_gn_js+";do_flash('"+G_flight+"')");
		}else if(url.contains(ly_gj_url)){
			if(wf==0)
			{
				bLyCheapoair.loadUrl("javascript:"+ly_show_gj_js+";do_flash('"+G_flight+"')");
			}
			
			if(wf==1)
			{
				bLyCheapoair.loadUrl("javascript:"+ly_show_wf_js+";do_flash('"+G_flight+"')");
			}
}else if(url.contains(cheapoair_gj_url)){
	if(wf==0)//往
	{
		bLyCheapoair.loadUrl("javascript:"+cheapoair_show_gj_js+";do_flash('"+G_flight+"')");
	}
	if(wf==1){
		bLyCheapoair.loadUrl("javascript:"+cheapoair_show_wf_js+";do_flash('"+G_flight+"')");
	}
}
		
	}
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
						webPostJs(bLyCheapoair,ly_gj_js+"; get_result2('"+G_query+"');",3500);
						return;
					}
		}else
		{
			if(!b_ly_finish_first){
				b_ly_finish_first=true;
			webPostJs(bLyCheapoair,ly_gj_js+"; get_result('"+G_query+"');",3500);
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
					webPostJs(bLyCheapoair,ly_wf_js+"; get_result2('"+G_query+"');",3500);
				}
				}else
				{
					if(!b_ly_finish_first){
						b_ly_finish_first=true;
					webPostJs(bLyCheapoair,ly_wf_js+"; get_result('"+G_query+"');",3500);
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
						webPostJs(bLyCheapoair,cheapoair_gj_js+"; get_result2('"+G_query+"');",3000);
						return;
					}
		}else
		{
			if(!b_cheapoair_finish_first){
				b_cheapoair_finish_first=true;
			webPostJs(bLyCheapoair,cheapoair_gj_js+"; get_result('"+G_query+"');",3000);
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
					webPostJs(bLyCheapoair,cheapoair_wf_js+"; get_result2('"+G_query+"');",3000);
				}
				}else
				{
					if(!b_cheapoair_finish_first){
						b_cheapoair_finish_first=true;
					webPostJs(bLyCheapoair,cheapoair_wf_js+"; get_result('"+G_query+"');",3000);
				}
				}
			}
			
		}
		
	}
	public void bExpecnExpedia_finish_hints(String url) {
		if(b_zh)
		{
			if(url.contains(expecn_gn_url))
			{
				bExpecnExpedia.loadUrl("javascript:"+expecn_show_gn_js+";do_flash('"+G_flight+"')");
			}else if(url.contains(expecn_gj_url)){
				if(wf==0)
				{
					bExpecnExpedia.loadUrl("javascript:"+expecn_show_gj_js+";do_flash('"+G_flight+"')");
					
				}if(wf==1)
				{bExpecnExpedia.loadUrl("javascript:"+expecn_show_wf_js+";do_flash('"+G_flight+"')");
					
				}
			}
		
	
		}else
		{
			if(url.contains(expedia_gj_url)){
				if(wf==0)//往
				{bExpecnExpedia.loadUrl("javascript:"+expedia_show_gj_js+";do_flash('"+G_flight+"')");
					
				}if(wf==1){bExpecnExpedia.loadUrl("javascript:"+expedia_show_wf_js+";do_flash('"+G_flight+"')");
					}
			}
		}
	
	}
		
}
