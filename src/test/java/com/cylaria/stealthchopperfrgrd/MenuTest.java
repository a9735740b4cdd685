/*
 * Drives the game through the Play harness and checks the menus, the gamepad, the controller
 * dialog, saved settings, the Planemesh texture mapping and touch handling. Each test resets the
 * Collision statics it depends on, launches through start, and feeds script commands to host.run.
 * Those commands wait for rendered frames, so the assertions read state after the GL thread has
 * handled the input. Collision is static and shared by every test, so the values a test leaves
 * behind can reach the next one unless start or the test resets them.
 */
package com.cylaria.stealthchopperfrgrd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Each test gets its own harness, and its fields are only filled once start runs.
	 */
	Play host = new Play();

	/**
	 * Clears the controller, options and calibration statics before launch so that an earlier
	 * test's pad or calibration state cannot steer the menus.
	 */
	void start(int maxLevel) {
		Collision.controller_type = 0;
		Collision.controller_active = false;
		Collision.controller_disconnected = false;
		Collision.controller_low_battery = false;
		Collision.options_menu_select = 0;
		Collision.calibrating = false;
		host.start();
		// This is set after host.start, so it replaces whatever maxLevel value the launch left in
		// Collision.
		Collision.maxLevel = maxLevel;
	}

	void play(String... lines) {
		for (String line : lines) host.run(line);
	}

	/**
	 * The carousel position of whichever menu is showing: main-menu entries, or levels in level
	 * select.
	 */
	int item() {
		return host.view.myrenderer.levelselect.MenuItem;
	}

	@After
	public void stop() throws InterruptedException {
		// The dialog, Planemesh and settings-free tests never call start, so they have no render
		// thread to join.
		if (host.renderer != null) host.stop();
	}

	@Test
	public void carouselMovesByEdgeTapsAndSwipesAndSnapsWithinItsEnds() {
		start(1);
		// A left-edge tap at item 0 stays at 0, which is the lower end.
		play("tap 0.1 0.5");
		assertEquals(0, item());
		play("swipe 0.7 0.5 0.3 0.5");
		assertTrue(item() > 0);
		// Four right-edge taps from item 1 or more end at 3, the upper end.
		play("tap 0.9 0.5", "tap 0.9 0.5", "tap 0.9 0.5", "tap 0.9 0.5");
		assertEquals(3, item());
		// The carousel offset is -3 per item here: item 3 gives -9 and item 2 gives -6.
		assertEquals(-9f, host.view.myrenderer.levelselect.offset, 0f);
		play("tap 0.1 0.5");
		assertEquals(2, item());
		assertEquals(-6f, host.view.myrenderer.levelselect.offset, 0f);
	}

	@Test
	public void mainMenuItemsOpenLevelSelectTheStoreOptionsAndExit() {
		start(1);
		// Item 0 is the centre of the main menu and opens level select (menustate 2).
		play("tap 0.5 0.5");
		assertEquals(2, Collision.menustate);
		// Back returns to the main menu; item 1 then launches a market: VIEW intent.
		play("back", "tap 0.9 0.5", "tap 0.5 0.5");
		Intent market = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
		// No back is needed here because the store launch left the main menu showing, so one more
		// step reaches item 2, the options menu (menustate 1).
		play("tap 0.9 0.5", "tap 0.5 0.5");
		assertEquals(1, Collision.menustate);
		// Item 3 exits, and the exit also releases the media player.
		play("back", "tap 0.9 0.5", "tap 0.9 0.5", "tap 0.9 0.5", "tap 0.5 0.5");
		assertTrue(host.activity.isFinishing());
		assertNull(host.view.mymedia);
	}

	@Test
	public void optionsToggleMusicCycleTheCompassAndCalibrateTheTilt() {
		start(1);
		// Starting at 2 shows the wrap: the compass cycles 2, 0, 1.
		Collision.compass_size = 2;
		play("tap 0.9 0.5", "tap 0.9 0.5", "tap 0.5 0.5");
		assertEquals(1, Collision.menustate);
		// In the options menu, heights 0.35, 0.5 and 0.65 are the music, compass and calibration
		// rows.
		play("tap 0.5 0.35");
		assertFalse(Collision.playmusic);
		assertFalse(host.view.mymedia.isPlaying());
		play("tap 0.5 0.35");
		assertTrue(Collision.playmusic);
		assertTrue(host.view.mymedia.isPlaying());
		play("tap 0.5 0.5");
		assertEquals(0, Collision.compass_size);
		play("tap 0.5 0.5");
		assertEquals(1, Collision.compass_size);
		// Calibration runs over several frames and takes the last accelerometer reading: x of 2
		// becomes the roll offset and z of 5 the pitch offset.
		play("tilt 2 -2 5", "tap 0.5 0.65");
		assertTrue(Collision.calibrating);
		host.waitFor(() -> !Collision.calibrating, 10);
		assertEquals(2f, Collision.rolloffset, 0.01f);
		assertEquals(5f, Collision.pitchoffset, 0.01f);
	}

	@Test
	public void levelSelectRefusesALockedLevelAndStartsAnUnlockedOneFromItsBriefing() {
		start(2);
		// Level select opens on item 1.
		play("tap 0.5 0.5");
		assertEquals(1, item());
		// With maxLevel 2, a centre tap on item 2 leaves the menu unchanged.
		play("tap 0.9 0.5", "tap 0.5 0.5");
		assertEquals(2, Collision.menustate);
		// Item 1 opens its briefing (menustate 4) and queues level 1; a right-edge tap in the
		// briefing starts it.
		play("tap 0.1 0.5", "tap 0.5 0.5");
		assertEquals(4, Collision.menustate);
		assertEquals(1, Collision.Levelque);
		play("tap 0.9 0.5");
		host.waitFor(() -> Collision.Gamestate >= 7, 10);
		assertEquals(1, Collision.currentlevel);
	}

	@Test
	public void backStepsOutOfEachMenuAndQuitsFromTheMainMenu() {
		start(1);
		// The two centre taps go from the main menu to level select, then to the level 1 briefing.
		play("tap 0.5 0.5", "tap 0.5 0.5");
		assertEquals(4, Collision.menustate);
		play("back");
		assertEquals(2, Collision.menustate);
		play("back");
		assertEquals(0, Collision.menustate);
		// Back from options also goes straight to the main menu, and only the next back finishes
		// the activity.
		play("tap 0.9 0.5", "tap 0.9 0.5", "tap 0.5 0.5", "back");
		assertEquals(0, Collision.menustate);
		assertFalse(host.activity.isFinishing());
		play("back");
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void padDrivesTheMenusAndItsSensitivityAndItsLossOpensTheDialog() {
		start(1);
		// A connect event sets controller_type to 1.
		play("pad connect");
		assertEquals(1, Collision.controller_type);
		assertTrue(Collision.controller_active);
		// A button press follows the touch carousel and opens options for item 2.
		play("tap 0.9 0.5", "tap 0.9 0.5", "button A");
		assertEquals(1, Collision.menustate);
		// Each push is followed by a return to centre, and two pushes move the selection from 0 to
		// 2, which opens the sensitivity screen (menustate 5).
		play("stick 0 1 0 0", "stick 0 0 0 0", "stick 0 1 0 0", "stick 0 0 0 0");
		assertEquals(2, Collision.options_menu_select);
		play("button A");
		assertEquals(5, Collision.menustate);
		// Holding the stick for a number of frames changes sensitivity frame by frame, so these
		// exact values depend on how many frames run.
		play("stick 1 0 0 0", "frames 40");
		assertEquals(1.505f, Collision.controller_sensitivity, 0f);
		play("stick -1 0 0 0", "frames 60", "stick 0 0 0 0");
		assertEquals(0.51f, Collision.controller_sensitivity, 0f);
		play("button B");
		assertEquals(1, Collision.menustate);
		// A disconnect leaves the menu as it is, pauses the renderer and opens ControllerDialog.
		play("button A", "pad disconnect");
		assertEquals(1, Collision.menustate);
		assertEquals(0, Collision.controller_type);
		assertTrue(host.view.myrenderer.paused);
		assertEquals(ControllerDialog.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
		play("pad lowbattery");
		assertEquals(ControllerDialog.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dialogTellsALostPadBeforeALowBatteryAndClosesOnOk() {
		// With both flags set, the disconnect message takes priority.
		Collision.controller_disconnected = true;
		Collision.controller_low_battery = true;
		assertEquals(Collision.gamepadDisconect, Robolectric.setupActivity(ControllerDialog.class).message.getText().toString());
		Collision.controller_disconnected = false;
		ActivityController<ControllerDialog> dialog = Robolectric.buildActivity(ControllerDialog.class).setup();
		assertEquals(Collision.lowbattery, dialog.get().message.getText().toString());
		// The OK button is the second child of the layout that holds the message.
		LinearLayout layout = (LinearLayout) dialog.get().message.getParent();
		((Button) layout.getChildAt(1)).performClick();
		assertTrue(dialog.get().isFinishing());
	}

	@Test
	public void settingsSavedAreWhatTheNextStartReads() {
		start(1);
		Collision.playmusic = false;
		Collision.compass_size = 2;
		Collision.rolloffset = 1.5f;
		Collision.pitchoffset = 6f;
		Collision.maxLevel = 4;
		Collision.controller_sensitivity = 0.75f;
		// The statics are overwritten after saving so that only a reload can bring the saved
		// values back.
		host.activity.savesettings();
		Collision.playmusic = true;
		Collision.compass_size = 0;
		Collision.rolloffset = 0;
		Collision.pitchoffset = 0;
		Collision.maxLevel = 1;
		Collision.controller_sensitivity = 1;
		// create runs onCreate, which reads the saved settings back into the same Collision
		// statics.
		Robolectric.buildActivity(StealthChopperActivity.class).create();
		assertFalse(Collision.playmusic);
		assertEquals(2, Collision.compass_size);
		assertEquals(1.5f, Collision.rolloffset, 0f);
		assertEquals(6f, Collision.pitchoffset, 0f);
		assertEquals(4, Collision.maxLevel);
		assertEquals(0.75f, Collision.controller_sensitivity, 0f);
	}

	@Test
	public void planemeshSamplesOneAtlasCellWithItsTopAtOffy() {
		// For both meshes, texture u grows with vertex x and v grows as y falls. For the square,
		// vertex (1, -1) maps to u 0.75, v 0.5.
		Planemesh square = new Planemesh(4f, 0.5f, 0.25f);
		Planemesh cell = new Planemesh(10f, 8f, 0.1f, 0.125f);
		// The six vertices are not shared, so the indices just count 0 to 5.
		assertArrayEquals(new short[] {0, 1, 2, 3, 4, 5}, square.indices);
		for (int i = 0; i < 6; i++) {
			float x = square.vertices[i * 3], y = square.vertices[i * 3 + 1];
			assertEquals(0.5f + (x + 1) / 2 * 0.25f, square.texcoord[i * 2], 1e-6f);
			assertEquals(0.25f + (1 - y) / 2 * 0.25f, square.texcoord[i * 2 + 1], 1e-6f);
			assertEquals(0.1f + (x + 1) / 2 * 0.1f, cell.texcoord[i * 2], 1e-6f);
			assertEquals(0.125f + (1 - y) / 2 * 0.125f, cell.texcoord[i * 2 + 1], 1e-6f);
		}
	}

	@Test
	public void aTouchKeepsItsPlaceAfterTheFrameworkRecyclesItsEvent() {
		start(1);
		CountDownLatch busy = new CountDownLatch(1);
		// This blocks GLSurfaceView's queue so that the touch is still waiting while its event is
		// recycled.
		host.view.queueEvent(() -> { try { busy.await(); } catch (InterruptedException e) { } });	// the GL thread is behind
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0);
		host.view.dispatchTouchEvent(down);
		down.recycle();							// as the framework does once dispatch returns
		MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 700, 50, 0);		// and the next event reuses it
		busy.countDown();
		// Passes only if the game kept 100, 200 from the down event and did not read 700, 50 from
		// the reused object.
		host.waitFor(() -> Collision.fingerdown, 10);
		assertEquals(100f, Collision.xstart, 0f);
		assertEquals(200f, Collision.ystart, 0f);
	}
}
