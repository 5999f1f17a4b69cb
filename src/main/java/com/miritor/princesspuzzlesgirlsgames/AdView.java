/*
 * A compound layout that inflates an ad panel into itself. The panel holds a WebView and two
 * buttons, and this class handles clicks on both buttons. The two-argument constructor, which XML
 * inflation uses, builds the ad address from baseUrl, hides both buttons, attaches AdWebViewClient
 * and starts an HtmlLoadTask with this view. The close button only hides the panel. The later
 * button also stores a flag and the current time in the "12HourSharePref" preferences, which
 * WelcomeScreen reads on resume to decide when to show the ad again.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("SetJavaScriptEnabled")
public class AdView extends RelativeLayout implements View.OnClickListener {

	private LayoutInflater inflater;
	RelativeLayout adLayout;

	private String baseUrl = "http://examplestudio.example/am";
	WebView webView;

	Button closeButton;
	Button laterButton;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Only the two-argument constructor assigns this address.
	 */
	String adUrl;

	public AdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's children here and returns this
		// view, so adLayout is the panel itself and hiding it hides everything.
		adLayout = (RelativeLayout) inflater.inflate(
				R.layout.interestitial_ad, this);

		webView = (WebView) adLayout.findViewById(R.id.adWebView);

		closeButton = (Button) adLayout.findViewById(R.id.baclose);
		closeButton.setOnClickListener(this);

		laterButton = (Button) adLayout.findViewById(R.id.button_later);
		laterButton.setOnClickListener(this);

		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(adUrl);

	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		adUrl = baseUrl
				+ "/www/delivery/al.php?zoneid=71&layerstyle=simple&align=center&valign=middle&padding=2&padding=2&shifth=0&shiftv=0&closebutton=f&nobg=t&noborder=t";

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adLayout = (RelativeLayout) inflater.inflate(
				R.layout.interestitial_ad, this);

		webView = (WebView) adLayout.findViewById(R.id.adWebView);

		closeButton = (Button) adLayout.findViewById(R.id.baclose);
		closeButton.setOnClickListener(this);
		// Both buttons start invisible, and nothing in this class makes them visible.
		closeButton.setVisibility(View.INVISIBLE);

		laterButton = (Button) adLayout.findViewById(R.id.button_later);
		laterButton.setOnClickListener(this);
		laterButton.setVisibility(View.INVISIBLE);

		webView.setWebViewClient(new AdWebViewClient(this));
		webView.setBackgroundColor(0);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);

		// Any exception from creating or starting the task is printed instead of failing
		// construction of the view.
		try {
			new HtmlLoadTask(this).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Performs a blocking HTTP GET and returns the body with each line followed by the platform
	 * line separator. It returns null for any status other than 200, and URI syntax and network
	 * errors propagate to the caller. Because it does network I/O, Android requires it to run off
	 * the main thread.
	 */
	public static String fetchUrl(String url) throws Exception {

		String result = null;

		BufferedReader reader = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(url));
			HttpResponse response = httpClient.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();

			Log.d("tag", "status is" + statusLine.toString());

			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) {
				reader = new BufferedReader(new InputStreamReader(response
						.getEntity().getContent()));

				StringBuffer stringBuffer = new StringBuffer("");
				String line = "";
				String lineSeparator = System.getProperty("line.separator");
				while ((line = reader.readLine()) != null) {
					stringBuffer.append(line + lineSeparator);
				}
				reader.close();
				result = stringBuffer.toString();
				System.out.println(result);
			}
		} finally {
			// The reader is closed here only if one was opened, and the connection manager is
			// always shut down, so each call releases its connections even when reading throws.
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	public void setZoneId(int zoneId) {
		// The zone id is not used.
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.baclose:
			adLayout.setVisibility(View.GONE);
			break;

		case R.id.button_later:
			// Uses the same preferences file and mode as WelcomeScreen.checkInterstitial, which
			// treats Flag12Hour plus this timestamp as a request to wait 3600 seconds before
			// showing the ad again.
			prefs = getContext().getSharedPreferences("12HourSharePref",
					WelcomeScreen.prefsMode);
			prefsEditor = prefs.edit();

			prefsEditor.putBoolean("Flag12Hour", true);
			prefsEditor.putLong("Date12Hour", System.currentTimeMillis());

			// commit writes synchronously, so the values are stored before the panel disappears.
			prefsEditor.commit();

			adLayout.setVisibility(View.GONE);
			break;

		}
	}

}
