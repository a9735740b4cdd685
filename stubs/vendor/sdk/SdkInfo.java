/*
 * Stand-in for the vendor SDK's information loader: there is no vendor service here, so it does
 * nothing.
 */
package vendor.sdk;

public class SdkInfo {
	public static void load() {
	}
}
