/*
 * Simulates one guided missile and draws it with OpenGL ES 1.x. reset places it at a launch point
 * and picks speed and aim scatter by missile type. setTarget then picks turn gain, turn cap and
 * scatter by target kind, so it must follow reset to take effect. UpdateTarget supplies the target
 * position before each Update. Update steers yaw toward the target, moves the missile only while
 * isVisible is true, ends a visible flight below minheight or, for type 1, within 3 units of the
 * target, and returns that frame's damage. Timing comes from Collision.elapsedtime, and each
 * ending sets Collision.playexplosion and places an Explosion.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Missile {

    public int targetindex;
    public int targettype;
    public float positionx = 0;
    public float positiony = 0;
    public float positionz = 0;
    public int damage = 0;
    public int smokecount = 80;
    public int drawcount= 0;
    public float rate, rotatex, rotatey, rotatez;
    private float targetx, targety, targetz;
    float error1, error2; //degree offset due to randomness
    public boolean isVisible = false;
    public boolean isSmokeVisible = false;
    public boolean isEnabled = false;
    public boolean islocked = false;
    /**
     * Turn factor and limit for this missile's target type, set by setTarget.
     */
    private float rate_factor = 0;
    private float rate_limit = 0;	
    private float LOS_rate, LOS_offset, yaw_command_old;
    float[] pitchX = {0,0}, pitchY = {0,0}, yawX = {0,0}, yawY={0,0};	
    private long flighttime;
    /**
     * Floor height: Update clamps positiony to it and detonates below it, and nothing in this
     * class sets it, so the owner must.
     */
    public float minheight;
    public float rotationrate = 0;
	
	private long nexttimestep = 0;
	
	//data for missile model
	private FloatBuffer vertexBuffer;
	private ShortBuffer indexBuffer;
	private FloatBuffer normalBuffer;
	private FloatBuffer textureBuffer;
	
	Random myrandom = new Random();
	Context mycontext;
    public InputStream is;
    private int missiletype;
    public boolean playexplosion;
    
    public MissileMesh missilemesh;
    
    public Missile(Context context)
    {
    	mycontext = context;
    	
    	missilemesh = new MissileMesh();
    	
    	initmesh();
	}
    
    //set initial position
    public void reset(float x, float y, float z, float heading, int type)
    {
    	//transformed to compatible coordinate system
    	positionz = z;
        positionx = x;
        // Launches 2 units below the given height, and the heading gains 180 degrees to fit the
        // yaw convention Update uses, where travel is (-cos, +sin) of rotatey.
        positiony = y - 2;
        rotatey = heading + 180;
        rotatex = 0;
        missiletype = type;
        
        islocked = true;
        
        // Any other type keeps the rate and scatter left from the previous flight.
        if (type == 0) //stinger
        {
        	rate = 0.075f;
        	error1 = 20;
        	error2 = 10;
        }
        else if (type == 1) //missile
        {
        	rate = 0.095f;
        	error1 = 40;
        	error2 = 20;
        }
        
        damage = 0;
        flighttime = 0;
        drawcount=0;
        isEnabled = true;
        playexplosion = false;
    }
    
    /**
     * Target types other than 0, 1 and 2 leave the previous rate settings and error values
     * unchanged.
     */
    public void setTarget(int data, int type)
    {
    	// This overwrites the error1 and error2 that reset chose, so calling it before reset would
    	// lose these values.
    	targetindex = data;
    	targettype = type;
    	
		switch (targettype)
		{
		case 0: //ground
			rate_factor = 0.5f;
			rate_limit = 2;
			error1 = 20;
			error2 = 10;
			break;
		case 1: //destructable
			rate_factor = 0.5f;
			rate_limit = 2;		
			error1 = 20;
			error2 = 10;
			break;
		case 2: //enemy heli
			// Helicopter targets get a fifth of the turn gain, a lower cap per update and more
			// than double the scatter.
			rate_factor = 0.1f;
			rate_limit = 0.75f;		
			error1 = 50;
			error2 = 25;
			break;
		}    	
    }
 
    //update the target position
    public void UpdateTarget(float x, float y, float z)
    {
		targetx = x;
		targety = y;
		targetz = z;
    }

    public int Update()
    {
    	// flighttime and the 250 launch delay below are in the units of Collision.elapsedtime.
    	flighttime += Collision.elapsedtime;
    	
    	damage = 0;
        float yaw_command;
        float distance;
        float radius;
                	
        //vectors between the missile and target
        float x_displacement = targetx - positionx;
        float y_displacement = targety - positiony;
        float z_displacement = targetz - positionz;
	
        //square of the horizontal distance between missile and target
        distance = (x_displacement * x_displacement) + (z_displacement *z_displacement);

        radius = (float)(Math.sqrt( y_displacement*y_displacement + distance));
                    
        //calculate timestep
        nexttimestep += Collision.elapsedtime;
        
        //calculate yaw command with random error            
        yaw_command = (float) Math.atan2(x_displacement, z_displacement);
        yaw_command = (float) (yaw_command*180/Math.PI); //rad to degrees
        // The +90 fits rotatey's convention: with bearing b from atan2, rotatey = b + 90 gives
        // travel (sin b, cos b), straight at the target. Scatter is nextFloat() * error1 - error2,
        // so 20 and 10 give a fresh offset in [-10, 10) degrees each update.
        yaw_command = yaw_command +90 + myrandom.nextFloat() * error1 - error2;

        //YAW RATE CALCULATION
        float yaw_rate = 0;
        // Until flighttime passes 250 the missile keeps its launch heading.
        if (flighttime > 250) //short delay after launch
        {	            	
        	//adjust yaw angle
	        float angledifference = yaw_command - (rotatey);
	        while (angledifference > 180) angledifference = angledifference - 360;
	        while (angledifference < -180) angledifference = 360 + angledifference;
        
	        // A target more than 90 degrees off drops lock and leaves yaw fixed; the missile sinks
	        // 0.2 per update when farther horizontally than its height, else 0.4.
	        if (angledifference > 90 || angledifference < -90)       	
	        {
	        	//behind missile
	        	islocked = false;
	        	
	        	if (Math.sqrt(distance) > positiony)
	        	{
	        		positiony -= 0.2f; //appear to continue with momentum
	        	}
	        	else 
	        	{
	        		positiony -= 0.4f; //appear to continue with momentum
	        	}
	        }
	        else //only adjust if the angle is less than 90
	        {
	        	islocked = true;
	        	// The turn is proportional to the error and capped: error 30, gain 0.5 and
	        	// elapsedtime 16 give 240, clamped to 2 degrees, and a helicopter target gives 48,
	        	// clamped to 0.75.
	        	yaw_rate = angledifference * rate_factor * Collision.elapsedtime;
	        	
	        	if (yaw_rate > rate_limit) yaw_rate = rate_limit;
	        	if (yaw_rate < -rate_limit) yaw_rate = -rate_limit;      	           	
        	
		        rotatey += yaw_rate;
	        }
        }
		
        //calculate vectors based upon rotatey
		float x_vector = (float)(Math.cos((rotatey * Math.PI)/180));
		float z_vector = (float)(Math.sin((rotatey * Math.PI)/180));
		        	        
		if (isVisible)
		{
			//update missile position
			positionx -= this.rate * x_vector * Collision.elapsedtime;
			// Descends along the slope from current height to target height over horizontal range,
			// clamped to 1 per update: height 20, target 10, range 100, rate 0.095 and elapsedtime
			// 16 give 0.152.
			float y_rate = (float)((positiony - targety) / Math.sqrt(distance) * this.rate * Collision.elapsedtime); //negative slope
			if (y_rate > 1) y_rate = 1;
			if (y_rate < -1) y_rate = -1;
			positiony -= y_rate;
			positionz += this.rate * z_vector * Collision.elapsedtime;
		}
        
        // The ground end only counts while visible, and the position is clamped to the floor
        // before the explosion is placed there.
        if (positiony < minheight) //end
        {
        	if (isVisible)
        	{
		        Collision.playexplosion = true;
		        positiony = minheight;
		        
		        //set information
		        islocked = false;
		        isEnabled = false;
		        isVisible = false;
		        Explosion.setExplosion(positionx, positiony, positionz, Explosion.AIRENEMY, true);
		        
        		// distance is the squared horizontal range, so this means within about 4.47 units;
        		// squared range 9 gives 35 - 9 = 26 damage.
        		if (distance < 20)
        		{
        			damage = (int)(35f - distance); //damage at center
        		}

        	}
        }
        else
        {        	
        	// Only type 1 has a proximity hit; type 0 ends only at the floor.
        	if (missiletype == 1) //missile has explosion
        	{
        		if (radius < 3 && isVisible) //hit
        		{
        			Collision.playexplosion = true;
        			isEnabled = false;
        			islocked = false;
        			// The cast truncates, so radius 2.5 gives 7; ground targets then get a flat
        			// 20, and other target types keep 10 - radius.
        			damage = (int)(10f-radius);
        			isVisible = false;
        			
        			if (targettype == 0) damage = 20; //ground target
        			if (targettype == 2) damage = (int)(10f - radius); //enemy heli
        			
        	        Explosion.setExplosion(positionx, positiony, positionz, Explosion.AIRENEMY, true);           			
        		}
        	}
        }
        
        // Smoke is laid on every update the missile stays visible, including the sinking phase
        // after lock is lost.
        if (isVisible)
        {
        	Explosion.setSmokeTrail(positionx, positiony, positionz);
        }
        
        return damage;        
    }
        
    //DRAW MISSILE
    public void draw(GL10 gl) {
    	 	
    	if (!isVisible) return;
    	
    	gl.glPushMatrix();
	    	
    	gl.glTranslatef(positionx, positiony, positionz);
    	gl.glRotatef(rotatey, 0, 1, 0);
    	gl.glRotatef(rotatex, 0, 0, 1);
    	
    	gl.glScalef(0.1f, 0.1f, 0.1f); //resize
	    	
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
                
    	gl.glDrawElements(GL10.GL_TRIANGLES, missilemesh.indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);        
        gl.glDisable(GL10.GL_CULL_FACE); //restore default
        
        gl.glPopMatrix();  
    }
    
    //initialize missile mesh
    private void initmesh()
	{
    	// GL pointer calls need direct, native-order buffers, and each is rewound to 0 so GL reads
    	// from the first value.
    	ByteBuffer vbb = ByteBuffer.allocateDirect(missilemesh.vertices.length * 4); //(number of coordinate values * 4 bytes per float)
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(missilemesh.vertices);
        vertexBuffer.position(0);
                
        // Indices are 16-bit to match GL_UNSIGNED_SHORT in draw.
        ByteBuffer ibb = ByteBuffer.allocateDirect(missilemesh.indices.length * 2);//(the number of vertices * 2 bytes per short)
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(missilemesh.indices);
        indexBuffer.position(0);
        
        ByteBuffer nbb = ByteBuffer.allocateDirect(missilemesh.normals.length * 4); //(number of coordinate values * 4 bytes per float)
        nbb.order(ByteOrder.nativeOrder());
        normalBuffer = nbb.asFloatBuffer();
        normalBuffer.put(missilemesh.normals);
        normalBuffer.position(0);
 
        ByteBuffer tbb = ByteBuffer.allocateDirect(missilemesh.texcoords.length * 4); //(number of coordinate values * 4 bytes per float)
        tbb.order(ByteOrder.nativeOrder());
        textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(missilemesh.texcoords);
        textureBuffer.position(0);
	}
}
