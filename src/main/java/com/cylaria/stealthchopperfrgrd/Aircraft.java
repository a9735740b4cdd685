/*
 * Runs the player helicopter's flight state machine and motion each update, and draws it with its
 * rotors and shadow, plus a set of static non-player aircraft chosen per level, using OpenGL ES
 * 1.0. The constructor loads the mesh data into direct native-order buffers and fills the
 * non-player arrays from Collision.currentlevel. vUpdate takes a timestep in milliseconds, moves
 * through the states, smooths pitch, roll and the three velocities with first-order filters,
 * integrates position and then publishes state, damage, fuel and pitch to Collision's static
 * fields. renderupdate copies the pose into the volatile r_ fields, and the draw methods read the
 * player's pose only from those copies.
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

//--------------------------------------------------------------------
// Name: Aircraft (Object)
// Desc: Contains aircraft motion physics plus models for main 
//       aircraft and npc (non-player controlled) aircraft.
//
public class Aircraft {
    
	/**
	 * Simulation position written by vUpdate; every state treats minheight+0.5 as touchdown height
	 * and clamps positiony up to it.
	 */
	public float positionx=0;	//positions
	public float positiony=0;
	public float positionz=0;
    
	/**
	 * Render copies filled only by renderupdate and read by drawshaft, draw and drawshadow;
	 * volatile so a write on one thread is visible to another.
	 */
	public volatile float r_positionx=0;	//positions
	public volatile float r_positiony=0;
	public volatile float r_positionz=0;
    
	/**
	 * In degrees: rotatez holds the filtered pitch (pitchY), rotatex the filtered roll (rollY),
	 * and rotatey the heading accumulated from roll and rudder.
	 */
	public float rotatex;		//pitch, roll, yaw
	public float rotatey;
	public float rotatez;
	/**
	 * rotatey converted to radians; cosyaw and sinyaw are derived from it and steer the horizontal
	 * velocity targets.
	 */
	public float heading_rads;	//yaw rads
    
	public float cosyaw,sinyaw; //heading
    public float r_cosyaw,r_sinyaw;
    
    public InputStream is;
	Context mycontext;

	/**
	 * Ground height under the aircraft, assigned from outside the shown code and copied to
	 * r_minheight by renderupdate.
	 */
	public float minheight;

	public volatile float r_minheight;
	public volatile float r_rotatex;	//pitch, roll, yaw
	public volatile float r_rotatey;
	public volatile float r_rotatez;

    /**
     * Index counts passed to glDrawElements for the body and the non-player rotor meshes.
     */
    private int indiceslength;
    private int indicesproplength;

	/**
	 * Direct native-order buffers built once by initmesh and initpropmesh; each is rewound to
	 * position 0 so GL reads from the start.
	 */
	private ShortBuffer indexBuffer;
	private FloatBuffer vertexBuffer;
    private FloatBuffer normalBuffer;
    private FloatBuffer textureBuffer;
    private FloatBuffer textureShadowBuffer;

	private ShortBuffer indexPropBuffer;
	private FloatBuffer vertexPropBuffer;
    private FloatBuffer texturePropBuffer;
    private FloatBuffer texturePropShadowBuffer;
	private ShortBuffer indexShaftBuffer;
    private FloatBuffer vertexShaftBuffer;
    private FloatBuffer textureShaftBuffer;
    private Random myrandom=new Random();


	/**
	 * Seconds spent in STARTING; once it passes 6 the state becomes ONGROUND.
	 */
	private float starttime;
	public boolean lock=false;
	/**
	 * Added to shaftrotation each update: it grows by 0.05 per update while STARTING and shrinks
	 * by 0.05 while OUTOFFUEL.
	 */
	public float proprate=0;
	public volatile float damagerotationrate;
	public volatile float damagerotation;

	public volatile float shaftrotation=0;

	/**
	 * Random-walk offsets added to the pitch and roll commands; reset to zero below damage 15 and
	 * clamped to plus or minus damage from 15 up to 18.
	 */
	private float pitcherror=0;
	private float rollerror=0;

	/**
	 * Holds one of the Collision state constants; OFF, STARTING, ONGROUND, FLYING, OUTOFFUEL and
	 * DESTROYED are handled in vUpdate.
	 */
	public int state=Collision.OFF;
	public boolean playexplosion=false;

	public boolean throttlechanged;
	public float inputpitch;
	public float inputroll;
	public float fx=0;
	public float fy=0;
	public float fz=0;
	public float rfx=0;
	public float rfy=0;
	public float rfz=0;
	/**
	 * Two-slot filter pairs: index 0 is this update's value, index 1 the previous one; the i
	 * arrays hold targets and the j arrays the filtered velocities.
	 */
	public float[] ratexi={0,0};
	public float[] ratexj={0,0};
	public float[] ratezi={0,0};
	public float[] ratezj={0,0};
	public float[] rateyi={0,0};
	public float[] rateyj={0,0};
	public float ratez=0;
	public float airspeed=0;
	public float drag=0;
	public float Lift=0;
	public float weight=10;

	public float engine=5; 

	public float fuel=1000;
	public float fuelrate=2;

	public float rotation=0;
	public float rotationrate=0;
	public float rudder_yaw=0;
	public float rudder_input=0;
	public float inputthrottle=1.0f;

	public volatile boolean isVisible=true;

    /**
     * Filter and turn gains; a larger alpha makes the value close more of the gap to its target
     * per second.
     */
    public float pitchalpha=1; 
    public float rollalpha=1;
    public float yawalpha=10;
    public float ratex_alpha=1;
    public float ratey_alpha=1;
    public float ratez_alpha=1;

    public int enginenoise;

    public int missilecount=0;

	public boolean isDestroyed=false;
	public int damage=0;

	/**
	 * Filter pairs for pitch and roll in the same current/previous layout; the yaw pairs are not
	 * read by the shown methods.
	 */
	float[] pitchX={0,0};
	float[] pitchY={0,0};
	float[] rollX={0,0};
	float[] rollY={0,0};
	float[] yawX={0,0};
	float[] yawY={0,0};

	/**
	 * Sized by npc_aircraft_count; on level 5 and unknown levels the count is zero, so every loop
	 * over them runs zero times.
	 */
	private boolean[] isNPC_Visible; //whether npc aircraft is visible or not; prevents drawing aircraft outside view
	private float[] npc_aircraft_x; //position of npc aircraft
	private float[] npc_aircraft_y;
	private float[] npc_aircraft_z;
	private int npc_aircraft_count;
	private float[] npc_rotate_x;
	private float[] npc_rotate_y;
	private float[] npc_rotate_z;


	//--------------------------------------------------------------------
	// Name: Aircraft (Constructor)
	// Desc: initialize mesh data, npc aircraft configuration
	//
	public Aircraft(Context context) {

		mycontext=context;

		// vUpdate subtracts 1 from this shared throttle, so 1.05 becomes an effective throttle of
		// 0.05.
		Collision.Throttle=1.05f;
		state=Collision.OFF;
		starttime=0;

		// The body mesh is also used for every non-player aircraft and every shadow, so it is
		// built before any of them are drawn.
		initmesh();
		initpropmesh();

		//init npc aircraft configuration settings for each level
		switch(Collision.currentlevel)
		{
			// Trace of the layout: x=22 with z=28, 36, 44; after the third aircraft x becomes 34
			// and z resets to 36, giving z=36 and 44 in the second row.
			case 0:case 1: case 2: case 3: case 4:
				//set static npc aircraft positions for levels 0 - 4
				float offsetx=22;
				float offsety=0.8f;
				float offsetz=28;
				npc_aircraft_count=5; //five static aircraft, two rows
				npc_aircraft_x=new float[npc_aircraft_count];
				npc_aircraft_y=new float[npc_aircraft_count];
				npc_aircraft_z=new float[npc_aircraft_count];
				npc_rotate_x=new float[npc_aircraft_count];
				npc_rotate_y=new float[npc_aircraft_count];
				npc_rotate_z=new float[npc_aircraft_count];
				isNPC_Visible=new boolean [npc_aircraft_count];
				for(int j=0;j<npc_aircraft_count;j++)
				{
					npc_aircraft_x[j]=offsetx;
					npc_aircraft_y[j]=offsety;
					npc_aircraft_z[j]=offsetz;
					npc_rotate_y[j]=180.0f;
					npc_rotate_z[j]=3.0f;
					npc_rotate_x[j]=0.0f;
					offsetz=offsetz+8;
					// Runs after offsetz was already advanced, so the reset to 36 replaces that
					// increment.
					if(j==2) //set second row position
					{
						offsetx=offsetx+12;
						offsetz=36;
					}
				}
				break;
			case 5: //no npc aircraft
				npc_aircraft_count=0;
				break;
			// The single aircraft sits at the primary target and is tilted 45 degrees, and
			// update_npc emits smoke from it.
			case 6: //one npc aircraft placed at the primary target position
				npc_aircraft_count=1;
				npc_aircraft_x=new float[npc_aircraft_count];
				npc_aircraft_y=new float[npc_aircraft_count];
				npc_aircraft_z=new float[npc_aircraft_count];
				npc_rotate_x=new float[npc_aircraft_count];
				npc_rotate_y=new float[npc_aircraft_count];
				npc_rotate_z=new float[npc_aircraft_count];
				isNPC_Visible=new boolean [npc_aircraft_count];
				for(int j=0;j<npc_aircraft_count;j++)
				{
					npc_aircraft_x[j]=Collision.primary_x;
					npc_aircraft_y[j]=0.8f;
					npc_aircraft_z[j]=Collision.primary_z;
					npc_rotate_y[j]=180.0f;
					npc_rotate_z[j]=0.0f;
					npc_rotate_x[j]= 45.0f;
				}
				break;
			default:

				break;
		}
	}


	//--------------------------------------------------------------------
	// Name: update_npc
	// Desc: update visibility of npc aircraft,
	//		 emit smoke from the npc aircraft on level 6
	//
	public void update_npc()
	{
		//update visible boolean for all npc aircraft
		//used when drawing sequence occurs to avoid drawing off screen
		for(int i=0;i<npc_aircraft_count;i++)
		{
			// The radius is passed as its square, 400*400 = 160000.
			isNPC_Visible[i]=Collision.checkVisible(npc_aircraft_x[i],npc_aircraft_z[i],400*400);
		}

		if(Collision.currentlevel==6)
		{
			// Level 6 always allocates exactly one non-player aircraft, so index 0 exists here.
			if(isNPC_Visible[0]) {
				Explosion.setSmokeExplosion(npc_aircraft_x[0], npc_aircraft_y[0] + 0.5f, npc_aircraft_z[0]);
			}
		}

	}


	//--------------------------------------------------------------------
	// Name: setdamage
	// Desc: damage aircraft from missiles
	//
	public void setdamage(float distance, int type)
	{
	
		// Only type 1 counts, and only when the distance is under 20; each qualifying call adds
		// exactly one point of damage.
		if(type==1)//missile
			if(distance<20)
				damage++;
		
	}


	//--------------------------------------------------------------------
	// Name: vUpdate
	// Desc: update aircraft equations of motion
	//
    public synchronized void vUpdate(double timestep){
    	
    	// Scales the rudder's sideways contribution to the horizontal velocity targets.
    	float yaw_fudge=10.0f;
    	float Throttle=0;
    	float rollcommand=0;	
        float pitchcommand=0;
        
        float t=(float) timestep;
    	// Milliseconds to seconds, for example 16 ms gives t=0.016, which scales every filter step
    	// and integration below.
    	t=t/1000.0f;
    	    	    	
		Throttle=Collision.Throttle-1.0f;

    	// Cleared every update; only the base check in ONGROUND sets it back to true.
    	Collision.at_base=false;
    	
    	// Main aircraft control
		switch(state)
		{
		// First update only: snap to the ground and move straight to STARTING with zero throttle.
		case Collision.OFF:  //initial, go to start
			if(positiony<=(minheight+0.5))
			{
				 positiony=(minheight+0.5f);							
			 }
			 
			state=Collision.STARTING;
			
			Throttle=0.0f;
    	   break;
    	   
		// Zeroes the velocity filters, but the shared filters below still run with zero throttle,
		// so the clamp here keeps the wreck from sinking under the ground.
		case Collision.DESTROYED:  //crashed, exploded
			fuel=0;
			Throttle=0;
			
            rateyj[0]=0;
            ratexj[0]=0;
            ratezj[0]=0;
            ratexi[0]=0;
            rateyi[0]=0;
            ratezi[0]=0;
            rateyj[0]=0;
            
            ratexj[1]=0;
            ratezj[1]=0;
            ratexi[1]=0;
            rateyi[1]=0;
            ratezi[1]=0;

            if(positiony<=(minheight+0.5f))
			{
				positiony=(minheight+0.5f);								}

		    break;
		    
        // Pitch command is clamped to [-15, 8] here, tighter than the [-30, 16] used when flying;
        // throttle -0.5 makes the vertical target negative.
        case Collision.OUTOFFUEL:   //engine failure, reach ground, pitch flat, explode
        	        	        	
        	shaftrotation+=proprate;
			proprate-=0.05f;
		    
        	Throttle=-0.5f;
            fuel=0;
        
            pitchcommand=-inputpitch*16+(pitcherror);

         	rollcommand=-inputroll*12+(rollerror);
         	         	
         	if(pitchcommand>8)
        		pitchcommand=8;
        	if(pitchcommand<(-15))
        		pitchcommand=-15;
        	
            // Touching the ground without fuel always destroys the aircraft, sets damage to 18 and
            // fails the level.
            if(positiony<=(minheight+0.5f))
			{
				rateyj[0]=0;
				ratexj[0]=0;
				ratezj[0]=0;
				ratexi[0]=0;
				rateyi[0]=0;
				ratezi[0]=0;
				rateyj[0]=0;
            
				ratexj[1]=0;
				ratezj[1]=0;
				ratexi[1]=0;
				rateyi[1]=0;
				ratezi[1]=0;
            	
				state=Collision.DESTROYED;
				damage=18;
				Collision.levelfail=true;
				playexplosion=true;
				Explosion.setExplosion(positionx, positiony, positionz, Explosion.CHOPPER, true);
				 
				isDestroyed=true;
				isVisible=false;
				
				positiony=minheight;
			}
			  
    	    break;
    	    
		// The rotor spins up while throttle is forced to zero, so the vertical target stays
		// negative and the aircraft stays on the ground.
		case Collision.STARTING:		//start
			
			shaftrotation+=proprate;
			proprate+=0.05f;
		    
        	if(positiony<=(minheight+0.5))
			{
				positiony=(minheight+0.5f);						 			
			}
            
            starttime+=t;
			
			if(starttime>6)
			{
				state=Collision.ONGROUND;
			}
			    	   	   
			Throttle=0;
			rudder_yaw=0;
         				
	   	    break;
	   	    
		case Collision.ONGROUND:		//normal
			
			// For example the shared throttle 1.05 adds 26.25 degrees of rotor turn per update.
			shaftrotation+=(50*Collision.Throttle/2);  
					   		
    		rudder_yaw=0;
    	
    		if(positiony<=(minheight+0.5))
    		{
    			positiony=(minheight+0.5f);
				
				// On the ground the x velocity decays by 5% per update; z either follows half the
				// train's rate or decays the same way.
				if(Collision.abovetrain)
				{
					//move along with the train
					ratexj[1]=ratexj[1]*0.95f;
					ratezj[1]=Collision.trainrate/2;
					
				}
				else
				{
					ratexj[1]=ratexj[1]*0.95f;
					ratezj[1]=ratezj[1]*0.95f;
				}
				
				
			}
			else if(Throttle>0.5f)
			{
				state=Collision.FLYING;	
			}
    		
			// Ground destruction triggers at 18 or more; the FLYING state has no such check.
			if(damage>=18)
			{
				playexplosion=true;
			    Collision.levelfail=true;
				Explosion.setExplosion(positionx, positiony, positionz, Explosion.CHOPPER, true);
				
				isDestroyed=true;
				isVisible=false;
				
				state=Collision.DESTROYED;
			}
    		
			// Horizontal distance from the origin; for example (6, 5) gives about 7.8, inside the
			// radius of 8, so repairs run.
			float dist=(float) (Math.sqrt(positionx*positionx+positionz*positionz));

			//detect if within a radius of 8 of the origin (base): repair, refuel, rearm
			if(dist<8 && damage<18)
			{
				// Each update inside the base: one point of damage repaired, 4 fuel added up to
				// 1000, and missiles restored to the base count.
				damage--;
				
				fuel+=4;
				Collision.missilesavailable=Collision.missiles_at_base;
				Collision.at_base=true;
				
                if(fuel>1000)
                	fuel=1000;
                
                if(damage<0)
                	damage=0;
            }
                	   
    	    break;	      
    	   
		   case Collision.FLYING: 	// flying
         
            shaftrotation+=(50*Collision.Throttle/2);  
            
            // Each error moves by a random step in [-1.5, 1.5) per update; the damage branch below
            // decides whether it is kept.
            pitcherror+=(myrandom.nextFloat()*3)-1.5f;
        	rollerror+=(myrandom.nextFloat()*3)-1.5f; 
        	 
        	// Rudder input integrates into a yaw offset, clamped to plus or minus 20, which then
        	// loses 1% per update.
        	rudder_yaw-=(rudder_input)*t*0.5f;
          
        	if(rudder_yaw>20){rudder_yaw=20.0f;}
        	if(rudder_yaw<-20){rudder_yaw=-20.0f;}
          		  
        	rudder_yaw*=0.99f;

            // Damage strictly above 18 takes over the controls; exactly 18 falls to the limited
            // branch.
            if(damage>18) //stop controls
         	{
            	damagerotationrate+=0.001f;
         		if(damagerotationrate>0.1f)
         		{
         			damagerotationrate=0.1f;
         		}
         		
         		// The spin rate builds by 0.001 a frame up to 0.1, times the raw timestep in
         		// milliseconds.
         		damagerotation=(float)(damagerotation-0.05f+damagerotationrate*timestep);
         		
         		Throttle=0.5f;
         		// A pitch error of -1000 drives the pitch command to its -30 clamp, whatever the
         		// input.
         		pitcherror=-1000; 
         	}
            else if(damage>=15) //limit controls
         	{
         		// For example at damage 16 each error is kept within [-16, 16].
         		if(pitcherror>damage)
         		   pitcherror=damage;
         	       
         		if(pitcherror<-damage)
         		   pitcherror=-damage;
         	       
         		if(rollerror>damage)
         		   rollerror=damage;
         	       
         		if(rollerror<-damage)
         		   rollerror=-damage;
        	}
            else
            {
         	  pitcherror=0;
         	  rollerror=0;       		  
            }

			// Input is negated and scaled, by 16 for pitch and 12 for roll, and then the error
			// offsets are added.
			pitchcommand=-inputpitch*16+(pitcherror);
			rollcommand=-inputroll*12+(rollerror);
        	
        	if(pitchcommand>16)
        		pitchcommand=16;
        	if(pitchcommand<(-30))
        		pitchcommand=-30;
        	
			// Magnitude of the filtered velocity; it is used only to judge landing impact.
			float rate=(float)Math.sqrt((ratexj[0])*(ratexj[0])+(rateyj[0])*(rateyj[0])+(ratezj[0])*(ratezj[0]));

			if(positiony<=(minheight+0.5f))
			{
				// Hard landing: for example rate 12.5 adds 10.5, and the int cast of damage plus
				// 10.5 drops the fraction; every motion filter is then zeroed.
				if(rate>10)
				{
					damage=(int) (damage+rate-2);
					rateyj[0]=0;
					ratexj[0]=0;
					ratezj[0]=0;
					ratexi[0]=0;
					rateyi[0]=0;
					ratezi[0]=0;
					rateyj[0]=0;
		            
					ratexj[1]=0;
					ratezj[1]=0;
					ratexi[1]=0;
					rateyi[1]=0;
					ratezi[1]=0;
					    
					
				}
						
			    // Any touchdown returns to ONGROUND, even after a hard landing.
			    state=Collision.ONGROUND;
				positiony=(minheight+0.5f);
			}
			 

			break;		   	                     
		}

    	// Burns fuelrate units per second in every state; at 2 per second a full 1000 lasts 500
    	// seconds.
    	fuel=fuel-fuelrate*t;

        // Compares against the state published at the end of the previous call, not the local
        // state.
        if ((fuel<0) && (Collision.aircraft_state>Collision.STARTING))
        {
        	state=Collision.OUTOFFUEL;
        	fuel=0;
        }

		// First-order filter y += alpha*t*(command - y); for example alpha 1, t 0.016, command 16
		// and y 0 give 0.256.
		if(Collision.controller_active)
		   pitchY[0]=pitchY[1]+pitchalpha*Collision.controller_sensitivity*t*(pitchcommand-pitchY[1]);
		else
		   pitchY[0]=pitchY[1]+pitchalpha*t*(pitchcommand-pitchY[1]);
		pitchY[1]=pitchY[0];
		rotatez=pitchY[0];
		// Pitch is tripled before conversion; rotatez 10 gives 30 degrees, about 0.524 rad, with
		// cosine 0.866.
		float pitch=(float) (rotatez*3.0f*3.141592653589793/180);
		
		// The absolute value keeps the throttle's lift term from turning negative at steep pitch.
		float cospitch=Math.abs((float) Math.cos(pitch));
		
		if(Collision.controller_active)
		   rollY[0]=rollY[1]+rollalpha*Collision.controller_sensitivity*t*(rollcommand-rollY[1]); //roll command, controller
		else	
	    	rollY[0]=rollY[1]+rollalpha*t*(rollcommand-rollY[1]);
	    rollY[1]=rollY[0];
		rotatex=rollY[0];
		float roll=(float) (rotatex*3.141592653589793/180);
		float sinroll=(float) Math.sin(roll);   
		    	
    	// At full bank the roll term turns the heading by yawalpha*10 degrees per second;
    	// rudder_yaw is added per update and is not scaled by t.
    	rotatey=rotatey-sinroll*t*yawalpha*10+rudder_yaw;  //yaw from roll and rudder
        heading_rads=(float)(rotatey*3.141592653589793/180);

       	cosyaw=(float) Math.cos(heading_rads);
		sinyaw=(float) Math.sin(heading_rads);

	    // Pitch drives velocity along the heading and the rudder drives it sideways; cosyaw and
	    // sinyaw set the split.
	    ratexi[0]=-pitchY[0]*cosyaw+sinyaw*rudder_yaw*yaw_fudge;

		ratexj[0]=ratexj[1]+ratex_alpha*t*(ratexi[0]-ratexj[1]);
		ratexj[1]=ratexj[0];
		
		// Target is Throttle/2*(1+cospitch) - 0.5 - 0.005*y; at throttle 1 and level pitch it
		// reaches zero at y=100, giving a height limit.
		rateyi[0]=((Throttle)/2)+(Throttle*cospitch/2)-0.5f-0.005f*positiony;
		rateyj[0]=rateyj[1]+ratey_alpha*t*(rateyi[0]-rateyj[1]);
		rateyj[1]=rateyj[0];

     	ratezi[0]=pitchY[0]*sinyaw+cosyaw*rudder_yaw*yaw_fudge;
		ratezj[0]=ratezj[1]+ratez_alpha*t*(ratezi[0]-ratezj[1]); 
		ratezj[1]=ratezj[0];

		// Vertical velocity moves position ten times faster than horizontal (20 against 2 per
		// second).
		positiony+=rateyj[0]*t*20;		
		
		// Trails smoke every update once damage reaches 15, whatever the state.
		if(damage>=15)
		  Explosion.setSmokeExplosion(positionx,positiony,positionz);
				
	    positionx+=ratexj[0]*t*2;
        positionz+=ratezj[0]*t*2;
        

        
        // Published for other code; aircraft_pitch is twice the already tripled pitch in radians.
        Collision.aircraft_state=state;
        Collision.aircraft_damage=damage;
        Collision.aircraft_fuel=fuel;
        Collision.aircraft_pitch=2*pitch;

       	     
}

	//--------------------------------------------------------------------
	// Name: renderupdate
	// Desc: update rendermatrix for the Main aircraft
	//
	public void renderupdate(){
    	
		 // Not synchronized, unlike vUpdate; copies the pose, trig terms and ground height that
		 // the draw methods use.
		 r_positionx=positionx;
		 r_positiony=positiony;
		 r_positionz=positionz;
		 
		 r_rotatex=rotatex;
		 r_rotatey=rotatey;
		 r_rotatez=rotatez;
		 
		 r_cosyaw=cosyaw;
		 r_sinyaw=sinyaw;
		 
		 r_minheight=minheight;
	}
	
	//--------------------------------------------------------------------
	// Name: drawshaft
	// Desc: render rotor blades
	//
	public void drawshaft(GL10 gl){
    	    	
    	// Same order as the body in draw: translate, then yaw, pitch and roll, so the rotors
    	// follow the body's attitude.
    	gl.glPushMatrix();
    	gl.glTranslatef(r_positionx, r_positiony, r_positionz);
        gl.glRotatef(r_rotatey, 0, 1, 0);
    	gl.glRotatef(r_rotatez, 0, 0, 1);
    	gl.glRotatef(r_rotatex, 1, 0, 0);
    	    	    	
    	// Inner push so the main rotor's lift, spin and scale do not carry over to the tail rotor.
    	gl.glPushMatrix();

		gl.glTranslatef(0, 0.68f, 0);
		gl.glRotatef(shaftrotation, 0, 1, 0);
		gl.glScalef(0.5f, 0.38f, 0.5f);

		// These pointers stay bound for the tail rotor too; 6 indices draw the two triangles of
		// the quad.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexShaftBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureShaftBuffer);			    
        
        if(isVisible)
        	gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexShaftBuffer);
	    
	    gl.glPopMatrix();
	    
    	// Applied on the body matrix: the tail rotor is moved back and up, turned into an upright
    	// plane and spun with the same angle.
    	gl.glTranslatef(-3.8f, 1.1f, 0);
    	gl.glRotatef(90, 0, 1, 0);
        gl.glRotatef(80, 0, 0, 1);
        gl.glRotatef(shaftrotation, 0, 1, 0);
        gl.glScalef(0.2f, 0.1f, 0.2f);
        
        if(isVisible)
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexShaftBuffer);
		
    	gl.glPopMatrix();
    }
    
	//--------------------------------------------------------------------
	// Name: draw
	// Desc: render aircraft and npc aircraft
	//
	public void draw(GL10 gl) {
				
    	gl.glPushMatrix();
    	gl.glTranslatef(r_positionx, r_positiony, r_positionz);
        gl.glRotatef(r_rotatey, 0, 1, 0);
    	gl.glRotatef(r_rotatez, 0, 0, 1);
    	gl.glRotatef(r_rotatex, 1, 0, 0);
	    // The same scale is used for each non-player aircraft so both use the same body size.
	    gl.glScalef(0.6f, 0.6f, 0.7f);
    	
    	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
    	gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
    	// Pointers are set even when hidden; only the draw call is skipped, and the non-player
    	// aircraft below reuse these bindings.
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
	    if(isVisible) //draw only if shouldn't be invisible
        	gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    
	    //draw npc aircraft
	    for(int i=0;i<npc_aircraft_count;i++) {
            //draw npc aircraft (non-player aircraft)
            if (isNPC_Visible[i]) { //draw only if shouldn't be invisible
                gl.glPushMatrix();
                gl.glTranslatef(npc_aircraft_x[i], npc_aircraft_y[i], npc_aircraft_z[i]);
                gl.glRotatef(npc_rotate_y[i], 0, 1, 0); //heading
                gl.glRotatef(npc_rotate_z[i], 0, 0, 1); //pitch
                gl.glRotatef(npc_rotate_x[i], 1, 0, 0); //roll
                gl.glScalef(0.6f, 0.6f, 0.7f); //scale

                gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
                gl.glPopMatrix();
            }
        }
	    
	    
		// The rotor mesh is only drawn for non-player aircraft; the player's rotors come from
		// drawshaft.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexPropBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texturePropBuffer);

	    for(int i=0;i<npc_aircraft_count;i++)
	    {
	    	if (isNPC_Visible[i])
	    	{
		    	gl.glPushMatrix();
		    	gl.glTranslatef((npc_aircraft_x[i]-0.3f), (npc_aircraft_y[i]-0.2f), npc_aircraft_z[i]);
		    	// Each aircraft gets a fixed rotor angle 5 degrees apart, 68 for the first and 88
		    	// for the fifth.
		    	gl.glRotatef((i*5)+68, 0, 1, 0);
		    	gl.glRotatef(-npc_rotate_x[i], 0, 0, 1);
		    	gl.glScalef(0.36f, 0.3f, 0.36f);			
		
		    	gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);

			    // Scaling by -1 on x and z equals a 180-degree turn about y, so the second draw
			    // places the opposite blade.
			    gl.glScalef(-1, 1, -1);
		    	
                gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);

		    	gl.glPopMatrix();
	    	}
	    }
    	
	}



	//--------------------------------------------------------------------
	// Name: drawshadow
	// Desc: render npc and Main aircraft shadows
	//
    public void drawshadow(GL10 gl, float elevation) {
    	
    	gl.glPushMatrix();
    	// Placed at elevation-1 and flattened by the zero y-scale; only heading is applied, so
    	// pitch and roll do not change the shadow.
    	gl.glTranslatef(r_positionx, (elevation-1.0f), (r_positionz));
        gl.glRotatef(r_rotatey, 0, 1, 0);
    	gl.glScalef(0.6f, 0.0f, 0.6f);
    	    
    	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
    	// Only the vertex and texture pointers change; the body's index buffer is reused with
    	// shadow texture coordinates.
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureShadowBuffer);
	    
	    if(isVisible) //draw only if shouldn't be invisible
        	gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();

		//draw npc shadows
	    for(int i=0;i<npc_aircraft_count;i++)
	    {
			if (isNPC_Visible[i]) //draw only if shouldn't be invisible
			{

				gl.glPushMatrix();
				// Shadows sit at a fixed height of 0.1 and use the same fixed 180-degree heading
				// as the aircraft.
				gl.glTranslatef((npc_aircraft_x[i]), 0.1f, (npc_aircraft_z[i]));
				gl.glRotatef(180, 0, 1, 0);
				gl.glScalef(0.6f, 0.0f, 0.6f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
	    }

	}	
    
	//--------------------------------------------------------------------
	// Name: initpropmesh
	// Desc: init propellor mesh
	//
    public void initpropmesh(){

	    Propmesh prop=new Propmesh();
	    

		indicesproplength=prop.indices.length;

		// 4 bytes per float and 2 per short; native byte order is required so GL reads the values
		// correctly.
		ByteBuffer vbb = ByteBuffer.allocateDirect(prop.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
	    vbb.order(ByteOrder.nativeOrder());
	    vertexPropBuffer = vbb.asFloatBuffer();
	    vertexPropBuffer.put(prop.vertices);
	    vertexPropBuffer.position(0);

	    ByteBuffer ibb = ByteBuffer.allocateDirect(prop.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexPropBuffer = ibb.asShortBuffer();
	    indexPropBuffer.put(prop.indices);
	    indexPropBuffer.position(0);
	    
        ByteBuffer tbb = ByteBuffer.allocateDirect(prop.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    texturePropBuffer = tbb.asFloatBuffer();
	    texturePropBuffer.put(prop.texcoords);
	    texturePropBuffer.position(0);

        // Built like the others, though no draw method shown binds it.
        tbb = ByteBuffer.allocateDirect(prop.shadowtexcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    texturePropShadowBuffer = tbb.asFloatBuffer();
	    texturePropShadowBuffer.put(prop.shadowtexcoords);
	    texturePropShadowBuffer.position(0);

    }
    
	//--------------------------------------------------------------------
	// Name: initmesh
	// Desc: init mesh data structures for aircraft, npc aircraft, and shadow
	//
    public void initmesh(){

	    CessnaMesh cessnamesh=new CessnaMesh();
	    // Builds the quad used for both rotors in drawshaft.
	    Planemesh plane=new Planemesh(16f,0.1875f,0.0625f);

	    //Initialize cessna mesh
	    indiceslength=cessnamesh.indices.length;
	    
		ByteBuffer vbb = ByteBuffer.allocateDirect(cessnamesh.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
	    vbb.order(ByteOrder.nativeOrder());
	    vertexBuffer = vbb.asFloatBuffer();
	    vertexBuffer.put(cessnamesh.vertices);
	    vertexBuffer.position(0);

	    ByteBuffer ibb = ByteBuffer.allocateDirect(cessnamesh.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuffer = ibb.asShortBuffer();
	    indexBuffer.put(cessnamesh.indices);
	    indexBuffer.position(0);

        ByteBuffer nbb = ByteBuffer.allocateDirect(cessnamesh.normals.length * 4);
        nbb.order(ByteOrder.nativeOrder());
        normalBuffer = nbb.asFloatBuffer();
        normalBuffer.put(cessnamesh.normals);
        normalBuffer.position(0);
	    
        ByteBuffer tbb = ByteBuffer.allocateDirect(cessnamesh.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureBuffer = tbb.asFloatBuffer();
	    textureBuffer.put(cessnamesh.texcoords);
	    textureBuffer.position(0);


	    //Initialize shaft mesh
		vbb = ByteBuffer.allocateDirect(plane.vertices.length * 4); // (# of coordinate values * 4 bytes per float)
	    vbb.order(ByteOrder.nativeOrder());
	    vertexShaftBuffer = vbb.asFloatBuffer();
	    vertexShaftBuffer.put(plane.vertices);
	    vertexShaftBuffer.position(0);

	    ibb = ByteBuffer.allocateDirect(plane.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexShaftBuffer = ibb.asShortBuffer();
	    indexShaftBuffer.put(plane.indices);
	    indexShaftBuffer.position(0);
	    
        tbb = ByteBuffer.allocateDirect(plane.texcoord.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureShaftBuffer = tbb.asFloatBuffer();
	    textureShaftBuffer.put(plane.texcoord);
	    textureShaftBuffer.position(0);

	    //Initialize shadow mesh
        tbb = ByteBuffer.allocateDirect(cessnamesh.shadowtexcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureShadowBuffer = tbb.asFloatBuffer();
	    textureShadowBuffer.put(cessnamesh.shadowtexcoords);
	    textureShadowBuffer.position(0);

	}
	
}
