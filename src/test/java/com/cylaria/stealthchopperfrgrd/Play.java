/*
 * Launches StealthChopperActivity under Robolectric and calls the renderer's onSurfaceChanged and
 * onDrawFrame on its own thread with a GLStub context, about once every 16 ms. Each script command
 * becomes a touch, key, gamepad, stick or accelerometer event fed to the view or activity. Most
 * commands then wait for a few frames so the game reacts before the next command. The frame
 * counter, stop flag and captured failure are shared between the test thread and the render
 * thread. start must run before run, waitFor or stop, and stop ends the render loop and reports
 * any failure.
 */
package com.cylaria.stealthchopperfrgrd;

import android.hardware.Sensor;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bda.controller.StateEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import stub.gl.GLStub;

/**
 * The start: runs StealthChopperActivity on an 800 x 480 landscape screen and does the GL
 * thread's part with the GL stand-in, then plays the player's input from the script file named by
 * -Dscript (see README), printing what the player would see after each command.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	static final int WIDTH = 800, HEIGHT = 480;
	StealthChopperActivity activity;
	MainView view;
	/**
	 * Counts rendered frames; frame waits compare it to a target taken from its current value.
	 */
	final AtomicLong frames = new AtomicLong();
	volatile boolean rendering;
	/**
	 * Set by the default uncaught-exception handler from any thread and rethrown by check on the
	 * test thread.
	 */
	volatile Throwable failure;
	Thread renderer;
	/**
	 * Last touch position in pixels, reused by release.
	 */
	float lastx, lasty;
	/**
	 * The DOWN time, kept for the MOVE and UP events of the same gesture.
	 */
	long downtime;

	@Test
	public void play() throws Exception {
		start();
		String script = System.getProperty("script");
		// With no script given, only the state after launch is printed.
		if (script == null || script.isEmpty()) System.out.println(status());
		else for (String line : Files.readAllLines(Paths.get(script))) {
			line = line.trim();
			// Blank lines and lines starting with # are skipped.
			if (line.isEmpty() || line.startsWith("#")) continue;
			run(line);
			System.out.println(line + " -> " + status());
		}
		stop();
	}

	/** Launches the activity and the render thread, and waits for the main menu. */
	void start() {
		// Reset so that the wait for Gamestate 4 cannot pass on a value left by an earlier run.
		Collision.Gamestate = 0;
		Collision.fingerdown = false;
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure = e);
		// Any data source reports a 1000 ms length, so the shadow MediaPlayer can prepare and play
		// music.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(StealthChopperActivity.class).setup().get();
		view = activity.myview;
		rendering = true;
		renderer = new Thread(() -> {
			GL10 gl = GLStub.create();
			view.myrenderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
			while (rendering) {
				view.myrenderer.onDrawFrame(gl);
				frames.incrementAndGet();
				try { Thread.sleep(16); } catch (InterruptedException e) { return; }
			}
		});
		renderer.start();
		waitFor(() -> Collision.Gamestate == 4, 30);
	}

	void stop() throws InterruptedException {
		rendering = false;
		// The loop exits at its next check of rendering; joining first means failures from the
		// final frames are seen by check.
		renderer.join();
		check();
	}

	void check() {
		if (failure != null) throw new AssertionError("game thread failed", failure);
	}

	/** Waits for the condition while the main looper runs; fails after the given seconds. */
	void waitFor(BooleanSupplier condition, double seconds) {
		// Polls every 5 ms and checks for a thread failure before the timeout, so a crash is
		// reported as the cause and not as a timeout.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			check();
			if (System.nanoTime() > end) throw new AssertionError("timed out: " + status());
			try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		check();
	}

	void frames(int count) {
		long target = frames.get() + count;
		// The timeout grows with the count: for example, 40 frames allow 10 + 2 = 12 seconds.
		waitFor(() -> frames.get() >= target, 10 + count / 20.0);
	}

	void seconds(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		// Real-time wait; the 10-second margin keeps the deadline above the wait itself.
		waitFor(() -> System.nanoTime() >= end, seconds + 10);
	}

	void touch(int action, float x, float y) {
		// x and y are screen fractions, so 0.9 becomes 720 px and 0.5 becomes 240 px.
		lastx = x * WIDTH;
		lasty = y * HEIGHT;
		if (action == MotionEvent.ACTION_DOWN) downtime = System.currentTimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(downtime, System.currentTimeMillis(), action, lastx, lasty, 0));
		// the touch reaches the game on GLSurfaceView's own thread: wait for it there, then for the game
		AtomicBoolean handled = new AtomicBoolean();
		view.queueEvent(() -> handled.set(true));
		waitFor(handled::get, 10);
		frames(3);
	}

	void key(int code) {
		// A down event followed by an up event, like a full key press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(3);
	}

	void button(int action, String name) {
		// For example, "a" becomes KEYCODE_BUTTON_A.
		int code = KeyEvent.keyCodeFromString("KEYCODE_BUTTON_" + name.toUpperCase(Locale.ROOT));
		view.onKeyEvent(new com.bda.controller.KeyEvent(action, code));
		frames(3);
	}

	void pad(String what) {
		switch (what) {
		case "connect": view.onStateEvent(new StateEvent(StateEvent.STATE_CONNECTION, StateEvent.ACTION_CONNECTED)); break;
		case "connecting": view.onStateEvent(new StateEvent(StateEvent.STATE_CONNECTION, StateEvent.ACTION_CONNECTING)); break;
		case "disconnect": view.onStateEvent(new StateEvent(StateEvent.STATE_CONNECTION, StateEvent.ACTION_DISCONNECTED)); break;
		// The power-low state value 1 reports a low battery, and 0 clears it.
		case "lowbattery": view.onStateEvent(new StateEvent(StateEvent.STATE_POWER_LOW, 1)); break;
		case "battery": view.onStateEvent(new StateEvent(StateEvent.STATE_POWER_LOW, 0)); break;
		default: throw new IllegalArgumentException("pad " + what);
		}
		frames(3);
	}

	void tilt(float x, float y, float z) {
		view.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, z}).build());
		frames(3);
	}

	/** Plays one script command; see README for the list. */
	void run(String line) {
		String[] w = line.split("\\s+");
		float[] n = new float[w.length];
		// Words that are not numbers leave 0 in their slot, so "pad connect" parses harmlessly;
		// n[0] is never filled.
		for (int i = 1; i < w.length; i++) try { n[i] = Float.parseFloat(w[i]); } catch (NumberFormatException e) { }
		switch (w[0]) {
		// The extra 20 frames let a tap's menu action finish before the next command.
		case "tap": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); touch(MotionEvent.ACTION_UP, n[1], n[2]); frames(20); break;
		case "hold": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); break;
		case "move": touch(MotionEvent.ACTION_MOVE, n[1], n[2]); break;
		// Converts the stored pixels back to fractions, because touch scales them again.
		case "release": touch(MotionEvent.ACTION_UP, lastx / WIDTH, lasty / HEIGHT); break;
		case "swipe":
			touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
			// Four moves in quarter steps: a swipe from 0.7 to 0.3 moves through 0.6, 0.5, 0.4 and
			// 0.3.
			for (int i = 1; i <= 4; i++) touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 4, n[2] + (n[4] - n[2]) * i / 4);
			touch(MotionEvent.ACTION_UP, n[3], n[4]);
			frames(20);
			break;
		case "back": key(KeyEvent.KEYCODE_BACK); break;
		case "tilt": tilt(n[1], n[2], n[3]); break;
		case "pad": pad(w[1]); break;
		case "button": button(com.bda.controller.KeyEvent.ACTION_DOWN, w[1]); button(com.bda.controller.KeyEvent.ACTION_UP, w[1]); break;
		case "buttondown": button(com.bda.controller.KeyEvent.ACTION_DOWN, w[1]); break;
		case "buttonup": button(com.bda.controller.KeyEvent.ACTION_UP, w[1]); break;
		// The four numbers go to the pad's motion event in order.
		case "stick": view.onMotionEvent(new com.bda.controller.MotionEvent(n[1], n[2], n[3], n[4])); frames(3); break;
		case "frames": frames((int) n[1]); break;
		case "seconds": seconds(n[1]); break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	/** One line of what the player would see. */
	String status() {
		MainRenderer r = view.myrenderer;
		// Before a flight there may be no aircraft, so fuel and damage print as 0.
		Aircraft a = r.aircraft;
		return String.format(Locale.ROOT,
				"Gamestate %d menustate %d MenuItem %d Levelque %d maxLevel %d paused %b music %b aircraft %d at (%.1f, %.1f, %.1f) fuel %.1f damage %d missiles %d hud %s",
				Collision.Gamestate, Collision.menustate, r.levelselect.MenuItem, Collision.Levelque, Collision.maxLevel, r.paused,
				view.mymedia != null && view.mymedia.isPlaying(), Collision.aircraft_state, Collision.aircraft_x, Collision.aircraft_y,
				Collision.aircraft_z, a == null ? 0f : a.fuel, a == null ? 0 : (int) a.damage, Collision.missilesavailable,
				Collision.isOutputDialogVisible ? Collision.outputdialog : "-");
	}
}
