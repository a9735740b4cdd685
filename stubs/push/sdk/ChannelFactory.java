/*
 * Stand-in for the push SDK's channel factory: there is no push server here, so the channel it
 * makes only keeps what it is given. The newest channel is kept in last, so a run can read it.
 */
package push.sdk;

import android.content.Context;

public class ChannelFactory {
	public static volatile Channel last;

	public static Channel create(String id, Context context, String setting, boolean debug) {
		last = new Channel(id, setting);
		return last;
	}
}
