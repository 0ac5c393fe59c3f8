/*
 * Portrait home screen that shows a StartApp ad on entry and starts loading one AdMob
 * interstitial. It wires twelve layout rows so that each opens the activity class of the same
 * number and then shows the interstitial if it has loaded. A banner AdView is built in code, added
 * to the home layout and loaded. The lifecycle overrides pause, resume and destroy the banner and
 * pass pause, resume and back events to the StartApp object.
 */
package com.syvidex.shabadgurbaniringtones;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class Ringtonehome extends Activity {

	private AdView adView;
	private Activity myActivity;
	/**
	 * Loaded once in onCreate, and nothing in this class loads it again.
	 */
	private InterstitialAd interstitial;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		setContentView(R.layout.homepage);
		// Called after setContentView, so the StartApp ad is requested once the home layout is
		// already set.
		startAppAd.showAd();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading starts here so the ad may be ready by the time a row is tapped;
		// displayInterstitial skips showing it if not.
		interstitial.loadAd(adRequest);
		
		// Each cast assumes the id names a LinearLayout in homepage; a missing id returns null and
		// the setOnClickListener call below throws.
		LinearLayout ringtone1 = (LinearLayout) findViewById(R.id.ringtone1layout);
		LinearLayout ringtone2 = (LinearLayout) findViewById(R.id.ringtone2layout);
		LinearLayout ringtone3 = (LinearLayout) findViewById(R.id.ringtone3layout);
		LinearLayout ringtone4 = (LinearLayout) findViewById(R.id.ringtone4layout);
		LinearLayout ringtone5 = (LinearLayout) findViewById(R.id.ringtone5layout);
		LinearLayout ringtone6 = (LinearLayout) findViewById(R.id.ringtone6layout);
		LinearLayout ringtone7 = (LinearLayout) findViewById(R.id.ringtone7layout);
		LinearLayout ringtone8 = (LinearLayout) findViewById(R.id.ringtone8layout);
		LinearLayout ringtone9 = (LinearLayout) findViewById(R.id.ringtone9layout);
		LinearLayout ringtone10 = (LinearLayout) findViewById(R.id.ringtone10layout);
		LinearLayout ringtone11 = (LinearLayout) findViewById(R.id.ringtone11layout);
		LinearLayout ringtone12 = (LinearLayout) findViewById(R.id.ringtone12layout);
		
		myActivity = this;
		
		ringtone1.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The ringtone activity is started first and the interstitial is requested
				// afterwards, so a tap still opens the ringtone screen when no ad is ready.
				Intent i = new Intent(Ringtonehome.this, ringtone1.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		// The other eleven rows repeat the same pattern, each targeting the class with its own
		// number.
		ringtone2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone2.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone3.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone4.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone5.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone6.class);
				startActivity(i);
				displayInterstitial();
			}
		});

		ringtone7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone7.class);
				startActivity(i);
				displayInterstitial();
			}
		});

		ringtone8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone8.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone9.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone10.class);
				startActivity(i);
				displayInterstitial();
			}
		});

		ringtone11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone11.class);
				startActivity(i);
				displayInterstitial();
			}
		});
		
		ringtone12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Ringtonehome.this, ringtone12.class);
				startActivity(i);
				displayInterstitial();
			}
		});
			
        // Create the adView.
		
		adView = new AdView(this);
		// Size and ad unit are set before loadAd is called further down.
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

	    
		
		// Add the adView to the home layout

		LinearLayout home=(LinearLayout) findViewById(R.id.home);
		// Added as the last child of the home layout.
		home.addView(adView);
		// Reuses the adRequest variable with a fresh request for the banner.
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
			
	}
		
	/**
	 * Shows the ad only when isLoaded is true; otherwise it does nothing.
	 */
	public void displayInterstitial() {
		
		  if(interstitial.isLoaded())
		  {
			  interstitial.show();
		  }
	}
	
	@Override
	public void onPause() {
		// adView is assigned late in onCreate, so this check and the ones in onResume and
		// onDestroy skip it while it is unset.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		startAppAd.onPause();
	}
	
	@Override
	protected void onResume() {
		// Mirrors onPause in reverse: super runs first, then the ad objects resume.
		super.onResume();
		startAppAd.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
			// Releases the banner before the activity itself is torn down.
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity; StartApp is told about the back press
		// after that.
		super.onBackPressed();
		startAppAd.onBackPressed();
	}
}
