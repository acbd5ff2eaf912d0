/*
 * Runs LiveWallpaperSettings under Robolectric with the two ad SDK classes counting interstitials
 * instead of showing them. Tests cover the default preference values written on open, the Download
 * and Full links for each appstore value, the full-version dialog shown at open, the Rate dialog,
 * and which interstitial back shows.
 */
package morph.galaxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.os.Looper;
import android.preference.Preference;

import com.google.ads.Ad;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdShadows.ShadowInterstitialAd.class, AdShadows.ShadowAppBrain.class},
		instrumentedPackages = {"com.google.ads", "com.appbrain"})
public class LiveWallpaperSettingsTest {
	private LiveWallpaperSettings settings;

	@Before
	public void openSettings() {
		// The counters are static and outlive each test, so they start from zero here.
		AdShadows.interstitials = 0;
		AdShadows.appBrainInterstitials = 0;
		// setupActivity runs the activity through to resume, which also shows the full-version
		// dialog.
		settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
	}

	@After
	public void resetStore() {
		// appstore is static; putting it back to 0 keeps later tests on the market links.
		LiveWallpaperSettings.appstore = 0;
	}

	private SharedPreferences wallpaperPrefs() {
		return settings.getSharedPreferences(MyWallpaperService.PREFERENCES, Context.MODE_PRIVATE);
	}

	// Calls the preference's listener directly and returns the data of the next started activity,
	// or null if none started.
	private String click(String key) {
		Preference preference = settings.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		Intent started = shadowOf(settings).getNextStartedActivity();
		return started == null ? null : started.getDataString();
	}

	@Test
	public void theListsWriteTheFileTheWallpaperReads() {
		String[] keys = {"Transparens", "speed", "size", "ttransparensAdjuster", "background",
				"backgroundSpeed"};
		String[] defaults = {"0", "2", "8", "10", "6", "4"};
		for (int i = 0; i < keys.length; i++) {
			// The settings file must already hold each default after opening, before any list is
			// touched.
			assertEquals(defaults[i], wallpaperPrefs().getString(keys[i], null));
		}
		((ListPreference) settings.findPreference("speed")).setValue("4");
		// Changing a list value writes through to the same file the wallpaper reads.
		assertEquals("4", wallpaperPrefs().getString("speed", null));
	}

	@Test
	public void downloadAndFullOpenTheirPagesInTheChosenStore() {
		String[] links = {"market://details?id=", "samsungapps://ProductDetail/",
				"http://www.amazon.com/gp/mas/dl/android?p="};
		// appstore 0, 1 and 2 each prefix both package names with its own link.
		for (int store = 0; store < links.length; store++) {
			LiveWallpaperSettings.appstore = store;
			assertEquals(links[store] + "mobile.visuals.ascenttotranscendence", click("Download"));
			assertEquals(links[store] + "mghtc.full", click("Full"));
		}
		// With 3, openStorePage returns before starting anything.
		LiveWallpaperSettings.appstore = 3;
		assertNull(click("Download"));
		assertNull(click("Full"));
	}

	private String pressPositive() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click work posted to the main looper before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(settings).getNextStartedActivity().getDataString();
	}

	@Test
	public void theFullVersionDialogShowsOnOpenAndOpensTheFullVersion() {
		// No click happened, so the latest dialog is the one shown on open.
		assertEquals("market://details?id=mghtc.full", pressPositive());
	}

	@Test
	public void rateOpensTheRateDialogWhichOpensThisAppsPage() {
		// Rate starts nothing itself; it only shows the dialog.
		assertNull(click("Rate"));
		assertEquals("market://details?id=morph.galaxyh", pressPositive());
	}

	@Test
	public void backShowsTheInterstitialOnlyOnceItHasLoaded() {
		// An Ad that is not the activity's interstitial leaves it unloaded, so back shows the
		// AppBrain one and finishes.
		settings.onReceiveAd(new Ad() { });
		settings.onBackPressed();
		assertEquals(0, AdShadows.interstitials);
		assertEquals(1, AdShadows.appBrainInterstitials);
		assertTrue(settings.isFinishing());

		// Receiving its own interstitial marks it loaded, and back then shows that one and no
		// AppBrain one.
		settings.onReceiveAd((Ad) ReflectionHelpers.getField(settings, "interstitial"));
		settings.onBackPressed();
		assertEquals(1, AdShadows.interstitials);
		assertEquals(1, AdShadows.appBrainInterstitials);
	}
}
