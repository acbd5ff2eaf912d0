/*
 * Builds the wallpaper's settings screen. Preferences from R.xml.settings are stored in the file
 * named by MyWallpaperService.PREFERENCES, the same file each wallpaper engine reads and listens
 * to. Three entries are wired up: two open a store page chosen by appstore, and one opens a rating
 * dialog. On creation the screen starts loading an interstitial ad. On back it shows that ad if
 * onReceiveAd reported it, otherwise an AppBrain interstitial, and then finishes.
 */
package morph.galaxyh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.appbrain.AppBrain;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class LiveWallpaperSettings extends PreferenceActivity  implements SharedPreferences.OnSharedPreferenceChangeListener, AdListener{
	String MY_INTERSTITIAL_UNIT_ID="YOUR_INTERSTITIAL_UNIT_ID";
	
	private InterstitialAd interstitial;
	
	/**
	 * Package names appended to each store's URI by the Download and Full handlers.
	 */
	private static final String APP_NAME_PROMOTE = "mobile.visuals.ascenttotranscendence";
	private static final String APP_NAME_FULL    = "mghtc.full";
	
	/**
	 * Chooses the store URI the Download and Full handlers open: 1, 0 and 2 each select one
	 * scheme, and any other value opens nothing. Being static, one value applies to every
	 * instance.
	 */
	public static int appstore=0;
	

	
	
	/**
	 * Set only by onReceiveAd and read by onBackPressed to choose which interstitial to show.
	 */
	boolean show=false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
          super.onCreate(savedInstanceState);
          
          
          
          // The name must be set before addPreferencesFromResource so the values land in the file
          // MyEngine reads.
          getPreferenceManager().setSharedPreferencesName(MyWallpaperService.PREFERENCES);
          addPreferencesFromResource(R.xml.settings);
          // Registered here and unregistered in onDestroy; the callback body is empty, so changes
          // reach the wallpaper only through MyEngine's own listener.
          getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
          
          // Create the interstitial.
          interstitial = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID);

          // Create ad request.
          AdRequest adRequest = new AdRequest();

          // Begin loading your interstitial.
          interstitial.loadAd(adRequest);
          
          // Set the AdListener.
          interstitial.setAdListener(this);
          
          
    	// findPreference returns null when the settings XML has no "Download" key, and the next
    	// line would then throw.
    	Preference pDownload= findPreference("Download");
 	    pDownload.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
 	        @Override
 	        public boolean onPreferenceClick(Preference preference) {
 	        	
 	        	if(LiveWallpaperSettings.appstore==1){
 	        		Intent intent = new Intent(Intent.ACTION_VIEW,
 	        				Uri.parse("samsungapps://ProductDetail/"+APP_NAME_PROMOTE));
		            // startActivity throws ActivityNotFoundException if no installed app handles
		            // this URI scheme.
		            startActivity(intent);
 	        	}else if(LiveWallpaperSettings.appstore==0){
		            Intent intent = new Intent(Intent.ACTION_VIEW,
		            		Uri.parse("market://details?id="+APP_NAME_PROMOTE));//$NON-NLS-1$
		            startActivity(intent);
 	        	}else if(LiveWallpaperSettings.appstore==2){
 	        		Intent intent = new Intent(Intent.ACTION_VIEW,
		            		Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+APP_NAME_PROMOTE));//$NON-NLS-1$
		            startActivity(intent);
 	        	}
 	            // Returning true marks the click as handled even when appstore matched no branch
 	            // and nothing was opened.
 	            return true;
 	        }
 	        });
 	    
    	Preference pFull= findPreference("Full");
 	    pFull.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
 	        @Override
 	        public boolean onPreferenceClick(Preference preference) {
 	        	
 	        	if(LiveWallpaperSettings.appstore==1){
 	        		Intent intent = new Intent(Intent.ACTION_VIEW,
 	        				Uri.parse("samsungapps://ProductDetail/"+APP_NAME_FULL));
		            startActivity(intent);
 	        	}else if(LiveWallpaperSettings.appstore==0){
		            Intent intent = new Intent(Intent.ACTION_VIEW,
		            		Uri.parse("market://details?id="+APP_NAME_FULL));//$NON-NLS-1$
		            startActivity(intent);
 	        	}else if(LiveWallpaperSettings.appstore==2){
 	        		Intent intent = new Intent(Intent.ACTION_VIEW,
		            		Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+APP_NAME_FULL));//$NON-NLS-1$
		            startActivity(intent);
 	        	}
 	            return true;
 	        }
 	        });
 	   Preference pRate= findPreference("Rate");
 	   pRate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
	        @Override
	        public boolean onPreferenceClick(Preference preference) {
	        	// The rating dialog is opened with a null second argument, the same way onCreate
	        	// opens the full-version dialog.
	        	rate();
 	            return true;
 	        }
 	        });
 	   
 	 FullVpromoter.showFullVersionDialog(this, null);
    }
    
    private void rate() {
    	AppRater.showRateDialog(this, null);
    }
    
    @Override
    public void onBackPressed() {
        // When the user hits the back button, show the loaded interstitial,
        // or an AppBrain interstitial if it hasn't been received.
    	if(show)interstitial.show();
    	else  AppBrain.getAds().showInterstitial(this);
    	
        // finish() runs straight after the show call in both branches.
        finish();
    }
    
 	@Override
 	protected void onDestroy() {
 	    getPreferenceManager().getSharedPreferences()
 	        .unregisterOnSharedPreferenceChangeListener(this);
 	    super.onDestroy();
 	}
 	
 	@Override
 	public void onSharedPreferenceChanged(SharedPreferences prefs,
    String key) {
		
}
	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// show is cleared first, so a callback for any ad other than this interstitial leaves it
		// false.
		show=false;
		if (ad == interstitial) {
	      show=true;
	     }
	}
}
