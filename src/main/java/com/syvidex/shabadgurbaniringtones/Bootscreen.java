/*
 * Shows a StartApp splash over the bootscreen layout, then a background thread waits in 30 ms
 * steps until _splashTime runs out or a touch clears _active. After that it opens Ringtonehome and
 * finishes this activity.
 */
package com.syvidex.shabadgurbaniringtones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

/**
 * Splash screen that waits up to _splashTime milliseconds, then opens Ringtonehome.
 */
public class Bootscreen extends Activity{
	/**
	 * Written by onTouchEvent on the UI thread and read by the splash thread, so volatile is
	 * needed for the loop to see the cleared value.
	 */
	protected volatile boolean _active = true;
	protected int _splashTime = 1500;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig()
				.setTheme(SplashConfig.Theme.GLOOMY)
				.setAppName("Shabad Gurbani Ringtones")
				.setLogo(R.drawable.sgrlogo)
		);
		setContentView(R.layout.bootscreen);
		Thread splashthread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// With 1500 ms and 30 ms steps the loop runs 50 times, about 1.5 seconds,
					// unless a touch clears _active and ends it after the current sleep.
					while (_active && (waited < _splashTime)) {
						sleep(30);
						if (_active) {
							waited += 30;
						}
					}
				}
				catch (Exception e) {
				}
				finally
				{
					// Runs in finally so Ringtonehome opens even if the sleep throws.
					Intent homeintent = new Intent (Bootscreen.this, Ringtonehome.class);
					overridePendingTransition(0, 0);
					startActivity(homeintent);
					finish();
				}
			}
		};
		splashthread.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch ends the wait early, and the home screen still opens through the thread's
		// finally block.
		_active = false;
		return super.onTouchEvent(event);
	}
}
