/*
 * Runs OpenActivity under Robolectric with interstitials counted instead of shown, pressing its
 * five buttons in turn. Tests cover the wallpaper chooser and its toast, the store links for each
 * appstore value, the Rate dialog's two buttons, Exit, and how the ad callbacks set show and when
 * the activity finishes.
 */
package morph.galaxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.Ad;
import com.google.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdShadows.ShadowInterstitialAd.class},
		instrumentedPackages = {"com.google.ads"})
public class OpenActivityTest {
	private OpenActivity launcher;

	@Before
	public void launch() {
		// The counter is static; it is reset before each test.
		AdShadows.interstitials = 0;
		launcher = Robolectric.setupActivity(OpenActivity.class);
	}

	@After
	public void resetStore() {
		LiveWallpaperSettings.appstore = 0;
	}

	/** Clicks the layout's button number (1 to 5) and returns what it started. */
	private Intent press(int button) {
		// The buttons are the children, in order, of the first view under the content frame.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content))
				.getChildAt(0);
		buttons.getChildAt(button - 1).performClick();
		// Runs work posted by the click before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void setWallpaperNamesTheWallpaperAndOpensTheChooser() {
		Intent chooser = press(1);
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.getAction());
		String label = launcher.getApplicationInfo().loadLabel(launcher.getPackageManager()).toString();
		// The toast must name the app's label in double quotes.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"" + label + "\""));
	}

	@Test
	public void promotedAppAndFullVersionOpenTheirPagesInTheChosenStore() {
		String[] links = {"market://details?id=", "samsungapps://ProductDetail/",
				"http://www.amazon.com/gp/mas/dl/android?p="};
		// appstore 0, 1 and 2 each prefix both package names with its own link.
		for (int store = 0; store < links.length; store++) {
			LiveWallpaperSettings.appstore = store;
			assertEquals(links[store] + "mobile.visuals.ascenttotranscendence",
					press(2).getDataString());
			assertEquals(links[store] + "mghtc.full", press(3).getDataString());
		}
		LiveWallpaperSettings.appstore = 3;
		// With appstore 3, neither button starts anything.
		assertNull(press(2));
		assertNull(press(3));
	}

	@Test
	public void rateOpensTheRateDialogWhichOpensThisAppsPage() {
		// Rate only shows the dialog; "Not now" closes it and a second press shows a new one.
		assertNull(press(4));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(press(4));
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=morph.galaxyh",
				shadowOf(launcher).getNextStartedActivity().getDataString());
	}

	@Test
	public void exitShowsTheInterstitialAndCloses() {
		// Exit shows one interstitial and finishes the activity.
		press(5);
		assertEquals(1, AdShadows.interstitials);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void adCallbacksMarkTheInterstitialReadyAndOnlyItsDismissalCloses() {
		// Only an Ad that is the activity's own interstitial sets show; a failure clears it
		// without finishing.
		launcher.onReceiveAd(new Ad() { });
		assertFalse(launcher.show);
		launcher.onReceiveAd((Ad) ReflectionHelpers.getField(launcher, "interstitial"));
		assertTrue(launcher.show);
		launcher.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
		assertFalse(launcher.show);
		assertFalse(launcher.isFinishing());
		// SetWallpaperActivity also stays open when its ad fails.
		SetWallpaperActivity setter = Robolectric.setupActivity(SetWallpaperActivity.class);
		setter.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
		assertFalse(setter.isFinishing());
		// Dismissing the interstitial screen is what finishes the activity.
		launcher.onDismissScreen(null);
		assertTrue(launcher.isFinishing());
	}
}
