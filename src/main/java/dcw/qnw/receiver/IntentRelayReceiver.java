/*
 * Builds a new SDK channel on every broadcast and forwards the intent to it.
 */
package dcw.qnw.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import push.sdk.ChannelFactory;
import push.sdk.Channel;
import push.sdk.CrashCollectorService;
import push.sdk.SettingsProvider;
import push.sdk.SdkInfo;
import push.sdk.MessageService;

public class IntentRelayReceiver extends BroadcastReceiver {
    // Hands every received broadcast to a channel set up with the SDK's components
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsProvider set = SettingsProvider.get(context);
        // The setting stored under key 228 configures the channel, and nothing is cached between
        // broadcasts, so this setup repeats each time.
        Channel channel = ChannelFactory.create( "3", context, set.getSetting(228), false);
        channel.register( MessageService.class.getName(), MessageService.class, CrashCollectorService.class.getName(), CrashCollectorService.class, IntentRelayReceiver.class.getName(), IntentRelayReceiver.class, SdkInfo.getVersion(),SdkInfo.sdkType);
        // Runs after registration, so the channel gets the intent once it already holds these
        // class names and the SDK version.
        channel.dispatch(intent);
    }
}
