package com.example.bijipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	String ctrip_gn_js = " ";
	String qunar_gn_js = " ";
	String taobao_gn_js = " ";
	String ly_gn_js = " ";

	String ctrip_search_gn_js = " ";
	String taobao_search_gn_js = " ";
	String qunar_search_gn_js = " ";
	String ly_search_gn_js = " ";
	String expecn_search_gn_js = " ";

	String ctrip_show_gn_js = " ";
	String taobao_show_gn_js = " ";
	String qunar_show_gn_js = " ";
	String ly_show_gn_js = " ";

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

	String order_js = " ";

	String rili_js = " ";

	String trip_gj_js = " ";
	String priceline_gj_js = " ";
	String cheapoair_gj_js = " ";
	String expedia_gj_js = " ";
	String orbitz_gj_js = " ";

	String trip_search_gj_js = " ";
	String cheapoair_search_gj_js = " ";
	String priceline_search_gj_js = " ";
	String expedia_search_gj_js = " ";
	String orbitz_search_gj_js = " ";

	String trip_show_gj_js = " ";
	String cheapoair_show_gj_js = " ";
	String priceline_show_gj_js = " ";
	String expedia_show_gj_js = " ";
	String orbitz_show_gj_js = " ";

	String trip_wf_js = " ";
	String priceline_wf_js = " ";
	String cheapoair_wf_js = " ";
	String expedia_wf_js = " ";
	String orbitz_wf_js = " ";

	String trip_search_wf_js = " ";
	String cheapoair_search_wf_js = " ";
	String priceline_search_wf_js = " ";
	String expedia_search_wf_js = " ";
	String orbitz_search_wf_js = " ";

	String trip_show_wf_js = " ";
	String cheapoair_show_wf_js = " ";
	String priceline_show_wf_js = " ";
	String expedia_show_wf_js = " ";
	String orbitz_show_wf_js = " ";

	String G_query = " "; // 检索查询
	String Curr_day = " ";// 存放去程日期记录
	String G_flight = " "; // 存放航班信息

	String refresh_key = "none";
	String G_d1;
	String G_d2;
	private WebView bCtripTrip;
	private WebView bTaobaoPriceline;
	private WebView bQunarOrbitz;
	private WebView bLyCheapoair;
	private WebView bExpecnExpedia;
	int count_get_trip = 0; // trip
	int count_get_priceline = 0;
	int count_get_cheapoair = 0;
	int count_get_expedia = 0;
	int count_get_orbitz = 0;

	int count_get_ctrip = 0;
	int count_get_ly = 0;
	int count_get_qunar = 0; // 去哪儿
	int count_get_taobao = 0;
	int count_get_expecn = 0;
	int gj = 0;
	int wf = 0;
	String again_key = "none";
	boolean b_zh = false;

	class MyHandler {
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
			final String js_qunar = qunar_search_gn_js + ";qunar_search('"
					+ safeQuery + "')";
			final String js_taobao = taobao_search_gn_js + ";taobao_search('"
					+ safeQuery + "')";
			final String js_ly = ly_search_gn_js + ";ly_search('" + safeQuery
					+ "')";
			final String js_expecn = expecn_search_gn_js + ";expecn_search('"
					+ safeQuery + "')";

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

	}

}
