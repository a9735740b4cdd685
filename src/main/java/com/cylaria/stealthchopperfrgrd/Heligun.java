/*
 * Runs a fixed ring of 20 tracer rounds for one of three guns, chosen by the type passed to the
 * constructor: 0 for the aircraft, 1 for the tank, 2 for the mig. On each call, update() adds
 * Collision.elapsedtime to a timer and hands off to the routine for that type. When the timer
 * passes its delay and the matching Collision flag is on, that routine writes a new round into the
 * slot at pointer, resets the timer and advances pointer with wraparound, then moves the rounds.
 * The aircraft routine also smooths the aim and writes the target indicator back into Collision.
 * checkhit and checkchopperhit test the rounds against a point, and draw renders the visible
 * rounds with the buffers that initmesh builds in the constructor.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Heligun {

	public boolean enable;

	public InputStream is;
	public int frameadvance = 0;
    private FloatBuffer vertexBuffer;	// buffer holding the vertices
    private ShortBuffer indexBuffer;        
    private FloatBuffer textureBuffer;	// buffer holding the texture coordinates
    /**
     * Time gathered since the last shot, in the units of Collision.elapsedtime; each spawn resets
     * it to 0.
     */
    private long nexttimestep = 0;
    /**
     * Delay before the next tank or mig shot. It starts at 0, so the first enabled update fires at
     * once.
     */
    private float mynextenemygun = 0;
    private int indiceslength = 0;
    public float rotation = 0;
    public float rotationrate = 0;
    /**
     * A fixed seed of 1 makes the spread and firing delays repeat the same sequence on every run.
     */
    Random myrandom = new Random(1);
    public int count = 20;
    /**
     * Slot that the next spawn overwrites; once 20 rounds are live, the oldest is reused.
     */
    private int pointer = 0;
    public int collision_pointer = 1; 						// next slot in the tracer ring
    public int guntype = 0;									// type == 0 = aircraft gun - obviously
    																					    // type == 1 = tank gun
    																					    // type == 2 = mig gun
    
	Context mycontext;
    
	public float[] positionx;
    public float[] positiony;
    public float[] positionz;
    public float[] rotatey;
    public float[] rotatex;
    public float[] rotatez;
    private float[] xrate;
    private float[] yrate;
    private float[] zrate;

    /**
     * Smoothed aim rates: slot 0 holds the value for this call and slot 1 the previous one. The
     * routines use no other slots.
     */
    private float[] xrate1;
    private float[] yrate1;
    private float[] zrate1;
    
    private float[] scale;
    public boolean[] hit;
    private boolean[] firsthit;
    public float[] minheight;
    
	private boolean[] isVisible;
    
	/**
	 * initmesh runs before the arrays are allocated; this is safe only because it touches nothing
	 * but the mesh buffers.
	 */
	public Heligun(Context context, int type) {
	
		guntype = type;
		mycontext = context;
		
		initmesh();
		
		// initialize variables
		positionx = new float[count];
		positiony = new float[count];
		positionz = new float[count];
		rotatey = new float[count];
		rotatex = new float[count];
		rotatez = new float[count];
		xrate = new float[count];
		yrate = new float[count];
		zrate = new float[count];
		xrate1 = new float[count];
		yrate1 = new float[count];
		zrate1 = new float[count];
		scale = new float[count];
		hit = new boolean[count];
		firsthit = new boolean[count];
		minheight = new float[count];
		isVisible = new boolean[count];
		
	}
	
	public void update() {
		

    	nexttimestep = nexttimestep + Collision.elapsedtime;
    	
    	
    	// A guntype outside 0 to 2 matches no case, so no round is fired or moved.
    	switch (guntype) {
    	case 0:
    		updatechoppergun();
    		break;
    	case 1:
    		updatetankgun();
    		break;
    	case 2:
    		this.updatemiggun();
    	}
    	
    	
    	
	}
	
	
	private void updatetankgun() {
		// create a new location object at the start point, determine its direction

		
		if ( (nexttimestep > mynextenemygun)  &&  (Collision.tankgunenabled == true) ) {
			Collision.playenemygun = true;
			
			// create a new tracer at the tank gun
			nexttimestep = 0;
			// Random delay in the range [300, 1300); for example, nextFloat 0.5 gives 800.
			mynextenemygun = 300 + myrandom.nextFloat() * 1000;
			
			// quasi random gun movement
	    	float mytempyrate = 6.0f + (myrandom.nextFloat()/2.0f);	
	    	// Yaw spread in the range [-0.0625, 0.0625) radians.
	    	float randomyaw = myrandom.nextFloat()/8.0f - 0.0625f;
			
			positionx[pointer] = Collision.tankgun_x;
			positiony[pointer] = Collision.tankgun_y;
			positionz[pointer] = Collision.tankgun_z;
			
			// tankgunyaw is treated as degrees and converted to radians; rotatey converts the
			// result back to degrees for glRotatef. At 90° the round gets xrate ≈ 0 and zrate =
			// -6, so the horizontal speed is always 6 per update.
			float myyaw = (float)((Collision.tankgunyaw* Math.PI) / (180.0f)) + randomyaw;
			rotatey[pointer] = (float)((180.0f*myyaw)/Math.PI);
			xrate[pointer] = 6.0f*(float)Math.cos(myyaw);
			zrate[pointer] = -1.0f*6.0f*(float)Math.sin(myyaw);
			// Unlike the yaw, tankgunpitch is passed to sin directly as radians.
			yrate[pointer] = mytempyrate*(float)Math.sin(Collision.tankgunpitch);
			
			// The tilt comes from vertical rate over the horizontal speed of 6; for example, yrate
			// 6 gives 45°.
			rotatez[pointer] = (float)((180.0f*Math.atan2(yrate[pointer],6.0f))/Math.PI);
			scale[pointer] = 0.05f;
			
			isVisible[pointer] = true;
			firsthit[pointer] = true;
			hit[pointer] = false;
			pointer++;

			if (pointer >= count) {
				pointer = 0;
			}
			// Points at the slot the next shot will use, not the round just fired.
			collision_pointer = pointer;
			
			// now the gun position and direction has been set - let it go
		}
		
		
		// update position of all bullets
		for (int j=0; j<count; j++) {
			positionx[j] = positionx[j] + xrate[j];
    		positiony[j] = positiony[j] + yrate[j];
    		positionz[j] = positionz[j] + zrate[j];
		}
		
		
	}

	private void updatemiggun() {
		// create a new location object at the start point, determine its direction

		
		if ( (nexttimestep > mynextenemygun)  &&  (Collision.miggunenabled == true) ) {
			Collision.playenemygun = true;
			
			// create a new tracer at the mig gun
			nexttimestep = 0;
			// Fixed cadence: a shot each time more than 200 units have passed.
			mynextenemygun = 200; 
			
			// quasi random gun movement
	    	float mytempyrate = 6.0f + (myrandom.nextFloat());	
	    	
			
			positionx[pointer] = Collision.miggun_x;
			positiony[pointer] = Collision.miggun_y;
			positionz[pointer] = Collision.miggun_z;
			
			// miggunyaw is used as radians with a quarter-turn offset, unlike the tank yaw in
			// degrees.
			float myyaw = (float)((Collision.miggunyaw -  Math.PI/2.0f));
			rotatey[pointer] = (float)((180.0f*myyaw)/Math.PI);
			xrate[pointer] = 6.0f*(float)Math.cos(myyaw);
			zrate[pointer] = -1.0f*6.0f*(float)Math.sin(myyaw);
			yrate[pointer] = mytempyrate*(float)Math.sin(Collision.miggunpitch);
			
			rotatez[pointer] = (float)((180.0f*Math.atan2(yrate[pointer],6.0f))/Math.PI);
			scale[pointer] = 0.05f;
			
			isVisible[pointer] = true;
			firsthit[pointer] = true;
			hit[pointer] = false;
			pointer++;

			if (pointer >= count) {
				pointer = 0;
			}
			collision_pointer = pointer;
			
			// now the gun position and direction has been set - let it go
		}
		
		
		// update position of all bullets
		for (int j=0; j<count; j++) {
			positionx[j] = positionx[j] + xrate[j];
    		positiony[j] = positiony[j] + yrate[j];
    		positionz[j] = positionz[j] + zrate[j];
		}
		
		
	}

	private void updatechoppergun() {
	
		//********************************************************//
		//***********AIRBORNE GUN CONTROL********************************//
		
		
	  	// position update using aircraft heading as vector, with first order correction for
	  	// 	input controls.... 
	  	float yaw = (float)((Collision.aircraft_heading* Math.PI) / (180.0f)) - 8.0f*Collision.gunyaw - 0.16f;
	  	float mychopper_xrate_temp = 6.0f*(float)Math.cos(yaw);
	  	float mychopper_zrate_temp = -1.0f*6.0f*(float)Math.sin(yaw);
	  	float mychopper_yrate_temp = 0.4f*(-Collision.gunpitch) + (Collision.aircraft_pitch/2.0f);

    	// account for targeting mode
    	if (Collision.targeting == 1) {
    		mychopper_yrate_temp = mychopper_yrate_temp -1.0f;
    	}

    	
    	// Moves each rate a fraction 0.002*elapsedtime of the way toward its target. With
    	// elapsedtime 16 the fraction is 0.032, or 3.2% per call; once the product reaches 1, the
    	// rate lands on or passes the target.
    	xrate1[0] = xrate1[1] + 0.002f*Collision.elapsedtime*(mychopper_xrate_temp - xrate1[1]);
    	zrate1[0] = zrate1[1] + 0.002f*Collision.elapsedtime*(mychopper_zrate_temp - zrate1[1]);
    	
    	yrate1[0] = yrate1[1] + 0.002f*Collision.elapsedtime*(mychopper_yrate_temp - yrate1[1]);
    	// Stores this call's value as the previous value for the next call.
    	xrate1[1] = xrate1[0];
    	zrate1[1] = zrate1[0];
    	yrate1[1] = yrate1[0];

    	
    	// manage general target range (and whether or not was locked)... not the actual "locked' case
    	float tempx;
    	float tempz;
    	float tempy;

    	
	  	// For any other targeting value neither case runs, and the indicator keeps its last
	  	// coordinates.
	  	switch(Collision.targeting) {
	  	
	  	// no target or lock - general case
	  	case 0:
	  		// Indicator distance factor, clamped to 10..40. A range of 40000 gives sqrt 200 / 10 =
	  		// 20; a range of 1000 gives 3.16, raised to 10.
	  		float myfadjust = (float)Math.sqrt(Collision.gunindicatorrange)/10.0f;
	  		if (myfadjust < 10.0f) {
	  			myfadjust = 10.0f;
	  		}
	  		if (myfadjust > 40.0f) {
	  			myfadjust = 40.0f;
	  		}
	  		
	  		Collision.aircraft_target_ind_x = Collision.aircraft_x + xrate1[0]*myfadjust;
	  		Collision.aircraft_target_ind_z = Collision.aircraft_z + zrate1[0]*myfadjust;
	  		Collision.aircraft_target_ind_y = Collision.aircraft_y + yrate1[0]*myfadjust;


	  		break;
	  		
	  	// locked
	  	case 1:
	  		// project the indicator onto the ground plane (y = 0)
	    	
	  		float mytime;
	  		// Time to reach the ground along the smoothed rate. Below height 5, a height of 5 is
	  		// used instead.
	  		if (Collision.aircraft_y > 5.0f) {
	  			mytime = Collision.aircraft_y / yrate1[0];
	  		}
	  		else {
	  			mytime = 5.0f / yrate1[0];
	  		}

	  		Collision.aircraft_target_ind_y = 0.0f;
	  		// The subtraction reaches the ground ahead only when yrate1 points down. For example,
	  		// y=50 and yrate1=-1 give mytime=-50, so the indicator lands at x + 50*xrate1.
	  		Collision.aircraft_target_ind_x = Collision.aircraft_x - xrate1[0]*mytime;
	  		Collision.aircraft_target_ind_z = Collision.aircraft_z - zrate1[0]*mytime;

	  		
	  		
	  		break;
	  	}
	  	

    	// Horizontal distance only; height is ignored.
    	tempx = Collision.camera_x - Collision.aircraft_target_ind_x;
    	tempz = Collision.camera_z - Collision.aircraft_target_ind_z;
    	Collision.aircraft_target_distance = (float)Math.sqrt(tempx*tempx + tempz*tempz);

	  	//********************************************************//
    	
    	
    	// if chopper gun is ready to fire, then create a new "tracer"
    	if ( (nexttimestep > 100) && (Collision.heligunenabled == true)) {

    		nexttimestep = 0;
    		
    		positionx[pointer] = Collision.aircraft_x;
    		positiony[pointer] = Collision.aircraft_y;
    		positionz[pointer] = Collision.aircraft_z;
    		
    		float myyaw = (float)Math.atan2(-zrate1[0],xrate1[0]);
    		rotatey[pointer] = (float)((180.0f*myyaw)/Math.PI);
    		
    		// if indicator was locked on - move bullet direction close to that
    		if (Collision.indicator_locked == true) {

	    		
    			tempx = Collision.aircraft_target_ind_locked_x - Collision.aircraft_x;
    			tempz = Collision.aircraft_target_ind_locked_z - Collision.aircraft_z;
    			tempy = Collision.aircraft_target_ind_locked_y - Collision.aircraft_y;
    			
    			float yawz;
    			// Aims straight at the locked point. rotatey negates the angle to match the -sin z
    			// convention used elsewhere.
    			yawz = (float)Math.atan2(tempz,tempx);
    			rotatey[pointer] = (float)((180.0f*(-yawz))/Math.PI);
    			
    	
    	  		xrate[pointer] = (6.0f*(float)Math.cos(yawz) +  (myrandom.nextFloat() - 0.5f)/80.0f);
    	  		zrate[pointer] = (6.0f*(float)Math.sin(yawz) + (myrandom.nextFloat() - 0.5f)/80.0f);
    	  		
        		float hdistance = (float)Math.sqrt(tempx*tempx + tempz*tempz);
        		// Vertical rate keeps the slope to the target at horizontal speed 6; for example,
        		// tempy -30 over hdistance 60 gives yrate -3. Each jitter term adds at most
        		// ±0.00625.
        		yrate[pointer] = (tempy/hdistance*6.0f) + (myrandom.nextFloat() - 0.5f)/80.0f;
        		
    			rotatez[pointer] = (float)((180.0f*Math.atan2(yrate[pointer],6.0f))/Math.PI);

    			
    		
    		}
    		
    		// indicator wasn't locked on - standard bullet
    		else {
    	
    	  		// The unlocked shot follows the smoothed aim plus the same small jitter.
    	  		xrate[pointer] = xrate1[0] + (myrandom.nextFloat() - 0.5f)/80.0f;
    	  		zrate[pointer] = zrate1[0] + (myrandom.nextFloat() - 0.5f)/80.0f;
    	  		yrate[pointer] = yrate1[0] + (myrandom.nextFloat() - 0.5f)/80.0f;
    			
    			rotatez[pointer] = (float)((180.0f*Math.atan2(yrate[pointer],6.0f))/Math.PI);

    		} // end normal bullet
    		
    		scale[pointer] = 0.05f;
    		isVisible[pointer] = true;
    		firsthit[pointer] = true;
    		hit[pointer] = false;
    		pointer++;

    		if (pointer >= count) {
    			pointer = 0;
    		}
    		
    		collision_pointer = pointer;
    	}
    	
    	// update all tracers
    	for (int k=0; k < count; k++) {
    		
    		if (isVisible[k]) {
    			
    			// A round resolves when it is at or below its minheight, which stays 0 unless set
    			// from outside, or when checkhit has flagged it.
    			if ( (positiony[k] <= minheight[k]) || hit[k] ) {
    				// determine if first hit event
    				if (firsthit[k]) {
    					firsthit[k] = false;
    					hit[k] = true;
    					// Spawns one gun explosion where the round ended and hides the round, so
    					// each round explodes at most once.
    					Explosion.setExplosion(positionx[k], positiony[k], positionz[k], Explosion.GUN, true);
    					isVisible[k] = false;
    				}
    				else {
    					hit[k] = false;
    				}
    				// Clamps the round to its floor so it does not continue below it.
    				positiony[k] = minheight[k];
    			}
    			
    			else {
    			// still in flight - update positions
    			positionx[k] = positionx[k] + xrate[k];
    			positiony[k] = positiony[k] + yrate[k];
    			positionz[k] = positionz[k] + zrate[k];
    			}
    			
    		}
    		
    	}

    	
 	
	}
	
	/**
	 * Tests every visible round against the aircraft with a 2-unit box on each axis. Every round
	 * inside the box is hidden in the same call, and the result is true if at least one matched.
	 */
	public boolean checkchopperhit() {
		boolean myresult = false;
		
    	float delx;
    	float dely;
    	float delz;
    	

    	
    	for (int k=0; k < count; k++) {

    		if (isVisible[k]) {
    	    	delx = Math.abs(Collision.aircraft_x - positionx[k]);
    	    	dely = Math.abs(Collision.aircraft_y - positiony[k]);
    	    	delz = Math.abs(Collision.aircraft_z - positionz[k]);
    	    	
    	    	if ( (delx < 2.0f) &&  (delz < 2.0f) && (dely < 2.0f) ) {
    	    		myresult = true;
    	    		isVisible[k] = false;
    	    		
    	    	}
   	
    			
    		}
    		// end if isVisible = true check
    		
    	}
    	
		return myresult;
	}
	
	/**
	 * Same 2-unit box test against any point. It only sets hit, leaving the round visible, so the
	 * explosion happens on the next aircraft-type update; the other types never read hit.
	 */
	public boolean checkhit(float x, float y, float z) {
		boolean myresult = false;
		
    	float delx;
    	float dely;
    	float delz;
    	

    	
    	for (int k=0; k < count; k++) {

    		if (isVisible[k]) {
    	    	delx = Math.abs(x - positionx[k]);
    	    	dely = Math.abs(y - positiony[k]);
    	    	delz = Math.abs(z - positionz[k]);
    	    	
    	    	if ( (delx < 2.0f) &&  (delz < 2.0f) && (dely < 2.0f) ) {
    	    		myresult = true;
    	    		
    	    		hit[k] = true;
    	    	}
   	
    			
    		}
    		// end if isVisible = true check
    		
    	}
    	
		return myresult;
	}
	
	
	public void draw(GL10 gl) {

		// Fog is switched on here and not switched off.
		gl.glEnable(GL10.GL_FOG);		
		
        // Point to our buffers
       gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
       gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

       
		for (int k=0; k<count; k++) {

			// if it's lives
			if( isVisible[k] ) {
	        
	        gl.glPushMatrix();
			
	        // The calls act on the mesh in reverse order: it is stretched to a long thin shape
	        // along x, tilted about z by pitch, turned about y by yaw, then moved to the round's
	        // position.
	        gl.glTranslatef(positionx[k], positiony[k], positionz[k]);
	        gl.glRotatef(rotatey[k], 0.0f, 1.0f, 0.0f);
	        gl.glRotatef(rotatez[k], 0.0f, 0.0f, 1.0f);
	        gl.glScalef(0.25f, 0.05f, 0.05f);
	
	        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			
			// The pop restores the matrix so each round's transform does not carry into the next.
			gl.glPopMatrix();
			}

		} 
	}
	
	
	
	
	
	public void initmesh() {
		
		Tracermesh tracermesh = new Tracermesh();
		indiceslength = tracermesh.indices.length;
	        
	    // float has 4 bytes, hence size has to be multiplied by 4
	    ByteBuffer vbb = ByteBuffer.allocateDirect(tracermesh.vertices.length * 4);
	    vbb.order(ByteOrder.nativeOrder());
	    vertexBuffer = vbb.asFloatBuffer();
	    // Writing advances the position; the reset that follows makes GL read from the first
	    // element.
	    vertexBuffer.put(tracermesh.vertices);
	    ((Buffer) vertexBuffer).position(0);
	
	    // short has 2 bytes, hence size has to be multiplied by 2
	    ByteBuffer ibb = ByteBuffer.allocateDirect(tracermesh.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuffer = ibb.asShortBuffer();
	    indexBuffer.put(tracermesh.indices);
	    ((Buffer) indexBuffer).position(0);
	
	    ByteBuffer tbb = ByteBuffer.allocateDirect(tracermesh.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureBuffer = tbb.asFloatBuffer();
	    textureBuffer.put(tracermesh.texcoords);
	    ((Buffer) textureBuffer).position(0);
		
	}
	
	
}
