package morph.galaxyh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
	public static void showRateDialog2(final Context mContext, final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(mContext)
				.setTitle("Morph Galaxy full version")
				.setMessage("Get the full version of Morph Galaxy.")
				.setPositiveButton("Get it", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AppRater.openStorePage(mContext, APP_NAME_FULL);
					}
				})
				.setNegativeButton("Not now", null)
				.show();
	}
}
