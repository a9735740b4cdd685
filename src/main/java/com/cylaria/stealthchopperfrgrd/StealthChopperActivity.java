/*
 * Hosts the game's single MainView and routes Android lifecycle and key events into it and into
 * the static game state held in Collision. onCreate restores saved preferences into Collision
 * before showing the view, and onDestroy writes them back before ending the process. Menu
 * navigation changes Collision.menustate and then calls levelselect.setstate. Features that need
 * newer platform levels (the controller from API 9, system UI visibility from API 11) are gated on
 * the renderer's VERSION field.
 */
package com.cylaria.stealthchopperfrgrd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import vendor.sdk.Setup;
import vendor.sdk.SdkInfo;

public class StealthChopperActivity extends Activity {
	MainView myview;
    /** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	Setup.init(this);
    	SdkInfo.load();
        // Standard Android full-screen functionality.
     	requestWindowFeature(Window.FEATURE_NO_TITLE);
     	// Title removal and these flags must be requested before setContentView below; they keep
     	// the game fullscreen with the screen kept on.
     	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
     	                     WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


      SharedPreferences settings= getSharedPreferences("user_settings",MODE_PRIVATE);
      // The intro flag is cleared at every start, even though savesettings stores an intro value.
      Collision.playintro=false;
      Collision.playmusic=settings.getBoolean("music",true);
      Collision.controller_sensitivity=settings.getFloat("sensitivity",1.0f);
      
        myview = new MainView(this);
     	myview.screenwidth=getWindowManager().getDefaultDisplay().getWidth();
     	myview.screenheight=getWindowManager().getDefaultDisplay().getHeight();
        // VERSION must be set before any of the API-level checks below read it.
        myview.myrenderer.VERSION=Build.VERSION.SDK_INT;
        myview.screenrotation=getWindowManager().getDefaultDisplay().getRotation();
        if(myview.myrenderer.VERSION>=9)
        {
        myview.initializecontroller();
        }
      
     	Collision.rolloffset=settings.getFloat("rolloffset", 0.0f);
     	Collision.pitchoffset=settings.getFloat("pitchoffset", 7.5f);
     	Collision.compass_size=settings.getInt("compass_size", 0);
     	Collision.maxLevel=settings.getInt("maxlevel",1);

    	// Hardware volume keys adjust the music stream.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(myview);
        
        if(myview.myrenderer.VERSION>=11)
        {
        	myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }

    }
    public void onStart()
    {
    	super.onStart();
    }
    public void onRestart()
    {
    	super.onRestart();
    }
    public void onResume()
    {
    	if(myview!=null)
    	{
    	// Music restarts only when the player exists and the music option is on.
    	if(myview.mymedia!=null)if(Collision.playmusic)myview.mymedia.start();
    	if(myview.myrenderer.VERSION>=9)myview.resumecontroller();
    	}
    	super.onResume();
    }
    public void onPause()
    {
    	// Paused is set even when there is no media player.
    	myview.myrenderer.paused=true;
    	if(myview.mymedia!=null)
    	{
    		myview.mymedia.pause();
    		// The controller is paused only inside this branch, so only when a media player
    		// exists.
    		if(myview.myrenderer.VERSION>=9) myview.pausecontroller();
    	}
    	
    	super.onPause();
    }
    public void onStop()
    {
    	super.onStop();
    }
    public void onDestroy()
    {
    	// Preferences are written first, while Collision still holds this session's values.
    	savesettings();
            if (myview != null) {
            	if(myview.ChopperSoundPool!=null)myview.stopChopperSound();
            	myview.removecontroller();

            }
            myview=null;
           
    	super.onDestroy();
    	// Ending the process means the static Collision fields are reset on the next launch rather
    	// than carried over.
    	System.exit(1);
    }
    public void setDialog(){
		Intent ControllerDialogActivity=new Intent(this, ControllerDialog.class);
		startActivity(ControllerDialogActivity);
		Collision.controller_active=false;
		
		// Leaving the controller menu returns to the in-game menu on LEVEL1 and to options
		// otherwise, then calls setstate.
		if(Collision.menustate==Collision.CONTROLLERMENU)
		{
	 	if(Collision.Gamestate==Collision.LEVEL1)
    		{
    		Collision.menustate=Collision.INGAMEMENU;
    		myview.myrenderer.levelselect.setstate();
    		}
    		else
    		{
    		Collision.menustate=Collision.OPTIONS;
    		myview.myrenderer.levelselect.setstate();
    		}
		}
	}
    public void LinkFull(){
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse("market://details?id=com.example.fullgame"));
    	startActivity(intent);

    }    
    /**
     * Re-applies low-profile system UI when something has changed it; does nothing below API 11.
     */
    public void CheckLightsOut()
    {
    	if(myview.myrenderer.VERSION>=11)
    	{
    	if(myview.getSystemUiVisibility()!=View.SYSTEM_UI_FLAG_LOW_PROFILE)
    	{
    	myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    	}
    	}
    }
	public void exitgame()
	{
		myview.unregistersensors();
		if(myview.mymedia.isPlaying()){myview.mymedia.stop();myview.mymedia=null;}
		finish();
	}
	public void savesettings()
	{
		 // We need an Editor object to make preference changes.
    	SharedPreferences settings = getSharedPreferences("user_settings",MODE_PRIVATE);
    	// commit below writes synchronously to the same user_settings file that onCreate reads.
    	SharedPreferences.Editor editor =settings.edit();    	
    	editor.putFloat("rolloffset", Collision.rolloffset);
    	editor.putFloat("pitchoffset", Collision.pitchoffset);
    	// These keys match those read in onCreate, except intro, which onCreate does not read
    	// back.
    	editor.putBoolean("intro",Collision.playintro);
    	editor.putBoolean("music",Collision.playmusic);
    	editor.putInt("compass_size", Collision.compass_size);
    	editor.putInt("maxlevel", Collision.maxLevel);
    	editor.putFloat("sensitivity",Collision.controller_sensitivity);


      // Commit the edits!
      editor.commit();   
	}
    /**
     * Pairs with onKeyDown, which shows the system UI on every key press; when the key is released
     * the bars are dimmed again.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
      if(myview.myrenderer.VERSION>=11)
      {
      if(myview.getSystemUiVisibility()==View.SYSTEM_UI_FLAG_VISIBLE)
      {
      myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
      }
      }

     	return super.onKeyUp(keyCode, event);
     	   }
    /**
     * Back logic without a key event. In a level it leaves the controller menu for the in-game
     * menu, or else pauses. In level select each submenu steps back one level, and MAIN does
     * nothing.
     */
    public void back_handler()
    {
    	// Every Gamestate value from LEVEL1 upward counts as in-game.
    	if(Collision.Gamestate>=Collision.LEVEL1)
        {
        	if(Collision.menustate==Collision.CONTROLLERMENU)
        	{
        	Collision.menustate=Collision.INGAMEMENU;
        	myview.myrenderer.levelselect.setstate();
        	}else
        	if(!myview.myrenderer.paused)
        	myview.myrenderer.paused=true;
        	return;
        }
        if(Collision.Gamestate==Collision.LEVELSELECT)
        {
        if(Collision.menustate==Collision.LEVEL){Collision.menustate=Collision.MAIN;myview.myrenderer.levelselect.setstate();return;}
        if(Collision.menustate==Collision.OPTIONS){Collision.menustate=Collision.MAIN;myview.myrenderer.levelselect.setstate();return;}
        if(Collision.menustate==Collision.LEVELINFO){Collision.menustate=Collision.LEVEL;myview.myrenderer.levelselect.setstate();return;}
        if(Collision.menustate==Collision.CONTROLLERMENU){Collision.menustate=Collision.OPTIONS;myview.myrenderer.levelselect.setstate();return;}
        return;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean ret;
    if(myview.myrenderer.VERSION>=11)
    {
    	myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    	// For in-game and level-select states, Back is handled here without calling
    	// super.onKeyDown, so the platform's default back action is not started.
    	if (keyCode==KeyEvent.KEYCODE_BACK){
        if(Collision.Gamestate>=Collision.LEVEL1)
        {
        	if(!myview.myrenderer.paused)
        	{myview.myrenderer.paused=true;return false;}return false;
        }
        if(Collision.Gamestate==Collision.LEVELSELECT)
        {
        // Back on the main menu exits the game the same way exitgame does.
        if(Collision.menustate==Collision.MAIN){
		myview.unregistersensors();
		if(myview.mymedia.isPlaying()){myview.mymedia.stop();myview.mymedia=null;}
		finish();
		return false;
        }
        if(Collision.menustate==Collision.LEVEL){Collision.menustate=Collision.MAIN;myview.myrenderer.levelselect.setstate();return false;}
        if(Collision.menustate==Collision.OPTIONS){Collision.menustate=Collision.MAIN;myview.myrenderer.levelselect.setstate();return false;}
        if(Collision.menustate==Collision.LEVELINFO){Collision.menustate=Collision.LEVEL;myview.myrenderer.levelselect.setstate();return false;}
        if(Collision.menustate==Collision.CONTROLLERMENU){Collision.menustate=Collision.OPTIONS;myview.myrenderer.levelselect.setstate();return false;}
        return false;
        }
        else ret=super.onKeyDown(keyCode, event);
    }
    	else ret=super.onKeyDown(keyCode, event);
    return ret;	
    	
	}
    
}
