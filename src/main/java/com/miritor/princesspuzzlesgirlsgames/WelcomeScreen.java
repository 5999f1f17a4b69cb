/*
 * Shows the start menu, whose buttons open rating, more-apps and website links, show an about
 * dialog or launch Main. On every resume, checkInterstitial reads the flag and timestamp that
 * AdView's later button stores. It then either shows the embedded AdView and loads an AdManager
 * ad, or keeps waiting. A back press shows a rating prompt while the AppPrefs count is below 3,
 * and an exit confirmation after that.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.miritor.princesspuzzlesgirlsgames.util.AppPrefs;

@SuppressLint("SetJavaScriptEnabled")
public class WelcomeScreen extends Activity implements View.OnClickListener
{
	
	//Logging TAG__
	private static final String TAG = WelcomeScreen.class.getSimpleName();
	
	ImageView rateImage; //Rate App
	ImageView moreAppsImage; //MoreApps
	ImageView websiteImage; //Website
	ImageView aboutImage; //About App
	ImageView startImage; //Start
	Dialog aboutDialog; //About Dialog

	String rateUrl="market://details?id=com.examplestudio.princesspuzzlesgirlsgames";
	String moreAppsUrl="market://search?q=pub:ExampleStudio";
	String websiteUrl = "http://www.examplestudio.example/?com.examplestudio.princesspuzzlesgirlsgames";
	String searchUrl="market://search?q=pub:ExampleStudio";
	
	//SharedPref__
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Shared with AdView so both open "12HourSharePref" in the same private mode.
	 */
	public static int prefsMode = Activity.MODE_PRIVATE;
	
	//interestitial ad time check__
	
	private boolean flag12Hour;
	
	//interestitial ad__
	private AdView adView;
	/**
	 * Static and reassigned in every onCreate; checkInterstitial reads the ad flag and timestamp
	 * through it.
	 */
	static SharedPreferences prefs;
	private AdManager interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_screen);
		
		prefs = getSharedPreferences("12HourSharePref", prefsMode);
		prefsEditor = prefs.edit();
		adView = (AdView) findViewById(R.id.myAdView);
		
		//Full Screen	  
	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		rateImage = (ImageView)findViewById(R.id.imgLink1);
		moreAppsImage = (ImageView)findViewById(R.id.imgLink2);
		websiteImage = (ImageView)findViewById(R.id.imgLink3);
		aboutImage = (ImageView)findViewById(R.id.imgLinkAbout);
		startImage = (ImageView)findViewById(R.id.imgStart);

		rateImage.setOnClickListener(this);
		
		moreAppsImage.setOnClickListener(this);
		
		websiteImage.setOnClickListener(this);
		
		aboutImage.setOnClickListener(this);
		
		startImage.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		// Views are matched by identity against the fields assigned in onCreate.
		if (v == rateImage){
			openLink(rateUrl);
		}
		else if(v == moreAppsImage){
			openLink(moreAppsUrl);
		} 
		else if(v == websiteImage){
			openLink(websiteUrl);
		} 
		else if (v == aboutImage){
			showAboutDialog();
		}
		else if (v == startImage){
			startActivity(new Intent(this,Main.class));
		}
	}
	
	/**
	 * A new dialog is built on each call, with no title and a transparent window background so
	 * only the inflated layout's own drawing shows.
	 */
	public void showAboutDialog(){
		LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.aboutus_popup, null);
		ImageView linkImage = (ImageView)layout.findViewById(R.id.btn_link);
		ImageView closeImage = (ImageView)layout.findViewById(R.id.btn_close);
		linkImage.setOnClickListener(new WelcomeLinkListener(this));
		closeImage.setOnClickListener(new WelcomeDismissListener(this));	
		aboutDialog= new Dialog(this);
		aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		aboutDialog.setContentView(layout);
		aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		aboutDialog.show();
	}
	
	public void openLink(String url){
    	if(!(url.startsWith("http://") || url.startsWith("https://") || url.contains("//")))
    		url ="http://"+url;
		try{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
		}catch(ActivityNotFoundException exception){
			
		}catch(Exception e){
	
		}
	}

	@Override
	public void onBackPressed() {
		// While the stored prompt count is below 3, it is incremented and the rate prompt is
		// shown; once it reaches 3, back presses go to the exit confirmation.
		int count = AppPrefs.readPref(this, "count");
		if (count<3){
			count = count +1;
			AppPrefs.writePref(this, "count", count);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Please Rate Us...").setIcon(R.drawable.icon);
			builder.setMessage("Please take a moment to rate our free app.");
			// Not cancelable, so the user must pick a button instead of dismissing the dialog with
			// back or an outside tap.
			builder.setCancelable(false);
			builder.setPositiveButton("Rate Us", new RateAppListener(this));
			builder.setNegativeButton("Later", new ExitDialogListener(this));
			builder.create();
			builder.show();
		} else {
		// A null negative listener just dismisses this dialog and keeps the activity open.
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle("Exit..?")
		.setMessage(R.string.do_you_want_to_exit_)
		.setCancelable(false)
		.setPositiveButton("YES", new FinishDialogListener(this))
		.setNegativeButton("NO", null)
		.show();
		}
	}
	
	
	/**
	 * With no later flag stored, the ad is shown on every check. Once AdView's later button sets
	 * the flag, the ad waits until at least 3600 seconds have passed since that press: resuming
	 * 1800 s later does nothing, and resuming 3600 s later shows it. Showing the ad clears the
	 * flag and zeroes the timestamp, so the next resume shows it again unless later is pressed.
	 */
	private void checkInterstitial(){
		
		flag12Hour = prefs.getBoolean("Flag12Hour", false);
		long time = prefs.getLong("Date12Hour" , 0);
		long current_time = System.currentTimeMillis();
		// Stored times are in milliseconds, so dividing by 1000 gives the elapsed seconds compared
		// against 3600.
		long diff_seconds = (current_time-time)/1000;
		
		Log.d(TAG, "mFlag12Hour--" + flag12Hour);
		Log.d(TAG, "time--" + time);
		Log.d(TAG, "diff_seconds--" + diff_seconds);
		Log.d(TAG, "checkLimit--" + 3600L);
		
		if(flag12Hour){
			if(3600L <= diff_seconds){
				//Interstitial Ad set
				interstitial = new AdManager(this);
				// Initiate a generic request
				interstitial.loadAd();
				adView.setVisibility(View.VISIBLE);
				
				//stored shared pref 
				prefsEditor.putBoolean("Flag12Hour", false);
				prefsEditor.putLong("Date12Hour", 0);
				prefsEditor.commit();
				
			} 
			
		} else{
			//Interstitial Ad set
			interstitial = new AdManager(this);
			// Initiate a generic request
			interstitial.loadAd();
			adView.setVisibility(View.VISIBLE);
			
			//stored shared pref 
			prefsEditor.putBoolean("Flag12Hour", false);
			prefsEditor.putLong("Date12Hour", 0);
			prefsEditor.commit();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Running the check on resume repeats the ad decision each time the menu returns,
		// including after leaving Main.
		checkInterstitial();
	}
	
}
