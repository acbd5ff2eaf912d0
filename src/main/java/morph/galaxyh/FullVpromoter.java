package morph.galaxyh;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The full-version dialog, shown each time the settings open: its button opens the full version's
 * store page.
 */
public class FullVpromoter {
	private static final String APP_NAME_FULL = "mghtc.full";

	/**
	 * The editor is the caller's; the caller passes null, and nothing here writes to it.
	 */
	public static void showFullVersionDialog(Context context, SharedPreferences.Editor editor) {
		AppRater.showStoreDialog(context, "Morph Galaxy full version",
				"Get the full version of Morph Galaxy.", "Get it", APP_NAME_FULL);
	}
}
