package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"deprecation", "unused"})
@SuppressLint("NewApi")
public class MainActivity extends Activity {

	private WebView    wDingdan;

	private LinearLayout.LayoutParams linear_warp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	private TextView tExit;

	private WebView bExpecnExpedia;
	private WebView bTaobaoPriceline;
	private WebView bQunarOrbitz;
	private WebView bLyCheapoair;
	private WebView bCtripTrip;

	int gj = 0;
	boolean b_zh = false;

	private class bExpecnExpediaViewClient extends MyWebViewClient{
		@Override
		public void onPageFinished(WebView view, String url) {
    		if (bExpecnExpedia.getVisibility() == View.VISIBLE)
    			bExpecnExpedia_finish_hints(url);
    		else if(b_zh)
    			bexpecn_finish_result(url);
    		else
    			bExpedia_finish_result(url);
			super.onPageFinished(view, url);
		}
	}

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
    		if (bTaobaoPriceline.getVisibility() == View.VISIBLE)
    			bTaobaoPrice_finish_hints(url);
    		else
    			bTaobaoPrice_finish_result(url);
			super.onPageFinished(view, url);
		}
	}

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

	private class wMainViewClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains("main.htm")) {
				gj = 0;
			}
			if (url.contains("main01.htm")) {
				gj = 1;
			}
			view.loadUrl(url);
			return true;
		}
	}

}
