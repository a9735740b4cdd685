/*
 * Simulates and draws a squad of soldiers, held as parallel per-index arrays of length
 * Collision.hostageCount. The constructor builds the GL buffers for every body part, places each
 * soldier near a spot chosen by level and sets its starting state. setwaypoint picks each
 * soldier's target from its state and level. update runs each soldier's state machine, animates
 * its walk, decides visibility and moves it toward that target. draw renders each part for every
 * visible soldier. Much of the coordination goes through static Collision fields: the aircraft's
 * position and landed state are read, and the onboard count and mission flags are written. A
 * shared timer and a rotating index let soldiers board or leave one at a time, in index order.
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
 * Soldiers live in parallel arrays, not one object each. The loops read Collision.hostageCount on
 * every pass, so that count must stay equal to the array lengths fixed in the constructor.
 */
public class Soilder {
	
	/**
	 * Values for state[i]. update moves a soldier forward through ONGROUND, INSERTION, ATTACKING,
	 * ONTARGET, RETREATING, EXTRACTION, ATBASE and END in that order, one step per transition.
	 */
	public static final int ONGROUND	= 0;
	public static final int INSERTION	= 1;
	public static final int ATTACKING	= 2;
	public static final int ONTARGET	= 3;
	public static final int RETREATING	= 4;
	public static final int EXTRACTION	= 5;
	public static final int ATBASE    	= 6;
	public static final int END    		= 7;
	public static final int DEAD		= 8;
	
	public float	  rotation			= 0.0f;
	public float	  rotationrate      = 0.0f;
	/**
	 * Walking speed in world units per second, used by update to size each step.
	 */
	public float 	  rate				= 2.3f;
		
	/**
	 * Index of the ONGROUND soldier nearest its own waypoint, found in update. If no soldier is
	 * ONGROUND it keeps its previous value.
	 */
	public int        hostageindex		= 0;

	
	/**
	 * Random delay before the next soldier may board or leave, in the same units as
	 * Collision.elapsedtime. It starts at 2000 and is re-rolled after each release.
	 */
	private float 	soildertime		= 2000.0f;
	/**
	 * Shared by all soldiers: each ONTARGET soldier adds Collision.elapsedtime on every update.
	 * With two soldiers on target it therefore grows twice as fast as elapsed time.
	 */
	private float   target_time		= 0.0f;     
	
	/**
	 * Index of the only soldier allowed to change state at the next release. It wraps back to 0
	 * after hostageCount - 1, so releases cycle through indices in order.
	 */
	private int nextsoilder;
	/**
	 * Collision.elapsedtime summed since the last release. It is compared with soildertime and
	 * reset to 0 whenever a soldier is released.
	 */
	private float nextsoildertime;
	
	/**
	 * Direct buffers in native byte order, filled once by the init*mesh methods. draw binds each
	 * one with glVertexPointer before drawing that part for every soldier.
	 */
	private FloatBuffer vertexTorsoBuffer; 	
	private FloatBuffer vertexFootBuffer; 
	private FloatBuffer vertexWaistBuffer; 
	private FloatBuffer vertexThighBuffer; 
	private FloatBuffer vertexArmBuffer;
	private FloatBuffer vertexGunBuffer;
	private FloatBuffer vertexHandBuffer;
	private FloatBuffer vertexShadowBuffer;
	
	/**
	 * Texture coordinates, two floats per vertex, paired with the vertex buffer of the same part.
	 */
	private FloatBuffer textureWaistBuffer;
	private FloatBuffer textureTorsoBuffer;
	private FloatBuffer textureFootBuffer;
	private FloatBuffer textureThighBuffer;
	private FloatBuffer textureArmBuffer;
	private FloatBuffer textureGunBuffer;
	private FloatBuffer textureHandBuffer;
	private FloatBuffer textureShadowBuffer;
	private FloatBuffer textureFootShadowBuffer;
	
    /**
     * Triangle indices drawn as GL_UNSIGNED_SHORT, so one mesh can address at most 65536 vertices.
     */
    private ShortBuffer indexTorsoBuffer; 
    private ShortBuffer indexFootBuffer;
    private ShortBuffer indexWaistBuffer;
    private ShortBuffer indexThighBuffer;
    private ShortBuffer indexArmBuffer;
    private ShortBuffer indexGunBuffer;
    private ShortBuffer indexHandBuffer;
    private ShortBuffer indexShadowBuffer;
    
    /**
     * Element counts passed to glDrawElements, copied from each mesh's index array.
     */
    private int indicesTorsolength; 
    private int indicesFootlength;
    private int indicesWaistlength;
    private int indicesThighlength;
    private int indicesArmlength;
    private int indicesGunlength;
    private int indicesHandlength;
    private int indicesShadowLength;
    
    /**
     * Per-soldier target written by setwaypoint and read by update for steering and arrival
     * checks. Distance ignores y, so waypoint_y has no effect on movement or state changes.
     */
    private float[] waypoint_x;
    private float[] waypoint_y;
    private float[] waypoint_z;
    
    /**
     * Per-soldier z offsets read only by level 3 in setwaypoint. The constructor creates this
     * array only for the second level group, so on other levels it is null.
     */
    private float[] offset;
    
    Context mycontext;
    Random  myrandom;
    
    public	int state[];
    
    /**
     * Walk-cycle angles in degrees, recomputed each update for enabled soldiers. draw applies them
     * to legs, feet, torso, arms, hands, gun and shadow width.
     */
    private float torsorotation[];   
    private float thighrotation[];
    private float footrotation[];
    
    /**
     * Walk phase in radians, advanced by 11 per second. All soldiers share it and are shifted
     * apart by i*500.
     */
    private float animationrotation;
    
	public float xposition[], yposition[], zposition[];
	public float rotatex[], rotatey[];
	/**
	 * Heading toward the waypoint in radians, from atan2(x, z). draw converts it to degrees and
	 * subtracts 90 before rotating each part.
	 */
	public double angle[];
	
	/**
	 * True only when the soldier is enabled and Collision.checkVisible accepts its position. draw
	 * skips every soldier for which this is false.
	 */
	public boolean isVisible[];
	/**
	 * Controls walking and walk animation. Soldiers riding the aircraft, waiting ONTARGET or in
	 * END are disabled, and so they are also never visible.
	 */
	public boolean isEnabled[];
	
	/**
	 * Last step computed in update, overwritten for each moving soldier.
	 */
	public float xrate, zrate;
	
	public InputStream is;
	
	/**
	 * Builds every mesh buffer, sizes the per-soldier arrays and places each soldier for
	 * Collision.currentlevel. Collision.hostageCount, currentlevel, seed and primary_x/z must hold
	 * their level values before construction.
	 */
	public Soilder(Context context) {
		
		mycontext=context;
		
		// Seeding from Collision.seed makes the spawn jitter and every release delay repeat for
		// the same seed.
		myrandom = new Random(Collision.seed);	
		
    	// Each init method makes its own SoilderMesh and copies one part of it into GL buffers.
    	inittorsomesh();
    	initwaistmesh();
    	initthighmesh();
    	initfootmesh();
    	initarmmesh();
    	initgunmesh();
    	inithandmesh();
    	
    	inittorsoshadowmesh();
    	initfootshadowmesh();
    		
        xposition 	     = new float [Collision.hostageCount];
        yposition 	     = new float [Collision.hostageCount];
        zposition 	     = new float [Collision.hostageCount];
        	
        rotatex	     = new float [Collision.hostageCount];
        rotatey	     = new float [Collision.hostageCount];
        
        state            = new int[Collision.hostageCount];
                
        thighrotation    = new float[Collision.hostageCount];
        footrotation     = new float[Collision.hostageCount];
        
        torsorotation    = new float[Collision.hostageCount];
        
        waypoint_x       = new float[Collision.hostageCount];
        waypoint_y       = new float[Collision.hostageCount];
        waypoint_z       = new float[Collision.hostageCount];
        
        isVisible        = new boolean[Collision.hostageCount];
        isEnabled        = new boolean[Collision.hostageCount];
        
        angle  	         = new double[Collision.hostageCount];
        
        // Spawn centre for any level not listed in the switch below.
        float offsetx = 1000.0f;
        float offsetz = 1000.0f;

        switch(Collision.currentlevel) {
        
            case 0:
            case 5:
	    	case 9:	       
            	// Levels 0, 5 and 9 spawn the squad 60 units in x and 80 units in z from the
            	// primary point. These are also the levels where soldiers start out RETREATING.
            	offsetx = Collision.primary_x + 60.0f;   	
            	offsetz = Collision.primary_z + 80.0f;
            	break;
            	
	    	case 2:
	    	case 3:  	        	
	    	case 4:  	
	    	case 6:  	    				   
	    	case 8:  
	    	case 10:  
            case 12:
            case 13:
            case 14:
            case 15:
	    	    // These levels spawn at (15, 15) and also fill the offset table used by level 3
	    	    // waypoints.
	    	    offsetx = 15.0f;   
	    	    offsetz = 15.0f;
            	
	    	    offset = new float[6];
    	
	    	    // Used as primary_z - offset[i]. For example, soldier 2 on level 3 heads for
	    	    // primary_z - 98 while ATTACKING.
	    	    offset[0]= 49.0f;
	    	    offset[1]= 58.800003f;
	            offset[2]= 98.0f;
	            offset[3]= 108.899994f;
	            offset[4]= 147.0f;    	
	    	
	    		break;        				       		    				   
	    	    	    	    	
	    	default: 
	    		break;	    			
	    
	    }   
            
        for(int i=0; i<Collision.hostageCount; i++) { 
    	        	        	
        	// nextFloat is in [0, 1), so each axis gets a jitter in [-2.5, 2.5). With offsetx 15,
        	// x lands in [12.5, 17.5).
        	xposition[i] = offsetx + (myrandom.nextFloat()*5)-2.5f; 
            zposition[i] = offsetz + (myrandom.nextFloat()*5)-2.5f;
            yposition[i] = 0.0f;
            
            isVisible[i]  = false;	               
            
            // On all other levels soldiers wait ONGROUND with isEnabled at its default false,
            // until update releases them one by one.
            if( (Collision.currentlevel!=0)&&(Collision.currentlevel!=5) && (Collision.currentlevel!=9) )
                state[i] = Soilder.ONGROUND;   
            else {
            	
            	// Starts already out in the field. RETREATING enables the soldier only once it is
            	// within 200 units of its waypoint.
            	state[i] = Soilder.RETREATING;
            	
            	isEnabled[i] = false;
            }
                        
        } 

	}
	
	/**
	 * Advances every soldier by timestep milliseconds. For each one it animates the walk, runs the
	 * state machine, recomputes visibility, tracks the nearest waiting soldier and steps the
	 * soldier toward its waypoint.
	 */
	public void update(long timestep, float heading) {
		
		// timestep is in milliseconds; for example, 500 becomes 0.5 seconds.
		float time_seconds    = timestep / 1000.0f;		
		// Starting value larger than any expected distance, so the first ONGROUND soldier checked
		// becomes the nearest.
		double distancemin 	  = 1000000;	
		
		animationrotation += (time_seconds * 11);                
        
        // Advanced once per call by Collision.elapsedtime, not by timestep, whatever the number of
        // soldiers.
        nextsoildertime += Collision.elapsedtime; 
        
		for(int i=0; i<Collision.hostageCount; i++) {   		
			
			if(isEnabled[i]) {
				
        	    // sin times 10 times 2 keeps the thigh swing within [-20, 20] degrees. The i*500
        	    // shift puts soldiers out of step. Feet swing twice as far, and the torso turns
        	    // against the legs.
        	    thighrotation[i]=(float)(Math.sin(animationrotation+(i*500))*10)*2.0f;
        	    footrotation[i] = thighrotation[i] * 2.0f;  
        	    
        	    torsorotation[i] = -1.0f*thighrotation[i];
			}
						
   			// Offset from the soldier to its waypoint. unit below uses only x and z, so height
   			// never affects arrival tests.
   			double vector_x = waypoint_x[i] - xposition[i];	    	 	    			
		    double vector_y = waypoint_y[i] - yposition[i];  
   			double vector_z = waypoint_z[i] - zposition[i];   		    	
    	 	
   			double unit = Math.sqrt( (vector_x*vector_x) + (vector_z*vector_z) );
    				   			   	    	 	  			   	    	 	
	   		switch(state[i]) {
	    	   	
	    	   	case Soilder.ONGROUND:    	
	    	   	
	    	   	 // Set to true on every update in which any soldier is still ONGROUND.
	    	   	 Collision.soilderpickup = true;   
	    	   	   
	    	   	 // Release gate: once the delay has passed, only soldier nextsoilder is enabled,
	    	   	 // and only while it is not visible. If that soldier is not ONGROUND the gate
	    	   	 // stays open until a later update.
	    	   	 if(nextsoildertime > soildertime)  {
	    	   		 
	    	   		 if(nextsoilder == i)          	
	    	   		 	if(!isVisible[i] ) {       	// off screen       		    					    	    				    			  				
	    	    					    	
	    	    				nextsoildertime = 0;	    	    					    		 	            					
					   	    	// New delay in [500, 3500).
					   	    	soildertime   = myrandom.nextFloat()*3000 + 500;         		   				
					   	    	
					   	    	nextsoilder++;        		   			
						   	    
					   	    	isEnabled[i] = true;
					   	    				            					    	    					
					            if(nextsoilder>=Collision.hostageCount) nextsoilder = 0;
	            				
	            		}     	 
            	}
	    	            	   	  	  
	    	   	 // Boarding: within 1 unit of its waypoint, which setwaypoint places at the
	    	   	 // aircraft, and with the aircraft landed, the soldier counts as aboard.
	    	   	 if( (unit<1.0f) && (Collision.aircraft_state == Collision.ONGROUND) ){		
				        
	    	   		 state[i] = Soilder.INSERTION;
	    	   		 	    	   		 
	    	   		 Collision.hostagesincopter++;
				               																	   	    	   	
				}
	    	   	
		        break;  	            	   	  	 
	    	   	
	    	   	// Riding the aircraft: the soldier is disabled and therefore hidden, and its
	    	   	// position is pinned to the aircraft on every update.
	    	   	case Soilder.INSERTION:    	
	        	
	    	   	 // With five or more aboard, the pickup flag is cleared.
	    	   	 if(Collision.hostagesincopter>=5)
	    	   	     Collision.soilderpickup = false;
	    	   	
	    	   	 isEnabled[i] = false;
	    	   
	    	   	 xposition[i] = Collision.aircraft_x;
	    	   	 yposition[i] = Collision.aircraft_y;
	    	   	 zposition[i] = Collision.aircraft_z;
		        	        	   	        
		    	 // unit was computed before this case pins the position, so it measures from where
		    	 // the aircraft was at the previous update to the primary-point waypoint. The
		    	 // aircraft must be landed within 200 units of it.
		    	 if( (unit < 200.0f) && (Collision.aircraft_state == Collision.ONGROUND) &&
		    			 (nextsoildertime > soildertime ) ) {   
		        		        					        		
					if( (nextsoilder == i)&&( !isVisible[i]  ) ) {
		    					        	
					    nextsoildertime = 0;
				    					    
					    // Unloading uses a shorter delay, in [500, 2000).
					    soildertime   = myrandom.nextFloat()*1500 + 500;					    					    				   								    	    	    	    		    	
					    					    
					    nextsoilder++;
					    
					    if(nextsoilder>=Collision.hostageCount) nextsoilder = 0;      		
					    
					    
					    // Steps off as an attacker. The waypoint stays at the primary point unless
					    // setwaypoint assigns a level-specific one.
					    state[i] = Soilder.ATTACKING;		    	    		
				    	    					    
					    Collision.hostagesincopter--;
				    	    			    			  								    					    	    	    		
					}
		    				
		    	}
		            	    	
    	        break;  	  

	    	case Soilder.ATTACKING:  
	    		
	    		// Logs a warning on every update for every ATTACKING soldier.
	    		Log.w("CHOPPERRESCUE:", "SOILDER ATTACKING...................");
	    		
	    		isEnabled[i] = true;
	    				
	    				// Within 2 units of the attack waypoint the soldier stops and waits.
	    				if(unit < 2.0f){                	                					   						
	    					
	    					state[i] = Soilder.ONTARGET;
	    				
	    				}    						   
			
		        break;					    

		    case Soilder.ONTARGET:  	
		    	
		    	// Waiting soldiers are disabled, so they neither walk nor get drawn.
		    	isEnabled[i] = false;
		    	
		    	target_time += Collision.elapsedtime;
		    	
		    	// RETREATING soldiers near their waypoint set this back to true in the same loop,
		    	// so its final value depends on which soldier the loop handles last.
		    	Collision.hostageready = false;
		    	
		    	// On level 4 only, once target_time reaches 50000 the traingo flag is raised.
		    	if( (Collision.currentlevel==4) && (target_time >= 50000.0f) ){		    				    		
			    							    		
		    		Collision.traingo = true;		    			
		    	}
		    			    	 		    			
		    		   // After Collision.time_on_target, soldiers head back in index order
		    		   // whenever the aircraft is landed within 200 units of their waypoint and
		    		   // the delay has passed.
		    		   if(target_time>Collision.time_on_target) {
		    			   
		    			   if( (unit < 200.0f)&& (Collision.aircraft_state == Collision.ONGROUND) ) { 					        	    
			        		        					        		
							if(nextsoildertime > soildertime )  {                	
														
								if(nextsoilder == i) {
								    					        	
								    nextsoildertime = 0;
								    					    
								    soildertime   = myrandom.nextFloat()*1500 + 500;					    					    				   
												    					  					      	
								    nextsoilder++;
								    					    
								    if(nextsoilder>=Collision.hostageCount) nextsoilder = 0;      		
								    					    
								    // From the next setwaypoint call this soldier's waypoint
								    // becomes the aircraft.
								    state[i] = Soilder.RETREATING; 						            		
								}
								
							}    		
		    			   
		    			   }
		    	
		    		   }
	          
		    	 break; 					    	

		    case Soilder.RETREATING:  	                   

				 // A soldier stays disabled, and so does not move, until it is within 200 units of
				 // its waypoint.
				 if( (unit < 200.0f)) {                	                					   						
					
					 Collision.hostageready = true;
					
					 isEnabled[i] = true;
				
				 }                 
				 
				 // Boards within 1 unit only if the aircraft is landed. Otherwise it waits at that
				 // spot and checks again on the next update.
				 if(unit<1.0f)	{		
					
					if(Collision.aircraft_state == Collision.ONGROUND) {
								
						state[i] = Soilder.EXTRACTION;
						
						Collision.hostagesincopter++;											
					}
						               																	   	    	   	
				}

		        break; 

		    case Soilder.EXTRACTION:

		    	// Flying out: hidden, disabled and pinned to the aircraft like INSERTION.
		    	isEnabled[i] = false;
		    	
		    	// Exactly five aboard sets the mission-complete flag.
		    	if(Collision.hostagesincopter==5)
		    		Collision.soildermissioncomplete = true;

 	   	        xposition[i] = Collision.aircraft_x;
	   	    	yposition[i] = Collision.aircraft_y;
	   	    	zposition[i] = Collision.aircraft_z;
	        	        	   	 		       
				 // Drop-off requires the aircraft landed within 20 units of the origin, the
				 // EXTRACTION waypoint, plus the usual delay and turn order.
				 if( (unit < 20.0f)&& (Collision.aircraft_state == Collision.ONGROUND) && (nextsoildertime > soildertime ) ) {

					 if( (nextsoilder == i)&&( !isVisible[i]  ) ) {
					    nextsoildertime = 0;
					    
					    // Delay in [500, 3500), as for boarding.
					    soildertime   = myrandom.nextFloat()*3000 + 500;					    					    					    					    					    					    							    				   
		
					    nextsoilder++;
					    
					    if(nextsoilder>=Collision.hostageCount)
					    	nextsoilder = 0;      		

					    state[i] = Soilder.ATBASE; 
					    					    
					    Collision.hostagesincopter--;
	
				   }
				      				
				 }

		        break;
		        
		    // Walks to (20, 0, 20) and becomes END within 2 units of it.
		    case Soilder.ATBASE:					        		

				 isEnabled[i] = true;

				 if(unit<2.0f)	                							
					
				        	state[i] = Soilder.END;	

		        break;

		    case Soilder.END:
		    	
		    	// Finished soldiers stay disabled and hidden.
		    	isEnabled[i] = false;

		        break;						        
                	        	
	        }; // end switch	 
	   		
	   		// 50000 is passed as is to Collision.checkVisible. Because isEnabled is also required,
	   		// disabled soldiers are always marked not visible.
	   		if( Collision.checkVisible(xposition[i], zposition[i], 50000) && isEnabled[i] )
	    		isVisible[i] = true;
	    	else
	    		isVisible[i] = false;		 	   		
   		
    		// Only ONGROUND soldiers compete; the smallest distance to the waypoint wins.
    		if( (unit < distancemin) && (state[i] == Soilder.ONGROUND) ) {
      				
       			hostageindex = i;
      				
       			distancemin = unit;
      		}

			// atan2(x, z) is measured from +z toward +x. For example, a waypoint straight along +x
			// gives pi/2, which draw turns into 90 - 90 = 0 degrees.
			angle[i] = Math.atan2(vector_x,vector_z);		   			    		    			
	        
			if(isEnabled[i] && unit > 0) {
				
	        	// Moves along the unit direction at rate units per second. With rate 2.3 and a 0.5
	        	// s step, a soldier moves 1.15 units. One standing on its waypoint stays put.
	        	xrate = (float)((vector_x/unit)*rate*time_seconds);
	        	zrate = (float)((vector_z/unit)*rate*time_seconds);        	
	        	        	
		        // Only x and z change here. y stays at its spawn value or at the aircraft height
		        // last pinned.
		        xposition[i] += xrate;
		        zposition[i] += zrate;
			}
	        	    		    	
	    	// Written inside the loop, so the value that remains is the one for hostageindex after
	    	// the last soldier has been handled.
	    	Collision.waypoint_soilder_x = xposition[hostageindex];
	    	Collision.waypoint_soilder_z = zposition[hostageindex];  	
	    			
       }		 
       	}
	
	/**
	 * Binds one part's vertex and texture-coordinate arrays, then draws that part for every
	 * visible soldier before moving to the next part. Buffers are thus switched once per part, not
	 * once per soldier. Vertex and texture-coordinate client arrays must already be enabled by the
	 * caller.
	 */
	public void draw(GL10 gl, float x, float z, float cos, float sin) {
	
		int i;
		
			// Culling is turned off and left off after return. The parts drawn with a negative
			// scale have reversed winding, and culling would hide their faces.
			gl.glDisable (GL10.GL_CULL_FACE);		
		    
				 // torso
				  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTorsoBuffer);   
			      // Torso; like every part, it is wrapped in push and pop so one soldier's
			      // transforms do not reach the next.
			      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTorsoBuffer);      	 
			      
			      for(i=0; i<Collision.hostageCount; i++) {
			    	  
			    	  if(isVisible[i]) {
			    		  
					      gl.glPushMatrix();
						       		      
					      // Each part sits at a fixed height above yposition: torso 0.55, waist
					      // 0.35, legs 0.25, feet 0.15, arms 0.75, gun 0.65, hands 0.55 and 0.5,
					      // shadow 0.01.
					      gl.glTranslatef(xposition[i],yposition[i]+0.55f, zposition[i]);
					      
					      // Heading in degrees minus 90; the torso also adds its counter-swing to
					      // this.
					      float rotation  = (float) (angle[i] * 180 / Math.PI)-90;
					      
					      gl.glRotatef(rotation+torsorotation[i], 0, 1, 0);
					      
					      // Mesh coordinates are drawn at one tenth of their size.
					      gl.glScalef(0.1f, 0.1f, 0.1f);
							
			    		  // texture       
					      gl.glDrawElements(GL10.GL_TRIANGLES, indicesTorsolength, GL10.GL_UNSIGNED_SHORT, indexTorsoBuffer); 
					        
			    		  gl.glPopMatrix();	
			    		  
			    	  }
			     }
	       			  
			  // waist
			  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexWaistBuffer);   
		      // The waist follows the heading only, with no walk swing.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureWaistBuffer);
	        
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
		    		  
			          gl.glPushMatrix();		       		      
						       		      
					      gl.glTranslatef(xposition[i],yposition[i]+0.35f, zposition[i]);
					      
					      float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;

					      gl.glRotatef(rotatebeforeY, 0, 1, 0);				        		    				      
					     
					      gl.glScalef(0.1f, 0.1f, 0.1f);							
			    		        		    		  
						  // texturewaist       
				          gl.glDrawElements(GL10.GL_TRIANGLES, indicesWaistlength, GL10.GL_UNSIGNED_SHORT, indexWaistBuffer); 
			    		          		    		  			    		  
				          gl.glPopMatrix();	
				          
		    	  }
		    	  
		      }
		        
			  // thigh and calves	

			  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexThighBuffer);
		      // The same thigh mesh is drawn twice as the two legs. This pass mirrors x and z and
		      // swings by -thighrotation; the next mirrors x only and swings by +thighrotation, so
		      // the legs move in opposite phase.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureThighBuffer);      	 
		        
		      for(i=0; i<Collision.hostageCount; i++) {
		    	  
		    	  if(isVisible[i]) {
		    		  
					  gl.glPushMatrix();					      
	      
					  gl.glTranslatef(xposition[i], yposition[i]+0.25f, zposition[i]);

					  float rotation  = (float) (angle[i] * 180 / Math.PI)-90;	
			    		  
					  gl.glRotatef(rotation, 0, 1, 0);				        		    		              	
					     
					  gl.glScalef(-0.1f, 0.1f, -0.1f);					     	
				    		
					  // Moves the hip pivot sideways by swing/20, at most 1 mesh unit at 20
					  // degrees, and 0.11 forward, then rotates about z.
					  gl.glTranslatef(-1.0f*thighrotation[i]/20.0f, 0.0f, 0.11f);   
					
					  gl.glRotatef(-1.0f*thighrotation[i], 0, 0, 1);
       
					  // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesThighlength, GL10.GL_UNSIGNED_SHORT, indexThighBuffer); 
					        
					  gl.glPopMatrix();	
					  
		    	  }
		    	  
		      }
		    
		      // Second leg, mirrored in x only, with the opposite swing.
		      for(i=0; i<Collision.hostageCount; i++) {
		    	  
		    	  if(isVisible[i]) {
		    		  
					  gl.glPushMatrix();		        		                       		  
					       		      
					  gl.glTranslatef(xposition[i], yposition[i]+0.25f, zposition[i]);

					  float rotation  = (float) (angle[i] * 180 / Math.PI)-90;	
			    			    		 
					  gl.glRotatef(rotation, 0, 1, 0);				        		    		              	
					     
					  gl.glScalef(-0.1f, 0.1f, 0.1f);					     	
				    			    		
					  gl.glTranslatef(thighrotation[i]/20.0f, 0.0f, 0.11f);   
					
					  gl.glRotatef(thighrotation[i], 0, 0, 1);       
	        
					  // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesThighlength, GL10.GL_UNSIGNED_SHORT, indexThighBuffer); 
					        
					  gl.glPopMatrix();	        
		    	  
		    	  }
		      }		      	  	                  
			  
			  // foot
			  	    	  
			  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexFootBuffer);			  
		      // Two feet share one mesh. Each is tilted 40 degrees and swings by footrotation in
		      // opposite directions: with thighrotation 10, footrotation is 20, so the first foot
		      // turns -60 and the second -20.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFootBuffer);	
		        
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
		    		  
				      gl.glPushMatrix();					      
						       
						  gl.glTranslatef(xposition[i], yposition[i]+0.15f, zposition[i]);	
						
						  float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
					         
						  gl.glRotatef(rotatebeforeY, 0, 1, 0);				        		    				      
					    	     
						  gl.glScalef(0.1f, 0.1f, -0.1f);							
							        		                        
						  // The base sideways offset is 0.1 - 0.4 = -0.3 mesh units, shifted by
						  // the swing/20.
						  gl.glTranslatef( 0.1f-(footrotation[i]/20.0f)-0.4f, 0.0f, 0.6f );
							
						  gl.glRotatef(-1.0f*footrotation[i]-40.0f, 0, 0, 1);
				    						                   
				    	  // texture       
						  gl.glDrawElements(GL10.GL_TRIANGLES, indicesFootlength, GL10.GL_UNSIGNED_SHORT, indexFootBuffer); 
				    		  
						  gl.glPopMatrix();             	
		    	  
		    	  }
		    	  
		      }
		      
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
			    	  
			    	  gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFootBuffer);
			    	  
				      gl.glPushMatrix();				                       		  
				       		      
				      gl.glTranslatef(xposition[i], yposition[i]+0.15f, zposition[i]);

				      float rotation  = (float) (angle[i] * 180 / Math.PI)-90;	
				        
				      gl.glRotatef(rotation, 0, 1, 0);				        		    		              	
				                 
				      gl.glScalef(0.1f, 0.1f, 0.1f);							
					  		                        
					  gl.glTranslatef( 0.1f+(footrotation[i]/20.0f)-0.4f, 0.0f, 0.6f );
															
				   	  gl.glRotatef(footrotation[i]-40.0f, 0, 0, 1);

					  // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesFootlength, GL10.GL_UNSIGNED_SHORT, indexFootBuffer); 
					        
					  gl.glPopMatrix();		
		    	  
		    	  }		      
		      }
			    
		      // arm
			  	
			  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexArmBuffer);
		      // Both arms turn with a quarter of the torso swing and hold fixed poses: this one
		      // tilted 50 degrees about z and mirrored in z, the next tilted -30 degrees about x.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureArmBuffer);	 
		        
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
				    
			    	  gl.glPushMatrix(); 		
	    
				      gl.glTranslatef(xposition[i], yposition[i]+0.75f, zposition[i]);
				
				      float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
				    					    
				      gl.glRotatef(rotatebeforeY+(torsorotation[i]/4), 0, 1, 0);				        		    				      
				    
				      gl.glScalef(0.1f, 0.1f, -0.1f);							
						
				      // Places the arm 0.2 across and 2.5 forward in mesh units before the fixed
				      // tilt.
				      gl.glTranslatef(0.2f, 0.0f, 2.5f);
				    
				      gl.glRotatef(50.0f, 0, 0, 1);
				                    
				      // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesArmlength, GL10.GL_UNSIGNED_SHORT, indexArmBuffer); 
				    		  
					  gl.glPopMatrix();	
			    	  
		    	  }
				      		        
		      }
	        
		      for(i=0; i<Collision.hostageCount; i++) {
		    	  
		    	  if(isVisible[i]) {
				    	        
				      gl.glPushMatrix(); 		
	    
				      gl.glTranslatef(xposition[i], yposition[i]+0.75f, zposition[i]);
				
				      float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
				    					    
				      gl.glRotatef(rotatebeforeY+(torsorotation[i]/4), 0, 1, 0);				        		    				      
				
				      gl.glScalef(0.1f, 0.1f, 0.1f);							
						
				      // Places the second arm 0.75 across and 2.0 forward before tilting it about
				      // x.
				      gl.glTranslatef(0.75f, 0.0f, 2.0f);
				    
				      gl.glRotatef(-30.0f, 1, 0, 0);
				    		      
					  // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesArmlength, GL10.GL_UNSIGNED_SHORT, indexArmBuffer); 
				    		  
					  gl.glPopMatrix();	
			    	  
		    	  }
				      		        
		      }
		      
		      // gun
		             
		      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexGunBuffer);
		      // The gun follows the body's heading plus a quarter of the torso swing. It is scaled
		      // 0.08 in x, narrower than the other parts, and mirrored in z.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGunBuffer);
		    
		      for(i=0; i<Collision.hostageCount; i++) {
		    	  
		    	  if(isVisible[i]) {
		    		  
					  gl.glPushMatrix(); 		
	    
					  gl.glTranslatef(xposition[i], yposition[i]+0.65f, zposition[i]);
					
					  float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
					    					    
					  gl.glRotatef(rotatebeforeY+(torsorotation[i]/4), 0, 1, 0);
					    					    
					  gl.glScalef(0.08f, 0.1f, -0.1f);
					      
					  // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesGunlength, GL10.GL_UNSIGNED_SHORT, indexGunBuffer); 
					
				      gl.glPopMatrix();	
		    	  
		    	  }
					  
		      }		      		      
		      
		      // Hands
		      
		      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexHandBuffer);
		      // Two hands share one mesh at heights 0.55 and 0.5. Both are scaled 0.12 by 0.15 and
		      // turned a fixed 30 degrees about y; the first is mirrored in z.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHandBuffer);
		    
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
					  
				      gl.glPushMatrix(); 		
	    
					  gl.glTranslatef(xposition[i], yposition[i]+0.55f, zposition[i]);
   	
					  float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
				    					    
					  gl.glRotatef(rotatebeforeY+(torsorotation[i]/4), 0, 1, 0);
				    				    
					  gl.glScalef(0.12f, 0.15f, -0.15f);
					  
					  gl.glTranslatef( 1.9f, 0.0f, 1.5f );   
					           
					  gl.glRotatef(30.0f, 0, 1, 0);					  
				
					  // texture       
					  gl.glDrawElements(GL10.GL_TRIANGLES, indicesHandlength, GL10.GL_UNSIGNED_SHORT, indexHandBuffer); 
				
				      gl.glPopMatrix();	
		    	  
		    	  }
		      }
		      
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
				    
				      gl.glPushMatrix(); 		
	    
					  gl.glTranslatef(xposition[i], yposition[i]+0.5f, zposition[i]);
   	
					  float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
				    					    
					  gl.glRotatef(rotatebeforeY+(torsorotation[i]/4), 0, 1, 0);				    				    
					
					  gl.glScalef(0.12f, 0.15f, 0.15f);
					  
					  gl.glTranslatef( 1.5f, 0.0f, 2.0f );   
					           
					  gl.glRotatef(30.0f, 0, 1, 0);					  
					
					  // texture       
				      gl.glDrawElements(GL10.GL_TRIANGLES, indicesHandlength, GL10.GL_UNSIGNED_SHORT, indexHandBuffer); 
				    				      
				      gl.glPopMatrix();	
		    	  
		    	  }
		      }
		      
		      // Draw the shadow blob
		      
		      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexShadowBuffer);
		      // The shadow uses its own flat mesh, laid flat by the 90 degree x rotation and drawn
		      // 0.01 above yposition.
		      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureShadowBuffer);
		    
		      for(i=0; i<Collision.hostageCount; i++) {
		      
		    	  if(isVisible[i]) {
				  
				      gl.glPushMatrix(); 		
	    
					  gl.glTranslatef(xposition[i], yposition[i]+0.01f, zposition[i]);
					
					  gl.glRotatef( 90.0f, 1, 0, 0);
   	
					  float rotatebeforeY  = (float) (angle[i] * 180 / Math.PI)-90;	
				    					    
					  // After the x rotation, turning about z spins the flat quad about the
					  // vertical axis. The sign is negated so the shadow follows the same heading
					  // as the body.
					  gl.glRotatef(-(rotatebeforeY+(torsorotation[i]/4)), 0, 0, 1);	
					
					  gl.glTranslatef( 0, 0, 0);  
					      
					  // The shadow widens with the stride: |thighrotation|/200 adds at most 0.1,
					  // so the x scale ranges from 0.2 to 0.3.
					  gl.glScalef(0.2f+ Math.abs(thighrotation[i]/200.0f), 0.2f, 0.2f);
					  
					  // With shadow blob texture       
				      gl.glDrawElements(GL10.GL_TRIANGLES, indicesShadowLength, GL10.GL_UNSIGNED_SHORT, indexShadowBuffer); 
				    
				      gl.glPopMatrix();	
		    	  }
		      
		      }
	}
	
	/**
	 * Sets each soldier's waypoint from its state, the level and the current aircraft and primary
	 * positions. update only steers toward these values, so soldiers follow a moving aircraft only
	 * as often as this runs. Levels 1, 7 and 11, and any level not listed, leave waypoints
	 * unchanged; soldiers in END have no case and keep their last waypoint.
	 */
	public void setwaypoint() {
		
		int i;

		switch(Collision.currentlevel) {
		
        // Case 0 falls through into the shared list, so every listed level uses the same per-state
        // rules.
        case 0:  		
        	
     	case 2: 
     	case 3:
     	case 4:
     	case 5:
     	case 6:	    				    		
     	case 8:	
     	case 9:
     	case 10:
		case 12:	        	
		case 13:	        	
		case 14:	        	
		case 15:	        	

			 for(i=0; i<Collision.hostageCount; i++) {		        
							  												
				switch (state[i]) {
				
				// Waiting soldiers head for the aircraft, which is also what the 1-unit boarding
				// test in update measures against.
				case Soilder.ONGROUND:									
					
					waypoint_x[i] = Collision.aircraft_x;                                       			          			                       
					waypoint_y[i] = Collision.aircraft_y;
					waypoint_z[i] = Collision.aircraft_z;
					
					break;
				          		
				// Riding soldiers are pinned to the aircraft, so this waypoint only serves the
				// 200-unit unloading test in update.
				case Soilder.INSERTION:
						              	              	  	   	    		   		            		
					waypoint_x[i] = Collision.primary_x;                                     			  
					waypoint_y[i] = Collision.primary_y;
                    
                    waypoint_z[i] = Collision.primary_z;   
                         		        	  
					break;					                            
            	
				case Soilder.ATTACKING:
				
					// Levels not listed here (5, 8, 9, 12 to 15) keep the primary-point waypoint
					// set during INSERTION.
					switch(Collision.currentlevel) {  		

			        case 0:  	

			       			waypoint_x[i] = Collision.primary_x;                                  
							waypoint_y[i] = Collision.primary_y;
                            
                            waypoint_z[i] = Collision.primary_z;      			       			
        			       
			       			break;

						case 4:
								               			 			              			              		
							waypoint_x[i] = Collision.primary_x;                                     	
							waypoint_y[i] = Collision.primary_y;
                            
                            waypoint_z[i] = Collision.primary_z;
	
							break;										
															       		
							case 2:
								
								waypoint_x[i] = Collision.primary_x;                                     	
								waypoint_y[i] = Collision.primary_y;
	                            
	                            waypoint_z[i] = Collision.primary_z;
	
							break;
									
							case 3:							
								
								waypoint_x[i] = Collision.primary_x;                                     	
								waypoint_y[i] = Collision.primary_y;
								
	                            // Level 3 spreads soldiers along z by the offset table; for
	                            // example, soldier 1 heads for primary_z - 58.8.
	                            waypoint_z[i] = Collision.primary_z - offset[i];
		
								break;
								
							case 6:
																
								// On level 6 any attacking soldier raises set_air_target; ONTARGET
								// clears it again.
								Collision.set_air_target = true;
								
								waypoint_x[i] = Collision.primary_x;                                     	
								waypoint_y[i] = Collision.primary_y;
	                            
	                            waypoint_z[i] = Collision.primary_z;
	
								break;
								
							case 7:
								
								waypoint_x[i] = Collision.primary_x;                                     	
								waypoint_y[i] = Collision.primary_y;
	                            
	                            waypoint_z[i] = Collision.primary_z;
	
								break;							
								
				            case 10:
					        	  
					        	waypoint_x[i] = Collision.primary_x; 	
					        	waypoint_y[i] = Collision.primary_y;
		                        
					        	// Level 10 sends attackers 18 units past the primary point in z.
					        	waypoint_z[i] = Collision.primary_z + 18.0f;
					        	
					        	break;							
						                                                             
				        }                            
					
					
					break;

				case Soilder.ONTARGET:
					
					    Collision.set_air_target = false;
 
			    	    // Spreads the squad on a diagonal 2 units apart, starting 10 units before
			    	    // the primary point in x and z. Soldier 0 sits at -10 and soldier 5 at 0.
			    	    waypoint_x[i] = Collision.primary_x - 10.0f + (i*2);                                      
						waypoint_y[i] = Collision.primary_y;
                        
                        waypoint_z[i] = Collision.primary_z - 10.0f + (i*2);
						
						break;

				
				// Heads back to the aircraft; boarding needs 1 unit and a landed aircraft.
				case Soilder.RETREATING:
					
					waypoint_x[i] = Collision.aircraft_x;                                       			          			                       
					waypoint_y[i] = Collision.aircraft_y;
					waypoint_z[i] = Collision.aircraft_z;
						
					break;
					
				case Soilder.EXTRACTION: 

						// Origin; unloading in update needs the aircraft landed within 20 units of
						// here.
						waypoint_x[i] = 0.0f;                               					           				                        
						waypoint_y[i] = 0.0f;                          
						waypoint_z[i] = 0.0f;
						
						break;

				case Soilder.ATBASE: 

						// Final walk target; update ends a soldier within 2 units of (20, 20).
						waypoint_x[i] = 20.0f;     
						waypoint_y[i] = 0.0f;                     					           				                        
						waypoint_z[i] = 20.0f;
							
						break;
						
			        }                            

			        
			      }
			
				break;
				
				default:
					
					break;
					
		}
		
	}
		
    /**
     * Copies the torso vertices, indices and texture coordinates from a new SoilderMesh into
     * direct buffers, and keeps the index count for glDrawElements.
     */
    private void inittorsomesh() {
    	
    	SoilderMesh soilder = new SoilderMesh();
    	
        indicesTorsolength = soilder.torsoindices.length;                
            
		   // 4 bytes per float and 2 per short. Native order is needed because GL reads the memory
		   // exactly as stored.
		   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.torsovertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexTorsoBuffer = vbb.asFloatBuffer(); 
		   vertexTorsoBuffer.put(soilder.torsovertices);
		   // put leaves the position at the end, so it is rewound to 0 for GL to read from the
		   // first element.
		   vertexTorsoBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.torsoindices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexTorsoBuffer = ibb.asShortBuffer();
		   indexTorsoBuffer.put(soilder.torsoindices);
		   indexTorsoBuffer.position(0);
		   
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.torsotexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureTorsoBuffer = tbb.asFloatBuffer(); 
	       textureTorsoBuffer.put(soilder.torsotexcoords);
	       textureTorsoBuffer.position(0);

    }
    
    /**
     * Same buffer setup as inittorsomesh, for the mesh draw uses as both legs.
     */
    private void initthighmesh() {
    	
    	SoilderMesh soilder = new SoilderMesh();              
          
        indicesThighlength = soilder.thighindices.length;                
                  
            /** Buffers to be passed to gl**/       
            // float has 4 bytes               					                      				  
			   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.thighvertices.length * 4); 
			   vbb.order(ByteOrder.nativeOrder());
			   vertexThighBuffer = vbb.asFloatBuffer(); 
			   vertexThighBuffer.put(soilder.thighvertices);
			   vertexThighBuffer.position(0);			
			
			   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.thighindices.length * 2);
			   ibb.order(ByteOrder.nativeOrder());
			   indexThighBuffer = ibb.asShortBuffer();
			   indexThighBuffer.put(soilder.thighindices);
			   indexThighBuffer.position(0);
			
			   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.thightexcoords.length * 4); 
		       tbb.order(ByteOrder.nativeOrder());
		       textureThighBuffer = tbb.asFloatBuffer(); 
		       textureThighBuffer.put(soilder.thightexcoords);
		       textureThighBuffer.position(0);

    }

    /**
     * Same buffer setup as inittorsomesh, for the waist.
     */
    private void initwaistmesh() {
    	
		SoilderMesh soilder = new SoilderMesh();
		  
        indicesWaistlength = soilder.waistindices.length;                
            
	            /** Buffers to be passed to gl**/       
	            // float has 4 bytes  
	
		   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.waistvertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexWaistBuffer = vbb.asFloatBuffer(); 
		   vertexWaistBuffer.put(soilder.waistvertices);
		   vertexWaistBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.waistindices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexWaistBuffer = ibb.asShortBuffer();
		   indexWaistBuffer.put(soilder.waistindices);
		   indexWaistBuffer.position(0);
		
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.waisttexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureWaistBuffer = tbb.asFloatBuffer(); 
	       textureWaistBuffer.put(soilder.waisttexcoords);
	       textureWaistBuffer.position(0);

    }
    
    /**
     * Same buffer setup as inittorsomesh, for the mesh draw uses as both feet.
     */
    private void initfootmesh() {
    	
		SoilderMesh soilder = new SoilderMesh();
		  
        indicesFootlength = soilder.footindices.length;                
            
	            /** Buffers to be passed to gl**/       
	            // float has 4 bytes  
	
		   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.footvertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexFootBuffer = vbb.asFloatBuffer(); 
		   vertexFootBuffer.put(soilder.footvertices);
		   vertexFootBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.footindices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexFootBuffer = ibb.asShortBuffer();
		   indexFootBuffer.put(soilder.footindices);
		   indexFootBuffer.position(0);
		      		   
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.foottexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureFootBuffer = tbb.asFloatBuffer(); 
	       textureFootBuffer.put(soilder.foottexcoords);
	       textureFootBuffer.position(0);	        

    }
    
    /**
     * Same buffer setup as inittorsomesh, for the mesh draw uses as both arms.
     */
    private void initarmmesh() {
    	
		SoilderMesh soilder = new SoilderMesh();
		  
        indicesArmlength = soilder.armindices.length;                
            
	            /** Buffers to be passed to gl**/       
	            // float has 4 bytes  
	
		   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.armvertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexArmBuffer = vbb.asFloatBuffer(); 
		   vertexArmBuffer.put(soilder.armvertices);
		   vertexArmBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.armindices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexArmBuffer = ibb.asShortBuffer();
		   indexArmBuffer.put(soilder.armindices);
		   indexArmBuffer.position(0);
		
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.armtexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureArmBuffer = tbb.asFloatBuffer(); 
	       textureArmBuffer.put(soilder.armtexcoords);
	       textureArmBuffer.position(0);

    }
    
    /**
     * Same buffer setup as inittorsomesh, for the mesh draw uses as both hands.
     */
    private void inithandmesh() {
    	
		SoilderMesh soilder = new SoilderMesh();
		  
        indicesHandlength = soilder.handindices.length;                
            
	            /** Buffers to be passed to gl**/       
	            // float has 4 bytes  
	
		   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.handvertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexHandBuffer = vbb.asFloatBuffer(); 
		   vertexHandBuffer.put(soilder.handvertices);
		   vertexHandBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.handindices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexHandBuffer = ibb.asShortBuffer();
		   indexHandBuffer.put(soilder.handindices);
		   indexHandBuffer.position(0);
		
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.handtexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureHandBuffer = tbb.asFloatBuffer(); 
	       textureHandBuffer.put(soilder.handtexcoords);
	       textureHandBuffer.position(0);

    }
    
    /**
     * Same buffer setup as inittorsomesh, for the gun.
     */
    private void initgunmesh() {
    	
		SoilderMesh soilder = new SoilderMesh();
		  
        indicesGunlength = soilder.gunindices.length;                
            
	            /** Buffers to be passed to gl**/       
	            // float has 4 bytes  
	
		   ByteBuffer vbb = ByteBuffer.allocateDirect(soilder.gunvertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexGunBuffer = vbb.asFloatBuffer(); 
		   vertexGunBuffer.put(soilder.gunvertices);
		   vertexGunBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(soilder.gunindices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexGunBuffer = ibb.asShortBuffer();
		   indexGunBuffer.put(soilder.gunindices);
		   indexGunBuffer.position(0);
		
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.guntexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureGunBuffer = tbb.asFloatBuffer(); 
	       textureGunBuffer.put(soilder.guntexcoords);
	       textureGunBuffer.position(0);

    }
    
    /**
     * Fills the shadow buffers from a Planemesh rather than SoilderMesh, with the same byte sizes
     * and rewinding as the other parts.
     */
    private void inittorsoshadowmesh() {    	
    
		Planemesh plane = new Planemesh(8.0f,0.875f,0.625f);
		
        indicesShadowLength = plane.indices.length;                
            
	            /** Buffers to be passed to gl**/       
	            // float has 4 bytes  
	
		   ByteBuffer vbb = ByteBuffer.allocateDirect(plane.vertices.length * 4); 
		   vbb.order(ByteOrder.nativeOrder());
		   vertexShadowBuffer = vbb.asFloatBuffer(); 
		   vertexShadowBuffer.put(plane.vertices);
		   vertexShadowBuffer.position(0);
		
		   ByteBuffer ibb = ByteBuffer.allocateDirect(plane.indices.length * 2);
		   ibb.order(ByteOrder.nativeOrder());
		   indexShadowBuffer = ibb.asShortBuffer();
		   indexShadowBuffer.put(plane.indices);
		   indexShadowBuffer.position(0);
		
		   ByteBuffer tbb = ByteBuffer.allocateDirect(plane.texcoord.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureShadowBuffer = tbb.asFloatBuffer(); 
	       textureShadowBuffer.put(plane.texcoord);
	       textureShadowBuffer.position(0);        
        
    }
    
    /**
     * Builds only a texture-coordinate buffer, from the foot coordinates of SoilderMesh(1). No
     * vertex or index buffer is made here.
     */
    private void initfootshadowmesh() {
    	
		SoilderMesh soilder = new SoilderMesh(1);
            
		   ByteBuffer tbb = ByteBuffer.allocateDirect(soilder.foottexcoords.length * 4); 
	       tbb.order(ByteOrder.nativeOrder());
	       textureFootShadowBuffer = tbb.asFloatBuffer(); 
	       textureFootShadowBuffer.put(soilder.foottexcoords);
	       textureFootShadowBuffer.position(0);        
        
    }
                       
}
