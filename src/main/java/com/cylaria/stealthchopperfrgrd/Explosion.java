/*
 * Keeps fixed-size pools of camera-facing explosion sprites, smoke puffs and smoke-trail puffs,
 * plus one targeting marker, all as static state shared by every caller. The set methods write the
 * next slot of each pool in ring order and overwrite the oldest entry once the pool wraps.
 * updateExplosion advances every live slot by Collision.elapsedtime, spawns queued chain
 * explosions and hides slots whose lifetime has run out. draw renders the live slots as textured
 * quads. initmesh and initfog must run before draw, since draw hands their direct buffers straight
 * to OpenGL.
 */
package com.cylaria.stealthchopperfrgrd;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * All state and methods are static, so there is one shared set of pools per process.
 */
public class Explosion {
	
	//variables for explosion
	private static int count = 25;
	/**
	 * Number of smoke slots walked by updateExplosion and draw. The smoke arrays below are sized
	 * count * 4, which is 100, so smokecount must not exceed count * 4 or those loops index past
	 * the arrays.
	 */
	private static int smokecount = 100;
	private static int smoketrailcount = 100;
	/**
	 * Direct float buffers holding the RGBA fog colours for setFog; both stay null until initfog
	 * runs.
	 */
	private static FloatBuffer fogColorMissileBuffer;
	private static FloatBuffer fogColorNormalBuffer;
	/**
	 * Remaining chained explosions and smoke puffs. updateExplosion spends one of each per tick at
	 * the base position with the base type, so a chain keeps going until both reach zero.
	 */
	private static int generator = 0;
	private static int smokegenerator = 0;
	/**
	 * Position reused by chained explosions; only the GROUNDENEMY, AIRENEMY, FLAK and CHOPPER
	 * cases of setExplosion move it.
	 */
	private static float basex = 0.0f;
	private static float basey = 0.0f;
	private static float basez = 0.0f;
	private static int basetype = 0;
	private static int[] counter = new int[smokecount];
	private static boolean[] isVisible = new boolean[count];
	private static float[] positionx = new float[count];
	private static float[] positiony = new float[count];
	private static float[] positionz = new float[count];
	private static float[] xrate = new float[count];
	private static float[] yrate = new float[count];
	private static float[] zrate = new float[count];
	private static float[] scale = new float[count];
	private static float[] rotate_z = new float[count];
	private static float[] z_rate = new float[count];
	private static float[] expansionrate = new float[count];
	private static boolean[] isTrailVisible = new boolean[smoketrailcount];
	private static float[] trailpositionx = new float[smoketrailcount];
	private static float[] trailpositiony = new float[smoketrailcount];
	private static float[] trailpositionz = new float[smoketrailcount];
	private static float[] trailxrate = new float[smoketrailcount];
	private static float[] trailyrate = new float[smoketrailcount];
	private static float[] trailzrate = new float[smoketrailcount];
	private static float[] trailscale = new float[smoketrailcount];
	private static float[] trailtime = new float[smoketrailcount];
	/**
	 * Per-slot lifetime: the sprite grows while its time is at most mintime, shrinks after that,
	 * and is hidden once its time passes maxtime.
	 */
	private static float[] maxtime = new float[count];
	private static float[] mintime = new float[count];
	private static float[] time = new float[count];
	private static int smoketrailpointer = 0;
	private static int pointer = 0;
	/**
	 * Accumulates elapsed time between chain ticks. It is reset to zero on each tick, so leftover
	 * time past 100 is dropped and ticks come slightly more than 100 apart.
	 */
	private static long nexttimestep = 0;
	private static boolean[] isSmokeVisible = new boolean[count * 4];
	private static float[] smokepositionx = new float[count * 4];
	private static float[] smokepositiony = new float[count * 4];
	private static float[] smokepositionz = new float[count * 4];
	private static float[] smokexrate = new float[count * 4];
	private static float[] smokeyrate = new float[count * 4];
	private static float[] smokezrate = new float[count * 4];
	private static float[] smokescale = new float[count * 4];
	private static float[] smoketime = new float[count * 4];
	private static int smokepointer = 0;
	
	
	/**
	 * One quad geometry is shared by all sprites. The texture buffers differ only in the
	 * coordinates they map onto it, so each must hold one pair per vertex of vertexBuffer.
	 */
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer textureBuffer;
	private static FloatBuffer textureSmokeBuffer;
	private static FloatBuffer textureTargetingBuffer;
	private static FloatBuffer textureMissileBuffer;
	/**
	 * Only draw reads this flag; callers toggle it directly, while setTarget only moves the
	 * marker.
	 */
	public static boolean isTargetingVisible = false;
	private static float targetingx;
	private static float targetingy;
	private static float targetingz;
	private static ShortBuffer indexBuffer;
	private static int indiceslength;
	
	//constants
	public static final int MISSILE = 0;
	public static final int GROUNDENEMY = 1;
	public static final int AIRENEMY = 2;
	public static final int FLAK = 3;
	public static final int CHOPPER = 4;
	public static final int GUN = 5;
	public static final int LARGE = 6;


	//random number generator
	private static Random myrandom = new Random();
	
	
	
	//draws explosions, smoke, smoke trails and the targeting marker
	public static void draw(GL10 gl) {
		

		//disable light temporarily
		gl.glDisable(GL10.GL_LIGHTING);
		
		// Every pool is drawn with this single vertex array and indexBuffer; only the texture
		// coordinate pointer changes between groups.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		
		//get the camera heading in degrees
		float rotate = Collision.camera_heading_deg + 180;
		
		
		//draw explosion textures
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		// Rotating each quad about Y by the camera heading plus 180 degrees turns it to face the
		// camera, so the flat sprites read as billboards from any heading.
		for (int i = 0; i < count; i++) {
			
			//draw each visible explosion
			if (isVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(positionx[i], positiony[i], positionz[i]);
				gl.glRotatef(rotate, 0, 1, 0);
				// Extra spin about the quad's own axis, accumulated in updateExplosion from
				// z_rate, so neighbouring explosions don't look identical.
				gl.glRotatef(rotate_z[i], 0, 0, 1);
				gl.glScalef(scale[i], scale[i], scale[i]);
				// The push and pop around each draw keep this translate, rotate and scale local to
				// this sprite.
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
		}
		
		//draw smoke
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureSmokeBuffer);
		// The loop bound is smokecount but the arrays are count * 4 long; both are 100.
		for (int i = 0; i < smokecount; i++) {
			
			//draw each visible smoke event
			if (isSmokeVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(smokepositionx[i], smokepositiony[i], smokepositionz[i]);
				gl.glRotatef(rotate, 0, 1, 0);
				gl.glScalef(smokescale[i], smokescale[i], smokescale[i]);
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
		}
		
		
		//set fog to thick
		setFog(gl, 1);
		
		//draw smoke trails
		for (int i = 0; i < smoketrailcount; i++) {
			// Trails reuse the smoke texture coordinates still bound from the loop above. Under
			// the thick fog set just before (linear, start 0, end 2, white), any fragment more
			// than 2 units from the eye gets a fog factor of 0 and is drawn fully in the fog
			// colour, so distant trails appear as white shapes of the smoke texture.
			if (isTrailVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(trailpositionx[i], trailpositiony[i], trailpositionz[i]);
				gl.glRotatef(rotate, 0, 1, 0);
				gl.glScalef(trailscale[i], trailscale[i], trailscale[i]);
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
		}
		//reset fog density back to normal
		setFog(gl, 0);
		
		//draw targeting
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTargetingBuffer);
		// Normal fog has been restored before this point, so the marker is fogged like the rest of
		// the scene; it is drawn at a fixed scale of 3.
		if (isTargetingVisible) {
			gl.glPushMatrix();
			gl.glTranslatef(targetingx, targetingy, targetingz);
			gl.glRotatef(rotate, 0, 1, 0);
			gl.glScalef(3.0f, 3.0f, 3.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
		}
	}
	
	//sets the position of the targeting marker
	public static void setTarget(float x, float y, float z) {
		targetingx = x;
		targetingy = y;
		targetingz = z;
	}
	
	//creates buffers to store fog colors
	public static void initfog() {
		// Fixed white colour used for the smoke-trail fog.
		float[] fogcolor = {1.0f, 1.0f, 1.0f, 1.0f};
		// OpenGL reads pointers only from direct buffers in native byte order, at four bytes per
		// float. put copies Collision.MainFogColor at this call, so later changes to that array
		// take effect only after initfog runs again.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(Collision.MainFogColor.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		fogColorNormalBuffer = byteBuf.asFloatBuffer();
		fogColorNormalBuffer.put(Collision.MainFogColor);
		// Rewind so OpenGL reads from the first element; put leaves the position at the end.
		fogColorNormalBuffer.position(0);
		
		byteBuf = ByteBuffer.allocateDirect(fogcolor.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		fogColorMissileBuffer = byteBuf.asFloatBuffer();
		fogColorMissileBuffer.put(fogcolor);
		fogColorMissileBuffer.position(0);
	}
	
	//switches between normal fog and the thick fog used while drawing smoke trails
	public static void setFog(GL10 gl, int type) {
		// Any type other than 0 or 1 changes nothing. In linear mode OpenGL ignores
		// GL_FOG_DENSITY, so only the start, end and colour matter here.
		switch(type) {
		case 0:	//normal fog 
			gl.glFogf(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
			gl.glFogf(GL10.GL_FOG_DENSITY, 0.75f);
			// Normal mode restores the scene's fog start, end and colour from Collision.
			gl.glFogf(GL10.GL_FOG_START, Collision.FogStart);
			gl.glFogfv(GL10.GL_FOG_COLOR, fogColorNormalBuffer);
			gl.glFogf(GL10.GL_FOG_END, Collision.FogEnd);
			break;
		case 1:	//thick fog for smoke trails
			gl.glFogf(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
			gl.glFogf(GL10.GL_FOG_DENSITY, 1.0f);
			gl.glFogf(GL10.GL_FOG_START, 0.0f);
			gl.glFogfv(GL10.GL_FOG_COLOR, fogColorMissileBuffer);
			gl.glFogf(GL10.GL_FOG_END, 2.0f);
			break;
		}
	}
	
	//sets a new explosion based on its type
	public synchronized static void setExplosion(float x, float y, float z, int type, boolean newexplosion) {
		
		// Each case fills slot pointer, and the position, visibility and time reset after the
		// switch apply to every type. An unknown type matches no case, so its slot is shown with
		// whatever rates, scale and lifetimes the slot's previous use left.
		switch(type) {
			// MISSILE: a stationary sprite that also drops one smoke puff at the given point.
			case MISSILE:	//set a small explosion for the missile
				yrate[pointer] = 0.0f;
				zrate[pointer] = 0.0f;
				xrate[pointer] = 0.0f;
				maxtime[pointer] = 0.0f;
				mintime[pointer] = 0.0f;
				// nextFloat returns a value in [0, 1), so the scale starts in [0, 1/3) and changes
				// by up to 0.1 per update call.
				scale[pointer] = myrandom.nextFloat() / 3.0f;
				expansionrate[pointer] = myrandom.nextFloat() / 10.0f;
				setSmokeExplosion(x, y, z);
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
				break;
			case GROUNDENEMY:
				// Only a fresh explosion refills the chain; chained calls from updateExplosion
				// pass false so they don't restart the count. For example, one GROUNDENEMY hit
				// queues 10 more explosions and 40 smoke puffs, one of each per tick of just over
				// 100, so the flames last about a second and the smoke about four.
				if (newexplosion) {
					generator = 10;
					smokegenerator = 40;
				}
				basex = x;
				basey = y;
				basez = z;
				basetype = GROUNDENEMY;
				maxtime[pointer] = 800.0f;
				mintime[pointer] = 400.0f;
				// Drift rates are non-negative, so sprites move only toward larger x, y and z, at
				// up to 0.001 units per unit of elapsed time.
				yrate[pointer] = 0.001f * myrandom.nextFloat();
				zrate[pointer] = 0.001f * myrandom.nextFloat();
				xrate[pointer] = 0.001f * myrandom.nextFloat();
				scale[pointer] = myrandom.nextFloat() / 3.0f;
				expansionrate[pointer] = myrandom.nextFloat() / 10.0f;
				// The spin rate lies in [-0.5, 0.5); updateExplosion adds half of it, times the
				// elapsed time, to rotate_z in degrees.
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
				break;
				
				

			case AIRENEMY:
				if (newexplosion) {
					generator = 10;
					smokegenerator = 40;
				}
				basex = x;
				basey = y;
				basez = z;
				maxtime[pointer] = 800.0f;
				mintime[pointer] = 400.0f;
				basetype = AIRENEMY;
				// Air explosions drift at up to twice the ground rate.
				yrate[pointer] = 0.002f * myrandom.nextFloat();
				zrate[pointer] = 0.002f * myrandom.nextFloat();
				xrate[pointer] = 0.002f * myrandom.nextFloat();
				scale[pointer] = myrandom.nextFloat() / 3.0f;
				expansionrate[pointer] = myrandom.nextFloat() / 10.0f;
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
				break;
				
				

			// FLAK queues half the ground chain and has a shorter life: 250 growing, then 250
			// shrinking.
			case FLAK:
				if (newexplosion) {
					generator = 5;
					smokegenerator = 20;
				}
				basex = x;
				basey = y;
				basez = z;
				basetype = FLAK;
				maxtime[pointer] = 500.0f;
				mintime[pointer] = 250.0f;
				yrate[pointer] = 0.001f * myrandom.nextFloat();
				zrate[pointer] = 0.001f * myrandom.nextFloat();
				xrate[pointer] = 0.001f * myrandom.nextFloat();
				scale[pointer] = myrandom.nextFloat() / 3.0f;
				expansionrate[pointer] = myrandom.nextFloat() / 10.0f;
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
				break;
			// CHOPPER queues 20 chained explosions, twice the ground count, with the same 40 smoke
			// puffs.
			case CHOPPER:
				if (newexplosion) {
					generator = 20;
					smokegenerator = 40;
				}
				basex = x;
				basey = y;
				basez = z;
				basetype = CHOPPER;
				maxtime[pointer] = 800.0f;
				mintime[pointer] = 400.0f;
				yrate[pointer] = 0.001f * myrandom.nextFloat();
				zrate[pointer] = 0.001f * myrandom.nextFloat();
				xrate[pointer] = 0.001f * myrandom.nextFloat();
				scale[pointer] = myrandom.nextFloat() / 3.0f;
				expansionrate[pointer] = myrandom.nextFloat() / 10.0f;
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
				break;
			// GUN sets basetype without moving the base or touching the counters, so a chain still
			// running from an earlier explosion continues at its old base with the GUN settings.
			case GUN:
				basetype = GUN;
				maxtime[pointer] = 500.0f;
				mintime[pointer] = 250.0f;
				yrate[pointer] = 0.001f * myrandom.nextFloat();
				zrate[pointer] = 0.001f * myrandom.nextFloat();
				xrate[pointer] = 0.001f * myrandom.nextFloat();
				scale[pointer] = myrandom.nextFloat() / 2.0f;
				expansionrate[pointer] = myrandom.nextFloat() / 20.0f;
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
				setSmokeExplosion(x, y, z);
				break;
			// LARGE has the longest life (600 up, 600 down) and the fastest growth, up to 0.2 per
			// update call; it neither moves the base nor starts a chain.
			case LARGE:
				yrate[pointer] = 0.0f;
				zrate[pointer] = 0.0f;
				xrate[pointer] = 0.0f;
				maxtime[pointer] = 1200.0f;
				mintime[pointer] = 600.0f;
				yrate[pointer] = 0.002f * myrandom.nextFloat();
				zrate[pointer] = 0.002f * myrandom.nextFloat();
				xrate[pointer] = 0.002f * myrandom.nextFloat();
				scale[pointer] = myrandom.nextFloat() / 2.0f;
				expansionrate[pointer] = myrandom.nextFloat()/5.0f;
				setSmokeExplosion(x, y, z);
				z_rate[pointer] = myrandom.nextFloat() - 0.5f;
		}
		positionx[pointer] = x;
		positiony[pointer] = y;
		positionz[pointer] = z;
		isVisible[pointer] = true;
		time[pointer] = 0.0f;
		// Ring advance: with 25 slots, the 26th explosion reuses slot 0 even if that slot is still
		// visible.
		pointer++;
		if (pointer >= count) {
			pointer = 0;
		}
		
	}
	
	//adds a new smoke trail puff
	public synchronized static void setSmokeTrail(float x, float y, float z) {
		// Trail puffs start at scale 0.005, grow by 0.01 per update call until time 1000, then
		// shrink until they are hidden after 2000.
		trailpositionx[smoketrailpointer] = x;
		trailpositiony[smoketrailpointer] = y;
		trailpositionz[smoketrailpointer] = z;
		trailyrate[smoketrailpointer] = 0.0007f * myrandom.nextFloat();
		trailzrate[smoketrailpointer] = 0.0007f * myrandom.nextFloat();
		trailxrate[smoketrailpointer] = 0.0007f * myrandom.nextFloat();
		trailscale[smoketrailpointer] = 0.005f;
		isTrailVisible[smoketrailpointer] = true;
		trailtime[smoketrailpointer] = 0.0f;
		// Same ring rule as for explosions, over 100 trail slots.
		smoketrailpointer++;
		if (smoketrailpointer >= smoketrailcount) {
			smoketrailpointer = 0;
		}
	}
	
	//adds a new smoke puff for an explosion
	public synchronized static void setSmokeExplosion(float x, float y, float z) {
		// Smoke puffs start at scale 0.001, grow by 0.01 per update call until time 3000, then
		// shrink until they are hidden after 6000.
		smokepositionx[smokepointer] = x;
		smokepositiony[smokepointer] = y;
		smokepositionz[smokepointer] = z;
		smokeyrate[smokepointer] = 0.001f * myrandom.nextFloat();
		smokezrate[smokepointer] = 0.001f * myrandom.nextFloat();
		smokexrate[smokepointer] = 0.001f * myrandom.nextFloat();
		smokescale[smokepointer] = 0.001f;
		isSmokeVisible[smokepointer] = true;
		smoketime[smokepointer] = 0.0f;
		smokepointer++;
		if (smokepointer >= smokecount) {
			smokepointer = 0;
		}
	}
	
	//update chain explosions on the ground or air
	public static void updateExplosion() {
		// Collision.elapsedtime is treated as the time since the previous call; all motion,
		// lifetimes and chain ticks are scaled by it.
		nexttimestep += Collision.elapsedtime;
		if (nexttimestep > 100) {
			nexttimestep = 0;
			if (generator > 0) {
				// Passing false leaves generator and smokegenerator alone inside the chained call;
				// the counter is decremented just after.
				setExplosion(basex, basey, basez, basetype, false);
				--generator;
			}
			if (smokegenerator > 0) {
				setSmokeExplosion(basex, basey, basez);
				--smokegenerator;
			}
		}
		
		//update explosiontime
		for (int i = 0; i < count; i++) {
			if (isVisible[i]) {
				time[i] += Collision.elapsedtime;
				positionx[i] += xrate[i] * Collision.elapsedtime;
				positiony[i] += yrate[i] * Collision.elapsedtime;
				positionz[i] += zrate[i] * Collision.elapsedtime;
				rotate_z[i] += (z_rate[i] * Collision.elapsedtime) / 2.0f;
				// Hiding is checked before the scale step, so the final call still shrinks the
				// sprite once. For example, with mintime 400, maxtime 800 and frames of 20, about
				// 20 calls grow the sprite and 20 shrink it, ending near the start scale. Every
				// type with a nonzero lifetime sets mintime to half of maxtime.
				if (time[i] > maxtime[i]) isVisible[i] = false;
				if (time[i] > mintime[i]) {
					// The scale changes per call, not per unit of elapsed time, so growth and peak
					// size depend on the frame rate while drift does not.
					scale[i] -= expansionrate[i];
				}
				else {
					scale[i] += expansionrate[i];
				}
			}
		}
		
		//update smokeexplosion time
		for (int i = 0; i < smokecount; i++) {
			if (isSmokeVisible[i]) {
				smoketime[i] += Collision.elapsedtime;
				smokepositionx[i] += smokexrate[i] * Collision.elapsedtime;
				smokepositiony[i] += smokeyrate[i] * Collision.elapsedtime;
				smokepositionz[i] += smokezrate[i] * Collision.elapsedtime;
				// Smoke lifetime is fixed at 6000 whatever spawned the puff.
				if (smoketime[i] > 6000) isSmokeVisible[i] = false;
				if (smoketime[i] > 3000) {
					smokescale[i] -= 0.01f;
				}
				else {
					smokescale[i] += 0.01f;
				}
			}	
		}
		//update smoke trail time
		for (int i = 0; i < smoketrailcount; i++) {
			if (isTrailVisible[i]) {
				trailtime[i] += Collision.elapsedtime;
				trailpositionx[i] += trailxrate[i] * Collision.elapsedtime;
				trailpositiony[i] += trailyrate[i] * Collision.elapsedtime;
				trailpositionz[i] += trailzrate[i] * Collision.elapsedtime;
				// Trails live for 2000, a third of a smoke puff's lifetime.
				if (trailtime[i] > 2000) isTrailVisible[i] = false;
				if (trailtime[i] > 1000) {
					trailscale[i] -= 0.01f;
				}
				else {
					trailscale[i] += 0.01f;
				}
			}
		}
		
		
	}
	
	//resets visibility and builds the mesh and texture coordinate buffers
	public static void initmesh() {
		// Only explosion and smoke slots are cleared here; trail visibility flags are left as they
		// are.
		for (int i = 0; i < count; i++) isVisible[i] = false;
		for (int i = 0; i < smokecount; i++) isSmokeVisible[i] = false;
		// Only this mesh supplies vertices and indices; the later meshes contribute only texture
		// coordinates laid over the same quad geometry.
		Planemesh plane = new Planemesh (16.0f, 0.0f, 3.0f / 16.0f);
		indiceslength = plane.indices.length;
		ByteBuffer vbb = ByteBuffer.allocateDirect(plane.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(plane.vertices);
		vertexBuffer.position(0);
		
		// Two bytes per short index, matching GL_UNSIGNED_SHORT in draw.
		ByteBuffer ibb = ByteBuffer.allocateDirect(plane.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(plane.indices);
		indexBuffer.position(0);
		
		ByteBuffer tbb = ByteBuffer.allocateDirect(plane.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(plane.texcoord);
		textureBuffer.position(0);
		
		Planemesh plane1 = new Planemesh (17.0f, 0.0635f, 0.0635f);
		tbb = ByteBuffer.allocateDirect(plane1.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureSmokeBuffer = tbb.asFloatBuffer();
		textureSmokeBuffer.put(plane1.texcoord);
		textureSmokeBuffer.position(0);
		
		Planemesh plane2 = new Planemesh (16.0f, 1.0f / 16.0f, 0.0f);
		tbb = ByteBuffer.allocateDirect(plane2.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureTargetingBuffer = tbb.asFloatBuffer();
		textureTargetingBuffer.put(plane2.texcoord);
		textureTargetingBuffer.position(0);
		
		Planemesh plane3 = new Planemesh (4.0f, 0.0f, 3.0f / 4.0f);
		tbb = ByteBuffer.allocateDirect(plane3.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureMissileBuffer = tbb.asFloatBuffer();
		textureMissileBuffer.put(plane3.texcoord);
		textureMissileBuffer.position(0);
	}

}
