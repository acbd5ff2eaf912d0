package morph.galaxyh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The rate dialog: its rate button opens this app's page in the store that
 * LiveWallpaperSettings.appstore selects.
 */
public class AppRater {
	/**
	 * Store id of this app, appended to the link that openStorePage picks.
	 */
	private static final String APP_NAME = "morph.galaxyh";

	/**
	 * The editor is the caller's; both callers pass null, and nothing here writes to it.
	 */
	public static void showRateDialog(Context context, SharedPreferences.Editor editor) {
		showStoreDialog(context, "Rate Morph Galaxy",
				"If you enjoy Morph Galaxy, please take a moment to rate it.", "Rate", APP_NAME);
	}

	/**
	 * Shows a dialog whose button opens the app's store page; "Not now" closes it.
	 */
	static void showStoreDialog(final Context context, String title, String message, String button,
			final String app) {
		// The context must be able to show a dialog, such as an Activity.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// appstore is read when the button is pressed, not when the dialog opens.
						openStorePage(context, app);
					}
				})
				.setNegativeButton("Not now", null)
				.show();
	}

	/**
	 * Opens the app's page: 0 a market link, 1 a Samsung store link, 2 an Amazon link; any other
	 * appstore value opens nothing.
	 */
	static void openStorePage(Context context, String app) {
		String link;
		if (LiveWallpaperSettings.appstore == 0) link = "market://details?id="; //$NON-NLS-1$
		else if (LiveWallpaperSettings.appstore == 1) link = "samsungapps://ProductDetail/"; //$NON-NLS-1$
		else if (LiveWallpaperSettings.appstore == 2) link = "http://www.amazon.com/gp/mas/dl/android?p="; //$NON-NLS-1$
		else return;
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link + app)));
	}
}
