/*
 * Drives an OpenGL ES 1.x game through GLSurfaceView callbacks, choosing each frame's work from
 * the shared Collision.Gamestate. Every onDrawFrame wakes threads waiting on the renderer's
 * monitor and updates a smoothed frame time. It then shows the splash, loads or draws menus, steps
 * level texture loading one frame at a time, or, in LEVEL1, updates aircraft and camera and draws
 * the scene in a fixed order of GL state toggles. Finished texture loading is signalled to other
 * threads by setting texloaded and notifying loadobject. onSurfaceChanged sets the lighting,
 * blending, depth, culling, client arrays and fog that every later frame relies on.
 */
package com.cylaria.stealthchopperfrgrd;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainRenderer implements GLSurfaceView.Renderer{
	
	/**
	 * Frame counter for the LOAD1 state; load1 does work only at a few values and increments it on
	 * every call while texloaded is false.
	 */
	public 	volatile int LoadIndex=0;
	/**
	 * Monitor notified right after texloaded becomes true, in loadMainMenuTex and in load1's final
	 * step.
	 */
	public volatile Object loadobject=new Object();
	public   volatile Object pauseobject=new Object();	
	/**
	 * While true, load1 skips all loading and no longer advances LoadIndex.
	 */
	public	 volatile boolean texloaded=false;// of textures 
	
	public	 volatile boolean loadstart=false;	
	public   int   VERSION=0;
	public   boolean   logoloaded=false;
	
	public   int treecount=0;
	public   int missilecount=0;
	
	public   int mountaincount=0;
	private  long newtime,oldtime;

	/**
	 * Smoothed frame time in milliseconds, passed to the aircraft and camera updates.
	 */
	public  volatile double   elapsedtime;
	
	/**
	 * timex1 holds the previous frame's raw time and timey1 the previous smoothed value.
	 */
	private  double timex1,timey1,timey0;
	
	public volatile int  lock;
	public volatile boolean 		paused=false;
    public volatile boolean       homepause=false;
    
	public Textures					  textures;
	public Aircraft					  aircraft;
	public  Landing				     landingpad;
	public TerrainHill				terrainhill;
	public Clouds[]           clouds;
	public Clouds                   cloudlayer;
	public Clouds                    cloudlayer1;
	public int                        cloudcount;
	public Splashscreen          splashscreen;
	public Heligun                     heligun;
	public Compass					  compass;
	public Prop                          prop;
	public Splash               splash;
	
	public GroundEnemy             enemy;
	public AirEnemy               airenemy;
	public Soilder                 soilder;
	public LevelSelect       levelselect;
	public Missile[]   missile;
	public Camera         camera;
	public float loadtime=0.0f;

	/**
	 * Width over height, set in onSurfaceChanged and used by set3d for every perspective
	 * projection.
	 */
	private float screenratio;
	public Object framelock;
	public int framerate;
	public int LOADMASK=0;
	
	 MainRenderer() {
    }

	/**
	 * light0Ambient is rewritten by setAmbient and reset by the splash and menu states; the
	 * position's w of 0 makes LIGHT0 a directional light.
	 */
	float[]light0Ambient  = {2.5f, 2.5f, 2.0f, 1.0f};
	float[]light0Diffuse  = {0.1f, 0.1f, 0.1f, 1.0f}; 
	float[]light0Specular = {1.0f, 1.0f, 1.0f, 1.0f};  
	float[]light0Position = {0.0f,  1000.0f,  0.0f, 0.0f}; 

	/**
	 * Exponential moving average weighting the raw time by 0.1; it uses the raw time of the frame
	 * before, so it lags one frame. Example: previous smoothed 16, previous raw 26 gives 0.1*26 +
	 * 0.9*16 = 17.0.
	 */
	private void setelapsedtime(){//////////calculate dt 

		 newtime=System.nanoTime();
 
		 // Nanoseconds divided by 1e6 gives milliseconds, so 16,666,667 ns becomes about 16.67.
		 double rawtime=((double) (newtime-oldtime)/(1000000.0));// in milisecs
		 
		 oldtime=newtime;	
		 
		 // smoothed frame time
		 timey0=0.1f*timex1+0.9f*timey1;
		  
		  timey1=timey0;
		  timex1=rawtime;
		  
		 elapsedtime=timey0;
		 
	}
	@Override
	public void onDrawFrame(GL10 gl) {//////////////////MAIN/////////////////////////	
		 
		System.nanoTime();		
		 
		 // Wakes any thread waiting on this renderer once per frame, before any drawing happens.
		 synchronized (this) {
			 this.notifyAll();
		 }		 
		 setelapsedtime();		 		
		 switch(Collision.Gamestate){
		 
		 // Stays in this state, clearing the screen, until splash is assigned; then its texture is
		 // loaded once and the state moves on.
		 case 0:

			 	light0Ambient[0] = 2.5f;
				light0Ambient[1] = 2.5f;
				light0Ambient[2] = 2.0f;
				light0Ambient[3] = 1.0f;
				gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light0Ambient, 0);

			set2d(gl);			      
			gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);	
			if(splash!=null){
				splash.loadtex(gl);
				Collision.Gamestate=Collision.SPLASHSCREEN;
			}
			break;
				
			case Collision.SPLASHSCREEN:
				
			 	light0Ambient[0] = 2.5f;
				light0Ambient[1] = 2.5f;
				light0Ambient[2] = 2.0f;
				light0Ambient[3] = 1.0f;
				gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light0Ambient, 0);
				gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);		 
					if(splash!=null) splash.draw(gl);					
						 									 
								break;
						 
				// Loads the menu textures on every frame spent in this state; the state itself is
				// not changed here.
				case Collision.LOADMAINMENU:				

			    	 	light0Ambient[0] = 2.5f;
						light0Ambient[1] = 2.5f;
						light0Ambient[2] = 2.0f;
						light0Ambient[3] = 1.0f;
						gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light0Ambient, 0);
						Log.w("CHOPPERRESCUE:","DRAW LOAD MAIN MENU......................");
												
						loadMainMenuTex(gl);						
						
						break;
		 
		    case Collision.LEVELSELECT:// main menu
		    	
		 gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
		 	
		 drawmenus(gl);
		 					
		 break;
	 		 
		    // Menus keep drawing while load1 performs at most one loading step per frame.
		    case Collision.LOAD1:// level loading behind the menu
	    	
					setAmbient(gl);
	    		 
					set2d(gl);			      
					gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
		
					 levelselect.update();					 
					 drawmenus(gl);
					 
					 load1(gl,7,9);
			break;
		 
			// Draw order matters: terrain, clouds, trees, pad, then depth-free shadows and guns,
			// enemies, missiles, aircraft, hostages and finally the 2D HUD.
			case Collision.LEVEL1:// in game
				
			 	set3d(gl);
			 					
				AircraftUpdate();
																
				if(Collision.targeting==1) heligun.update();
			
				setcamera(gl);
				gl.glDisable(GL10.GL_BLEND);
				gl.glEnable(GL10.GL_DEPTH_TEST);	
				gl.glDisable(GL10.GL_LIGHTING);
				gl.glEnable(GL10.GL_FOG);
		        							
				// For any other terrainbind value the previously bound texture stays in effect.
				if(Collision.terrainbind==0){	gl.glBindTexture(GL10.GL_TEXTURE_2D,terrainhill.tex); }	
				else if(Collision.terrainbind==1) gl.glBindTexture(GL10.GL_TEXTURE_2D,terrainhill.mountaintex);

				terrainhill.draw(gl);
							
				gl.glDisable(GL10.GL_FOG);										
										
				// Clouds are drawn with fog off, after the terrain.
				drawclouds(gl);

				gl.glEnable(GL10.GL_BLEND);
				gl.glEnable(GL10.GL_FOG);								 		
				
				 // Same level list that load1 uses for loading the tree texture, so trees are
				 // drawn only where it was loaded.
				 switch(Collision.currentlevel){

				 case 0:
				 case 1:
				 case 2:
				 case 3:
				 case 4:	
				 case 13: 
					 terrainhill.drawtree(gl);
					 break;
				 }

				gl.glEnable(GL10.GL_LIGHTING);
								
				landingpad.draw(gl);			
				gl.glDisable(GL10.GL_FOG);
									
				// With depth testing off, the shadow and gun draws appear over the terrain
				// whatever their depth.
				gl.glDisable(GL10.GL_DEPTH_TEST);				
				gl.glBindTexture(GL10.GL_TEXTURE_2D,enemy.tex);	
				drawaircraftshadow(gl);	
				heligun.draw(gl);											
				enemy.gun.draw(gl); 
				airenemy.gun.draw(gl);		
						
				gl.glEnable(GL10.GL_DEPTH_TEST);

				drawenemys(gl);								
				gl.glEnable(GL10.GL_LIGHTING);
						
				gl.glDisable(GL10.GL_BLEND);
				gl.glEnable(GL10.GL_DEPTH_TEST);
											
				drawMissile(gl);		
				drawaircraft(gl);			
				drawhostages(gl);
										
				// The HUD comes last because drawhud switches to the 2D projection.
				gl.glEnable(GL10.GL_BLEND);
				drawhud(gl);										
						 
			gl.glFlush();
			 break;			 

	 }				 		
		System.nanoTime();

	}	
	/**
	 * Skytype values other than DAYCLOUDS and NIGHT leave whatever ambient values the array
	 * already holds.
	 */
	private void setAmbient(GL10 gl){
		
		if(Collision.skytype==Collision.DAYCLOUDS){
			light0Ambient[0] = 2.5f;
			light0Ambient[1] = 2.5f;
			light0Ambient[2] = 2.0f;
			light0Ambient[3] = 1.0f;
		}else if(Collision.skytype==Collision.NIGHT){
			light0Ambient[0] =0.5f;
			light0Ambient[1] =0.5f;
			light0Ambient[2] =0.5f;
			light0Ambient[3] =1.0f;			
			
		}
		
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light0Ambient, 0);

	}
		
	/**
	 * Clears color and depth again, then looks from the camera offset toward the aircraft's render
	 * position with y up.
	 */
	private void setcamera(GL10 gl){
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity(); 		  
		GLU.gluLookAt(gl, camera.cameraoffset_xb[0], camera.cameraoffset_yb[0], camera.cameraoffset_zb[0], aircraft.r_positionx,  aircraft.r_positiony,aircraft.r_positionz, 0,1,0); 										
	
	}
	/**
	 * Culling is turned off for the shaft and propeller and turned back on at the end, which later
	 * draws rely on.
	 */
	private void drawaircraft(GL10 gl){
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_LIGHTING);
		compass.drawtargeting(gl);
		gl.glDisable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_LIGHTING);
		aircraft.draw(gl);
		gl.glEnable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_CULL_FACE);
		aircraft.drawshaft(gl);	
		
				// The propeller is drawn without depth testing, so it always shows over the body.
				if(aircraft.isVisible){	
				gl.glDisable(GL10.GL_DEPTH_TEST);
				prop.draw(gl,aircraft.r_positionx,aircraft.r_positiony,aircraft.r_positionz,aircraft.r_rotatex,aircraft.r_rotatey,aircraft.r_rotatez, Collision.Throttle							 );				
				gl.glEnable(GL10.GL_DEPTH_TEST);
				}	
		gl.glEnable(GL10.GL_CULL_FACE);
	
	}
	
	/**
	 * The shadow appears only when the aircraft is visible and below height 25, and is placed at
	 * r_minheight.
	 */
	private void drawaircraftshadow(GL10 gl){
		if(aircraft.isVisible)
			if(Collision.aircraft_y<25){		
					aircraft.drawshadow(gl,aircraft.r_minheight);			
					prop.drawshadow(gl,aircraft.r_minheight);	
		}
	}
	
	/**
	 * The missile array must have at least missilecount entries.
	 */
	private void drawMissile(GL10 gl){
		for(int i=0;i<missilecount;i++){				 
			if(missile[i].isVisible)missile[i].draw(gl);			 
		}
		enemy.sam.draw(gl);				
	
		airenemy.sam.draw(gl);	
	}
	
	private void drawhostages(GL10 gl){

		soilder.draw(gl,camera.cameraoffset_xb[0],camera.cameraoffset_zb[0],aircraft.cosyaw,aircraft.sinyaw );	
	}
	
	private void drawclouds(GL10 gl){	
			gl.glBindTexture(GL10.GL_TEXTURE_2D,cloudlayer.tex);
			cloudlayer.draw(gl);		
	}
	
	private void drawenemys(GL10 gl){
		gl.glBindTexture(GL10.GL_TEXTURE_2D,enemy.tex);	
		gl.glEnable(GL10.GL_LIGHTING);					
		
			enemy.draw(gl);
			airenemy.draw(gl);	
			
		gl.glDisable(GL10.GL_LIGHTING);

		gl.glDisable(GL10.GL_DEPTH_TEST);	
		Explosion.draw(gl);						
		gl.glEnable(GL10.GL_DEPTH_TEST);
	}
	/**
	 * While paused, the menu is drawn over the scene, with the controller screen behind it when
	 * that menu is open; otherwise the output dialog is drawn only if flagged visible.
	 */
	private void drawhud(GL10 gl){
		set2d(gl);
		gl.glDisable(GL10.GL_LIGHTING);
		compass.draw(gl);		
		Collision.setwaypoint(); 
	
		if(paused){
			if(Collision.menustate==Collision.CONTROLLERMENU){
				splashscreen.draw(gl,2);			 
			}			
			drawmenus(gl);  
				 
		}else if(Collision.isOutputDialogVisible){	
			levelselect.drawdialog(gl);			 
		}	
	}		
	
	/**
	 * The backdrop is skipped in LEVEL1 so the pause menu does not hide the game scene;
	 * levelselect is then drawn in perspective with the camera at z=5 looking at the origin.
	 */
	private void drawmenus(GL10 gl){

		set2d(gl);			
		
		if(splashscreen!=null)
		if(Collision.Gamestate!=Collision.LEVEL1){
						splashscreen.draw(gl,2);		
				}
		
		set3d(gl);	
		gl.glLoadIdentity(); 
		
		GLU.gluLookAt(gl,0.0f, 0.0f, 5.0f,0,0,0,0,1,0);		
		 levelselect.draw(gl); 
		
 	}	
		
	/**
	 * Near plane 5 and far plane 800 replace the 1 to 1000 range set in onSurfaceChanged each time
	 * this runs.
	 */
	private void set3d(GL10 gl){
			
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
							
		GLU.gluPerspective(gl,45.0f, screenratio, 5.0f, 800.0f);		

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();	 
	}
	/**
	 * Maps the unit square 0..1 onto the screen; with the eye at z=1 and planes at 0.01 and 100,
	 * geometry between z=0.99 and z=-99 is visible.
	 */
	private void set2d(GL10 gl){

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();		
		gl.glOrthof(0,1,0,1, 0.01f, 100);	
		gl.glMatrixMode(GL10.GL_MODELVIEW);			
		gl.glLoadIdentity();
		GLU.gluLookAt(gl, 0, 0, 1.0f, 0, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);		
 	}		
	
	/**
	 * Pitch and roll inputs read each frame by AircraftUpdate.
	 */
	public volatile float PitchAcc,RollAcc;
	
	/**
	 * Does nothing while paused, so aircraft and camera freeze. In sensor mode the calibration
	 * offsets are subtracted: PitchAcc 3.0 with pitchoffset 1.2 gives input 1.8.
	 */
	private void AircraftUpdate(){
		if(!paused){
				
				if(Collision.controller_type==Collision.CONTROLLER_SENSOR){
					aircraft.inputpitch=PitchAcc-Collision.pitchoffset;
					aircraft.inputroll=RollAcc-Collision.rolloffset;	
				}
			else{
				aircraft.inputpitch=PitchAcc;
				aircraft.inputroll=RollAcc;
			}
		 	aircraft.vUpdate(elapsedtime);
		 	aircraft.renderupdate();
		     // Publishes the new render position and yaw to Collision before the camera follows
		     // them.
		     Collision.setaircraft(aircraft.r_positionx, 
		    		  aircraft.r_positiony, aircraft.r_positionz, aircraft.r_rotatey);
		    		 				 
	      camera.vupdate(elapsedtime,aircraft.r_positionx,
	    	         aircraft.r_positiony, aircraft.r_positionz, 
	    	         aircraft.r_cosyaw,aircraft.r_sinyaw,aircraft.damage);
	      
		} 
	      
	}
	/**
	 * Sets texloaded and notifies loadobject only after both the level-select and splash textures
	 * are loaded.
	 */
	public void loadMainMenuTex(GL10 gl){////////////////LOAD ASSET............MAIN MENU
		Log.w("CHOPPERRESCUE:","LOAD MAIN MENU" );
		levelselect.loadtex(gl);		 
	 	logoloaded=true;	
	 	splashscreen.loadtex(gl);
	 	splashscreen.loadVector(gl);
	 	texloaded=true;
	 	synchronized (loadobject) {
	 		loadobject.notifyAll();				
		}
	 	
	}
	
	// loads one asset group per frame, stepping through LoadIndex
	private void load1(GL10 gl,int ID,int ID1){

		// Only LoadIndex values 5, 11, 12, 16, 22 and 30 do work; the other frames just advance
		// the counter, so starting from 0 the loading finishes on the 31st call.
		if(!texloaded){
			
			switch(LoadIndex){
				
			case 5:
				terrainhill.loadatlas1tex(gl);	
				terrainhill.loadatlas2tex(gl);
				
				 // Trees get their texture only on levels 0 to 4 and 13.
				 switch(Collision.currentlevel){
		
				 case 0:
				 case 1:
				 case 2:
				 case 3:
				 case 4:	
				 case 13: 
					 terrainhill.loadtreetex(gl,2);					 					 				
					 break;
				 }		

				break;
			case 11:
					textures.loadshadowtex(gl);							 
					break;				
			case 12:								
					enemy.loadtex(gl);							 
					break;
			case 16:							
					cloudlayer.loadtex(gl);
				break;
			case 22:
					landingpad.loadtex(gl);
					break;
			case 30:										
						// Once set, later calls skip this block and LoadIndex stays where it is.
						texloaded=true;	
						synchronized (loadobject) {
							loadobject.notifyAll();
						}
						
						break;
			}						
				
			LoadIndex++;				
		}
		
		// Fog is reapplied on every call, even after loading is complete.
		setFog(gl);		
		
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		 	Log.w("CHOPPERRESCUE:","ON SURFACE CHANGED.........................");
			// For example, 1920 by 1080 gives about 1.78.
			screenratio=(float)width/(float)height;
		
			gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light0Ambient, 0); 
			gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, light0Diffuse, 0); 
			gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR, light0Specular, 0); 
			gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, light0Position, 0); 
			
			gl.glEnable(GL10.GL_LIGHT0); // Enable Light 0
		
			gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); 
			gl.glShadeModel(GL10.GL_SMOOTH);
			
			gl.glClearDepthf(1.0f);					// Depth Buffer Setup
			gl.glEnable(GL10.GL_DEPTH_TEST);			// Enables Depth Testing
			gl.glDepthFunc(GL10.GL_LEQUAL);
						
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
			gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_FASTEST);
			gl.glHint(GL10.GL_POINT_SMOOTH_HINT, GL10.GL_FASTEST);
			gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_FASTEST);

			gl.glViewport(0, 0, width, height);

			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			GLU.gluPerspective(gl,45.0f, (float) width / (float) height, 1.0f, 1000.0f); 					

		 	gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			
			gl.glActiveTexture(GL10.GL_TEXTURE0);	
			gl.glEnable(GL10.GL_BLEND);
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			
			// Vertex, normal and texture-coordinate arrays stay enabled for every later draw call.
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			
			gl.glEnable(GL10.GL_LIGHTING);
			gl.glFrontFace(GL10.GL_CCW);
		
			gl.glEnable(GL10.GL_CULL_FACE);
			gl.glCullFace(GL10.GL_BACK);

			gl.glLoadIdentity();	
			
				setFog(gl);		

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config){
	}

	 public void onSurfaceDestroyed(GL10 gl,  EGLConfig config){
	 }
	 
	/**
	 * Any skytype other than the three handled keeps the default light-blue fog color.
	 */
	public void setFog(GL10 gl){
		////////////////////////////////SETFOG ENVIRONMENT/////////////////////////////////
			float[] fogColor = {0.5f, 0.8f, 1.0f, 1.0f};
			if(Collision.skytype==Collision.DAYCLOUDS){
			 fogColor[0] = 1.0f;
			 fogColor[1] = 1.0f;
			 fogColor[2] = 1.0f;
			 fogColor[3] = 1.0f;
			}
			if(Collision.skytype==Collision.NIGHT){
			fogColor[0] =  0.1f;
			 fogColor[1] =  0.0f;
			 fogColor[2] = 0.28f;
			 fogColor[3] = 1.0f;
			}
			
			if(Collision.skytype==Collision.DAYOVERCAST){
				fogColor[0] =  0.56f;
				 fogColor[1] =  0.56f;
				 fogColor[2] =  0.56f;
				 fogColor[3] = 1.0f;
				}
			
			// Collision.MainFogColor receives this same array before Explosion.initfog runs.
			Collision.MainFogColor=fogColor;
		
			Explosion.initfog();
			
			// glFogfv takes a buffer here, so the four floats (16 bytes) go into a direct buffer
			// in native byte order; position 0 makes GL read from the start.
			ByteBuffer byteBuf = ByteBuffer.allocateDirect(fogColor.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());									
			FloatBuffer fogColorBuffer = byteBuf.asFloatBuffer();	
		    fogColorBuffer.put(fogColor); 
		    fogColorBuffer.position(0);			            
		    
		  // Linear fog ignores density: it ramps from distance 200 to 600, so an object at 400
		  // receives half the fog color.
		  float   FOG_DENSITY = 0.75f; 

			 // For any other skytype, no fog parameters are set and the earlier GL fog state
			 // remains.
			 switch(Collision.skytype){
			 
			case Collision.DAYCLOUDS:
			case Collision.NIGHT:
				
			 Collision.FogStart=200.0f;
			 Collision.FogEnd=600f;
			 gl.glFogf(GL10.GL_FOG_MODE,    GL10.GL_LINEAR);
			 gl.glFogf(GL10.GL_FOG_DENSITY, FOG_DENSITY);
			 gl.glFogf(GL10.GL_FOG_START,   Collision.FogStart); 
			 gl.glFogfv(GL10.GL_FOG_COLOR,  fogColorBuffer);
			 gl.glFogf(GL10.GL_FOG_END,     Collision.FogEnd);
			 
				break;
			 	
			case Collision.DAYOVERCAST:	
				
				 Collision.FogStart=200.0f;
				 Collision.FogEnd=600f;
				 gl.glFogf(GL10.GL_FOG_MODE,    GL10.GL_LINEAR);
				 gl.glFogf(GL10.GL_FOG_DENSITY, FOG_DENSITY);
				 gl.glFogf(GL10.GL_FOG_START,   Collision.FogStart); 
				 gl.glFogfv(GL10.GL_FOG_COLOR,  fogColorBuffer);
				 gl.glFogf(GL10.GL_FOG_END,     Collision.FogEnd);
				 
					break;
			 	
			}		

	}
	 
}
