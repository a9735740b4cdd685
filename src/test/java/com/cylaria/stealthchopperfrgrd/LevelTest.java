package com.cylaria.stealthchopperfrgrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.gl.GLStub;

/**
 * The levels as a player drives them through the start's host: from the briefing into play and
 * back to level select. Game time is wall-clock, so every wait polls with a generous limit.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	Play host;

	@After
	public void stopHost() throws Exception {
		if (host != null) host.stop();		// also after a failure, so its game thread stops too
		Collision.Gamestate = 0;			// and the next start waits for its own main menu
		Collision.setaircraft(0, 0, 0, 0);	// and its first pass sees a fresh launch's chopper,
		Collision.aircraft_state = 0;		// not one a test left beside the SEALs
	}

	/** Launches the game to its main menu, touch and tilt driving it. */
	void launch() {
		// Reset before start, so the new game thread begins at the main menu with no finger down
		// and touch control.
		Collision.Gamestate = 0;
		Collision.fingerdown = false;
		Collision.controller_type = 0;
		Collision.controller_active = false;
		host = new Play();
		host.start();
	}

	/** Launches the game with levels up to the given one unlocked and starts that level. */
	void play(int level) {
		launch();
		// maxLevel counts the unlocked levels, 0 to level.
		Collision.maxLevel = level + 1;
		// From the title, a tap leads to level select.
		menuTap(0.5f, 0.5f);
		startFromLevelSelect(level);
	}

	/** A menu tap that lifts only after the menu loop has taken the finger down. */
	void menuTap(float x, float y) {
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		// Without this wait, down and up can both land between two menu passes and the tap is
		// lost.
		host.waitFor(() -> Collision.fingerdown, 20);
		host.touch(MotionEvent.ACTION_UP, x, y);
		host.waitFor(() -> !Collision.fingerdown, 20);
		// Lets the menu act on the release before the next tap.
		host.frames(20);
	}

	/** From level select, centred on the level: its briefing, then START. */
	void startFromLevelSelect(int level) {
		// A centre tap opens the centred level's briefing, so wait until the wanted one is
		// centred.
		host.waitFor(() -> Collision.Gamestate == 4 && Collision.menustate == 2 && host.view.myrenderer.levelselect.MenuItem == level, 30);
		menuTap(0.5f, 0.5f);
		assertEquals(4, Collision.menustate);
		menuTap(0.9f, 0.5f);
		// The aircraft is read straight after, so it has to exist as well as play having begun.
		host.waitFor(() -> Collision.Gamestate == 21 && host.view.myrenderer.aircraft != null, 60);
		// The level tilt the other tests come back to.
		host.run("tilt 0 0 7.5");
	}

	void takeOff() {
		Aircraft aircraft = host.view.myrenderer.aircraft;
		// Throttle is held only once state 6 is reached, after the spin-up.
		host.waitFor(() -> aircraft.state == 6, 30);
		// Throttle 1.92, enough to climb.
		host.run("hold 0.75 0.25");
		host.waitFor(() -> Collision.aircraft_y > 10, 20);
		host.run("release");
	}

	/** Back, then EXIT (the pause menu's second slot). */
	void exitLevel() {
		host.run("back");
		menuTap(0.9f, 0.5f);
		host.waitFor(() -> host.view.myrenderer.levelselect.MenuItem == 1, 10);
		menuTap(0.5f, 0.5f);
		host.waitFor(() -> Collision.Gamestate == 4 && Collision.menustate == 2, 30);
	}

	/** Sets the chopper at (x, z), keeping its height, as if flown there. */
	void moveTo(Aircraft aircraft, float x, float z) {
		host.waitFor(() -> {
			aircraft.positionx = x;		// again until no physics step has overwritten it
			aircraft.positionz = z;
			// Within 1 of the target on both axes counts as arrived.
			return Math.abs(Collision.aircraft_x - x) < 1 && Math.abs(Collision.aircraft_z - z) < 1;
		}, 5);
	}

	/** The GL stand-in, keeping each call's name and arguments. */
	static GL10 recording(List<Object[]> calls) {
		GL10 gl = GLStub.create();
		// Each call is recorded, then passed on to the stub, so return values and effects are
		// unchanged.
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			calls.add(new Object[] {method.getName(), args});
			return method.invoke(gl, args);
		});
	}

	/** Draws frames on this thread until done, for up to 20 seconds. */
	static void drawUntil(MainRenderer renderer, GL10 gl, BooleanSupplier done) throws InterruptedException {
		// Checks before each frame, so a condition already met draws nothing; about 60 frames a
		// second at 16 ms.
		for (long end = System.nanoTime() + 20_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; Thread.sleep(16)) renderer.onDrawFrame(gl);
	}

	int savedMaxLevel() {
		// -1 when nothing was saved, which no level count can be.
		return host.activity.getSharedPreferences("user_settings", Context.MODE_PRIVATE).getInt("maxlevel", -1);
	}

	@Test
	public void everyLevelLoadsFromItsBriefingAndRuns() {
		play(0);
		// All 18 levels, 0 to 17, from one launch; each exit leads to the next briefing.
		for (int level = 0; level < 18; level++) {
			assertEquals(level, Collision.currentlevel);
			assertTrue(host.view.myrenderer.texloaded);		// the renderer's load steps are done
			Aircraft aircraft = host.view.myrenderer.aircraft;
			long frames = host.frames.get();
			// State 3 plus 30 more frames: the level is running, not just loaded.
			host.waitFor(() -> aircraft.state == 3 && host.frames.get() > frames + 30, 20);
			Collision.maxLevel = level + 2;		// so level select comes back centred on the next one
			exitLevel();
			// After 17 there is no next level, and the loop ends at level select.
			if (level < 17) startFromLevelSelect(level + 1);
		}
	}

	@Test
	public void takeOffClimbTiltAndLandAtTheTerrainHeight() {
		play(0);
		Aircraft aircraft = host.view.myrenderer.aircraft;
		host.waitFor(() -> aircraft.state == 3, 10);
		host.waitFor(() -> aircraft.state == 6, 30);
		host.run("hold 0.75 0.55");							// throttle 1.44: not enough
		host.run("seconds 1");
		assertEquals(6, aircraft.state);
		host.run("move 0.75 0.25");							// throttle 1.92
		host.waitFor(() -> aircraft.state == 7 && Collision.aircraft_y > 10, 20);
		host.run("release");
		host.run("tilt 0 2 9");								// nose down and a bank
		host.run("seconds 2");
		assertTrue(aircraft.rotatez < -5 && aircraft.rotatex > 5);
		// Heading moved more than 1 away from 0.
		assertNotEquals(0, Collision.aircraft_heading, 1);
		assertTrue(Math.abs(Collision.aircraft_x) + Math.abs(Collision.aircraft_z) > 5);
		host.run("tilt 0 0 7.5");
		moveTo(aircraft, -2510, 95);						// over a hill west of the base
		host.run("hold 0.75 0.79");							// throttle 1.06: down
		host.waitFor(() -> aircraft.state == 6, 30);
		host.run("release");
		host.run("frames 5");
		// heightcheck ignores its y and player arguments.
		float ground = host.view.myrenderer.terrainhill.heightcheck(Collision.aircraft_x, 0, Collision.aircraft_z, true);
		assertTrue(ground > 1);
		// minheight sits 0.2 above the ground, within 0.05.
		assertEquals(ground + 0.2f, aircraft.minheight, 0.05f);
		// the skids rest 0.5 above that, less the sink of the frame that was just integrated
		assertTrue(Collision.aircraft_y > aircraft.minheight && Collision.aircraft_y <= aircraft.minheight + 0.51f);
		assertEquals(6, aircraft.state);
		assertEquals(0, aircraft.damage);
	}

	@Test
	public void gunFiresTracersAndWeaponSelectSwitchesTargeting() {
		play(0);
		takeOff();
		Heligun gun = host.view.myrenderer.heligun;
		// A change in collision_pointer is the first sign of a shot.
		int first = gun.collision_pointer;
		host.run("hold 0.1 0.5");
		host.waitFor(() -> gun.collision_pointer != first, 10);
		assertTrue(Collision.heligunenabled);
		// The first round is tracked: it must move more than 5 in 5 frames.
		float x = gun.positionx[first], z = gun.positionz[first];
		host.run("frames 5");
		assertTrue(Math.abs(gun.positionx[first] - x) + Math.abs(gun.positionz[first] - z) > 5);
		host.run("release");
		host.waitFor(() -> !Collision.heligunenabled, 5);

		int weapon = Collision.weaponselect;
		host.run("hold 0.1 0.9");
		host.run("release");
		host.waitFor(() -> Collision.weaponselect != weapon, 5);
		assertEquals(Collision.weaponselect == 0 ? 1 : 0, Collision.targeting);	// ground targets in missile mode, air in gun mode
	}

	@Test
	public void missileAtALockedTargetDestroysIt() {
		play(1);
		// Missiles and ground targeting are set directly, so no weapon-select tap is needed.
		Collision.weaponselect = 0;
		Collision.targeting = 1;
		takeOff();
		GroundEnemy enemy = host.view.myrenderer.enemy;
		int target = enemy.practicestart;
		enemy.xposition[target] = Collision.aircraft_x + 150;	// ahead of the chopper, inside the lock range
		enemy.zposition[target] = Collision.aircraft_z;
		host.waitFor(() -> Collision.missilelock && Collision.targetingindex == target, 10);
		int destroyed = Collision.enemys_destroyed;
		host.run("hold 0.1 0.1");
		host.run("release");
		host.waitFor(() -> Collision.missilesavailable == 9, 5);
		host.waitFor(() -> enemy.isDestroyed[target], 20);
		assertTrue(enemy.damage[target] >= 18);
		assertEquals(destroyed + 1, Collision.enemys_destroyed);
		assertEquals(1, Collision.practicetargetdestroyed);
	}

	@Test
	public void wonLevelUnlocksTheNextAndSavesIt() {
		play(0);
		Aircraft aircraft = host.view.myrenderer.aircraft;
		takeOff();
		// Straight after take-off, the dialog points to the waypoint.
		assertEquals(Collision.flytowaypointinitial, Collision.outputdialog);
		// the SEAL team waits at the SEAL base: set down beside it and it boards
		moveTo(aircraft, Collision.sealbase_x + 60, Collision.sealbase_z + 80);
		host.waitFor(() -> Collision.pickup.equals(Collision.outputdialog), 10);
		// Throttle 1.06 sets it down beside the team.
		host.run("hold 0.75 0.79");
		// 5 means the whole team is aboard.
		host.waitFor(() -> Collision.hostagesincopter == 5, 60);
		host.waitFor(() -> Collision.soildermissioncomplete && Collision.returnhome.equals(Collision.outputdialog), 5);
		// home to the pad
		host.run("move 0.75 0.25");
		host.waitFor(() -> Collision.aircraft_y > 10, 20);
		moveTo(aircraft, 0, 0);
		host.run("move 0.75 0.79");
		host.waitFor(() -> Collision.levelcomplete && Collision.missioncomplete.equals(Collision.outputdialog), 30);
		// Unlocked as soon as the level is won, before the return to level select.
		assertEquals(2, Collision.maxLevel);
		host.run("release");
		host.waitFor(() -> Collision.hostagesincopter < 5, 5);		// the team leaves the chopper at base
		host.waitFor(() -> Collision.Gamestate == 4 && Collision.menustate == 2, 20);
		// The unlock is also saved in user_settings.
		assertEquals(2, savedMaxLevel());
		host.waitFor(() -> host.view.myrenderer.levelselect.MenuItem == 1, 10);
	}

	@Test
	public void failedLevelReturnsWithoutUnlocking() {
		play(0);
		Aircraft aircraft = host.view.myrenderer.aircraft;
		takeOff();
		host.waitFor(() -> {
			aircraft.fuel = 0;			// flown dry: the engine fails
			return aircraft.state == 2;
		}, 5);
		host.waitFor(() -> aircraft.state == 1 && aircraft.damage == 18, 30);	// it falls and crashes
		host.waitFor(() -> Collision.levelfail, 5);
		long failed = System.nanoTime();
		host.waitFor(() -> Collision.Gamestate == 4 && Collision.menustate == 2, 30);
		// The return comes more than 4.5 s after the failure, in line with checkexit's five
		// passes.
		assertTrue(System.nanoTime() - failed > 4.5e9);
		assertEquals(1, Collision.maxLevel);
		assertEquals(1, savedMaxLevel());
	}

	@Test
	public void pauseFreezesTheLevelResumeContinuesExitLeaves() {
		play(0);
		Aircraft aircraft = host.view.myrenderer.aircraft;
		host.waitFor(() -> aircraft.state == 3, 10);
		host.run("back");
		assertTrue(host.view.myrenderer.paused);
		assertEquals(3, Collision.menustate);
		host.run("seconds 7");								// longer than the spin-up
		// Paused, so the state hasn't moved on from 3.
		assertEquals(3, aircraft.state);
		menuTap(0.5f, 0.5f);								// RESUME
		assertFalse(host.view.myrenderer.paused);
		host.waitFor(() -> aircraft.state == 6, 30);
		exitLevel();
		assertEquals(1, Collision.maxLevel);
	}

	@Test
	public void musicOptionPlaysAfterALevel() {
		launch();
		// invalid calls put the player in its error state, as on a device
		shadowOf(host.view.mymedia).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		assertTrue(host.view.mymedia.isPlaying());			// the music setting starts on
		Collision.maxLevel = 1;
		menuTap(0.5f, 0.5f);
		startFromLevelSelect(0);
		assertFalse(host.view.mymedia.isPlaying());
		exitLevel();
		assertTrue(host.view.mymedia.isPlaying());
		host.run("back");									// main menu
		// Each tap at the right steps one item, reaching item 2.
		menuTap(0.9f, 0.5f);
		menuTap(0.9f, 0.5f);
		host.waitFor(() -> host.view.myrenderer.levelselect.MenuItem == 2, 10);
		menuTap(0.5f, 0.5f);								// OPTIONS
		assertEquals(1, Collision.menustate);
		menuTap(0.5f, 0.35f);								// music off
		assertFalse(Collision.playmusic);
		assertFalse(host.view.mymedia.isPlaying());
		menuTap(0.5f, 0.35f);								// and on
		assertTrue(Collision.playmusic);
		assertTrue(host.view.mymedia.isPlaying());
	}

	@Test
	public void checkexitWinsAfterFiveSecondsAndNeverLowersMaxLevel() {
		// Drives Collision directly, with no host or game thread.
		Collision.initiailize(0);
		Collision.maxLevel = 1;
		Collision.elapsedtime = 1000;
		Collision.soildermissioncomplete = true;
		Collision.at_base = true;
		// The first five passes return false and the sixth returns true.
		for (int pass = 1; pass <= 5; pass++) assertFalse(Collision.checkexit());
		assertTrue(Collision.levelcomplete);
		assertEquals(2, Collision.maxLevel);
		assertTrue(Collision.checkexit());
		Collision.initiailize(0);
		// Above level 0's unlock of 2, so the win must leave it as it is.
		Collision.maxLevel = 9;
		Collision.soildermissioncomplete = true;
		Collision.checkexit();
		assertEquals(9, Collision.maxLevel);
	}

	@Test
	public void checkexitFailsAfterFiveSecondsWithoutUnlocking() {
		Collision.initiailize(3);
		Collision.maxLevel = 4;
		Collision.elapsedtime = 1000;
		Collision.soildermissioncomplete = true;
		Collision.at_base = true;
		Collision.levelfail = true;
		for (int pass = 1; pass <= 5; pass++) assertFalse(Collision.checkexit());
		assertTrue(Collision.checkexit());
		assertFalse(Collision.levelcomplete);
		assertEquals(4, Collision.maxLevel);
	}

	@Test
	public void sealOnItsWaypointStaysPutUnderTheHoverAndBoardsOnceLanded() {
		Collision.initiailize(0);
		Soilder soilder = new Soilder(RuntimeEnvironment.getApplication());
		for (int i = 1; i < Collision.hostageCount; i++) soilder.xposition[i] += 50;	// the rest out of reach
		Collision.aircraft_x = soilder.xposition[0];
		Collision.aircraft_z = soilder.zposition[0];
		Collision.aircraft_state = 7;						// hovering right over the first SEAL
		soilder.setwaypoint();
		soilder.update(500, 0);
		// The SEAL is at zero distance from the chopper, and its position must not turn NaN or
		// infinite.
		assertTrue(Float.isFinite(soilder.xposition[0]) && Float.isFinite(soilder.zposition[0]));
		assertEquals(0, Collision.hostagesincopter);
		Collision.aircraft_state = 6;						// landed
		soilder.setwaypoint();
		soilder.update(500, 0);
		assertEquals(1, Collision.hostagesincopter);
	}

	@Test
	public void missileLockFormsOnlyBetweenTheRangeLimits() {
		Collision.initiailize(1);
		Collision.targeting = 1;
		GroundEnemy enemy = new GroundEnemy(null);
		int target = enemy.practicestart;
		for (float[] c : new float[][] {{60, 0}, {150, 1}, {310, 1}, {330, 0}}) {	// squared 5000 to 100000
			// Every other enemy is moved far off so only the target can lock.
			for (int i = 0; i < enemy.enemycount; i++) enemy.xposition[i] = -1000;
			enemy.xposition[target] = c[0];
			enemy.zposition[target] = 0;
			Collision.setcamera(0, 10, 0, (float) (Math.PI / 2));		// looking along +x
			enemy.Update(16, 0, 10, 0, 0);
			assertEquals("distance " + c[0], c[1] == 1, Collision.missilelock);
		}
	}

	@Test
	public void levelStartsEvenWhenItsLoadEndsBeforeTheGameThreadWaits() throws Exception {
		launch();
		Collision.maxLevel = 1;
		menuTap(0.5f, 0.5f);
		host.waitFor(() -> Collision.menustate == 2 && host.view.myrenderer.levelselect.MenuItem == 0, 30);
		menuTap(0.5f, 0.5f);
		// Stops the host's renderer thread, so the frames drawn here are the only ones.
		host.rendering = false;					// this thread draws the frames from here
		host.renderer.join();
		MainRenderer renderer = host.view.myrenderer;
		GL10 gl = GLStub.create();
		synchronized (renderer.loadobject) {	// the game thread can't start its wait before the load ends
			host.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 720, 240, 0));	// START
			drawUntil(renderer, gl, () -> Collision.fingerdown);
			host.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 720, 240, 0));
			drawUntil(renderer, gl, () -> renderer.LoadIndex > 30);		// the level's load steps are done
		}
		// The game thread's wait must still see the load that already ended.
		drawUntil(renderer, gl, () -> Collision.Gamestate == 21);
		assertEquals(21, Collision.Gamestate);
	}

	@Test
	public void eachMissileTurnsAtItsOwnTargetsRate() {
		Missile ground = new Missile(RuntimeEnvironment.getApplication());
		ground.reset(0, 50, 0, 0, 1);			// heading 180
		ground.setTarget(0, 0);
		// Another missile's target type must not change this one's turn rate.
		new Missile(RuntimeEnvironment.getApplication()).setTarget(0, 2);	// another one at a helicopter
		ground.UpdateTarget(100, 48, -100);		// 45 degrees off
		Collision.elapsedtime = 300;			// past the launch delay
		ground.Update();
		assertEquals(182f, ground.rotatey, 0.001f);	// the ground target's turn limit, 2 a frame
	}

	@Test
	public void rotorShadowLeavesTheMatrixStackAsItFoundIt() {
		List<Object[]> calls = new ArrayList<>();
		new Prop(RuntimeEnvironment.getApplication()).drawshadow(recording(calls), 0);
		// Equal counts: every push is popped.
		assertEquals(calls.stream().filter(c -> c[0].equals("glPushMatrix")).count(), calls.stream().filter(c -> c[0].equals("glPopMatrix")).count());
	}

	@Test
	public void everyRowOfTentsStandsAtTheSealCamp() {
		Collision.initiailize(1);				// its seal base is far from its primary base
		Landing landing = new Landing(RuntimeEnvironment.getApplication());
		Collision.setcamera(Collision.sealbase_x + 100, 10, Collision.sealbase_z, 0);	// facing the camp
		landing.update();
		List<Object[]> calls = new ArrayList<>();
		landing.draw(recording(calls));
		int tents = 0;
		for (Object[] c : calls) {
			if (!c[0].equals("glTranslatef") || (Float) ((Object[]) c[1])[1] != 1.4f) continue;	// a tent body
			float z = (Float) ((Object[]) c[1])[2] - Collision.sealbase_z;
			assertTrue("tent at z " + z, z >= 80 && z <= 120);	// its row's 5 tents, 10 apart from 4 per tent
			tents++;
		}
		// Four rows of five tents.
		assertEquals(20, tents);
	}
}
