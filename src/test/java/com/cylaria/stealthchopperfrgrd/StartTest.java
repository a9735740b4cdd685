/*
 * Runs two Robolectric checks: that starting Play leaves the renderer's textures loaded with the
 * game state, menu state and menu item at 4, 0 and 0, and that a boot-completed broadcast reaches
 * the push channel with its extra intact.
 */
package com.cylaria.stealthchopperfrgrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dcw.qnw.receiver.IntentRelayReceiver;
import push.sdk.Channel;
import push.sdk.ChannelFactory;
import push.sdk.CrashCollectorService;
import push.sdk.MessageService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheMainMenuOnceItsTexturesLoad() throws Exception {
		Play host = new Play();
		host.start();
		assertTrue(host.view.myrenderer.texloaded);
		assertEquals(4, Collision.Gamestate);
		assertEquals(0, Collision.menustate);
		assertEquals(0, host.view.myrenderer.levelselect.MenuItem);
		host.stop();
	}

	@Test
	public void broadcastReachesThePushChannelUnchangedAfterRegistration() {
		Intent intent = new Intent(Intent.ACTION_BOOT_COMPLETED).putExtra("id", 7);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// The broadcast is queued on the main looper, and idling it runs the receivers before the
		// asserts read the channel.
		shadowOf(Looper.getMainLooper()).idle();
		Channel channel = ChannelFactory.last;
		// components is a LinkedHashMap, so its values come out in register's put order: message
		// service, crash collector, then relay.
		assertEquals(Arrays.asList(MessageService.class, CrashCollectorService.class, IntentRelayReceiver.class),
				Arrays.asList(channel.components.values().toArray()));
		assertEquals(IntentRelayReceiver.class.getName(), channel.components.keySet().toArray()[2]);
		assertEquals(1, channel.dispatched.size());
		// filterEquals ignores extras, so the id extra is checked on the next line.
		assertTrue(intent.filterEquals(channel.dispatched.get(0)));
		assertEquals(7, channel.dispatched.get(0).getIntExtra("id", 0));
	}
}
