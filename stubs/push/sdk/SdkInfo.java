/*
 * Stand-in for the push SDK's version information.
 */
package push.sdk;

public class SdkInfo {
	public static int sdkType = 1;

	public static String getVersion() {
		return "1.0";
	}
}
