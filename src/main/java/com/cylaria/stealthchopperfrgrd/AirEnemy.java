/*
 * Simulates and renders the enemy aircraft of a level: Mig19 jets, blimps, Hind helicopters and
 * bombers. All of them live in one set of parallel per-enemy arrays, with each kind in its own
 * contiguous index range. The constructor builds OpenGL ES buffers only for kinds whose Collision
 * count is non-zero, sizes the arrays from those counts and calls reset() to place each enemy for
 * the current level. Each Update() gets a target vector per enemy from gettarget(), steps a state
 * machine of extending, tracking, falling and dead, fires the one shared Missile and aims the gun,
 * then applies level rules in checkparameters(). draw() binds each kind's mesh once and renders
 * every visible instance, and targeting, sound and mission flags are exchanged through static
 * fields of Collision and Explosion.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds every air enemy of the level as one index into the parallel arrays below, not as one
 * object per enemy.
 */
public class AirEnemy {
	public InputStream is;
	/**
	 * Values stored in type[]. Only the Mig19 update loop tests this value; the Hind and bomber
	 * loops pick their enemies by index range alone.
	 */
	private static final int MIG19 = 0;
	private static final int BLIMP = 1;
	private static final int HIND = 2;
	private static final int BOMBER = 3;
	/**
	 * Values of state[]. The int array starts zero-filled, so every enemy begins in EXTENDING and
	 * moves to TRACKING once it is far enough from its target.
	 */
	private static final int EXTENDING = 0;
	private static final int TRACKING = 1;
	private static final int FALLING = 2;
	private static final int DEAD = 3;

	private FloatBuffer vertexBuffer; // buffer holding the vertices
	private FloatBuffer normalBuffer; // buffer holding the normals
	private FloatBuffer textureBuffer; // buffer holding the texture
	// coordinates
	private ShortBuffer indexBuffer; // buffer holding the indices
	/**
	 * Index count of the Mig19 mesh. drawExplosion() also passes this count to glDrawElements.
	 */
	private int indiceslength;

	private FloatBuffer vertexHindBuffer; // buffer holding the vertices
	private FloatBuffer vertexPropBuffer; // buffer holding the vertices
	private FloatBuffer normalHindBuffer; // buffer holding the normals
	private FloatBuffer textureHindBuffer; // buffer holding the texture
	private FloatBuffer texturePropBuffer; // buffer holding the texture
	private FloatBuffer texturePropShadowBuffer; // buffer holding the texture
	// coordinates
	private ShortBuffer indexHindBuffer; // buffer holding the indices
	private ShortBuffer indexPropBuffer; // buffer holding the indices
	private int indicesHindlength;
	private int indicesproplength;
	/**
	 * Static, so one rotor angle is shared by every Hind and every instance of this class; draw()
	 * adds 50 degrees per call.
	 */
	private static float prop_rotation = 0.0f;

	private FloatBuffer vertexBlimpBuffer; // buffer holding the vertices
	private FloatBuffer normalBlimpBuffer; // buffer holding the normals
	private FloatBuffer textureBlimpBuffer; // buffer holding the texture
	// coordinates
	private ShortBuffer indexBlimpBuffer; // buffer holding the indices
	private int indicesBlimplength;

	private FloatBuffer vertexBomberBuffer; // buffer holding the vertices
	private FloatBuffer normalBomberBuffer; // buffer holding the normals
	private FloatBuffer textureBomberBuffer; // buffer holding the texture
	private ShortBuffer indexBomberBuffer; // buffer holding the indices
	private int indicesBomberlength;

	/**
	 * The constructor replaces the starting 5 with the sum of the four Collision type counts, and
	 * every per-enemy array is allocated with that length.
	 */
	public volatile int enemycount = 5;
	/**
	 * Half-open index ranges set by reset(): Migs first, then blimps, Hinds and bombers, each
	 * range starting where the previous one ends. With 3 Migs, 1 blimp, 2 Hinds and 2 bombers they
	 * are 0-3, 3-4, 4-6 and 6-8, and enemycount is 8.
	 */
	private int migstart, migend, blimpstart, blimpend, hindstart, hindend,
			bomberstart, bomberend;
	public volatile float[] xposition, yposition, zposition;
	private volatile float[] rotatex, rotatey, rotatez;
	/**
	 * For a falling enemy, the height it loses in each Update. It restarts at 0 on destruction and
	 * grows by 0.001 per Update, so the descent speeds up.
	 */
	public volatile float[] flightpath;
	public volatile float[] heading;
	private int[] state;
	public volatile int[] damage;
	/**
	 * A falling enemy becomes DEAD once its height drops below this value.
	 */
	public volatile float[] minheight;
	/**
	 * Frames of fire effects left for a falling enemy, set to 60 when it is destroyed.
	 */
	private volatile int[] burncounter;
	/**
	 * Distance the Hind update uses to leave EXTENDING and return to TRACKING.
	 */
	private volatile float[] extend_range;
	private volatile int[] type;
	public volatile boolean[] isVisible;
	private volatile boolean[] isDestroyed;
	/**
	 * When false, gettarget() may steer the enemy toward an objective instead of the player, and
	 * the enemy neither launches the missile nor enables the gun.
	 */
	private boolean[] engaged;
	/**
	 * Next slot that setVisible() tests. It wraps to 0, so successive calls cycle through all
	 * enemies.
	 */
	private volatile int tilecheck = 0;
	Context mycontext;

	// Explosions
	private FloatBuffer explosionvertexBuffer;
	private FloatBuffer explosionnormalBuffer;
	private FloatBuffer explosiontextureBuffer;
	private ShortBuffer explosionindexBuffer;
	private int explosionindiceslength;
	private int explosionframe;
	private float explosionx, explosiony, explosionz;
	private boolean isExplosionVisible;
	public volatile boolean playexplosion = false;

	Random myrandom = new Random();

	// Vector for Seek and Destroy
	private double vector_x, vector_y, vector_z;
	// Time accumulated since the last missile launch
	private float nextsamtime;
	public float rotation = 0.0f;
	public float rotationrate = 0.0f;

	public float rate;
	public volatile int enemysamcount, enemyflakcount, buildingcount;
	public volatile float[] enemyheading;
	public boolean objectiveacheived;

	/**
	 * One missile shared by all enemies, so only one can be in flight at a time; a launch needs
	 * sam.isEnabled to be false.
	 */
	public Missile sam;
	Heligun gun;

	/**
	 * Order matters. The mesh builders and enemycount read the static Collision counts, so those
	 * must be set for the level first, and reset() writes into the arrays allocated just above it.
	 */
	public AirEnemy(Context context) {
		mycontext = context;
		if (Collision.mig19Count > 0) {
			initmesh();
		}
		if (Collision.blimpCount > 0)
			initblimpmesh();
		if (Collision.hindcount > 0) {
			inithindmesh();
		}
		if (Collision.airbombercount > 0)
			initbombermesh();

		// The four counts also fix the range boundaries that reset() computes, so the array length
		// always matches the last range's end.
		enemycount = Collision.mig19Count + Collision.blimpCount
				+ Collision.hindcount + Collision.airbombercount;

		xposition = new float[enemycount];
		yposition = new float[enemycount];
		zposition = new float[enemycount];
		rotatex = new float[enemycount];
		rotatey = new float[enemycount];
		rotatez = new float[enemycount];
		heading = new float[enemycount];
		state = new int[enemycount];
		damage = new int[enemycount];
		flightpath = new float[enemycount];
		minheight = new float[enemycount];
		burncounter = new int[enemycount];
		extend_range = new float[enemycount];
		type = new int[enemycount];
		isVisible = new boolean[enemycount];
		isDestroyed = new boolean[enemycount];
		engaged = new boolean[enemycount];

		// Places every enemy for Collision.currentlevel. It sets positions, type, engagement and
		// extend ranges only.
		reset();

		sam = new Missile(mycontext);
		gun = new Heligun(mycontext, 2);
	}

	/********************************************************************************************/
	/*
	 * Reset()
	 * 
	 * Sets the type, start position and engagement of every air enemy
	 * 
	 */
	/********************************************************************************************/
	public void reset() {
		// Mig19 reset()
		migstart = 0;
		// Migs spread over a 10000 by 10000 square centered on the origin at heights 0 to 10.
		// Update() then holds them 1 above the player's height, with a floor of 25.
		migend = Collision.mig19Count;
		for (int i = migstart; i < migend; i++) {
			xposition[i] = (myrandom.nextFloat() * 10000.0f - 5000.0f);
			yposition[i] = (myrandom.nextFloat() * 10.0f);
			zposition[i] = (myrandom.nextFloat() * 10000.0f - 5000.0f);
			type[i] = MIG19;

			// On level 12 Migs start disengaged. checkparameters() engages them once the player
			// climbs above 18 or the mission is complete.
			if (Collision.currentlevel == 12) {
				engaged[i] = false;
			} else {
				engaged[i] = true;
			}

			// Level 15 moves every Mig into a 400-wide patch whose corner is at 10000, 10000, at
			// height 50.
			switch (Collision.currentlevel) {
			case 15:
				xposition[i] = (myrandom.nextFloat() * 400.0f + 10000.0f);
				yposition[i] = 50.0f;
				zposition[i] = (myrandom.nextFloat() * 400.0f + 10000.0f);

			}
		}

		// Baloon reset()
		blimpstart = Collision.mig19Count;
		blimpend = Collision.mig19Count + Collision.blimpCount;
		for (int i = blimpstart; i < blimpend; i++) {
			// Blimps sit within 50 of the secondary objective on x and z and 40 to 60 above its
			// height. Update() never moves them.
			xposition[i] = (myrandom.nextFloat() * 100.0f - 50.0f + Collision.secondary_x);
			yposition[i] = (myrandom.nextFloat() * 20.0f + 40.0f + Collision.secondary_y);
			zposition[i] = (myrandom.nextFloat() * 100.0f - 50.0f + Collision.secondary_z);
			type[i] = BLIMP;
		}

		// Hind Reset()
		hindstart = blimpend;
		hindend = blimpend + Collision.hindcount;
		// Counts the Hinds placed so far. Only level 8 uses it, to split them into two groups.
		int hindcounter = 0;

		for (int i = hindstart; i < hindend; i++) {
			// Place hinds according to the level
			switch (Collision.currentlevel) {
			// Level 6 parks its Hinds disengaged, far from the play area. When
			// Collision.set_air_target is set, checkparameters() moves them near the primary
			// objective and engages them.
			case 6:
				// Put Hind Enemy
				xposition[i] = 100000.0f;
				yposition[i] = 50.0f;
				zposition[i] = 100000.0f;

				type[i] = HIND;
				engaged[i] = false;
				extend_range[i] = myrandom.nextFloat() * 200.0f + 50.0f;

				break;
			// Level 7 Hinds start near x 2000 and z 0 to 100, disengaged. gettarget() steers them
			// toward 2000, 4000 until something engages them.
			case 7:
				xposition[i] = (2000.0f + myrandom.nextFloat() * 100.0f);
				yposition[i] = (myrandom.nextFloat() * 20.0f + 40.0f + Collision.primary_y);
				zposition[i] = (myrandom.nextFloat() * 100.0f);

				type[i] = HIND;
				engaged[i] = false;
				extend_range[i] = myrandom.nextFloat() * 200.0f + 50.0f;
				break;
			case 8:
				// First two hinds in one group, the rest further away
				if (hindcounter < 2) {
					// Example: with four Hinds, the first two get x 2000 to 2100 and the last two
					// get x 4000 to 4100, all with z 4000 to 4100.
					xposition[i] = (2000.0f + myrandom.nextFloat() * 100.0f);
				} else {
					xposition[i] = (4000.0f + myrandom.nextFloat() * 100.0f);
				}

				yposition[i] = (myrandom.nextFloat() * 20.0f + 40.0f + Collision.primary_y);
				zposition[i] = (4000.0f + myrandom.nextFloat() * 100.0f);

				type[i] = HIND;
				engaged[i] = true;
				extend_range[i] = myrandom.nextFloat() * 200.0f + 50.0f;
				hindcounter++;

				break;

			case 13:
			case 14:
			case 16:
				// Place hinds around the primary objective
				xposition[i] = Collision.primary_x + myrandom.nextFloat()
						* 200.0f;
				yposition[i] = 100.0f;
				zposition[i] = Collision.primary_z + myrandom.nextFloat()
						* 200.0f;

				type[i] = HIND;
				engaged[i] = false;
				extend_range[i] = myrandom.nextFloat() * 500.0f + 50.0f;

				break;
			case 15:
				// Place hinds around the primary objective
				xposition[i] = Collision.primary_x + myrandom.nextFloat()
						* 500.0f;
				yposition[i] = 100.0f;
				zposition[i] = Collision.primary_z + myrandom.nextFloat()
						* 500.0f;

				type[i] = HIND;
				engaged[i] = true;
				extend_range[i] = myrandom.nextFloat() * 500.0f + 50.0f;

				break;
			case 17:
				// Place hinds around the primary objective
				xposition[i] = Collision.primary_x + myrandom.nextFloat()
						* 3000.0f;
				yposition[i] = 100.0f;
				zposition[i] = Collision.primary_z + myrandom.nextFloat()
						* 3000.0f;

				type[i] = HIND;
				engaged[i] = true;
				extend_range[i] = myrandom.nextFloat() * 500.0f + 50.0f;

				break;
			}
		}

		// Bomber
		bomberstart = hindend;
		bomberend = bomberstart + Collision.airbombercount;
		for (int i = bomberstart; i < bomberend; i++) {
			// Bombers start engaged in a 200-unit patch at 10000, 10000 and height 50.
			xposition[i] = 10000f + myrandom.nextFloat() * 200.0f;
			yposition[i] = 50.0f;
			zposition[i] = 10000f + myrandom.nextFloat() * 200.0f;
			type[i] = BOMBER;
			engaged[i] = true;
			extend_range[i] = 1000.0f + myrandom.nextFloat() * 1000.0f;
		}
	}

	/********************************************************************************************/
	/*
	 * setVisible()
	 * 
	 * sets the visibility of up to 40 enemies per call from their distance to
	 * the given point
	 * 
	 */
	/********************************************************************************************/
	public void setVisible(float x, float z) {
		// Tests 40 slots per call starting at tilecheck. With more than 40 enemies a full pass
		// takes several calls; with fewer, some slots are tested more than once in the same call.
		// A slot is read before the wrap test, so enemycount must be above zero.
		for (int i = 0; i < 40; i++) {
			float distancex = xposition[tilecheck] - x;
			float distancez = zposition[tilecheck] - z;

			// Compares the squared horizontal distance with 100000, which is about 316 units, so
			// no square root is needed.
			if ((distancex * distancex + distancez * distancez) > 100000.0f)
				isVisible[tilecheck] = false;
			else
				isVisible[tilecheck] = true;

			tilecheck += 1;
			if (tilecheck >= enemycount)
				tilecheck = 0;
		}
	}

	/********************************************************************************************/
	/*
	 * Update()
	 * 
	 * calculates next postion of object from current position, heading, speed
	 * etc
	 * 
	 */
	/********************************************************************************************/
	public void Update(long timestep) {
		double error;
		double command;

		// Both nearest distances start at 10000, so with no live enemy of a kind the engine volume
		// below clamps to 0.
		double closest = 10000.0;
		double hindclosest = 10000.0f;

		// On level 17, 20 or more kills complete the mission. The Mig and Hind loops below add to
		// this counter.
		if (Collision.bombersDestroyed >= 20
				&& Collision.currentlevel == 17) {
			Collision.soildermissioncomplete = true;
		}

		// While the missile flies it is steered toward the player's current position each frame.
		if (sam.isEnabled) {
			sam.UpdateTarget(Collision.aircraft_x, Collision.aircraft_y,
					Collision.aircraft_z);
			sam.Update();
		} else {
			// The launch timer only counts while no missile is in flight. A launch needs more than
			// 3000 and resets the timer to 0, so each launch waits at least 3000 of elapsedtime
			// after the previous missile ends.
			nextsamtime += Collision.elapsedtime;
		}

		// Reset targeting before searching for the closest target
		if (Collision.targeting == 0) {
			// Starting from PI each frame, a later enemy takes the lock only if
			// Collision.currentangle is below the best angle so far. So the enemy with the
			// smallest angle, and a range between 2000 and 140000, ends up in targetingindex.
			Explosion.isTargetingVisible = false;
			Collision.targetingangle = (float) Math.PI;
		}

		gun.update();

		// Cleared every frame and set again by any tracking Mig or Hind in gun range. When several
		// qualify, the last one in loop order sets the gun position.
		Collision.miggunenabled = false;

		// Update Blimp
		for (int i = blimpstart; i < blimpend; i++) {
			// Targetting
			if (!isDestroyed[i]) {
				// Destroyed blimps are hidden and skip the distance check.
				isVisible[i] = Collision.checkVisible(xposition[i],
						zposition[i], 220000.0f);
			} else
				isVisible[i] = false;

			// Reads the angle and range Collision holds after this enemy's checkVisible call.
			// Blimps can be locked while damage is below 20, but they are destroyed at 18.
			if ((Collision.currentangle < Collision.targetingangle)
					&& (Collision.targeting == 0)
					&& (Collision.targetingrange < 140000.0)
					&& (Collision.targetingrange > 2000.0) && (damage[i] < 20)) {
				Explosion.isTargetingVisible = true;
				Collision.targetingangle = Collision.currentangle;
				Collision.gunindicatorrange = Collision.targetingrange;
				Collision.targetingindex = i;

				Collision.missilelock = true;
				Explosion.setTarget(xposition[i], yposition[i], zposition[i]);
			}
			// Check damage
			if ((damage[i] >= 18) && (isDestroyed[i] == false)) {
				Collision.playexplosion = true;
				isDestroyed[i] = true;
				isVisible[i] = false;
				Collision.blimpsDestroyed++;

				Explosion.setExplosion(xposition[i], yposition[i],
						zposition[i], Explosion.AIRENEMY, true);
			}
		}

		// Update Mig19
		for (int i = migstart; i < migend; i++) {
			// Fills vector_x, vector_y and vector_z with the offset from this enemy to its target.
			// Only the x and z parts are used below.
			gettarget(i);

			// atan2(x, z) measures heading so that moving by sin on x and cos on z heads straight
			// at the target. Example: a vector of (100, 0, 100) gives a command of PI/4 and a
			// distance of about 141.4.
			command = (float) Math.atan2(vector_x, vector_z);
			double distance = Math.sqrt(vector_x * vector_x + vector_z
					* vector_z);

			// Only live Migs here and live bombers below feed the jet engine volume.
			if ((distance < closest) && !isDestroyed[i])
				closest = distance;

			// Targetting
			if (state[i] != DEAD) {
				isVisible[i] = Collision.checkVisible(xposition[i],
						zposition[i], 220000.0f);
			} else
				isVisible[i] = false;

			if ((Collision.currentangle < Collision.targetingangle)
					&& (Collision.targeting == 0)
					&& (Collision.targetingrange < 140000.0)
					&& (Collision.targetingrange > 2000.0) && (damage[i] < 18)) {
				Explosion.isTargetingVisible = true;
				Collision.targetingangle = Collision.currentangle;
				Collision.gunindicatorrange = Collision.targetingrange;
				Collision.targetingindex = i;

				Collision.missilelock = true;

				Explosion.setTarget(xposition[i], yposition[i], zposition[i]);
			}

			// Check damage
			if ((damage[i] >= 18) && (isDestroyed[i] == false)) {
				Collision.playexplosion = true;
				isDestroyed[i] = true;
				state[i] = FALLING;
				flightpath[i] = 0.0f;
				burncounter[i] = 60;

				// Mig and Hind kills add to this counter, which the level 17 check at the top of
				// Update() reads.
				Collision.bombersDestroyed += 1;

				Explosion.setExplosion(xposition[i], yposition[i],
						zposition[i], Explosion.AIRENEMY, true);
			} else if ((isDestroyed[i] == true) && (state[i] == FALLING)
					&& (isVisible[i] == true)) {
				burncounter[i] -= 1;

				// Counts down from 60, so fire is shown for 59 frames after the first explosion
				// while smoke continues until the enemy goes below minheight.
				if (burncounter[i] > 0) {
					Explosion.setExplosion(xposition[i], yposition[i],
							zposition[i], Explosion.AIRENEMY, true);
				}

				Explosion.setSmokeExplosion(xposition[i], yposition[i],
						zposition[i]);

				// Ends the fall with a final explosion. DEAD enemies are skipped by every later
				// visibility check and movement case.
				if (yposition[i] < minheight[i]) {
					state[i] = DEAD;
					isVisible[i] = false;

					Explosion.setExplosion(xposition[i], yposition[i],
							zposition[i], Explosion.AIRENEMY, true);
					Collision.playexplosion = true;
				}
			}

			// If Mig19
			if (type[i] == MIG19) {
				switch (state[i]) {
				case EXTENDING:
					// After a pass, a Mig flies on until it is more than 400 away, then turns back
					// to attack.
					if (distance > 400) {
						state[i] = TRACKING;
					}

					// Keeps turning with the bank angle from the last tracking frame. -rotatex
					// times 0.006 equals error times about 0.344, so this turn runs at about 34
					// percent of the tracking turn rate.
					heading[i] = (float) (heading[i] + timestep
							* -rotatex[i] * 0.006 * 0.0006);

					rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
					xposition[i] += Math.sin(heading[i]) * 0.06f * timestep;
					// Migs hold 1 above the player's height but never go below 25.
					yposition[i] = Collision.aircraft_y + 1;
					if (yposition[i] < 25.0f)
						yposition[i] = 25.0f;
					zposition[i] += Math.cos(heading[i]) * 0.06f * timestep;

					break;
				case DEAD:

					// Mig19 is destroyed
					break;

				case TRACKING:
					// Within 25 the Mig switches to EXTENDING. The change takes effect next frame;
					// this frame it still steers toward the target.
					if (distance < 25.0) {
						state[i] = EXTENDING;
					}

					// Raw heading error in radians, still unwrapped.
					error = command - heading[i];

					if (distance > 25.0f) {
						// Weapons are considered only when the target is more than 25 away and
						// lies within about 1 radian of the nose.
						if (Math.abs(error) < 1.0) {

							// Check SAM Activation criteria
							if (!sam.isEnabled && distance > 200.0f &&
									engaged[i] &&
									Collision.checkVisible(xposition[i],
											zposition[i], 100000.0f)
									&& (nextsamtime > 3000.0f)) {
								nextsamtime = 0.0f;

								// The missile starts 2.1 above the launcher and is given its model
								// yaw.
								sam.reset(xposition[i], yposition[i] + 2.1f,
										zposition[i], rotatey[i], 1);
								sam.setTarget(1, 2);
								sam.UpdateTarget(Collision.aircraft_x,
										Collision.aircraft_y,
										Collision.aircraft_z);
								sam.isVisible = true;
							}

							// Within 200, the gun is placed 1 below this Mig and aimed along its
							// heading with zero pitch.
							if (distance < 200.0f && engaged[i]) {
								Collision.miggunenabled = true;
								Collision.miggun_x = xposition[i];
								Collision.miggun_y = yposition[i] - 1.0f;
								Collision.miggun_z = zposition[i];
								Collision.miggunyaw = heading[i];
								Collision.miggunpitch = 0.0f;
							}
						}
					}

					// Wraps the error into -PI to PI so the turn takes the short way. Example: a
					// heading of 3.0 and a command of -3.0 give -6.0, which becomes about 0.283.
					while (error > Math.PI)
						error -= 2 * Math.PI;
					while (error < -Math.PI)
						error += 2 * Math.PI;

					// Clamps the turn demand to 1 radian each way, so the bank angle below stays
					// within about 57.3 degrees.
					if (error > 1.0)
						error = 1.0;
					if (error < -1.0)
						error = -1.0;

					// The 180/PI value is used to give yaw rate in
					// degrees/sec
					rotatex[i] = (float) (-error * 180.0f / Math.PI);
					// The turn rate is proportional to the error. With error 1 and a timestep of
					// 16, heading changes by 0.0096 radians, or 0.6 radians per 1000 timestep
					// units.
					heading[i] = (float) (heading[i] + timestep * error * 0.0006);

					while (heading[i] > Math.PI)
						heading[i] -= 2 * Math.PI;
					while (heading[i] < -Math.PI)
						heading[i] += 2 * Math.PI;

					rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
					// Speed is 0.06 per timestep unit, so 60 units of ground per 1000 timestep
					// units.
					xposition[i] += Math.sin(heading[i]) * 0.06f * timestep;
					yposition[i] = Collision.aircraft_y + 1;
					if (yposition[i] < 25.0f)
						yposition[i] = 25.0f;
					zposition[i] += Math.cos(heading[i]) * 0.06f * timestep;

					break;

				case FALLING:
					// Adds 0.001 to the drop each Update. After 100 Updates the enemy has fallen
					// 5.05 in total, while it keeps its forward speed along the last heading.
					flightpath[i] += 0.001f;
					rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
					// Spins the falling Mig about its x axis at 0.1 degree per timestep unit.
					rotatex[i] += 0.1f * timestep;

					xposition[i] += Math.sin(heading[i]) * 0.06 * timestep;
					yposition[i] -= flightpath[i];
					zposition[i] += Math.cos(heading[i]) * 0.06f * timestep;

					break;
				}
			}
		}

		// Update Hinds
		for (int i = hindstart; i < hindend; i++) {
			gettarget(i);

			command = (float) Math.atan2(vector_x, vector_z);
			double distance;
			distance = Math.sqrt(vector_x * vector_x + vector_z * vector_z);

			// Only live and engaged Hinds set the helicopter engine volume.
			if ((distance < hindclosest) && !isDestroyed[i] && engaged[i])
				hindclosest = distance;

			// Targetting
			if (state[i] != DEAD) {
				isVisible[i] = Collision.checkVisible(xposition[i],
						zposition[i], 220000.0f);
			} else
				isVisible[i] = false;

			if ((Collision.currentangle < Collision.targetingangle)
					&& (Collision.targeting == 0)
					&& (Collision.targetingrange < 140000.0)
					&& (Collision.targetingrange > 2000.0) && (damage[i] < 18)) {
				Explosion.isTargetingVisible = true;
				Collision.targetingangle = Collision.currentangle;
				Collision.gunindicatorrange = Collision.targetingrange;
				Collision.targetingindex = i;

				Collision.missilelock = true;

				Explosion.setTarget(xposition[i], yposition[i], zposition[i]);
			}

			// Check damage
			if ((damage[i] >= 18) && (isDestroyed[i] == false)) {
				Collision.playexplosion = true;
				isDestroyed[i] = true;
				state[i] = FALLING;
				flightpath[i] = 0.0f;
				burncounter[i] = 60;

				Collision.bombersDestroyed += 1;

				Explosion.setExplosion(xposition[i], yposition[i],
						zposition[i], Explosion.AIRENEMY, true);
			} else if ((isDestroyed[i] == true) && (state[i] == FALLING)
					&& (isVisible[i] == true)) {
				burncounter[i] -= 1;

				if (burncounter[i] > 0) {
					Explosion.setExplosion(xposition[i], yposition[i],
							zposition[i], Explosion.AIRENEMY, true);
				}

				Explosion.setSmokeExplosion(xposition[i], yposition[i],
						zposition[i]);

				if (yposition[i] < minheight[i]) {
					state[i] = DEAD;
					isVisible[i] = false;

					Explosion.setExplosion(xposition[i], yposition[i],
							zposition[i], Explosion.AIRENEMY, true);
					Collision.playexplosion = true;
				}
			}

			switch (state[i]) {
			case EXTENDING:
				// Switch to track mode
				if (distance > extend_range[i]) {
					state[i] = TRACKING;
					extend_range[i] = 50.0f + myrandom.nextFloat() * 200.0f;
				}

				// Same fraction of the tracking turn as for Migs, about 34 percent, but scaled by
				// the Hind's rate of 0.001.
				heading[i] = (float) (heading[i] + timestep
						* -rotatex[i] * 0.006 * 0.001);

				rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
				xposition[i] += Math.sin(heading[i]) * 0.02f * timestep;
				yposition[i] = Collision.aircraft_y + 1;
				// Hinds hold 1 above the player's height with a floor of 50, twice the Mig floor.
				if (yposition[i] < 50.0f)
					yposition[i] = 50.0f;
				zposition[i] += Math.cos(heading[i]) * 0.02f * timestep;
				break;

			case DEAD:
				// Hind is destroyed
				break;

			case TRACKING:
				// Return to chase
				if (distance < 25.0) {
					state[i] = EXTENDING;
				}

				error = command - heading[i];

				if (distance > 25.0f) {
					if (Math.abs(error) < 1.0) {

						// Fire missile on lock-on
						if (!sam.isEnabled && // SAM missile not in use
								distance > 200.0f &&
								Collision.checkVisible(xposition[i],
										zposition[i], 100000.0f)
								&& (nextsamtime > 3000.0f)
								&& engaged[i])
						{
							nextsamtime = 0.0f;

							sam.reset(xposition[i], yposition[i] + 2.1f,
									zposition[i], rotatey[i], 1);
							sam.setTarget(1, 2);
							sam.UpdateTarget(Collision.aircraft_x,
									Collision.aircraft_y,
									Collision.aircraft_z);
							sam.isVisible = true;
						}

						// Ready to shoot the bullets when on target
						if (distance < 200.0f && engaged[i]) {
							Collision.miggunenabled = true;
							Collision.miggun_x = xposition[i];
							Collision.miggun_y = yposition[i] - 1.0f;
							Collision.miggun_z = zposition[i];
							Collision.miggunyaw = heading[i];
							Collision.miggunpitch = 0.0f;
						}

					}
				}

				while (error > Math.PI)
					error -= 2 * Math.PI;
				while (error < -Math.PI)
					error += 2 * Math.PI;

				if (error > 1.0)
					error = 1.0;
				if (error < -1.0)
					error = -1.0;

				// The 180/PI value is used to give yaw rate in degrees/sec
				rotatex[i] = (float) (-error * 180.0f / Math.PI);

				// The Hind turns at 1 radian per 1000 timestep units for a full error, faster than
				// the 0.6 of Migs and bombers.
				heading[i] = (float) (heading[i] + timestep * error * 0.001);

				while (heading[i] > Math.PI)
					heading[i] -= 2 * Math.PI;
				while (heading[i] < -Math.PI)
					heading[i] += 2 * Math.PI;

				rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
				// Hinds move at 0.02 per timestep unit, a third of the Mig speed.
				xposition[i] += Math.sin(heading[i]) * 0.02f * timestep;
				yposition[i] = Collision.aircraft_y + 1;
				if (yposition[i] < 50.0f)
					yposition[i] = 50.0f;
				zposition[i] += Math.cos(heading[i]) * 0.02f * timestep;

				break;

			case FALLING:
				flightpath[i] += 0.001f;
				// A falling Hind spins about the vertical axis. rotatez grows by 0.1 degree per
				// timestep unit and is added to the yaw.
				rotatez[i] += 0.1f * timestep;

				rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f
						+ rotatez[i];

				xposition[i] += Math.sin(heading[i]) * 0.02 * timestep;
				yposition[i] -= flightpath[i];
				zposition[i] += Math.cos(heading[i]) * 0.02f * timestep;
				break;
			}
		}

		// Update Bombers
		for (int i = bomberstart; i < bomberend; i++) {
			gettarget(i);

			command = (float) Math.atan2(vector_x, vector_z);
			double distance = Math.sqrt(vector_x * vector_x + vector_z
					* vector_z);

			if ((distance < closest) && !isDestroyed[i])
				closest = distance;

			// Targetting
			if (state[i] != DEAD) {
				isVisible[i] = Collision.checkVisible(xposition[i],
						zposition[i], 220000.0f);
			} else
				isVisible[i] = false;

			if ((Collision.currentangle < Collision.targetingangle)
					&& (Collision.targeting == 0)
					&& (Collision.targetingrange < 140000.0)
					&& (Collision.targetingrange > 2000.0) && (damage[i] < 18)) {
				Explosion.isTargetingVisible = true;
				Collision.targetingangle = Collision.currentangle;
				Collision.gunindicatorrange = Collision.targetingrange;
				Collision.targetingindex = i;

				Collision.missilelock = true;

				Explosion.setTarget(xposition[i], yposition[i], zposition[i]);
			}

			// Check damage
			if ((damage[i] >= 18) && (isDestroyed[i] == false)) {
				// Bomber kills mark the bomber as destroyed but do not add to
				// Collision.bombersDestroyed.
				Collision.playexplosion = true;
				isDestroyed[i] = true;
				state[i] = FALLING;
				flightpath[i] = 0.0f;
				burncounter[i] = 60;

				Explosion.setExplosion(xposition[i], yposition[i],
						zposition[i], Explosion.AIRENEMY, true);
			} else if ((isDestroyed[i] == true) && (state[i] == FALLING)
					&& (isVisible[i] == true)) {
				burncounter[i] -= 1;

				if (burncounter[i] > 0) {
					Explosion.setExplosion(xposition[i], yposition[i],
							zposition[i], Explosion.AIRENEMY, true);
				}

				Explosion.setSmokeExplosion(xposition[i], yposition[i],
						zposition[i]);

				if (yposition[i] < minheight[i]) {
					state[i] = DEAD;
					isVisible[i] = false;

					Explosion.setExplosion(xposition[i], yposition[i],
							zposition[i], Explosion.AIRENEMY, true);
					Collision.playexplosion = true;
				}
			}

			switch (state[i]) {
			case EXTENDING:
				// Bombers use the fixed 400 threshold like Migs, not their extend_range.
				if (distance > 400) {
					state[i] = TRACKING;
				}

				heading[i] = (float) (heading[i] + timestep
						* -rotatex[i] * 0.006 * 0.0006);

				rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
				xposition[i] += Math.sin(heading[i]) * 0.06f * timestep;
				yposition[i] = Collision.aircraft_y + 1;
				if (yposition[i] < 25.0f)
					yposition[i] = 25.0f;
				zposition[i] += Math.cos(heading[i]) * 0.06f * timestep;

				break;
			case DEAD:

				// Bomber is destroyed
				break;

			case TRACKING:
				if (distance < 25.0) {
					state[i] = EXTENDING;
				}

				error = command - heading[i];

				// Bombers can launch the missile, but they have no gun step.
				if (distance > 25.0f) {
					if (Math.abs(error) < 1.0) {

						// Check SAM Activation criteria
						if (!sam.isEnabled && distance > 200.0f &&
								engaged[i] &&
								Collision.checkVisible(xposition[i],
										zposition[i], 100000.0f)
								&& (nextsamtime > 3000.0f)) {
							nextsamtime = 0.0f;

							sam.reset(xposition[i], yposition[i] + 2.1f,
									zposition[i], rotatey[i], 1);
							sam.setTarget(1, 2);
							sam.UpdateTarget(Collision.aircraft_x,
									Collision.aircraft_y,
									Collision.aircraft_z);
							sam.isVisible = true;
						}
					}
				}

				while (error > Math.PI)
					error -= 2 * Math.PI;
				while (error < -Math.PI)
					error += 2 * Math.PI;

				if (error > 1.0)
					error = 1.0;
				if (error < -1.0)
					error = -1.0;

				// The 180/PI value is used to give yaw rate in
				// degrees/sec
				rotatex[i] = (float) (-error * 180.0f / Math.PI);
				// Bombers turn with the Mig rate of 0.0006.
				heading[i] = (float) (heading[i] + timestep * error * 0.0006);

				while (heading[i] > Math.PI)
					heading[i] -= 2 * Math.PI;
				while (heading[i] < -Math.PI)
					heading[i] += 2 * Math.PI;

				rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
				xposition[i] += Math.sin(heading[i]) * 0.06f * timestep;
				yposition[i] = Collision.aircraft_y + 1;
				if (yposition[i] < 25.0f)
					yposition[i] = 25.0f;
				zposition[i] += Math.cos(heading[i]) * 0.06f * timestep;

				break;

			case FALLING:
				flightpath[i] += 0.001f;
				rotatey[i] = (float) (heading[i] * 180.0f / Math.PI) - 90.0f;
				rotatex[i] += 0.1f * timestep;

				xposition[i] += Math.sin(heading[i]) * 0.06 * timestep;
				yposition[i] -= flightpath[i];
				zposition[i] += Math.cos(heading[i]) * 0.06f * timestep;

				break;
			}

			// Update the mission achievement status
			if (isDestroyed[bomberstart] && isDestroyed[bomberstart + 1])
				Collision.soildermissioncomplete = true;
			else if (isDestroyed[bomberstart]) {
				Collision.waypoint_bomber_x = xposition[bomberstart + 1];
				Collision.waypoint_bomber_z = zposition[bomberstart + 1];
			} else {
				Collision.waypoint_bomber_x = xposition[bomberstart];
				Collision.waypoint_bomber_z = zposition[bomberstart];
			}
		}

		// Engine sound volume and pitch from the closest enemies

		Collision.jetvolume = (float) ((100.0 - closest) / 100.0);

		if (Collision.jetvolume < 0.0f)
			Collision.jetvolume = 0.0f;

		if (Collision.jetvolume > 0.99f)
			Collision.jetvolume = 0.99f;

		// With volume held between 0 and 0.99, the frequency stays between 0.5 and 1.49.
		Collision.jetfreqency = 0.5f + Collision.jetvolume;

		Collision.hindvolume = (float) ((100.0 - hindclosest) / 100.0);

		if (Collision.hindvolume < 0.0f)
			Collision.hindvolume = 0.0f;

		if (Collision.hindvolume > 0.99f)
			Collision.hindvolume = 0.99f;

		Collision.hindfreqency = 0.5f + Collision.hindvolume;

		// Runs last, so the level rules see this frame's positions and engagement.
		checkparameters();
	}

	/********************************************************************************************/
	/*
	 * checkparameters()
	 * 
	 * Applies level specific changes to the enemies
	 * 
	 */
	/********************************************************************************************/
	public void checkparameters() {
		// Called from every Update(), so this writes a log line each frame.
		Log.w("CHOPPERRESCUE:",
				"CURRENT LEVEL: " + Integer.toString(Collision.currentlevel));

		switch (Collision.currentlevel) {
		case 6:
			// Each disengaged Hind is moved once to within 500 of the primary objective. Flipping
			// engaged to true keeps it from being moved again.
			if (Collision.set_air_target) {
				// enableall enemies
				for (int i = hindstart; i < hindend; i++) {
					if (!engaged[i]) {
						xposition[i] = (myrandom.nextFloat() * 1000.0f - 500.0f + Collision.primary_x);
						yposition[i] = (myrandom.nextFloat() * 20.0f + 40.0f + Collision.primary_y);
						zposition[i] = (myrandom.nextFloat() * 1000.0f - 500.0f + Collision.primary_z);
						engaged[i] = true;
					}
				}
			}

			break;
		case 7:

			// On level 7 the primary objective follows the first Hind, so at least one Hind is
			// needed.
			Collision.primary_x = xposition[hindstart];
			Collision.primary_y = yposition[hindstart];
			Collision.primary_z = zposition[hindstart];
			break;

		case 12:
			// On level 12 this only ever engages Migs; nothing here disengages them.
			for (int i = migstart; i < migend; i++) {
				if (Collision.aircraft_y > 18.0f) {
					engaged[i] = true;
				} else if (Collision.soildermissioncomplete) {
					engaged[i] = true;
				}
			}

			break;
		}
	}

	/********************************************************************************************/
	/*
	 * drawExplosion(GL10 gl)
	 * 
	 * draw explosion on target
	 * 
	 */
	/********************************************************************************************/
	public void drawExplosion(GL10 gl) {
		// The explosion arrays are bound even when no explosion is shown, so later draws must bind
		// their own arrays.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, explosionvertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, explosionnormalBuffer);

		if (isExplosionVisible) {
			gl.glPushMatrix();
			// Each animation frame takes 12 texture floats, two per vertex for six vertices. For
			// example, frame 3 starts at float 36.
			explosiontextureBuffer.position(explosionframe * 12);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, explosiontextureBuffer);

			// Turns the quad by the camera heading plus 180 so it faces the camera. The zero z
			// scale flattens it.
			float rotate = 180.0f + Collision.camera_heading_deg;
			gl.glTranslatef(explosionx, explosiony + 1.0f, explosionz);
			gl.glRotatef(rotate, 0.0f, 1.0f, 0.0f);
			gl.glScalef(7.0f, 7.0f, 0.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength,
					GL10.GL_UNSIGNED_SHORT, explosionindexBuffer);

			gl.glPopMatrix();
		}
	}

	/********************************************************************************************/
	/*
	 * gettarget(int i)
	 * 
	 * gets target attributes based on level
	 * 
	 */
	/********************************************************************************************/
	private void gettarget(int i) {
		// On these levels every enemy always heads for the player's aircraft.
		if (Collision.currentlevel == 0
				|| Collision.currentlevel == 1
				|| Collision.currentlevel == 2
				|| Collision.currentlevel == 3
				|| Collision.currentlevel == 4
				|| Collision.currentlevel == 5
				|| Collision.currentlevel == 6
				|| Collision.currentlevel == 8
				|| Collision.currentlevel == 12) {
			vector_x = (Collision.aircraft_x - xposition[i]);
			vector_y = (Collision.aircraft_y - yposition[i]);
			vector_z = (Collision.aircraft_z - zposition[i]);
		} else if (Collision.currentlevel == 7
				|| Collision.currentlevel == 13
				|| Collision.currentlevel == 14
				|| Collision.currentlevel == 15
				|| Collision.currentlevel == 16
				|| Collision.currentlevel == 17) {
			// Levels where enemies first head for the objective
			// Get chopper vector_position if already engaged
			if (engaged[i]) {
				vector_x = (Collision.aircraft_x - xposition[i]);
				vector_y = (Collision.aircraft_y - yposition[i]);
				vector_z = (Collision.aircraft_z - zposition[i]);
				// Returning here skips the engagement rules below, so they only run for disengaged
				// enemies.
				return;
			} else {
				if (Collision.currentlevel == 7) {
					// Level 7 sends disengaged enemies toward 2000, 4000. The y value is fixed at
					// 100, and Update() does not use it.
					vector_x = (2000.0f - xposition[i]);
					vector_y = (100.0f);
					vector_z = (4000.0f - zposition[i]);
				} else if (Collision.currentlevel == 13) {
					vector_x = (Collision.primary_x - xposition[i]);
					vector_y = (100.0);
					vector_z = (Collision.primary_z - zposition[i]);
				} else if (Collision.currentlevel == 14) {
					vector_x = (Collision.primary_x - xposition[i]);
					vector_y = (100.0);
					vector_z = (Collision.primary_z - zposition[i]);
				} else if (Collision.currentlevel == 16) {
					vector_x = (Collision.primary_x - xposition[i]);
					vector_y = (100.0);
					vector_z = (Collision.primary_z - zposition[i]);
				}

				// Once the mission is complete, disengaged enemies also turn on the player.
				if (Collision.soildermissioncomplete) {
					engaged[i] = true;
				}
			}

			// offset from this enemy to the player's aircraft
			float dx = Collision.aircraft_x - xposition[i];
			float dy = Collision.aircraft_y - yposition[i];
			float dz = Collision.aircraft_z - zposition[i];

			// engage all enemies when the player is within 100 metres
			if (dx < 100.0f && dx > -100.0f && dz < 100.0f && dz > -100.0f) {
				// The test is a square on x and z, so an offset of 99 on both axes, about 140
				// away, still counts. Whichever enemy triggers it, only the Hind range is engaged.
				for (int j = hindstart; j < hindend; j++) {
					engaged[j] = true;
				}
			}

			// engage all enemies within 300 metres while above 100 metres
			if (dx < 300.0f && dx > -300.0f && dz < 300.0f && dz > -300.0f) {
				// Inside the 300 square this rule needs height above 100, which the next rule
				// already covers alone.
				if (Collision.aircraft_y > 100.0f) {
					for (int j = hindstart; j < hindend; j++) {
						engaged[j] = true;
					}
				}
			}

			// engage all enemies with player's height above 100 metres
			if ((Collision.aircraft_y > 100.0f)) {
				for (int j = hindstart; j < hindend; j++) {
					engaged[j] = true;
				}
			}

			// engage all enemies with hostility
			if ((damage[i] > 0)) {
				// Any damage on the enemy being checked engages every Hind.
				for (int j = hindstart; j < hindend; j++) {
					engaged[j] = true;
				}
			}
		}
	}

	/********************************************************************************************/
	/*
	 * draw(GL10 gl)
	 * 
	 * draw all air enemies
	 * 
	 */
	/********************************************************************************************/
	public void draw(GL10 gl) {
		// Lighting is on for every model drawn here.
		gl.glEnable(GL10.GL_LIGHTING);
		// Mig19 Rendering
		if (Collision.mig19Count > 0) {
			// The count guard matters: a type's buffers are only built when its count is non-zero.
			// Binding once covers every instance of that type.
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		}

		for (int i = migstart; i < migend; i++) {
			if (isVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				// Yaw about y comes first, then the bank or spin angle about the model's x axis.
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glRotatef(rotatex[i], 1.0f, 0.0f, 0.0f);

				gl.glScalef(0.40f, 0.40f, 0.40f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
		}

		if (Collision.hindcount > 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexHindBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalHindBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHindBuffer);
		}

		// Render Hind
		for (int i = hindstart; i < hindend; i++) {
			if (isVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glRotatef(rotatex[i], 1.0f, 0.0f, 0.0f);

				gl.glScalef(0.40f, 0.40f, 0.35f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indicesHindlength,
						GL10.GL_UNSIGNED_SHORT, indexHindBuffer);
				gl.glPopMatrix();
			}
		}

		if (Collision.hindcount > 0) {
			// The rotor has no normal array, so it keeps the Hind body normals bound above.
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexPropBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texturePropBuffer);

			prop_rotation = prop_rotation + 50.0f;

			// The rotor is a single flat quad, so culling is turned off so it shows from above and
			// below.
			gl.glDisable(GL10.GL_CULL_FACE); // Disable backface culling
		}

		// Render Hind Propeller
		for (int i = hindstart; i < hindend; i++) {
			if (isVisible[i]) {
				// Main rotor
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glRotatef(rotatex[i], 1.0f, 0.0f, 0.0f);
				// Spins the rotor about its own vertical axis after the body orientation.
				gl.glRotatef(prop_rotation, 0.0f, 1.0f, 0.0f);

				gl.glScalef(1.9f, 1.9f, 1.90f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength,
						GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
				gl.glPopMatrix();

				// Tail rotor
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				// The extra 90 degrees about x stands the tail rotor upright. It is then moved 2.8
				// back in the body frame and drawn at half size.
				gl.glRotatef(rotatex[i] + 90.0f, 1.0f, 0.0f, 0.0f);
				gl.glTranslatef(-2.8f, 0.01f, -0.5f);
				gl.glRotatef(prop_rotation, 0.0f, 1.0f, 0.0f);

				gl.glScalef(0.5f, 0.5f, 0.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength,
						GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
				gl.glPopMatrix();
			}
		}
		if (Collision.hindcount > 0)
			gl.glEnable(GL10.GL_CULL_FACE); // Enable backface culling

		if (Collision.blimpCount > 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBlimpBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBlimpBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBlimpBuffer);
		}

		for (int i = blimpstart; i < blimpend; i++) {
			if (isVisible[i]) {
				gl.glPushMatrix();
				// Blimps are drawn without rotation, always facing the same way.
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);

				gl.glScalef(0.40f, 0.40f, 0.40f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indicesBlimplength,
						GL10.GL_UNSIGNED_SHORT, indexBlimpBuffer);
				gl.glPopMatrix();
			}
		}

		// Air Bombers
		if (Collision.airbombercount > 0) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBomberBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBomberBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBomberBuffer);
		}

		for (int i = bomberstart; i < bomberend; i++) {
			if (isVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				// Bombers get 180 more degrees of yaw and a negated x rotation compared with Migs.
				gl.glRotatef(rotatey[i] + 180.0f, 0.0f, 1.0f, 0.0f);
				gl.glRotatef(-rotatex[i], 1.0f, 0.0f, 0.0f);
				gl.glScalef(0.5f, 0.5f, 0.25f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indicesBomberlength,
						GL10.GL_UNSIGNED_SHORT, indexBomberBuffer);
				gl.glPopMatrix();
			}
		}
	}

	/********************************************************************************************/
	/*
	 * initmesh()
	 * 
	 * create a new java-openglES mig19
	 * 
	 */
	/********************************************************************************************/
	private void initmesh() {
		// Copies the model arrays into direct buffers that glVertexPointer and the other pointer
		// calls can read.
		MigMesh basemesh = new MigMesh();

		indiceslength = basemesh.indices.length;

		// Four bytes per float, in native byte order, in direct memory.
		ByteBuffer vbb = ByteBuffer.allocateDirect(basemesh.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(basemesh.vertices);
		// Rewinds to 0 after put(), because the buffer is handed to GL from its current position.
		vertexBuffer.position(0);

		// Two bytes per index, matching GL_UNSIGNED_SHORT in draw().
		ByteBuffer ibb = ByteBuffer.allocateDirect(basemesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(basemesh.indices);
		indexBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(basemesh.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBuffer = nbb.asFloatBuffer();
		normalBuffer.put(basemesh.normals);
		normalBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(basemesh.texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(basemesh.texcoords);
		textureBuffer.position(0);
	}

	/********************************************************************************************/
	/*
	 * inithindmesh()
	 * 
	 * create a new java-openglES hind chopper
	 * 
	 */
	/********************************************************************************************/
	private void inithindmesh() {
		// Rotor quad made of two triangles
		float vertices[] = { -1.0f, 0.3f, 1.0f,
				1.0f, 0.3f, 1.0f,
				1.0f, 0.3f, -1.0f,
				-1.0f, 0.3f, 1.0f,
				1.0f, 0.3f, -1.0f,
				-1.0f, 0.3f, -1.0f
		};

		// Every vertex maps into the square from 0.751 to 1.0 on both texture axes, one corner
		// region of the shared texture.
		float texcoord[] = { 0.751f, 1.0f,
				1.0f, 1.0f,
				1.0f, 0.751f,
				0.751f, 1.0f,
				1.0f, 0.751f,
				0.751f, 0.751f
		};

		// Sequential indices, since each of the six vertices is used exactly once.
		short indices[] = new short[6];
		indices[0] = 0;
		indices[1] = 1;
		indices[2] = 2;
		indices[3] = 3;
		indices[4] = 4;
		indices[5] = 5;

		indicesproplength = indices.length;

		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexPropBuffer = vbb.asFloatBuffer();
		vertexPropBuffer.put(vertices);
		vertexPropBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexPropBuffer = ibb.asShortBuffer();
		indexPropBuffer.put(indices);
		indexPropBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		texturePropBuffer = tbb.asFloatBuffer();
		texturePropBuffer.put(texcoord);
		texturePropBuffer.position(0);

		// A separate buffer filled with the same coordinates as the rotor texture buffer.
		tbb = ByteBuffer.allocateDirect(texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		texturePropShadowBuffer = tbb.asFloatBuffer();
		texturePropShadowBuffer.put(texcoord);
		texturePropShadowBuffer.position(0);

		// The Hind body follows the same copy pattern as initmesh().
		HindMesh basemesh = new HindMesh();

		indicesHindlength = basemesh.indices.length;

		vbb = ByteBuffer.allocateDirect(basemesh.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexHindBuffer = vbb.asFloatBuffer();
		vertexHindBuffer.put(basemesh.vertices);
		vertexHindBuffer.position(0);

		ibb = ByteBuffer.allocateDirect(basemesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexHindBuffer = ibb.asShortBuffer();
		indexHindBuffer.put(basemesh.indices);
		indexHindBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(basemesh.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalHindBuffer = nbb.asFloatBuffer();
		normalHindBuffer.put(basemesh.normals);
		normalHindBuffer.position(0);

		tbb = ByteBuffer.allocateDirect(basemesh.texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureHindBuffer = tbb.asFloatBuffer();
		textureHindBuffer.put(basemesh.texcoords);
		textureHindBuffer.position(0);
	}

	/********************************************************************************************/
	/*
	 * initbombermesh()
	 * 
	 * create a new java-openglES bomber
	 * 
	 */
	/********************************************************************************************/
	private void initbombermesh() {

		// Same copy pattern as initmesh(), for the bomber model.
		BomberMesh basemesh = new BomberMesh();

		indicesBomberlength = basemesh.indices.length;

		ByteBuffer vbb = ByteBuffer.allocateDirect(basemesh.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBomberBuffer = vbb.asFloatBuffer();
		vertexBomberBuffer.put(basemesh.vertices);
		vertexBomberBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(basemesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBomberBuffer = ibb.asShortBuffer();
		indexBomberBuffer.put(basemesh.indices);
		indexBomberBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(basemesh.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBomberBuffer = nbb.asFloatBuffer();
		normalBomberBuffer.put(basemesh.normals);
		normalBomberBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(basemesh.texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBomberBuffer = tbb.asFloatBuffer();
		textureBomberBuffer.put(basemesh.texcoords);
		textureBomberBuffer.position(0);

	}

	/********************************************************************************************/
	/*
	 * initblimpmesh()
	 * 
	 * create a new java-openglES blimp
	 * 
	 */
	/********************************************************************************************/
	private void initblimpmesh() {
		// Same copy pattern as initmesh(), for the blimp model.
		Blimpmesh basemesh = new Blimpmesh();
		indicesBlimplength = basemesh.indices.length;

		ByteBuffer vbb = ByteBuffer.allocateDirect(basemesh.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBlimpBuffer = vbb.asFloatBuffer();
		vertexBlimpBuffer.put(basemesh.vertices);
		vertexBlimpBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(basemesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBlimpBuffer = ibb.asShortBuffer();
		indexBlimpBuffer.put(basemesh.indices);
		indexBlimpBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(basemesh.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBlimpBuffer = nbb.asFloatBuffer();
		normalBlimpBuffer.put(basemesh.normals);
		normalBlimpBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(basemesh.texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBlimpBuffer = tbb.asFloatBuffer();
		textureBlimpBuffer.put(basemesh.texcoords);
		textureBlimpBuffer.position(0);

	}
}
