/*
 * Stand-in for the push SDK's channel: it sends nothing anywhere, and keeps the components it was
 * registered with and the intents it was given, in order.
 */
package push.sdk;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Channel {
	public final String id;
	public final String setting;
	public final Map<String, Class<?>> components = new LinkedHashMap<>();
	public final List<Intent> dispatched = new ArrayList<>();
	public String version;
	public int sdkType;

	Channel(String id, String setting) {
		this.id = id;
		this.setting = setting;
	}

	public void register(String messageName, Class<?> messageService, String crashName, Class<?> crashService,
			String relayName, Class<?> relay, String version, int sdkType) {
		components.put(messageName, messageService);
		components.put(crashName, crashService);
		components.put(relayName, relay);
		this.version = version;
		this.sdkType = sdkType;
	}

	public void dispatch(Intent intent) {
		dispatched.add(intent);
	}
}
