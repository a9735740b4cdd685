/*
 * Stand-in for the vendor SDK's start-up call: there is no vendor service here, so it does nothing.
 */
package vendor.sdk;

import android.content.Context;

public class Setup {
	public static void init(Context context) {
	}
}
