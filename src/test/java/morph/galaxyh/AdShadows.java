package morph.galaxyh;

import android.content.Context;

import com.appbrain.AppBrain;
import com.google.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Count the interstitials the screens show; the ad SDK stand-ins show nothing to count.
 */
public class AdShadows {
	static int interstitials;
	static int appBrainInterstitials;

	@Implements(InterstitialAd.class)
	public static class ShadowInterstitialAd {
		@Implementation
		protected void show() {
			interstitials++;
		}
	}

	@Implements(AppBrain.class)
	public static class ShadowAppBrain {
		@Implementation
		protected boolean showInterstitial(Context context) {
			appBrainInterstitials++;
			return false;
		}
	}
}
