/*
 * Stand-in for the push SDK's settings provider: settings are kept by number in the app's own
 * preferences file "push_settings"; a setting never written reads as null.
 */
package push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsProvider {
	private final SharedPreferences preferences;

	private SettingsProvider(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public static SettingsProvider get(Context context) {
		return new SettingsProvider(context.getSharedPreferences("push_settings", Context.MODE_PRIVATE));
	}

	public String getSetting(int id) {
		return preferences.getString(String.valueOf(id), null);
	}
}
