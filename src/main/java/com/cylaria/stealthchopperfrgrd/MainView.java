package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import com.bda.controller.Controller;
import com.bda.controller.ControllerListener;
import com.bda.controller.KeyEvent;
import com.bda.controller.StateEvent;

import java.util.Random;
import java.util.Timer;

public class MainView extends GLSurfaceView implements SensorEventListener,ControllerListener 
{
	public MainRenderer myrenderer;
	private volatile float [] xposition={0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f};
	private volatile float [] yposition={0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f};
	private volatile int touchpointercount=0;
	private volatile boolean touchflag,touchrelease;
	Random random=new Random(1);
	public Timer timer1;
	private SensorManager sensorMgr = null;
	private volatile boolean running=true;	
	//variables used for sound
	public SoundPool soundPool=null;
	public SoundPool ChopperSoundPool=null;
	private volatile int enginestreamID=0, heligunstreamID=0, warningstreamID=0;
	private volatile int jetsoundID, hindsoundID, missilesoundID;
	private volatile int soundloadmask=0;
	private volatile int guntimeout=0;
	private volatile int heligun,flaksound,missilesound,explodesound,warningsound, jetsound, hindsound;
	private volatile int enemygunsound,impactsound;
	private volatile int enginenoise;
		
	int framecount; //used to test frame rate
	long frametime;
	long engineplaytime=0; //used to keep time for motor sounds 
	public boolean controller_low_bat=false;
	public MediaPlayer mymedia; //used for background music
	public MediaPlayer enginestartmedia;
	Context mycontext;
	private long elapsedtime=0; 
	private long tankfiretime=0; //time since last missile or weapon change
	private Thread gameloopthread=null; //for in game action.  Level Loop calls this to fire off the thread
	private Thread MainMenuThread=null; //this is for the menu.  Menu loop calls this to fire off the thread
	private Thread CalibrationThread=null; //this is for calibration
	Controller mController=null; //controller input
	public int screenwidth,screenheight,screenrotation; //screenwidth and height
	long updateterraintime;
	
	public float Left_x,Left_y,Right_x,Right_y;  //x and y position of sticks
	public boolean start_pressed,missile_pressed; //start button
	public boolean weapon_mode_pressed,gun_pressed,back_pressed;
	public MainView(Context context) 
	{
		super(context);
		mycontext=context; //required for loading files, texture
		sensorMgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);  //register sensors 
		sensorMgr.registerListener(this, sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	  	myrenderer=new MainRenderer(); //all 3d opengl calls for either menu or in game rendering are done here
		myrenderer.camera=new Camera(context); //these are used for matrix transformation
		myrenderer.levelselect=new LevelSelect(mycontext); // level select menu
	    mymedia=MediaPlayer.create(mycontext,R.raw.songtest); //background music.  Sound is stored in raw from in resource folder
    	enginestartmedia=MediaPlayer.create(mycontext,R.raw.chopperstart); //engine sounds.  Same as above
    	enginestartmedia.setVolume(0.1f,0.1f); //sound effects are done with soundpool
    	mymedia.setLooping(true);
    	if (Collision.playmusic) { mymedia.start();} //read option preferenence
		Explosion.initmesh(); //initialize mesh and UV coordinates.  These are used for explosions
	    setRenderer(myrenderer);
	    startMainMenu();
	    touchflag=false;
	    ChopperSoundPool=new SoundPool(4,AudioManager.STREAM_MUSIC,0); //load chopper sounds 
	    enginenoise=ChopperSoundPool.load(mycontext,R.raw.chopperrunning,1); 	    	       	    
	}
	
	/**
	 * Stops and releases the engine pool for good; ChopperSoundPool is null afterwards, so it must
	 * not be used again.
	 */
	public void stopChopperSound()
	{
		ChopperSoundPool.stop(enginestreamID);
		ChopperSoundPool.unload(enginenoise);
		ChopperSoundPool.release();
		ChopperSoundPool=null;
		System.gc();
		
	}
	/**
	 * Must run only after loadsounds, since soundPool is used here without a null check. The
	 * engine pool is paused, not released, so it can be used in the next level.
	 */
	public void deletesounds()
	{
		ChopperSoundPool.pause(enginestreamID);
		soundPool.stop(warningstreamID);
		soundPool.stop(hindsoundID);
		soundPool.stop(jetsoundID);
		soundPool.unload(heligun);
		soundPool.unload(flaksound);
		soundPool.unload(missilesound);
		soundPool.unload(explodesound);
		soundPool.unload(warningsound);
		soundPool.unload(jetsound);
		soundPool.unload(enemygunsound);
		soundPool.unload(impactsound);
		soundPool.unload(hindsound);
		soundPool.release();
		soundPool=null;
		// Stream IDs go back to 0 so the "start once" checks will start the loops again in the
		// next level.
		heligunstreamID=0;
		warningstreamID=0;
		jetsoundID=0;
		hindsoundID=0;
		
	}
	/**
	 * soundloadmask is reset, and all effects are loaded into a new pool of up to 16 streams.
	 */
	public void loadsounds()
	{
		soundloadmask=0;
		soundPool=new SoundPool(16,AudioManager.STREAM_MUSIC,0);
		heligun=soundPool.load(mycontext,R.raw.heligun1,1);
		flaksound=soundPool.load(mycontext,R.raw.blkfoot4,1);
		missilesound=soundPool.load(mycontext,R.raw.missilesound,1);
		explodesound=soundPool.load(mycontext,R.raw.explode,1);
		warningsound=soundPool.load(mycontext,R.raw.warning,1);
		jetsound=soundPool.load(mycontext,R.raw.jet1,1);
		enemygunsound=soundPool.load(mycontext,R.raw.enemygun,1);
		impactsound=soundPool.load(mycontext,R.raw.impact,1);
		hindsound=soundPool.load(mycontext,R.raw.hind,1);
	}
	void SplashScreenLoop()
	{
		 long time; 
		 long timeold,timenew;
		 myrenderer.splash=new Splash(mycontext);
		 Collision.Gamestate=0;
		 while (Collision.Gamestate!=Collision.SPLASHSCREEN); //wait for renderer
		 myrenderer.splash.state=0;
		 myrenderer.splash.offsetx=0;
		 myrenderer.splash.offsety=0.1f;
		 time=0;
		 timeold=System.currentTimeMillis();
		 // Each splash stage is held for 5 seconds by summing wall-clock deltas; timeold carries
		 // over, so no time is lost between stages.
		 while (time<5000)
		 {
			 timenew=System.currentTimeMillis();
			 time=time+(timenew-timeold);
			 timeold=timenew;
		 }
		 time=0;
		 myrenderer.splash.state=12;
		 myrenderer.splash.scale=0.5f;
		 myrenderer.splash.offsetx=-0.1f;
		 myrenderer.splash.offsety=0.1f;
		 while (time<5000)
		 {
			 timenew=System.currentTimeMillis();
			 time=time+(timenew-timeold);
			 timeold=timenew;
		 }
		 time=0;
		 myrenderer.splash.state=24;
		 myrenderer.splash.scale=0.5f;
		 myrenderer.splash.offsetx=0.0f;
		 myrenderer.splash.offsety=0.1f;
		 while (time<5000)
		 {
			 timenew=System.currentTimeMillis();
			 time=time+(timenew-timeold);
			 timeold=timenew;
		 }
		 time=0;
		 myrenderer.splash.state=36;
		 myrenderer.splash.scale=0.8f;
		 myrenderer.splash.offsetx=0.09f;
		 myrenderer.splash.offsety=0.4f;
		 while (time<5000)
		 {
			 timenew=System.currentTimeMillis();
			 time=time+(timenew-timeold);
			 timeold=timenew;
		 }
		 startMainMenu();
		 
		
	}
	
	void MainMenuLoop()
	{
		Log.w("CHOPPERRESCUE:","STARTING MAIN MENU THREAD......................");
		Collision.wait=true;
		if (myrenderer.splashscreen==null) //load this images
		{
			myrenderer.splashscreen=new Splashscreen(mycontext); //menu background
			myrenderer.texloaded=false;
		}
		myrenderer.LoadIndex=0;
        Collision.Gamestate=Collision.LOADMAINMENU; //load thread
        myrenderer.splash=null;
        // Waits on loadobject until the renderer reports all textures loaded; checking texloaded
        // in a loop guards against wake-ups that come before loading ends.
        while (!myrenderer.texloaded) //wait loop for loading images
		{
			synchronized (myrenderer.loadobject)
			 {
				 try { myrenderer.loadobject.wait();} catch (InterruptedException e) {throw new RuntimeException(e);}
			 }
		}		
		myrenderer.levelselect.setstate();
		Collision.Gamestate=Collision.LEVELSELECT; //start the menu after renderer tells me it's ready
	    // Runs once per rendered frame: the renderer notifies myrenderer after each frame.
	    // Collision.wait is cleared when a level starts, which ends the menu loop.
	    while (Collision.wait) //this is the menu loop
		{
			updateControllerMenu(); //update button presses from controller
			updatetouchmenu(); //update button presses from soft menu
			synchronized (myrenderer)
			 {
				 try { myrenderer.wait();} catch (InterruptedException e) {throw new RuntimeException(e);}
			 }
		}
	    ((StealthChopperActivity)mycontext).savesettings();  //store selections into preference 
	}
	
	void Level1Loop()  //start with Level1, if i need this is can be used for all levels
	{
		mymedia.stop();
		try { mymedia.prepare(); } catch (java.io.IOException e) {throw new RuntimeException(e);} //ready again for the music option, onResume and the menu
		System.gc();
		// Resources are loaded before game state 7, then this thread blocks until the renderer
		// has set texloaded, read under loadobject's lock so a signal sent before the wait is not lost.
		Collision.loading=true; //show loading screen
		Load1(); //load meshes and textures for level 1
        Collision.Gamestate=Collision.LOAD1;
        synchronized (myrenderer.loadobject) //test flag for wait and show loading screen
		 {
			 try { while (!myrenderer.texloaded) myrenderer.loadobject.wait();} catch (InterruptedException e) {throw new RuntimeException(e);}
		 }
        Collision.loading=false;
        // Sounds are loaded only after the level resources, and are released by deletesounds when
        // the loop ends.
        loadsounds();        
        Collision.Gamestate=Collision.LEVEL1; //set game state for renderer to show.
        Collision.menustate=Collision.INGAMEMENU; //pause menu if required
        Collision.gunpitch=0.0f;
        Collision.gunyaw=0.0f;
		myrenderer.levelselect.setstate();		
		running=true; //loop used for gameloop
		myrenderer.paused=false;
		enginestartmedia.start();
		// Set above 1000 so the terrain update runs on the first frame.
		updateterraintime=1001;		
		myrenderer.camera.cameraoffset_xb[0]=0.0f;myrenderer.camera.cameraoffset_xb[1]=0.0f;
		myrenderer.camera.cameraoffset_yb[0]=0.0f;myrenderer.camera.cameraoffset_yb[1]=0.0f;
		myrenderer.camera.cameraoffset_zb[0]=0.0f;myrenderer.camera.cameraoffset_zb[1]=0.0f;
		System.gc();
		// The engine loop stream is started once and then paused; update_sounds resumes it when
		// the aircraft state calls for it.
		if (enginestreamID==0)
		{
			enginestreamID=ChopperSoundPool.play(enginenoise,0.1f,0.1f,10,-1,Collision.Throttle); //game loop will update this sound
		}
		ChopperSoundPool.pause(enginestreamID);
		// One pass per rendered frame; game logic runs only while not paused, and the menu runs
		// otherwise.
		while (running)
		{		
			if (!myrenderer.paused)  //only update if pause is false.  could be either menu or controller
			{
				getTimeStep(); 			
				Collision.setcamera(myrenderer.camera.cameraoffset_xb[0],myrenderer.camera.cameraoffset_yb[0],myrenderer.camera.cameraoffset_zb[0],myrenderer.camera.cameraheading);				
				updateterraintime+=Collision.elapsedtime;
				engineplaytime+=Collision.elapsedtime;
				Collision.setTileIndex(); //used for collision.  update current tile
				myrenderer.terrainhill.setVisible(myrenderer.camera.quadrant,myrenderer.camera.quadrant_offset); //get current tile			
				updateterraintime=0;
				Collision.setwaypointtype();  //used the game type
				Collision.setwaypoint();
				Collision.UpdateDialog(); //used for the dialog bubble between hostages and cockpit
				myrenderer.landingpad.update(); //tells air vehicles if it's available for landing
				myrenderer.aircraft.update_npc(); //update air vehicles positions if required
				heightcheck1(); //check to see if we are close to ground, or above a building
				updateenemys(); //update enemy tanks and land vehicles
				updatehostages(); //update hostages
				Explosion.updateExplosion(); //update any explosions happening
				updatemissiles(); //update missiles.  Test for hits
				updatemaingun();  //test heligun for hit?
				checktankhit();  //test heligun if we hit an enemy vehicle
			    if (Collision.controller_type==Collision.CONTROLLER_SENSOR) {updatetouchevents();} //soft screen events.  Menu button to pause only
			    else {update_controller();}  // update from controller.  Pause and joystick
				update_sounds();  //update sounds
			}//end paused
			else  //pause is active so update menu until resume
			{
				updateControllerMenu();
		        updatetouchmenu();
			}
			// Ending the level goes through destroythread, which clears running, so the loop exits
			// after this pass.
			if (Collision.checkexit()) //see if the level should end
				{
					destroythread();
					Collision.menustate=Collision.LEVEL;
					myrenderer.levelselect.setstate();
				}
			//wait for the renderer
			synchronized (myrenderer)
			 {
				 try { myrenderer.wait();} catch (InterruptedException e) {throw new RuntimeException(e);}
			 }
		}
	// Sounds, then level resources, are released before the main menu thread is started again.
	deletesounds();
	deleteresources();
	((StealthChopperActivity)mycontext).savesettings();
	if (Collision.playmusic) { mymedia.start();} //menu music again, as at start
	startMainMenu();
	}
	
	
	void update_sounds()
	{
		// tankfiretime is shared by missile firing and weapon changes, so both obey the same
		// cooldowns: 750 ms between missiles and 500 ms between weapon changes.
		tankfiretime=tankfiretime+elapsedtime;
		if ((myrenderer.aircraft.fuel<1.0f) || (myrenderer.aircraft.isDestroyed)) //is chopper shot down?
		{
			ChopperSoundPool.pause(enginestreamID);	
			if (myrenderer.aircraft.playexplosion) 
			{ 
				soundPool.play(explodesound,1.0f,1.0f,5,0,1.0f);
				myrenderer.aircraft.playexplosion=false;
			}
		}
		if (Collision.playexplosion) //general explosion 
		{
			soundPool.play(explodesound,1.0f,1.0f,5,0,1.0f);
			Collision.playexplosion=false;
		}
		if (Collision.playenemygun) //enemy ground vehicle fired at us
		{
			Collision.playenemygun=false;
			soundPool.play(enemygunsound,1.0f,1.0f,5,0,1.0f);
		}
		if (myrenderer.enemy.playflak) //ground based enemy flak
		{
			myrenderer.enemy.playflak=false;
			soundPool.play(flaksound,myrenderer.enemy.flakvolume,myrenderer.enemy.flakvolume,5,0,1.0f);
			// A flak burst plays at a volume set by the enemy code and damages the chopper by
			// distance.
			myrenderer.aircraft.setdamage(myrenderer.enemy.flakdistance,1);
		}
		if ((myrenderer.enemy.sam.islocked) || (myrenderer.airenemy.sam.islocked)) //is SAM following me?
		{
			// The looping warning sound is started only once; a stream ID of 0 means nothing is
			// playing, and it is reset to 0 when the lock ends.
			if ( warningstreamID==0) 
			{
				warningstreamID=soundPool.play(warningsound,0.8f,0.8f,9,-1,1.0f);
			}
		}
		else
		{
			soundPool.stop(warningstreamID);
			warningstreamID=0;
			
		}
		// Engine noise plays only in aircraft states above 3 and is paused otherwise.
		if (Collision.aircraft_state>Collision.STARTING)
			ChopperSoundPool.resume(enginestreamID);  //start chopper noise if we are Landing or taking off
		else
			if (Collision.aircraft_state<=Collision.STARTING) //pause 
				ChopperSoundPool.pause(enginestreamID);
		
		
		// Jet and hind loops are started once while any such aircraft exist; volume and rate are
		// then updated every frame from Collision.
		if ((jetsoundID==0) && (Collision.mig19Count>0)) jetsoundID=soundPool.play(jetsound,Collision.jetvolume,Collision.jetvolume,1,-1,Collision.jetfreqency);
		if ((hindsoundID==0) && (Collision.hindcount>0)) hindsoundID=soundPool.play(hindsound,Collision.hindvolume,Collision.hindvolume,1,-1,Collision.hindfreqency);
		if  (Collision.mig19Count>0)
		{
			soundPool.setVolume(jetsoundID,Collision.jetvolume,Collision.jetvolume);
			soundPool.setRate(jetsoundID,Collision.jetfreqency);
		}
		if  (Collision.hindcount>0)
		{
			soundPool.setVolume(hindsoundID,Collision.hindvolume,Collision.hindvolume);
			soundPool.setRate(hindsoundID,Collision.hindfreqency);
		}
		
		
		// guntimeout counts frames since the last gun touch; the touch path stops the gun after
		// 200 frames with no touch.
		guntimeout++;
	}
	void update_controller() //joypad 
	{
		if(start_pressed) 
		{
			start_pressed=false;
			if (!myrenderer.paused){ myrenderer.paused=true;} //pause game
		}
		// Pitch is integrated from the left stick and then damped by 0.8 each step, so it settles
		// instead of growing without bound; the result is held within plus or minus 4.5.
		myrenderer.PitchAcc = myrenderer.PitchAcc - (Left_y*0.4f*(float)Collision.elapsedtime*Collision.controller_sensitivity);  //for float
		myrenderer.PitchAcc=myrenderer.PitchAcc*0.8f;
		if (myrenderer.PitchAcc>4.5){ myrenderer.PitchAcc=4.5f;}
		if (myrenderer.PitchAcc<-4.5){ myrenderer.PitchAcc=-4.5f;}
		// Roll is not integrated: it is recomputed from the stick every step and held within plus
		// or minus 4.0.
		myrenderer.RollAcc=-(Left_x*1.2f*(float)Collision.elapsedtime*Collision.controller_sensitivity);
		if (myrenderer.RollAcc>4.0){ myrenderer.RollAcc=4.0f;}
		if (myrenderer.RollAcc<-4.0){ myrenderer.RollAcc=-4.0f;}
		// Throttle moves by 0.003 per millisecond per unit of right stick, so a full stick held
		// for 333 ms at sensitivity 1.0 moves it by one whole unit, from 1.0 to 2.0.
		Collision.Throttle=Collision.Throttle-0.003f*Right_y*(float)Collision.elapsedtime*Collision.controller_sensitivity;
		// Throttle is kept within 1.0 to 2.0, which keeps the engine rate mapping within 1.0 to
		// 1.25.
		if ( Collision.Throttle>2.0){ Collision.Throttle=2.0f;}
		if ( Collision.Throttle<1.0){ Collision.Throttle=1.0f;}
		// Same throttle-to-rate mapping as the touch path: throttle 1.0 to 2.0 gives a playback
		// rate of 1.0 to 1.25.
		ChopperSoundPool.setRate(enginestreamID,(Collision.Throttle/4f)+0.75f);
		myrenderer.aircraft.rudder_input=0.1f*Right_x* (float)Collision.elapsedtime;
		if (gun_pressed)
		{ 
			Collision.heligunenabled=true;
			Collision.gunpitch=0f;
			Collision.gunyaw=-0.02f;
			if ( heligunstreamID==0) { heligunstreamID=soundPool.play(heligun,0.8f,0.8f,10,-1,1.0f); }
		}
		else 
		{
			Collision.heligunenabled=false;
			soundPool.stop(heligunstreamID);
			heligunstreamID=0;
			Collision.gunpitch=0f;
			Collision.gunyaw=-0.02f;
		}
		if (missile_pressed) //fire missile
		{
			missile_pressed=false;
			switch(Collision.weaponselect)  //check to see if a missile
			{
			case Collision.MAVERICK:
			if (Collision.missilelock) //are we looking at a ground based target (convoy)
				if ((tankfiretime>750) && (Collision.missilesavailable>0))
				{
					tankfiretime=0;
					Collision.missilesavailable=Collision.missilesavailable-1;  //fire missile
					myrenderer.missile[myrenderer.aircraft.missilecount].reset(myrenderer.aircraft.positionx,myrenderer.aircraft.positiony,myrenderer.aircraft.positionz,myrenderer.aircraft.rotatey,0);
					myrenderer.missile[myrenderer.aircraft.missilecount].setTarget(Collision.targetingindex,1);
					myrenderer.missile[myrenderer.aircraft.missilecount].isVisible=true;
					missilesoundID=soundPool.play(missilesound,0.8f,0.8f,8,0,1.0f);  //play missile sound
					// Two missile slots are used in turn: the index goes 0, 1, 0.
					myrenderer.aircraft.missilecount++;
					if (myrenderer.aircraft.missilecount>1) { myrenderer.aircraft.missilecount=0;}
				}
				
			case Collision.SIDEWINDER:
				
				if ((Collision.missilelock) && (tankfiretime>750) && (Collision.missilesavailable>0)) //are we looking at an air based target (air vehicle)
				{
					
					tankfiretime=0;
					Collision.missilesavailable=Collision.missilesavailable-1;
					myrenderer.missile[myrenderer.aircraft.missilecount].reset(myrenderer.aircraft.positionx,myrenderer.aircraft.positiony,myrenderer.aircraft.positionz,myrenderer.aircraft.rotatey,1);
					myrenderer.missile[myrenderer.aircraft.missilecount].setTarget(Collision.targetingindex,0);
					myrenderer.missile[myrenderer.aircraft.missilecount].isVisible=true;
					missilesoundID=soundPool.play(missilesound,0.8f,0.8f,8,0,1.0f);
					myrenderer.aircraft.missilecount++;
					if (myrenderer.aircraft.missilecount>1) { myrenderer.aircraft.missilecount=0;}
					
				}//air vehicles
				
				break; //end missile case
			}//end missile switch
		}//end if missile button pressed		
	}//end controller 
		
	
	void updatetouchevents()  //fire gun or missile
	{
		
		if ((touchflag) && (!Collision.levelfail))
		{
			for (int count=0;count<touchpointercount;count++)
			{
			
				
				// The right half of the screen is the throttle; the left half holds the gun band,
				// the missile band at the top and weapon select at the bottom.
				if (xposition[count]>screenwidth/2) //did I touch on the right hand side
					{
					if ((yposition[count]>(screenheight*0.2f)) && (yposition[count]<(screenheight*0.8f))) //throttle strip between 20% and 80% of screen height
					{
						// Maps the throttle strip to a range of 2.0 at the top to 1.04 at the
						// bottom: a touch at 20% of height gives 2.0, at 50% gives
						// 2.0-0.3*1.6=1.52, and just under 80% gives about 1.04.
						Collision.Throttle=2.0f-((yposition[count]/(float)screenheight - 0.2f)*1.6f);
						// Engine pitch follows throttle as Throttle/4+0.75, so throttle 1.0 plays
						// at rate 1.0 and throttle 2.0 at rate 1.25.
						ChopperSoundPool.setRate(enginestreamID,(Collision.Throttle/4f)+0.75f);
					}
					}
				else //left hand side
				{					
					if (yposition[count]>(screenheight*0.4f) && (yposition[count]<(screenheight*0.6f))) //did I touch the middle of screen for gun?
					{
						if ( heligunstreamID==0)
							{ 
								heligunstreamID=soundPool.play(heligun,0.8f,0.8f,10,-1,1.0f); 
							}
						
						guntimeout=0;
						Collision.heligunenabled=true;						
						float ypos=yposition[count];
						if (ypos<screenheight/4) { ypos=screenheight/4;}   //clamp gun pitch
						if (ypos>screenheight*3/4) { ypos=screenheight*3/4;} 
						// Pitch is clamped to the middle half of the screen first, so gunpitch
						// stays within plus or minus 12.5: a touch at 3/4 height gives
						// (0.75-0.5)*50 = 12.5.
						Collision.gunpitch=((ypos-(screenheight/2))/(float)screenheight)*50.0f;
						float xpos=xposition[count];
						// Yaw uses only a 6% to 12% band of screen width, so gunyaw stays between
						// about -0.05 and +0.009 around the 1/9 width centre.
						if (xpos<(screenwidth*6/100)) {xpos=screenwidth*6/100;}  //clamp gun yaw
						if (xpos>(screenwidth*12/100)) {xpos=screenwidth*12/100;}
						Collision.gunyaw=(xpos-(screenwidth/9))/(float)screenwidth;
						
						
					}
					else  //did I touch the top for missiles?
					   if (yposition[count]<(screenheight*0.2f))
					   {
						   switch(Collision.weaponselect)  //check to see if a missile
							{
								case Collision.MAVERICK:
								if (Collision.missilelock) //are we looking at a ground based target (convoy)
									if ((tankfiretime>750) && (Collision.missilesavailable>0))
									{
										tankfiretime=0;
										Collision.missilesavailable=Collision.missilesavailable-1;  //fire missile
										myrenderer.missile[myrenderer.aircraft.missilecount].reset(myrenderer.aircraft.positionx,myrenderer.aircraft.positiony,myrenderer.aircraft.positionz,myrenderer.aircraft.rotatey,0);
										myrenderer.missile[myrenderer.aircraft.missilecount].setTarget(Collision.targetingindex,1);
										myrenderer.missile[myrenderer.aircraft.missilecount].isVisible=true;
										missilesoundID=soundPool.play(missilesound,0.8f,0.8f,8,0,1.0f);  //play missile sound
										myrenderer.aircraft.missilecount++;
										if (myrenderer.aircraft.missilecount>1) { myrenderer.aircraft.missilecount=0;}
									}
									
								case Collision.SIDEWINDER:
									
									if ((Collision.missilelock) && (tankfiretime>750) && (Collision.missilesavailable>0)) //are we looking at an air based target (air vehicle)
									{
										
										tankfiretime=0;
										Collision.missilesavailable=Collision.missilesavailable-1;
										myrenderer.missile[myrenderer.aircraft.missilecount].reset(myrenderer.aircraft.positionx,myrenderer.aircraft.positiony,myrenderer.aircraft.positionz,myrenderer.aircraft.rotatey,1);
										myrenderer.missile[myrenderer.aircraft.missilecount].setTarget(Collision.targetingindex,0);
										myrenderer.missile[myrenderer.aircraft.missilecount].isVisible=true;
										missilesoundID=soundPool.play(missilesound,0.8f,0.8f,8,0,1.0f);
										myrenderer.aircraft.missilecount++;
										if (myrenderer.aircraft.missilecount>1) { myrenderer.aircraft.missilecount=0;}
										
									}//air vehicles
									
									break; //end missile case
								}//end missile switch
					   }
					   else   //did I touch the bottom for weapon selection?
						   if (yposition[count]>(screenheight*0.75f))
							{
							   // Weapon changes need 500 ms since the last change or missile.
							   if (tankfiretime>500) //dont' allow quick change
							   {
								   tankfiretime=0;
								   Collision.weaponselect=Collision.weaponselect+1;
								   // Only weapons 0 and 1 are cycled, so case 2 below is never
								   // reached from here.
								   if (Collision.weaponselect>1) { Collision.weaponselect=Collision.MAVERICK;} //total number of weapons
								   switch (Collision.weaponselect)
								   {
									   case Collision.MAVERICK:
										   Collision.targeting=1;
										   break;
									   case Collision.SIDEWINDER:
										   Collision.targeting=0;
										   break;
									   case Collision.CANNON:
										   Collision.targeting=1;
										   break;
								   }								
								}
							}
					   else //did I just let go of gun button
					   {
						   	soundPool.stop(heligunstreamID);
							heligunstreamID=0;
							Collision.heligunenabled=false;
					   }
					
				}  //end left hand side
				// The touch flag is cleared inside the loop, so a touch is handled once per flag
				// set even when several pointers are down.
				touchflag=false;
		
			}//for loop to check multiple touch finger events
			
		}				
			// The gun also stops when the touch is lifted or the aircraft state is 0.
			if ((touchrelease) || (myrenderer.aircraft.state==Collision.OFF) || (guntimeout>200)) //either touch is released or chopper is being repaired
			{
				soundPool.stop(heligunstreamID); //switchedf off helicopter gun
				heligunstreamID=0;
				Collision.heligunenabled=false;				
				touchrelease=false; 
			}
		
	}
		
	private void updatemissiles() //update missile position
	{
		if (myrenderer.enemy.sam.isEnabled){ myrenderer.enemy.sam.minheight=myrenderer.terrainhill.heightcheck(myrenderer.enemy.sam.positionx, myrenderer.enemy.sam.positiony, myrenderer.enemy.sam.positionz,false);}
		for (int count=0;count<myrenderer.missilecount;count++) 
		{
			if (myrenderer.missile[count].isEnabled) //not visible if off
			{
				myrenderer.missile[count].minheight=myrenderer.terrainhill.heightcheck(myrenderer.missile[count].positionx, myrenderer.missile[count].positiony, myrenderer.missile[count].positionz,false);
				if (myrenderer.missile[count].targettype==1) myrenderer.missile[count].UpdateTarget(myrenderer.enemy.xposition[myrenderer.missile[count].targetindex],myrenderer.enemy.yposition[myrenderer.missile[count].targetindex],myrenderer.enemy.zposition[myrenderer.missile[count].targetindex]); 
				else
					if (myrenderer.missile[count].targettype==0)
						myrenderer.missile[count].UpdateTarget(myrenderer.airenemy.xposition[myrenderer.missile[count].targetindex],myrenderer.airenemy.yposition[myrenderer.missile[count].targetindex],myrenderer.airenemy.zposition[myrenderer.missile[count].targetindex]);
				
				int damage=myrenderer.missile[count].Update();
				if (myrenderer.missile[count].playexplosion) { soundPool.play(explodesound,1.0f,1.0f,5,0,1.0f);myrenderer.missile[count].playexplosion=false; }
				if (myrenderer.missile[count].targettype==1) myrenderer.enemy.damage[myrenderer.missile[count].targetindex]=myrenderer.enemy.damage[myrenderer.missile[count].targetindex]+damage;	
				if (myrenderer.missile[count].targettype==0) myrenderer.airenemy.damage[myrenderer.missile[count].targetindex]=myrenderer.airenemy.damage[myrenderer.missile[count].targetindex]+damage;	
			}			
		}
	}
	private void updatemaingun()
	{
		if (Collision.targeting==0) myrenderer.heligun.update();
		for (int count=0;count<myrenderer.heligun.count;count++) myrenderer.heligun.minheight[count]=myrenderer.terrainhill.heightcheck(myrenderer.heligun.positionx[count], myrenderer.heligun.positiony[count], myrenderer.heligun.positionz[count],false);
			
	}
	
	private void heightcheck1()
	{
		float groundheight; 
		float trainheight;
		float padheight;
		groundheight=myrenderer.terrainhill.heightcheck(myrenderer.aircraft.positionx, myrenderer.aircraft.positiony, myrenderer.aircraft.positionz, true) +0.2f;
		padheight = myrenderer.landingpad.collisioncheck()+0.2f;
		trainheight = myrenderer.enemy.collisioncheck();
		// The highest surface wins: landing pad first, then the train, then the terrain. The 0.2
		// lift keeps the chopper just above the pad and the ground.
		if (padheight>groundheight) //check to see if we are flying off the landing pad
		 {
			 myrenderer.aircraft.minheight=padheight; 			
			 Collision.abovetrain=false;
			 Collision.on_train=false;
		 }
		else
			if (trainheight>groundheight)
		 {
			Collision.abovetrain=true;
		 	myrenderer.aircraft.minheight=trainheight;
		 	// Aircraft state 6 while over the train marks the chopper as sitting on it.
		 	if (Collision.aircraft_state==Collision.ONGROUND) 
		 	{
		 		Collision.on_train=true;
		 	}
		 }
		else
		 {
			Collision.abovetrain= false;
			myrenderer.aircraft.minheight=groundheight;
			Collision.on_train=false;
		 }
	}
	private void getTimeStep()
	{
		elapsedtime=(long) myrenderer.elapsedtime;
		Collision.elapsedtime=elapsedtime;
		framecount++;
		frametime=frametime+elapsedtime;
		// Frame rate is recomputed only once more than a second of frame time has built up.
		if (frametime>1000)
			{
				// Frames per second over the last window: 60 frames in 1000 ms gives 60. The
				// counter restarts at 1 because the frame that closed the window is the first of
				// the next one.
				Collision.framerate=(int) ((framecount*1000)/frametime);
				framecount=1;
				frametime=0;
			}
	}

	
	private void checktankhit() //see if we hit an enemy with the heli gun
	{
		for (int count=0;count<myrenderer.enemy.enemycount;count++)
		{
			if (myrenderer.enemy.isVisible[count])
			{
				if (myrenderer.heligun.checkhit(myrenderer.enemy.xposition[count], myrenderer.enemy.yposition[count], myrenderer.enemy.zposition[count])) {myrenderer.enemy.damage[count]=myrenderer.enemy.damage[count]+4;}
			}	
		}
	}
		private void updateenemys()
		{
			float range=20000;
			float savex=0,savey=0,savez=0;
			myrenderer.enemy.Update(elapsedtime, myrenderer.aircraft.positionx, myrenderer.aircraft.positiony, myrenderer.aircraft.positionz,myrenderer.camera.cameraheading);
			int start, end;
			// Buildings come first in the enemy arrays and are skipped; only vehicles from
			// building0Count onward are ground-snapped and can be targeted.
			start=Collision.building0Count;
			end=Collision.enemyCount;
			// Level 10 stops the scan at the end of tanks, buildings and practice targets instead
			// of the full enemy count.
			if (Collision.currentlevel==10) { end=Collision.tank0Count+Collision.tank1Count+Collision.tank2Count+Collision.building0Count+Collision.practicetargetcount;}
			//set indicator height so it wont be under land
				Collision.indicator_range=range;
				for (int count=start;count<end;count++)
				{
					myrenderer.enemy.yposition[count]=myrenderer.terrainhill.heightcheck(myrenderer.enemy.xposition[count], myrenderer.aircraft.positiony, myrenderer.enemy.zposition[count],false);
					// The nearest target is searched only in missile targeting mode; in gun mode
					// indicator_range stays at 20000 and no lock can form.
					if (Collision.targeting==1)  //only in missile targeting mode
					{
						// Destroyed enemies do not refresh range, so they keep the last distance
						// and cannot become a new nearest target on their own.
						if (!myrenderer.enemy.isDestroyed[count]) {range=Collision.getdistance(myrenderer.enemy.xposition[count],myrenderer.enemy.yposition[count],myrenderer.enemy.zposition[count], Collision.aircraft_target_ind_x, Collision.aircraft_target_ind_y, Collision.aircraft_target_ind_z);}
						if (range<Collision.indicator_range)
							{
								Collision.indicator_range=range;
								savex=myrenderer.enemy.xposition[count];
								savey=myrenderer.enemy.yposition[count];
								savez=myrenderer.enemy.zposition[count];
							}
					}
				}				
				// The lock radius grows with the time already locked, from 10 up to 60, so a
				// target that is locked is harder to lose than to acquire.
				if (Collision.indicator_range<(10f+Collision.lockedtime)) //check to see if we locked onto an enemy
				{
					Collision.indicator_locked=true;
					Collision.lockedtime=Collision.lockedtime+(float)Collision.elapsedtime;
					// lockedtime is capped at 50, which caps the lock radius at 60.
					if (Collision.lockedtime>50f) Collision.lockedtime=50f;
					Collision.aircraft_target_ind_locked_x=savex;
					Collision.aircraft_target_ind_locked_y=savey;
					Collision.aircraft_target_ind_locked_z=savez;
				}
				else {Collision.indicator_locked=false;Collision.lockedtime=0;}
			//traincab
			
			for (int count=myrenderer.enemy.traincabstart;count<myrenderer.enemy.traincabend;count++)
				myrenderer.enemy.yposition[count]=myrenderer.terrainhill.heightcheck(myrenderer.enemy.xposition[count], myrenderer.aircraft.positiony, myrenderer.enemy.zposition[count],false);
			
			float prevheight=0;
			// The first locomotive cab height is the reference for the first flat car's tilt.
			if (Collision.traincabcount>0) {prevheight=myrenderer.enemy.yposition[myrenderer.enemy.traincabstart];} //temp store first locomotive cab height
			int count=0,indexcrate=0,indexgun=0;
			int traincargostart=myrenderer.enemy.trainflatcarstart;
			
			for (int count1=myrenderer.enemy.trainflatcarstart;count1<myrenderer.enemy.trainflatcarend;count1++)
			{
				myrenderer.enemy.yposition[count1]=myrenderer.terrainhill.heightcheck(myrenderer.enemy.xposition[count1], myrenderer.aircraft.positiony, myrenderer.enemy.zposition[count1],false);
				// Each flat car tilts by 6 times the height difference to the car ahead, so a 0.5
				// rise gives a tilt of 3.
				myrenderer.enemy.rotatex[count1]=(myrenderer.enemy.yposition[count1]-prevheight)*6.0f;
				if( (Collision.trainflatcarcount>0) && (count==4) || (count==5) || (count==9) || (count==10) || (count==14) || (count==15) ) {
					// Crates sit after the flat cars in the arrays, and gun platforms after the
					// crates; they copy the height and tilt of the flat car at fixed slots in the
					// train.
					myrenderer.enemy.yposition[Collision.trainflatcarcount+traincargostart+indexcrate]=myrenderer.enemy.yposition[count1]; //put floating car in position
					myrenderer.enemy.rotatex[Collision.trainflatcarcount+traincargostart+indexcrate]=myrenderer.enemy.rotatex[count1]; //put floating car in position
					indexcrate++;
					}
				if ((Collision.trainguncount>0) && ((count==7) || (count==12) || (count==17))) { //put gun platform in position
				myrenderer.enemy.yposition[Collision.trainflatcarcount+traincargostart+Collision.traincratecount+indexgun]=myrenderer.enemy.yposition[count1]; 
				myrenderer.enemy.rotatex[Collision.trainflatcarcount+traincargostart+Collision.traincratecount+indexgun]=myrenderer.enemy.rotatex[count1];
				indexgun++;
				}
									
				// This car's height becomes the reference for the next car's tilt.
				prevheight=myrenderer.enemy.yposition[count1]; //move previous track data to front
				count++;
			}
			for (count=0;count<myrenderer.airenemy.enemycount;count++)
				{
					myrenderer.airenemy.minheight[count]=myrenderer.terrainhill.heightcheck(myrenderer.airenemy.xposition[count], myrenderer.aircraft.positiony, myrenderer.airenemy.zposition[count],false);
					for (int count1=0;count1<myrenderer.heligun.count;count1++)
					{
						if (  myrenderer.airenemy.isVisible[count] && (Collision.check3axis(myrenderer.airenemy.xposition[count],myrenderer.airenemy.yposition[count],myrenderer.airenemy.zposition[count], myrenderer.heligun.positionx[count1], myrenderer.heligun.positiony[count1], myrenderer.heligun.positionz[count1]))) 
					    	{
								myrenderer.airenemy.damage[count]=myrenderer.airenemy.damage[count]+1;
							}
					}
				}
			if (myrenderer.enemy.sam.damage>0) { myrenderer.aircraft.damage=myrenderer.aircraft.damage+myrenderer.enemy.sam.damage; myrenderer.enemy.sam.damage=0; }
			if (myrenderer.airenemy.sam.damage>0) { myrenderer.aircraft.damage=myrenderer.aircraft.damage+myrenderer.airenemy.sam.damage; myrenderer.airenemy.sam.damage=0; }
			if (myrenderer.enemy.gun.checkchopperhit()) //ground enemy gun hit player
			{
				myrenderer.aircraft.damage++;
				Explosion.setExplosion(myrenderer.aircraft.positionx, myrenderer.aircraft.positiony, myrenderer.aircraft.positionz, Explosion.GUN,true);
				soundPool.play(impactsound,1.0f,1.0f,5,0,1.0f);
			}
			if (myrenderer.airenemy.gun.checkchopperhit()) //air enemy gun hit player
			{
				myrenderer.aircraft.damage++;	
				Explosion.setExplosion(myrenderer.aircraft.positionx, myrenderer.aircraft.positiony, myrenderer.aircraft.positionz, Explosion.GUN,true);
				soundPool.play(impactsound,1.0f,1.0f,5,0,1.0f);
			}
			myrenderer.airenemy.Update(elapsedtime);
			
		}
		public void updatehostages()
		{
			float groundheight, bridgeheight;
			
			myrenderer.soilder.setwaypoint();
			for (int count=0;count<Collision.hostageCount;count++)
			{
				// Hostages stand on the higher of the terrain and any enemy object under them.
				groundheight=myrenderer.terrainhill.heightcheck( myrenderer.soilder.xposition[count], myrenderer.soilder.zposition[count], myrenderer.soilder.zposition[count],false);
				bridgeheight=myrenderer.enemy.soildercheck(myrenderer.soilder.xposition[count], myrenderer.soilder.zposition[count], myrenderer.soilder.zposition[count]);
				if (bridgeheight>groundheight)
					myrenderer.soilder.yposition[count]=bridgeheight;
				else
					myrenderer.soilder.yposition[count]=groundheight;
				
			}
			myrenderer.soilder.update(elapsedtime,myrenderer.camera.cameraheading);
		}
	
    
    @Override	
	public void onSensorChanged(SensorEvent event) 
	{
    	// Tilt input is used only with no controller; the update runs on the GL thread through
    	// queueEvent.
    	if (Collision.controller_type==Collision.CONTROLLER_SENSOR)
    		queueEvent(new Runnable() 
    		{
	    		public void run() 
	    		{
	    			int type = event.sensor.getType();
	    			if (type==Sensor.TYPE_ACCELEROMETER)
	    			{
		    			// In a rotated screen, roll comes from the Y axis with its sign flipped
		    			// instead of from the X axis.
		    			if (screenrotation!=0)
		    			{
					        	myrenderer.PitchAcc=event.values[2];
					        	myrenderer.RollAcc=-event.values[1];
						      
		    			}
		    			else
		    			{
				        	myrenderer.PitchAcc=event.values[2];
				        	myrenderer.RollAcc=event.values[0];
		    			}
		             }
	    		}	
    		});
        		
	    
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
	}
	
	
	private void Load1()
	{
		myrenderer.aircraft=new Aircraft(mycontext); //actual helicopter model
		myrenderer.prop=new Prop(mycontext); //helicopter rotor, actually part of aircraft model.
		myrenderer.compass=new Compass(mycontext); //compass bitmap
		myrenderer.terrainhill=new TerrainHill(mycontext); //terrain mesh	
		myrenderer.textures=new Textures(mycontext); //load all level textures
		myrenderer.enemy=new GroundEnemy(mycontext);  //all ground enemys
		myrenderer.airenemy=new AirEnemy(mycontext); //all enemy air vehicles
		myrenderer.heligun=new Heligun(mycontext,0); //bullet
		myrenderer.cloudlayer=new Clouds(mycontext); //cloud layer
		myrenderer.landingpad=new Landing(mycontext); //landing pad
		myrenderer.soilder=new Soilder(mycontext); //soilder
		

		// Two missile slots, matching the 0, 1 rotation used when firing.
		myrenderer.missilecount=2; //first missile array
		myrenderer.missile=new Missile[2];
		for (int count=0;count<2;count++) {myrenderer.missile[count]=new Missile(mycontext);}
		myrenderer.texloaded=false;
		myrenderer.LoadIndex=0;
		
	}
	/**
	 * References are cleared so the level objects can be collected; missilecount stays at 2 for
	 * the next load.
	 */
	private void deleteresources()
	{
		myrenderer.aircraft=null;
		myrenderer.prop=null;
		myrenderer.terrainhill=null;	
		myrenderer.textures=null;
		myrenderer.enemy=null;
		myrenderer.airenemy=null;
		myrenderer.cloudlayer=null;
		myrenderer.landingpad=null;
		myrenderer.heligun=null;
		myrenderer.soilder=null;
		for (int count=0;count<myrenderer.missilecount;count++) {myrenderer.missile[count]=null;}
		myrenderer.missile=null;
	}
	/**
	 * Level state is set up before the game thread starts, and running is set before start so the
	 * loop runs at least once.
	 */
	public void startLevel1(int ID) //start the game loop thread for the selected level
	{		
		Collision.initiailize(ID); //set up level state
	    gameloopthread= new Thread(new Runnable()
        {
		 public void run()
		 {
			Level1Loop(); //called as a thread
		 }
        });
	    gameloopthread.setDaemon(true);
	    running=true;
	    gameloopthread.start();
	    gameloopthread=null;		
	}
	
	public synchronized void startMainMenu()
	{
		MainMenuThread= new Thread(new Runnable()
	        {
			 public void run()
			 {
				 MainMenuLoop(); //thread loop for main menu
			 }	        
	       });
		MainMenuThread.setDaemon(true);
		MainMenuThread.start();
	    MainMenuThread=null;		
	}
	
	public void startSplashScreenMenu()
	{
		MainMenuThread= new Thread(new Runnable()
	        {
			 public void run()
			 {
				  SplashScreenLoop(); //thread loop for splash screen
			 }	        
	       });
		MainMenuThread.setDaemon(true);
		MainMenuThread.start();
	    MainMenuThread=null;		
	}
	
	public void startCalibration()
	{
		CalibrationThread= new Thread(new Runnable()
	        {
			 public void run()
			 {
				 calibration(); //thread for calibration
			 }	        
	       });
		CalibrationThread.setDaemon(true);
		CalibrationThread.start();
	    CalibrationThread=null;		
	}
	
	/**
	 * Pausing and clearing running ends the game loop after its current pass; game state 0 stops
	 * level rendering.
	 */
	public synchronized void destroythread() //close thread
	{
		Collision.Gamestate=0;
	    myrenderer.paused=true;
	    running=false;	
	}
	//controller menu
	public void updateControllerMenu()
	{
		// Menu silence is applied only when game sounds exist, since soundPool is null outside a
		// level.
		if (soundPool!=null) //pause sound as we want silence
		{
			ChopperSoundPool.pause(enginestreamID);
			soundPool.pause(heligunstreamID);
		}
		myrenderer.levelselect.update();
		// Stick past half deflection scrolls the menu; speed is 0.15 per unit, so a full push
		// gives a rate of 0.15.
		if (Left_x<-0.5) {myrenderer.levelselect.direction=-1; myrenderer.levelselect.rate=-Left_x*0.15f;} //use left joystick for menu movement
		if (Left_x>0.5) {myrenderer.levelselect.direction=1; myrenderer.levelselect.rate=Left_x*0.15f;}
		if (weapon_mode_pressed) //use this for button press action
		{
			weapon_mode_pressed=false;
			switch (Collision.menustate)
			{
				case Collision.MAIN: //main menu
					
					if (myrenderer.levelselect.MenuItem==0) //start
					{
						Collision.menustate=Collision.LEVEL; //level menu
						myrenderer.levelselect.setstate(); 
					}
					if (myrenderer.levelselect.MenuItem==1) // buy
					{
						((StealthChopperActivity)mycontext).LinkFull();
					}
					if (myrenderer.levelselect.MenuItem==2) //options
					{
						Collision.menustate=Collision.OPTIONS; //options
						myrenderer.levelselect.setstate();
					}
					if (myrenderer.levelselect.MenuItem==3) //quit
					{
						((StealthChopperActivity)mycontext).exitgame();
						myrenderer.levelselect.setstate();
					}
					break;
				case Collision.OPTIONS: //options
					if (Collision.options_menu_select==Collision.OPTIONS_MENU_1) //toggle music on or off
					{
						if (Collision.playmusic) {Collision.playmusic=false; mymedia.pause();} //toggle sound on or off depending on state
						else {Collision.playmusic=true;mymedia.seekTo(0);mymedia.start();}
					}
					if (Collision.options_menu_select==Collision.OPTIONS_MENU_2) //radar on or off
					{
						Collision.compass_size++;
						if (Collision.compass_size>2) Collision.compass_size=0;
					}
					if (Collision.options_menu_select==Collision.OPTIONS_MENU_3) //calibration
					{
						if (!Collision.calibrating && (!Collision.controller_active))
						{
							startCalibration();
						}
						else
						{
							// With a controller connected, this option opens the sensitivity
							// screen instead of tilt calibration.
							if (Collision.controller_active) { Collision.menustate=Collision.CONTROLLERMENU; break;}
						}
					}
					
					break;
				case Collision.LEVEL: //level select menu
					// Only levels below maxLevel can be chosen.
					if (myrenderer.levelselect.MenuItem<Collision.maxLevel)
					{
						Collision.Levelque=myrenderer.levelselect.MenuItem; // set level item;
						Collision.menustate=Collision.LEVELINFO; //show briefing
						myrenderer.levelselect.setstate(); //set selection to start on briefing
					
					}
					break;
				case Collision.INGAMEMENU:  //pause menu which can start a thread.  Only rendering
					if (myrenderer.levelselect.MenuItem==0) //resume
					{
						myrenderer.paused=false;
						ChopperSoundPool.resume(enginestreamID);
						soundPool.pause(heligunstreamID);
					}
					if (myrenderer.levelselect.MenuItem==1) //options
					{
						Collision.menustate=Collision.CONTROLLERMENU; //controller sensitivity
					}
					if (myrenderer.levelselect.MenuItem==2) //levels
					{						
						destroythread(); //change back to menu
						Collision.menustate=Collision.LEVEL; //level menu
						myrenderer.levelselect.setstate(); 					
					}
					
					break;
				case Collision.LEVELINFO: //level briefing
					if (myrenderer.levelselect.MenuItem<Collision.maxLevel)
					{
						Log.w("CHOPPERRESCUE:","Staring Level"+Integer.toString(Collision.Levelque));
						startLevel1(Collision.Levelque);
						// Clearing wait ends the menu loop after the game thread has started.
						Collision.wait=false;
					}
					break;
				case Collision.CONTROLLERMENU: //controller calibration
					break;
			}
		}
		if (Collision.menustate==Collision.OPTIONS) //up down for options menu
		{
			if ((Left_y<0.1)&&(Left_y>-0.1)) Collision.menu_transition=false;
			// menu_transition makes one stick push move the selection by one row; the stick must
			// return near centre (within 0.1) before another move counts.
			if (Left_y<-0.5) {if (!Collision.menu_transition){Collision.menu_transition=true; Collision.options_menu_select--; if (Collision.options_menu_select<0) Collision.options_menu_select=0;}} 
			if (Left_y>0.5) {if (!Collision.menu_transition){Collision.menu_transition=true;Collision.options_menu_select++; if (Collision.options_menu_select>2) Collision.options_menu_select=2;}}
		}
		if (Collision.menustate==Collision.CONTROLLERMENU) //left right for controller sensitivity
		{
			// Sensitivity steps by 0.031 each menu frame the stick is held and is kept within 0.51
			// to 1.505.
			if (Left_x>0.1) Collision.controller_sensitivity=Collision.controller_sensitivity+0.031f;
			if (Left_x<-0.1) Collision.controller_sensitivity=Collision.controller_sensitivity-0.031f;
			if (Collision.controller_sensitivity<0.51f) Collision.controller_sensitivity=0.51f;
			if (Collision.controller_sensitivity>1.505f) Collision.controller_sensitivity=1.505f;
		}
		if (back_pressed) //back button
		{
			back_pressed=false;
			((StealthChopperActivity)mycontext).back_handler();
		}
        if(start_pressed) 
		{
			start_pressed=false;
			if (myrenderer.paused) {myrenderer.paused=false;} //resume game if controller has pause button
		}
		
	}
	
	public void updatetouchmenu() //use this only for soft screen
	{
		if (soundPool!=null) //pause sound as we don't want noise in menu
		{
			ChopperSoundPool.pause(enginestreamID);
			soundPool.pause(heligunstreamID);
		}	
		if (!Collision.fingerdown) {myrenderer.levelselect.update();} //call menu update to allow further swiping.  Only allow if finger is not down
		if (touchflag) //did i touch?
		{
			touchflag=false;			
			if (!Collision.fingerdown) //finger just went down, remember the start position
			{
				touchrelease=false;
				Collision.fingerdown=true;
				myrenderer.levelselect.offsetinitial=myrenderer.levelselect.offset; //finger up offset from last position
				Collision.xstart=xposition[0]; //finger down
				Collision.ystart=yposition[0];
				Collision.timestart=System.currentTimeMillis();
				
			}	
			if (Collision.fingerdown) //if finger is down then update menu offset parameter
			{
				// Menu offset moves by 3.0 units per full screen width of drag: dragging half the
				// screen width shifts it by 1.5.
				myrenderer.levelselect.offset=myrenderer.levelselect.offsetinitial+(((xposition[0]-Collision.xstart)/screenwidth)*3.0f);
				Log.w("CHOPPERRESCUE:","Change Location");
			}
			
		}
		if (touchrelease)
		{
			touchrelease=false;
			Collision.xend=xposition[0];
			Collision.yend=yposition[0];
			Collision.timeend=System.currentTimeMillis();
			long elapsed=Collision.timeend-Collision.timestart;
			float diff=(Collision.xstart-Collision.xend); //difference in finger up and down.  pixels
			if (diff<0) myrenderer.levelselect.direction=-1;
				else
					if (diff>0) myrenderer.levelselect.direction=1;
			// Release position is converted to a 0 to 1 fraction of the screen so the button bands
			// below work at any resolution.
			float releasex=xposition[0]/screenwidth;
			float releasey=yposition[0]/screenheight;
			// Drags shorter than 10% of screen width count as taps, not swipes; on a 1080 px wide
			// screen that is under 108 px.
			if (Math.abs(diff)<screenwidth/10) Collision.swipe=false; //if less than 10% of screen width then it's not a swipe
			else Collision.swipe=true;
			// The outer quarters of the screen act as left and right arrows; the middle half is
			// for taps and swipes.
			if (releasex<0.25) //map left to move left, but add swipe if swiped
				{
					// Swipe speed is pixels per millisecond divided by 4; a 400 px swipe in 200 ms
					// gives a rate of 0.5, the same rate a plain tap at the edge gives.
					if (Collision.swipe)   myrenderer.levelselect.rate=Math.abs(diff/4.0f/elapsed);
					else {myrenderer.levelselect.rate=0.5f;myrenderer.levelselect.direction=-1;}					
				}
			if (releasex>0.75) //map right to move right, but add swipe if swiped
			{
				if (Collision.swipe)   myrenderer.levelselect.rate=Math.abs(diff/4.0f/elapsed);
				else {myrenderer.levelselect.rate=0.5f;myrenderer.levelselect.direction=1;}
			}	
			if (Collision.menustate==Collision.OPTIONS) //button map for menu
			{
				if ((releasey>0.15f) && (releasey<0.25f)) //intro
				{
					if (Collision.playintro) {Collision.playintro=false;}
					else {Collision.playintro=true;}													
				}
				else
				if ((releasey>0.3) && (releasey<0.4)) //music on or off
				{
					if (Collision.playmusic) {Collision.playmusic=false; mymedia.pause();} //toggle sound on or off depending on state
					else {Collision.playmusic=true;mymedia.seekTo(0);mymedia.start();}
				}
				else
				if ((releasey>0.45) && (releasey<0.55)) //radar on or off
				{
					Collision.compass_size++;
					if (Collision.compass_size>2) Collision.compass_size=0;
				}
				else
				if ((releasey>0.6) && (releasey<0.7)) //calibration
				{
					if (!Collision.calibrating) //only allow is calibrating is false
					{
						startCalibration();
					}
				}
				
				
			}
			if ((releasex<0.75) && (releasex>0.25) && (Collision.swipe)) //swipe in the middle of the screen
			{
				myrenderer.levelselect.rate=Math.abs(diff/4.0f/elapsed);
			}
			// A tap on the right quarter only acts in the briefing, where it starts the chosen
			// level.
			if ((releasex>0.75) && (!Collision.swipe))
			{
				switch (Collision.menustate) //here we map the release position X will determine the button pressed
				{
					case Collision.MAIN: //main menu

						break;
					case Collision.OPTIONS: //options
						
						break;
					case Collision.LEVEL: //level select menu
						
						break;
					case Collision.INGAMEMENU:  //pause menu
						break;
					case Collision.LEVELINFO: //level briefing
						if (myrenderer.levelselect.MenuItem<Collision.maxLevel)
						{
							Log.w("CHOPPERRESCUE:","Staring Level"+Integer.toString(Collision.Levelque));
							startLevel1(Collision.Levelque);
							Collision.wait=false;
						}
						break;
					}
					
			}//swipe
			if ((releasex<0.75) && (releasex>0.25) && (!Collision.swipe)) //tap in the middle of the screen
			{
				switch (Collision.menustate) //here we map the release position X will determine the button pressed
				{
					case Collision.MAIN: //main menu
						if (myrenderer.levelselect.MenuItem==0) //start
						{
							Collision.menustate=Collision.LEVEL; //level menu
							myrenderer.levelselect.setstate(); 
						}
						if (myrenderer.levelselect.MenuItem==1) // buy
						{
							((StealthChopperActivity)mycontext).LinkFull();
						}
						if (myrenderer.levelselect.MenuItem==2) //options
						{
							Collision.menustate=Collision.OPTIONS; //options
							myrenderer.levelselect.setstate();
						}
						if (myrenderer.levelselect.MenuItem==3) //quit
						{
							((StealthChopperActivity)mycontext).exitgame();
							myrenderer.levelselect.setstate();
						}
						break;
					case Collision.OPTIONS: //options
						
						break;
					case Collision.LEVEL: //level select menu
						if (myrenderer.levelselect.MenuItem<Collision.maxLevel)
						{
							Collision.Levelque=myrenderer.levelselect.MenuItem; // set level item;
							Collision.menustate=Collision.LEVELINFO; //show briefing					
							myrenderer.levelselect.setstate(); //set selection to start on briefing
						
						}
						break;
					case Collision.INGAMEMENU:  //pause menu
						if (myrenderer.levelselect.MenuItem==0) //resume
						{
							myrenderer.paused=false; 
							ChopperSoundPool.resume(enginestreamID);
							soundPool.pause(heligunstreamID);
						}
						if (myrenderer.levelselect.MenuItem==1) //abort, resume
						{
							destroythread();
							Collision.menustate=Collision.LEVEL; //level menu
							myrenderer.levelselect.setstate(); 							
						}
						if (myrenderer.levelselect.MenuItem==2) //levels
						{						
							destroythread();
							Collision.menustate=Collision.LEVEL; //level menu
							myrenderer.levelselect.setstate(); 					
						}
						break;
					case Collision.LEVELINFO: //level briefing
											
						break;
				}
				
				
			}
			Collision.fingerdown=false;
			Log.w("CHOPPERRESCUE:","FINGERUP");
		} // end check fingeroff	
	}
	
	
	public void unregistersensors()
	{
		sensorMgr.unregisterListener(this);	
	}
	public void calibration()
	{
		float pitchx0=0f;
		float rollx0=0f;
		float pitchy0=0f;
		float pitchy1=0f;
		float rolly0=0f;
		float rolly1=0f;
		Collision.calibrating=true;
		long timestart=System.currentTimeMillis(); //get start time
		long elapsed=0;
		// Spins for 3 seconds without sleeping, sampling whatever PitchAcc and RollAcc the sensor
		// path last wrote.
		while (elapsed<3000) //loop for 3 seconds
		{
			elapsed=System.currentTimeMillis()-timestart;
			// First-order low-pass filter: each sample adds 10% of the newest reading to 90% of
			// the previous output, so after 3 seconds of looping the result is mostly the steady
			// tilt.
			pitchy0=pitchx0*0.1f+pitchy1*0.9f; //do a simple low pass filter on raw acceleron data
			rolly0=rollx0*0.1f+rolly1*0.9f;
			pitchy1=pitchy0;
			pitchx0=myrenderer.PitchAcc;
			rolly1=rolly0;
			rollx0=myrenderer.RollAcc;
		}
		// These offsets are the filtered resting tilt, stored for use as the neutral position.
		Collision.rolloffset=rolly1; //save the offsets
		Collision.pitchoffset=pitchy1;
		Collision.calibrating=false; //return calibration is done
	}
    @Override
	public boolean onTouchEvent(MotionEvent touch) 
    {
    	final MotionEvent event = MotionEvent.obtain(touch); //the framework recycles touch once this returns
    	queueEvent(new Runnable() 
		{
    		// Touch data is read from the copy on the GL thread; the game loop reads these fields,
    		// which are volatile.
    		public void run() //send data to main thread
    		{    			
    			int action = event.getAction();
    			if ((action & MotionEvent.ACTION_MASK)==MotionEvent.ACTION_DOWN)
    			{
    				 xposition[0]=event.getX(0);
    				 yposition[0]=event.getY(0);
    				 touchpointercount=event.getPointerCount();
    				 touchflag=true;
    			}
    			
    			if ((action & MotionEvent.ACTION_MASK)==MotionEvent.ACTION_UP)
    			{
    				touchpointercount=event.getPointerCount();
    				touchrelease=true;    			
    			}   
    			
    			if ((action & MotionEvent.ACTION_MASK)==MotionEvent.ACTION_MOVE)
    			{
    				touchpointercount=event.getPointerCount();
    				// Positions are stored by pointer index; the arrays hold 11 entries.
    				for ( int i=0;  i < event.getPointerCount(); i++ )
    				{
    					xposition[i]=event.getX(i);
    					yposition[i]=event.getY(i);
    					touchflag=true;
    				}
    			}    
    			
    			// Only the second pointer is recorded on a new pointer down; later pointers appear
    			// on the next move.
    			if ((action & MotionEvent.ACTION_MASK)==MotionEvent.ACTION_POINTER_DOWN) //setup multiple finger touches.  Most include only 2 at a time
    			{
		        	
    				touchpointercount=event.getPointerCount();
    				xposition[1]=event.getX(1);
    				yposition[1]=event.getY(1);
    				touchflag=true;
    			}
    			if ((action & MotionEvent.ACTION_MASK)==MotionEvent.ACTION_POINTER_UP)
    			{
    				touchrelease=true;
    				touchpointercount=event.getPointerCount();     					
    			}
    			event.recycle();
    		}
		});
    	return true;
    }
   
    /**
     * controller_type 1 selects controller input in the game loop; a pad still connecting is
     * flagged for the menu to show.
     */
    public void initializecontroller()
    {
    	mController=Controller.getInstance(mycontext);
    	mController.init();
    	Collision.controller_active=false;
        mController.setListener(this, null);
        int action=mController.getState(Controller.STATE_CONNECTION);
        if (action==Controller.ACTION_CONNECTED)
        {
        	Collision.controller_type=Collision.CONTROLLER_GAMEPAD;
        }
        else
        	if (action==Controller.ACTION_CONNECTING)
        	{
        		myrenderer.levelselect.Controller_Connecting=true;
        	}
        
    }
    public void removecontroller()
    {
    	 if (mController!=null)    	
    		 mController.exit();    	
    }
    public void pausecontroller()
    {
    	
    	if (mController!=null)    	
    		 mController.onPause();
    	
    	
    }
    public void resumecontroller()
    {
    	if (mController!=null)    	
   		 mController.onResume();
    	
    }
    @Override
	public void onKeyEvent(KeyEvent event)  //button mapping
	{
		
		int keyCode = event.getKeyCode();
		if (keyCode==KeyEvent.KEYCODE_BUTTON_A) //menu select, missile mode
		{
			int action=event.getAction();
			if (action==KeyEvent.ACTION_DOWN)
			{
				Log.w("CHOPPERRESCUE:","KEYPAD A PRESSED");
			}
			if (action==KeyEvent.ACTION_UP)
			{
				Log.w("CHOPPERRESCUE:","KEYPAD A UP");
				// Button A both confirms menu items and selects missile mode with weapon 0.
				weapon_mode_pressed=true;
				Collision.targeting=1;
				Collision.weaponselect=Collision.MAVERICK;
			}
		}
		// X selects gun targeting with weapon 1.
		if (keyCode==KeyEvent.KEYCODE_BUTTON_X) //gun targeting mode
		{
			
			int action=event.getAction();
			if (action==KeyEvent.ACTION_DOWN)
			{
				Log.w("CHOPPERRESCUE:","KEYPAD A PRESSED");
			}
			if (action==KeyEvent.ACTION_UP)
			{
				Log.w("CHOPPERRESCUE:","KEYPAD A UP");
				Collision.targeting=0;
				Collision.weaponselect=Collision.SIDEWINDER;
				
			}
		}
		else
		if  (keyCode==KeyEvent.KEYCODE_BUTTON_R1) //guns
		{
			int action=event.getAction();
			if (action==KeyEvent.ACTION_DOWN)
			{
				Log.w("CHOPPERRESCUE:","KEYPAD L1 PRESSED");
				gun_pressed=true;
			}
			if (action==KeyEvent.ACTION_UP)
			{
				Log.w("CHOPPERRESCUE:","KEYPAD R1 UP");
				gun_pressed=false;
			}
		}
		else
         if (keyCode==KeyEvent.KEYCODE_BUTTON_L1) //missile
         {
        	    int action=event.getAction();
				if (action==KeyEvent.ACTION_DOWN)
				{
					Log.w("CHOPPERRESCUE:","KEYPAD L1 PRESSED");
				}
				if (action==KeyEvent.ACTION_UP)
				{
					Log.w("CHOPPERRESCUE:","KEYPAD L1 UP");
					missile_pressed=true;
				}
         }
         else
         if (keyCode==KeyEvent.KEYCODE_BUTTON_B) //back
        	{
        	    int action=event.getAction();
				if (action==KeyEvent.ACTION_DOWN)
				{
					Log.w("CHOPPERRESCUE:","KEYPAD L1 PRESSED");
				}
				if (action==KeyEvent.ACTION_UP)
				{
					Log.w("CHOPPERRESCUE:","KEYPAD L1 UP");
					back_pressed=true;
				}
        	}
         else
         if (keyCode==KeyEvent.KEYCODE_BUTTON_SELECT)
        	 {
        	 int action=event.getAction();
				if (action==KeyEvent.ACTION_DOWN)
				{
					Log.w("CHOPPERRESCUE:","KEYPAD L1 PRESSED");
				}
				if (action==KeyEvent.ACTION_UP)
				{
					Log.w("CHOPPERRESCUE:","KEYPAD L1 UP");
					// Select and Start both set start_pressed, which pauses in game and resumes
					// from the pause menu.
					start_pressed=true;
				}
        	 }
         else
         if (keyCode==KeyEvent.KEYCODE_BUTTON_START)
        	 {
        	 
	        	 int action=event.getAction();
					if (action==KeyEvent.ACTION_DOWN)
					{
						Log.w("CHOPPERRESCUE:","KEYPAD L1 PRESSED");
					}
					if (action==KeyEvent.ACTION_UP)
					{
						Log.w("CHOPPERRESCUE:","KEYPAD L1 UP");
						start_pressed=true;
					}
        	 }
		
	}

	@Override
	public void onMotionEvent(com.bda.controller.MotionEvent event) //joypad stick inputs
	{
		
		
		// Stick values are stored as they arrive and read by the game or menu loop on its next
		// frame.
		Left_x=event.getAxisValue(MotionEvent.AXIS_X);
       
		Left_y=event.getAxisValue(MotionEvent.AXIS_Y);
       
		Right_x=event.getAxisValue(MotionEvent.AXIS_Z);
           
		Right_y=event.getAxisValue(MotionEvent.AXIS_RZ);
	    
		
	}

	@Override
	public void onStateEvent(StateEvent event) //controller state
	{	
		
		int State = event.getState();
		if(State == StateEvent.STATE_CONNECTION)
        {
            int action = event.getAction();
			switch(action)
            {
                case StateEvent.ACTION_CONNECTED:
                {
                    Collision.controller_type=Collision.CONTROLLER_GAMEPAD;
                    Collision.controller_disconnected=false;
                    Collision.controller_active=true;
                    Log.w("CHOPPERRESCUE:","CONNECTED");
                    break;
                }
               
                // A disconnect pauses the game and falls back to touch and tilt; the dialog shows
                // only if a controller had been active.
                case StateEvent.ACTION_DISCONNECTED:
                {
                	Collision.controller_type=Collision.CONTROLLER_SENSOR;
                    Collision.controller_disconnected=true;
                    myrenderer.paused=true;
                    Log.w("CHOPPERRESCUE:","DISCONNECTED");
                    if (Collision.controller_active) ((StealthChopperActivity)mycontext).setDialog();                 
                    break;
                }
                
                case StateEvent.ACTION_CONNECTING:
                {
                	Collision.controller_type=Collision.CONTROLLER_SENSOR;
                    Collision.controller_disconnected=true;
                    myrenderer.paused=true;
                    Log.w("CHOPPERRESCUE:","CONNECTING");
                    break;
                }
                
                default:
                    Collision.controller_type=Collision.CONTROLLER_SENSOR;
                    Collision.controller_disconnected=true;
                    Log.w("CHOPPERRESCUE:","STATE_UNKNOWN");
                    break;
            }
        }
		
		if(State == StateEvent.STATE_POWER_LOW)
        {
            int action = event.getAction();
			switch(action)
            {
                // Low controller battery pauses the game and shows a dialog.
                case 1: //power low
                {
                    Collision.controller_low_battery=true;
                    myrenderer.paused=true;
                    Log.w("CHOPPERRESCUE:","POWERLOW");
                    ((StealthChopperActivity)mycontext).setDialog();
                    break;
                }
               
                case 0: //power restored
                {
                    Collision.controller_low_battery=false;
                   
                    Log.w("CHOPPERRESCUE:","POWER_RESTORED");
                    break;
                }
                
               
            }
        }
		
		
	}
}
