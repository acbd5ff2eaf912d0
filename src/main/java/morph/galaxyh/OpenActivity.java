/*
 * Launcher screen that starts loading an interstitial ad as soon as it is created, then responds
 * to five View handlers. The handlers open the system live wallpaper chooser, open a store page
 * for one of two package names, show a rating dialog, or show the ad and close. The static
 * LiveWallpaperSettings.appstore decides which store link is built. The activity closes either
 * from onClick5 or when the ad screen is dismissed.
 */
package morph.galaxyh;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class OpenActivity extends Activity implements AdListener
{

	private InterstitialAd interstitial;
	private static final String APP_NAME_PROMOTE = "mobile.visuals.ascenttotranscendence";
	private static final String APP_NAME_FULL = "mghtc.full";
	String MY_INTERSTITIAL_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Becomes true only when onReceiveAd reports this activity's own interstitial; every receive
	 * or failed load first resets it to false.
	 */
	boolean show = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		 super.onCreate(savedInstanceState);
		// Create an ad request and load the interstitial.
		 interstitial = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID);
		 AdRequest adRequest = new AdRequest();
		 // Loading begins in onCreate, so the ad may already be loaded by the time onClick5 runs;
		 // the listener is attached right after loadAd.
		 interstitial.loadAd(adRequest);
		 interstitial.setAdListener(this);
		 setContentView(R.layout.main);
		 

	}

	public void onClick(View view) 
	{

		Toast toast = Toast.makeText(this, "Choose \"Morph Galaxy\" in the list to start the Live Wallpaper", Toast.LENGTH_LONG);
		toast.show();
		
	    /** Create the Intent */
	    Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	   
	    /** Open the live wallpaper chooser */
	    startActivity( intent );
		
	}
	
	
	 
	public void onClick2(View view) 
	{

		if(LiveWallpaperSettings.appstore==1){
			//GSTORE		
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/"+APP_NAME_PROMOTE) ));}
		if(LiveWallpaperSettings.appstore==0){
			//MARKET
	    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_NAME_PROMOTE) ));}
		if(LiveWallpaperSettings.appstore==2){
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+APP_NAME_PROMOTE) ));}
		
		
	}
	 
	public void onClick3(View view) 
	{

		if(LiveWallpaperSettings.appstore==1){
			//GSTORE
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/"+APP_NAME_FULL) ));}
		if(LiveWallpaperSettings.appstore==0){
			//MARKET
	    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_NAME_FULL) ));}
		if(LiveWallpaperSettings.appstore==2){
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+APP_NAME_FULL) ));}
		
	}

	public void onClick4(View view) 
	{

			AppRater.showRateDialog(this, null);
		
	}
	
	public void onClick5(View view) {
	        // The activity finishes right after show() without waiting for onDismissScreen, which
	        // would also call finish.
	        interstitial.show();
	        finish();
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
	}

	


	@Override
	public void onDismissScreen(Ad ad) {
		// Dismissing the ad screen ends this activity as well.
		finish();
	}



	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

		show = false;
	}



	@Override
	public void onLeaveApplication(Ad ad) {
	}



	@Override
	public void onPresentScreen(Ad ad) {
	}



	@Override
	public void onReceiveAd(Ad ad) {
        show = false;
        if (ad == interstitial) {
            show = true;
        }
		
	}
	
}
