/*
 * Builds and draws the game's menu screens with the OpenGL ES 1.0 GL10 interface: the main menu,
 * the level carousel, options, level briefing, in-game pause menu and controller slider, plus
 * small text overlays. loadtex must run first on the GL thread; it fills the direct vertex, index,
 * normal and texture-coordinate buffers and uploads four bitmaps as textures whose ids are kept in
 * fields. setstate reads the shared Collision.menustate to choose an item count, a starting scroll
 * position and an entry animation. update then advances scrolling, snapping and animation once per
 * frame, and draw renders whichever screen Collision.menustate names from those fields. Every
 * element is one quad mesh with a different bound texture, texture-coordinate buffer and model
 * matrix, and all text comes from a font atlas indexed by character code minus 48.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Instance fields carry scroll and animation state between setstate, update and draw, while the
 * screen being shown lives in the static Collision.menustate. Changing menustate without calling
 * setstate leaves the old item count, offset and transition in place, so draw would lay out the
 * new screen with the previous screen's numbers.
 */
public class LevelSelect {

	/**
	 * Gear angle in degrees passed to glRotatef on the options and briefing screens. update only
	 * changes it while Collision.calibrating or Collision.loading is set, so outside those phases
	 * the gear stays at whatever angle it last reached.
	 */
	public float gearrotation = 0;
	int count = 0;
	private int blueprinttex;
	private int FontTex;
	private int levelselectscreen;
	private int leveltex;
	private FloatBuffer vertexBuffer;
	private FloatBuffer texture1Buffer;
	private FloatBuffer textureLockBuffer;
	private FloatBuffer textureBaseBuffer;
	private FloatBuffer textureStartBuffer;
	private FloatBuffer textureOptionsBuffer;
	private FloatBuffer textureUpgradesBuffer;
	private FloatBuffer textureExitBuffer;
	private FloatBuffer textureCreditsBuffer;
	private FloatBuffer textureGearBuffer;
	private FloatBuffer textureBluePrintBuffer;
	private FloatBuffer textureBluePrintFrontBuffer;
	/**
	 * Horizontal scale factor multiplied into each carousel panel's x scale. Transition states 0
	 * and 1 sweep it between -1 and 1 in steps of .1, and a negative value mirrors the panels
	 * along x. It starts at 1, so panels appear unmirrored until a state 0 transition runs.
	 */
	private float scaleoffset = 1.0f;
	/**
	 * Chooses which animation update steps while transition is true: 0 sweeps scaleoffset down to
	 * -1, 1 sweeps it up to 1, 2 slides optionsoffset down to -2 and 3 slides it up to 2.
	 */
	private int transitionstate;
	/**
	 * True while an entry animation runs; the carousel screens hide every overlay, thumbnail, lock
	 * and label until it is false again. Only states 0 and 1 clear it on reaching their limit.
	 * States 2 and 3 just clamp, so after them it stays true until a later setstate starts a state
	 * 0 or 1 sweep and that sweep completes.
	 */
	private boolean transition = false;
	private int tex;
	/**
	 * Scratch array for glGenTextures. Every call in loadtex writes index 0, so each new id is
	 * copied into its own field straight after generation, before the next call overwrites it.
	 */
	private int [] textures = new int [3];
	private ByteBuffer texbb;
	private IntBuffer texib;
	public  int menuindex;
	/**
	 * offset is the carousel scroll position in world x units. Panel i is drawn at x = offset +
	 * 3*i, so the panel at the screen centre (x = 0) is item -offset/3. After update's clamp it
	 * stays between -(menucount-1)*3 and 0.
	 */
	public float offsetinitial, offset;
	private ShortBuffer indexBuffer;
	/**
	 * Scroll speed per update call, set from outside when a swipe starts. Each moving step
	 * subtracts rate*direction from offset, after which rate decays by .05 toward a floor of .1.
	 * The floor keeps the carousel creeping until it reaches a slot.
	 */
	public  float rate;
	/**
	 * Slot found by truncating offset/3 toward zero; update rewrites it on every call.
	 */
	public  int baseindex;
	/**
	 * Sign of travel. Because offset changes by -rate*direction, direction 1 lowers offset and
	 * brings later items to the centre, and -1 raises it toward item 0.
	 */
	public  int direction;
	/**
	 * Number of panels on the current carousel, set by setstate. It bounds the panel loops in draw
	 * and the lower scroll clamp in update, and it is 0 until setstate first runs.
	 */
	public int menucount; 
	public InputStream is; 
     /**
      * Index of the carousel item update considers current, computed as -baseindex. It runs from 0
      * to menucount-1 as offset goes from 0 down to -(menucount-1)*3. For example, offset -4.5
      * truncates to item 1.
      */
     public int MenuItem = 0;
	public boolean Controller_Connecting = false;
	private Bitmap bmp;
	/**
	 * Horizontal position of the options and briefing background. The same value sets its size
	 * through scaleit2 = (1 - optionsoffset)/2: 0 gives scale .5, -2 gives 1.5 and 2 gives -.5,
	 * which mirrors the quad.
	 */
	private float optionsoffset;
	private String s;
	/**
	 * Only the length of this array is read, as the element count for every glDrawElements call.
	 * The indices actually drawn come from indexBuffer, so the plane mesh's index array must hold
	 * at least six entries.
	 */
	private short[] indices = {0,1,2,3,4,5};
	Context mycontext;  
	/**
	 * One texture-coordinate buffer per cell of the 80-cell font atlas, filled in loadtex. Text
	 * drawing picks entry (character code - 48), so only character codes 48 to 127 map to an
	 * entry.
	 */
	private FloatBuffer[] textureFontBuffer = new FloatBuffer[80];

	private FloatBuffer textureLevelBuffer, textureLevel2Buffer,textureLevel3Buffer,textureLevel4Buffer,textureLevel5Buffer,textureLevel6Buffer,textureLevel7Buffer,
	textureLevel8Buffer,textureLevel9Buffer,textureLevel10Buffer,textureLevel11Buffer, textureLevel12Buffer, textureLevel13Buffer,textureLevel14Buffer, textureLevel15Buffer,
	textureLevel16Buffer, textureLevel17Buffer, textureLevel18Buffer;

	private FloatBuffer textureLogoBuffer, textureSliderBuffer,textureControllerBuffer;
	private FloatBuffer textureBlankBuffer;

	/**
	 * Keeps the Context so loadtex can open raw resources, and sets Collision.menustate to MAIN.
	 * It does not call setstate, so menucount stays 0 and the carousel loops in draw render no
	 * panels until setstate has run.
	 */
	public LevelSelect(Context context)
	{
		mycontext = context;   
		Collision.menustate = Collision.MAIN;
	}

	/**
	 * Advances one frame of menu motion. It spins the gear during calibration or loading, steps
	 * any active transition, then moves offset with momentum and snaps it onto a slot. The method
	 * is synchronized on this object, so two update calls cannot interleave their changes to
	 * offset, rate and the animation fields.
	 */
	public synchronized void update()
	{
		if (Collision.calibrating || Collision.loading)
		{
			// Each call turns the gear 2 degrees clockwise, as seen with the usual z axis toward
			// the viewer.
			gearrotation -= 2;
			// The angle goes 0, -2, ..., -30, then -32, which this test immediately replaces with
			// 0. The sixteen angles ever visible are therefore 0 down to -30.
			if (gearrotation < -30)
				gearrotation = 0;
		}
		if (transition)
		{
			switch (transitionstate)
			{
			// Starting from 1, about twenty calls bring scaleoffset to -1. The float sum of .1
			// steps does not land exactly on -1, so the clamp pins the value and ends the
			// transition on the call that passes it.
			case 0:
				scaleoffset -= .1f;
				if (scaleoffset < -1)
				{  scaleoffset = -1;
				transition = false;
				} 
				break;
			// Mirror of state 0: sweeps scaleoffset back up to 1 and then ends the transition,
			// which lets the carousel overlays show again.
			case 1:
				scaleoffset += .1f;
				if (scaleoffset > 1)
				{ scaleoffset = 1;
				transition = false;
				}
				break;
			// From optionsoffset 0, twenty calls reach the -2 limit. States 2 and 3 only clamp
			// here and do not clear transition.
			case 2: 
				optionsoffset -= .1f;
				if (optionsoffset < -2)
					optionsoffset = -2;
				break;
			case 3: 
				optionsoffset += .1f;
				if (optionsoffset > 2)
					optionsoffset = 2;
				break;
			}
		}
		// The int cast truncates toward zero. With offset -4.5, offset/3 is -1.5, baseindex
		// becomes -1, MenuItem becomes 1, and position - baseindex is -0.5, which sends the next
		// step into the moving branch.
		baseindex = (int)(offset/3);
		MenuItem = baseindex*-1;
		float position = offset/3;

		// keep scrolling while off a menu slot or still moving fast, otherwise snap to the slot
		if (((position - baseindex) < -.1f||(position - baseindex) > .1f)||(rate > .1f))
		{
			// Moving branch, taken when position is more than .1 from baseindex or rate is above
			// .1. Because truncation moves baseindex toward zero, a negative offset only counts as
			// settled when it lies in [3*baseindex - .3, 3*baseindex]. Example: from -4.5 with
			// rate .1 and direction 1, offset keeps stepping by .1 until it passes -6, for example
			// to -6.1, where baseindex is -2.
			offset = offset - (rate*direction); 
			// Decay: a rate of 1.0 loses .05 per call and reaches about .1 after eighteen calls.
			// Once it is at or below .1, the else branch holds it at exactly .1, so motion never
			// stops before a snap.
			if (rate>.1f)
				rate = rate - .05f;
			else rate = .1f;
			// Clamp to the first and last panel. With menucount 4, offset cannot go below -9
			// (panel 3 centred) or above 0 (panel 0 centred). Hitting either end drops rate to the
			// floor so the carousel settles there.
			if (offset < -(menucount-1)*3) 
			{	offset = -(menucount-1)*3;
			rate = .1f;
			}
			if (offset > 0) 
			{
				offset = 0;
				rate = .1f;
			}
		}
		else
		{
			// Snap branch, entered only once rate is at its floor and the slot test passes. With
			// offset -6.2, position is -2.067 and baseindex -2, so offset becomes exactly -6 and
			// stays there on later calls.
			offset = baseindex*3;
		}

	}

	/**
	 * Prepares the carousel for the screen named by Collision.menustate and starts its entry
	 * animation, so call it after changing menustate. Any other value, CONTROLLERMENU included,
	 * leaves every field unchanged.
	 */
	public void setstate() 
	{

		switch (Collision.menustate)
		{
		// Main menu: four panels, scrolled to item 0, with a state 1 sweep that brings scaleoffset
		// up to 1 so the panels end unmirrored.
		case Collision.MAIN: 
			menucount = 4;
			offset = 0;
			transition = true;
			transitionstate = 1;
			break;
		case Collision.OPTIONS:
			menucount = 18;
			// Here offset is -(maxLevel-1), not multiplied by 3 as on the level screen. The
			// options drawing never reads offset; it uses optionsoffset, which restarts at 0 and
			// slides toward -2.
			offset = -(Collision.maxLevel-1);
			transition = true;
			transitionstate = 2;
			optionsoffset = 0;
			break;
		case Collision.LEVEL: 
			menucount = 18;
			// Centres the highest unlocked level: -(maxLevel*3)+3 equals -(maxLevel-1)*3, so
			// maxLevel 4 gives offset -9 and puts panel 3 (LEVEL_4) at x = 0. Transition state 0
			// sweeps scaleoffset to -1, so after entry the panels are drawn mirrored on x, while
			// the thumbnails and labels drawn after the transition are not.
			offset = -(Collision.maxLevel*3)+3;
			transition = true;
			transitionstate = 0;
			break;
		case Collision.INGAMEMENU: 
			// Three items (resume, controller, exit) with an active controller, otherwise two
			// (resume, exit). These counts match the labels draw writes on this screen.
			if (Collision.controller_active) 
				menucount = 3;
			else
				menucount = 2;
			offset = 0;
			transition = true;
			transitionstate = 1;
			optionsoffset = 0;
			break;
		// Uses the same set-up as OPTIONS, so the briefing background and gear slide with
		// optionsoffset from 0 toward -2.
		case Collision.LEVELINFO: 
			menucount = 18;
			offset = -(Collision.maxLevel-1);
			transition = true;
			transitionstate = 2;
			optionsoffset = 0;
			break;


		}

	}


	/**
	 * Draws Collision.outputdialog with the font atlas at scale .15. drawhudfont multiplies only
	 * the y offset by scale, so the text starts at x .25, y .3. FontTex is bound first because
	 * drawhudfont only swaps texture-coordinate buffers.
	 */
	public void drawdialog(GL10 gl)
	{

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
		drawhudfont(gl,Collision.outputdialog,.25f,2,.15f);
	}

	/**
	 * Draws the frame count at scale .15, starting at x .05, y .015. It uses the same font atlas,
	 * so the digits map to atlas cells 0 to 9.
	 */
	public void drawframerate(GL10 gl)
	{

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
		drawhudfont(gl,Integer.toString(Collision.framerate),.05f,.1f,.15f);
	}



	/**
	 * Picks a label from Collision.weaponselect, using DEFAULT for any value other than the three
	 * checked, and draws it at scale 2. That places it at x -3.5, y -2, with glyphs 1/7 unit wide
	 * advancing .286 per character.
	 */
	public void drawhudinfo(GL10 gl) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
		s = "DEFAULT";

		if (Collision.weaponselect == Collision.SIDEWINDER) 
		{s = "AIR";
		}
		else
			if(Collision.weaponselect == Collision.MAVERICK) 
			{s = "GROUND";
			}
			else
				if(Collision.weaponselect == Collision.CANNON)
				{ 
					s = "CANNON";
				}

		drawhudfont(gl, s, -3.5f,-1,2);
	}



	/**
	 * Renders the screen named by Collision.menustate from the fields set by setstate and update,
	 * so loadtex must already have filled the buffers and textures. Each element is the shared
	 * quad drawn through indexBuffer, wrapped in push/pop so one element's transform never leaks
	 * into the next. A menustate value with no case draws nothing.
	 */
	public void draw(GL10 gl) 
	{

		switch (Collision.menustate)
		{
		case Collision.MAIN: 
			// Main menu: four carousel panels from levelselectscreen. Once no transition runs, it
			// adds a blueprint front on slot 1, a blueprint strip on slot 0, the gear on slot 2
			// and the four labels.
			gl.glVertexPointer(3,GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen); 
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);
			// Panel i sits at x = offset + 3i with size 1.5 - |x/3|, never below .8. At offset -3,
			// panel 1 is at 0 with scale 1.5, while panels 0 and 2 sit at ±3 where 1.5 - 1 = .5 is
			// raised to .8. The x scale also takes scaleoffset, so a finished state 0 sweep
			// mirrors them.
			for (int i = 0; i<menucount; i++)
			{
				gl.glPushMatrix();
				float scaleit;
				scaleit = 1.5f - Math.abs((((offset+(i*3))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glTranslatef((offset+(i*3)), 0f, 0f);  
				gl.glScalef((scaleit*scaleoffset), scaleit, scaleit);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
			gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);
			if (!transition)
			{
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBluePrintFrontBuffer);
				// This slot 1 overlay uses 1.4 rather than 1.5. At offset -3 it is scaled .65*1.4
				// = .91 and shifted .18*1.4 = .252 left of the panel centre.
				float scaleit = 1.4f - Math.abs((((offset+(3))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glPushMatrix();
				gl.glTranslatef((offset+3) - (.18f*scaleit), 0f, 0f);  
				gl.glScalef((.65f*scaleit), (.65f*scaleit), 1);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			if (!transition)
			{
				gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBluePrintBuffer);
				// Slot 0 strip, same size rule written with the division outside the abs. At
				// offset 0 the scale is 1.5, giving a .975 by .375 quad shifted .27 left.
				float scaleit = 1.5f - Math.abs((offset))/3;
				if (scaleit < .8f) scaleit =.8f;
				gl.glPushMatrix();
				gl.glTranslatef((offset) - (.18f*scaleit), 0f, 0f);  
				gl.glScalef((.65f*scaleit), (.25f*scaleit), 1f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			if (!transition)
			{
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);
				gl.glPushMatrix();
				// Gear on slot 2 at half the panel scale, moved left .19 times the scale. Unlike
				// the options screen it is not rotated here.
				float scaleit = 1.5f - Math.abs((((offset+(6))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glTranslatef((offset+6) - (.19f*scaleit), 0f, 0);
				gl.glScalef((scaleit/2), (scaleit/2), (scaleit));
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			} 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
			if (!transition)
			{
				// Each label is tied to its slot index, so drawfont moves and scales it with that
				// panel. The last argument is the unscaled starting x of the first character.
				s = "START"; drawfont(gl,0,s,-.4f);
				s = "RATE"; drawfont(gl,1,s,-.55f);
				s = "OPTIONS"; drawfont(gl,2,s,-.5f);
				s = "EXIT"; drawfont(gl,3,s,-.5f);
			}
			break;

		// Options screen: no carousel. The background and a rotating gear follow optionsoffset,
		// and option rows are drawn with drawoptionsfont at fixed positions.
		case Collision.OPTIONS:
		{
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);
			gl.glVertexPointer(3,GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);
			gl.glPushMatrix();
			// After a state 2 slide, optionsoffset is -2, so scaleit2 is 1.5 and the background is
			// centred at x -2. The gear sits .285 left of that and turns by gearrotation.
			float scaleit2 = (1-optionsoffset)/2;
			gl.glTranslatef(optionsoffset, 0f, 0f);  
			gl.glScalef(scaleit2,scaleit2,scaleit2);    
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer); 
			gl.glPopMatrix();
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);
			gl.glPushMatrix();
			gl.glTranslatef(optionsoffset - (.19f*scaleit2), 0f, 0);
			gl.glRotatef(gearrotation, 0, 0, 1);
			gl.glScalef((scaleit2/2), (scaleit2/2), (scaleit2));     
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();



			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
			{

				// Header at x .8, y 1.6: drawoptionsfont scales the y offset by the scale argument
				// but not the x offset.
				s = "OPTIONS"; drawoptionsfont(gl,s,(0.8f),(.8f),2.0f);
				if (Collision.playmusic)
				{
					s = "MUSIC_ON"; 
					// Highlight rule used on every option row: with a gamepad controller type, the
					// row matching options_menu_select is drawn at scale 2.5 instead of 2.0.
					// Because y is multiplied by scale, this both enlarges the row and moves it
					// up, e.g. y .3 lands at .75 instead of .6.
					if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_1) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
						drawoptionsfont(gl,s,(-0.5f),(.3f),2.5f);
					else drawoptionsfont(gl,s,(-0.5f),(.3f),2.0f);
				}
				else
				{
					s = "MUSIC_OFF";
					if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_1) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
						drawoptionsfont(gl,s,(-0.5f),(.3f),2.5f);
					else drawoptionsfont(gl,s,(-0.5f),(.3f),2.0f);
				}


				// Compass size 0 shows small, 1 medium, and any other value large.
				if (Collision.compass_size == 0)
				{
					s = "COMPASS_SMALL";
					if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_2) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD)  ) 
						drawoptionsfont(gl,s,(-0.6f),(.0f),2.5f);
					else drawoptionsfont(gl,s,(-0.6f),(.0f),2.0f);
				}
				else
				{
					if (Collision.compass_size == 1)
					{
						s = "COMPASS_MEDIUM";
						if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_2) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
							drawoptionsfont(gl,s,(-0.6f),(.0f),2.5f);
						else drawoptionsfont(gl,s,(-0.6f),(.0f),2.0f);
					}
					else
					{
						s = "COMPASS_LARGE"; 
						if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_2) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
							drawoptionsfont(gl,s,(-0.6f),(.0f),2.5f);
						else drawoptionsfont(gl,s,(-0.6f),(.0f),2.0f);
					}
				}

				// The third row depends on the controller. With none active it shows calibration
				// text, switching to CALIBRATING while Collision.calibrating is set; with one
				// active it shows the controller settings label.
				if (!Collision.controller_active)
				{	
					if (!Collision.calibrating)
					{

						s = "CALIBRATION";
						if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_3) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
							drawoptionsfont(gl,s,(-0.6f),(-.3f),2.5f);
						else drawoptionsfont(gl,s,(-0.6f),(-.3f),2.0f);
					}
					else
					{
						s = "CALIBRATING";
						if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_3) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
							drawoptionsfont(gl,s,(-0.6f),(-.3f),2.5f);
						else drawoptionsfont(gl,s,(-0.6f),(-.3f),2.0f);

					}
				}
				else
				{
					s = "MOGA_SETTINGS";
					if  ((Collision.options_menu_select == Collision.OPTIONS_MENU_3) && (Collision.controller_type == Collision.CONTROLLER_GAMEPAD) ) 
						drawoptionsfont(gl,s,(-0.6f),(-.3f),2.5f);
					else drawoptionsfont(gl,s,(-0.6f),(-.3f),2.0f);
				}



			}
			break;
		}

		// Briefing screen: the same background and gear as options, skipped while
		// Collision.loading is set. The push/pop pairs still run in that case, so the matrix stack
		// stays balanced.
		case Collision.LEVELINFO:
		{
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);
			gl.glVertexPointer(3,GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);
			gl.glPushMatrix();
			float scaleit2 = (1-optionsoffset)/2;
			gl.glTranslatef(optionsoffset, 0f, 0f);  
			gl.glScalef(scaleit2,scaleit2,scaleit2);    
			if (Collision.loading == false)
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer); 
			gl.glPopMatrix();
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);
			gl.glPushMatrix();
			gl.glTranslatef(optionsoffset - (.19f*scaleit2), 0f, 0);
			gl.glRotatef(gearrotation, 0, 0, 1);
			gl.glScalef((scaleit2/2), (scaleit2/2), (scaleit2));     
		    if (Collision.loading == false)
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer); 
			gl.glPopMatrix();



			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
			{
				// Briefing text cursor: lines start at x -.5, y 1.5 with scale 1, so y is used
				// unchanged. Each line steps down .2, and a .4 step leaves a blank gap. Empty
				// strings draw no glyphs; they only occupy a line position.
				float xoffset = -.5f;
				float yoffset = 1.5f;

				if ((Collision.loading == false))
				{
					// Collision.Levelque selects one of the briefings 0 to 17. Any other value
					// draws no briefing, and only the bottom label appears.
					switch (Collision.Levelque)
					{

					// Traced layout for case 0: lines at y 1.5, 1.3, then .9, .7, .5, .3, an empty
					// line at .1, then -.1, -.3, -.5, an empty line at -.7, and the last line at
					// -.9.
					case 0:
						s = "LEVEL1"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "FLIGHT_TRAINING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "WELCOME_TO_THE_160TH"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "YOU_HAVE_BEEN_ASSIGNED_AS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_PERSONAL_ESCORT_TO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "SEAL_TEAM_6"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "FLY_TO_THE_SEAL_TRAINING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "CAMP_AND_PICK_UP"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "YOUR_NEW_TEAM"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;

						break;


					case 1:
						s = "LEVEL2"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TARGET_PRACTICE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "PROCEED_TO_THE_TARGET_RANGE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AND_DESTROY_5_GROUND"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AND_5_AIR_TARGETS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						break;

					// Case 2 uses .4 steps between paragraphs, so its eleven lines reach lower on
					// screen than case 1's shorter text.
					case 2:
						s = "LEVEL3"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TRIAL_BY_FIRE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "ENEMY_FORCES_ARE_ATTACKING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "A_LOCAL_AIRFIELD"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "SENSITIVE_OPERATIONAL_INFO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "IS_LOCATED_IN_THE_AIRFIELD"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "MAIN_TERMINAL"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "SEAL_TEAM_6_MUST_RECOVER"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_DATA_AND_DESTROY_THE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "HARD_DRIVES"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					case 3:
						s = "LEVEL4"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WILD_WEST"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "AN_ENEMY_TRAIN_IS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "SUSPECTED_OF_HAULING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WEAPONS_GRADE_PLUTONIUM"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "INTERCEPT_THE_TRAIN_AND"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "INSPECT_THE_CARGO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "SEAL_TEAM_6_MUST_REPORT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THEIR_FINDINGS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;


					case 4:
						s = "LEVEL5"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ONWARD_AND_NORTHWARD"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THE_PLUTONIUM_MUST_BE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TAKEN_TO_A_SAFE_LOCATION"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "SEAL_TEAM_6_WILL_TAKE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_TRAIN_TO_OUR_NORTHERN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BASE_WHERE_IT_CAN_BE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "PROPERLY_STORED"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					case 5:
						s = "LEVEL6"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "NATURE_IS_OUR_ENEMY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "WELCOME_TO_THE_NORTHERN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AIRBASE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "NO_TIME_FOR_REST"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "OUR_WEATHER_STATION_HAS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "REPORTED_A_FAST_MOVING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "STORM_ON_THE_WAY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "SEAL_TEAM_SIX_NEEDS_TO_BE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "EXTRACTED_FROM_THE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TRAINING_CAMP"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					case 6:
						s = "LEVEL7"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BLACK_HAWK_DOWN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "WE_HAVE_A_CHOPPER_DOWN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WITH_EIGHT_ON_BOARD"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THERE_HAS_BEEN_NO_CONTACT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WITH_THE_CREW"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_AIRCRAFT_REPORTED_AN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "UNIDENTIFIED_AIRCRAFT_PRIOR"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TO_LOSING_CONTACT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BE_ON_ALERT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;


					case 7:
						s = "LEVEL8"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "FOLLOW_THE_LEADER"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "WE_HAVE_PICKED_UP"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THREE_UNKNOWN_AIRCRAFT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ON_RADAR"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WE_NEED_TO_GET_A_FIX_ON"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THEIR_BASE_OF_OPERATIONS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "FOLLOW_THE_CHOPPERS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TO_THEIR_BASE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BUT_DO_NOT_ENGAGE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					case 8:
						s = "LEVEL9"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "PAYBACK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "NOW_THAT_WE_HAVE_A_LOCATION"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ON_THE_ENEMYS_BASE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "IT_IS_TIME_FOR_A_LITTLE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "PAYBACK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "PROCEED_TO_THE_BASE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "GATHER_ANY_INTELLIGENCE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AVAILABLE_AND_ENGAGE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_ENEMY_IF_NECESSARY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;



					case 9:
						s = "LEVEL10"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "RESCUE_OUR_TROOPS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "INTEL_FROM_THE_NORTHERN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BASE_REPORTS_WHERE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "OUR_TROOPS_ARE_BEING_HELD"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "PROCEED_TO_THE_PRISON"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "CAMP_AND_RESCUE_OUR"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TROOPS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;


					case 10:
						s = "LEVEL11"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "NO_BRIDGE_TO_FAR"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "INTEL_GATHERED_FROM"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "OUR_TROOPS_INDICATES"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THE_ENEMY_IS_MINING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "FOR_NUCLEAR_RAW_MATERIALS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "PROCEED_TO_THE_MINE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "GATHER_INTEL_AND_BLOW"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_BRIDGE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;


					case 11:
						s = "LEVEL12"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_FINAL_BATTLE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THE_ENEMY_IS_ADVACING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ON_OUR_POSITION"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "FIGHT_OFF_THE_ADVANCING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TANKS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THIS_IS_IT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					// Case 12 matches the BONUS label on panel 12 of the level carousel. Cases 13
					// to 17 match the LEVEL_14 to LEVEL_18 labels.
					case 12:
						s = "BONUS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "OPERATION_GERONIMO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "WE_HAVE_A_POSITION"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ON_OSAMA_BIN_LADEN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "FLY_SEAL_TEAM_SIX"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "INTO_PAKISTAN_AND"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TAKE_HIM_DEAD_OR_ALIVE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "FLY_LOW_TO_AVOID_ENEMY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AIRCRAFT_AND_RADAR"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THANKS_FOR_PLAYING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						break;

					case 13:
						s = "LEVEL_14"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "STEALTH_BOMBER"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "INTELLIGENCE_REPORTS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_ENEMY_IS_DEVELOPING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "A_STEALTH_BOMBER"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "DETAILED_SCHEMATICS_ARE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BEING_TRANSPORTED_BY_TRUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "YOUR_MISSION_IS_TO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "INTERCEPT_THE_SCHEMATICS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TO_FIND_ANY_WEAKNESS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;
					case 14:
						s = "LEVEL_15"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "MISSION_IMPOSSIBLE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "AN_IFF_MODULE_INTERNAL"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "TO_THE_STEALTH_BOMBER"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "IS_THE_KEY_TO_PROVIDE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "REAL_TIME_TRACKING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "OF_THE_ENEMY_BOMBERS"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "YOUR_MISSION_IS_TO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ATTACK_THE_ENEMIES_BASE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WHILE_SEAL_TEAM_6"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "RETRIEVES_THE_MODULE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					case 15:
						s = "LEVEL_16"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "BOMBERS_IN_FLIGHT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THE_TWO_PROTOTYPE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "STEALTH_BOMBERS_ARE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AIRBORNE_AND_ENROUTE_TO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "OUR_LOCATION"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "NOW_THAT_WE_CAN_TRACK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THEM_YOU_MUST_ELIMINATE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_ENEMY_THREAT"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;
					case 16:
						s = "LEVEL_17"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_GREAT_ESCAPE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THE_PROTOTYPE_FACILITY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "IS_FLEEING_TO_A_NEW"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "LOCATION_BY_TRAIN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "YOU_MUST_DESTROY_THE"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "CARGO_IN_ORDER_TO"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "ELIMINATE_THE_ENEMY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "STEALTH_PROGRAM"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;

					case 17:
						s = "LEVEL_18"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_FINAL_BATTLE_2"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THE_ENEMY_IS_NOT_HAPPY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "WITH_THE_DESTRUCTION_OF"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THEIR_STEALTH_PROGRAM"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "THEY_HAVE_SCRAMBLED_ALL"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "AVAILABLE_AIRCRAFT_IN"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "THE_AREA_AND_ARE_HEADING"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = "YOUR_WAY"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .2f;
						s = ""; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						s = "GOOD_LUCK"; drawoptionsfont(gl,s,xoffset,yoffset,1f);
						yoffset = yoffset - .4f;
						break;


					}
				}
				// Bottom-right label at x 2.0, y -1.6 reads LOADING while Collision.loading is set
				// and START otherwise.
				if (Collision.loading  == true)
				{
					s = "LOADING";
				}
				else
				{
					s = "START";
				}
				drawoptionsfont(gl,s,2.0f,-1.6f,1.0f);

			}
			break;
		}


		// Level carousel: eighteen panels, then, once no transition runs, a photo thumbnail for
		// each unlocked level, a lock for each locked one, and all eighteen labels.
		case Collision.LEVEL: 
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);
			gl.glVertexPointer(3,GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen); 
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);
			// Same size rule as the main menu. With offset -9, panel 3 is centred at scale 1.5 and
			// every panel three or more units away is drawn at the .8 minimum.
			for (int i = 0; i<menucount; i++)
			{
				gl.glPushMatrix();
				float scaleit;
				scaleit = 1.5f - Math.abs((((offset+(i*3))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glTranslatef((offset+(i*3)), 0f, 0f);  
				gl.glScalef((scaleit*scaleoffset), scaleit, scaleit);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
			// Thumbnails come from leveltex and are shifted right .18 times the scale and down
			// .08. The level 1 thumbnail has no maxLevel check, so it is always drawn.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, leveltex);
			if (!transition)
			{
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevelBuffer);
				gl.glPushMatrix();
				float scaleit = 1.5f - Math.abs((((offset+(0))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glTranslatef((offset+(0)) + (.18f*scaleit), -.08f, 0.0f);
				gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			if (!transition)
			{
				// Slot k gets its thumbnail only when maxLevel > k. With maxLevel 3, thumbnails
				// appear on slots 0, 1 and 2, and slots 3 to 17 get locks further down.
				if (Collision.maxLevel > 1)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel2Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(3))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(3)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}
			if (!transition)
			{
				if (Collision.maxLevel > 2)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel3Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(6))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(6)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 3)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel4Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(9))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(9)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}
			if (!transition)
			{
				if (Collision.maxLevel > 4)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel5Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(12))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(12)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 5)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel6Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(15))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(15)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}
			if (!transition)
			{
				if (Collision.maxLevel > 6)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel7Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(18))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(18)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 7)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel8Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(21))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(21)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}							  
			if (!transition)
			{
				if (Collision.maxLevel > 8)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel9Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(24))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(24)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}
			if (!transition)
			{
				if (Collision.maxLevel > 9)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel10Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(27))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(27)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 10)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel11Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(30))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(30)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}									 
			if (!transition)
			{
				if (Collision.maxLevel > 11)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel12Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(33))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(33)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 12)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel13Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(36))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(36)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}


			if (!transition)
			{
				if (Collision.maxLevel > 13)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel14Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(39))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(39)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 14)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel15Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(42))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(42)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 15)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel16Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(45))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(45)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				} 
			}

			if (!transition)
			{
				if (Collision.maxLevel > 16)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel17Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(48))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(48)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition)
			{
				if (Collision.maxLevel > 17)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevel18Buffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(51))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(51)) + (.18f*scaleit), -.08f, 0.0f);
					gl.glScalef(.6f*scaleit, .65f*scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}


			// Locks use textureLockBuffer on levelselectscreen and start at maxLevel, the first
			// locked slot. Each is shifted right .3 and up .06 times the panel scale. When
			// maxLevel is at least menucount the loop draws none.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			if (!transition)
			{
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLockBuffer);
				for (int i = Collision.maxLevel; i<menucount; i++)
				{
					gl.glPushMatrix();
					float scaleit;
					scaleit = 1.5f - Math.abs((((offset+(i*3))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef((offset+(i*3)) + (.3f*scaleit), (.06f*scaleit), 0f);  
					gl.glScalef(scaleit, scaleit, scaleit);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}


			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
			if (!transition)
			{
				// Labels are drawn for all eighteen slots whether locked or not. The atlas maps
				// each of these characters, digits and underscore included, to a cell.
				s = "LEVEL_1"; drawfont(gl,0,s,-.4f);
				s = "LEVEL_2"; drawfont(gl,1,s,-.55f);
				s = "LEVEL_3"; drawfont(gl,2,s,-.5f);
				s = "LEVEL_4"; drawfont(gl,3,s,-.5f);
				s = "LEVEL_5"; drawfont(gl,4,s,-.5f);
				s = "LEVEL_6"; drawfont(gl,5,s,-.5f);
				s = "LEVEL_7"; drawfont(gl,6,s,-.5f);
				s = "LEVEL_8"; drawfont(gl,7,s,-.5f);
				s = "LEVEL_9"; drawfont(gl,8,s,-.5f);
				s = "LEVEL_10"; drawfont(gl,9,s,-.5f);
				s = "LEVEL_11"; drawfont(gl,10,s,-.5f);
				s = "LEVEL_12"; drawfont(gl,11,s,-.5f);
				s = "BONUS"; drawfont(gl,12,s,-.5f);

				s = "LEVEL_14"; drawfont(gl,13,s,-.5f);
				s = "LEVEL_15"; drawfont(gl,14,s,-.5f);
				s = "LEVEL_16"; drawfont(gl,15,s,-.5f);
				s = "LEVEL_17"; drawfont(gl,16,s,-.5f);
				s = "LEVEL_18"; drawfont(gl,17,s,-.5f);
			}
			break;

		// Pause menu: two or three panels set by setstate, a blueprint strip on slot 0, and on
		// slot 1 either the gear or the controller image.
		case Collision.INGAMEMENU:

			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);
			gl.glVertexPointer(3,GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);
			for (int i = 0; i<menucount; i++)
			{
				gl.glPushMatrix();
				float scaleit;
				scaleit = 1.5f - Math.abs((((offset+(i*3))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glTranslatef((offset+(i*3)), 0f, 0f);  
				gl.glScalef((scaleit*scaleoffset), scaleit, scaleit);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}
			gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);
			// The blueprint front on slot 1 is only drawn while Collision.upgradetokens is above
			// zero; it uses a .21 shift and .67 size instead of the main menu's values.
			if (Collision.upgradetokens > 0) 
			{
				if (!transition)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBluePrintFrontBuffer);
					float scaleit = 1.5f - Math.abs((((offset+(3))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glPushMatrix();
					gl.glTranslatef((offset+(3)) - (.21f*scaleit), 0f, 0f);  
					gl.glScalef((.67f*scaleit), (.67f*scaleit), 1);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();

				}
			}

			if (!transition)
			{
				gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBluePrintBuffer);
				float scaleit = 1.5f - Math.abs((((offset+(0))/3)));
				if (scaleit < .8f) scaleit =.8f;
				gl.glPushMatrix();
				gl.glTranslatef((offset+(0)) - (.18f*scaleit), 0f, 0f); 
				// The call order translate, rotate, scale means the strip is first sized .75 by
				// .25 times the panel scale, then tilted 25 degrees about its own centre, then
				// moved to slot 0.
				gl.glRotatef(25, 0, 0, 1);
				gl.glScalef((.75f*scaleit), (.25f*scaleit), 1);    
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			if (!transition)
			{
				// Slot 1 shows the gear without an active controller and the controller image with
				// one. Both use half the panel scale and the same .19 left shift.
				if (Collision.controller_active == false)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(3))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef(((offset+(3)) - (.19f*scaleit)), 0f, 0);
					gl.glScalef((scaleit/2), (scaleit/2), (scaleit));
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}
			if (!transition)
			{
				if (Collision.controller_active)
				{
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureControllerBuffer);
					gl.glPushMatrix();
					float scaleit = 1.5f - Math.abs((((offset+(3))/3)));
					if (scaleit < .8f) scaleit =.8f;
					gl.glTranslatef(((offset+(3)) - (.19f*scaleit)), 0f, 0);
					gl.glScalef((scaleit/2), (scaleit/2), (scaleit));
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}


			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);
			if (!transition)
			{
				// With a controller active, slot 1 reads as the controller entry and slot 2 as
				// EXIT. This matches the count of three that setstate chose.
				s = "RESUME"; drawfont(gl,0,s,-.4f);
				if (!Collision.controller_active)
				{
					s = "EXIT"; drawfont(gl,1,s,-.55f);
				}
				else  
				{
					s = "MOGA"; drawfont(gl,1,s,-.55f);
					s = "EXIT"; drawfont(gl,2,s,-.5f);
				}

			}
			break;
			/////----CONTROL OPTIONS MENU SCREEN---/////
		case Collision.CONTROLLERMENU:
			// Controller menu: only a slider knob is drawn, from textureSliderBuffer. No carousel
			// panels appear.
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);
			gl.glVertexPointer(3,GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureSliderBuffer);
			gl.glPushMatrix();
			// Knob x is 3 * controller_sensitivity - 1.05 at y 1.42. Sensitivity 0 puts it at
			// -1.05, .5 at .45 and 1 at 1.95; the quad is scaled to .05 by .15.
			gl.glTranslatef(3*Collision.controller_sensitivity - 1.05f,1.42f,0.0f);
			gl.glScalef(.05f,.150f,1.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
			break;
		}






	}

	/**
	 * Draws s one glyph per character, starting at offsetx and advancing .143*scale per character.
	 * The y position is offsety*scale, while offsetx is not scaled. Each glyph quad is scaled by
	 * scale/14 in x and y. The caller must bind FontTex, and every character code must be 48 to
	 * 127 to index an atlas entry.
	 */
	private void drawhudfont(GL10 gl, String s, float offsetx,float offsety,float scale) 
	{

		int stringlength = s.length();
		float wordoffset = 0;
		int glyph;
		for (int i = 0; i < stringlength; i++) 
		{
			// font atlas cells start at the '0' character
			glyph = (int)(s.getBytes()[i]);
			// Subtracting 48 turns the byte into an atlas cell: 'A' (65) becomes 17, row 1 column
			// 7 of the ten-wide grid, and '_' (95) becomes 47. Reading getBytes()[i] assumes one
			// byte per character, which holds for ASCII text.
			glyph = glyph - 48;
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFontBuffer[glyph]);
			gl.glPushMatrix();
			gl.glTranslatef((wordoffset*scale)+(offsetx), (offsety)*scale, 0);
			gl.glScalef(((scale*.5f)/7), (scale/7)*(.5f), (scale));     // scale the hud fonts
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
			wordoffset = wordoffset+(.143f);
		}
	}

	/**
	 * Same layout as drawhudfont. For example, "ON" at offsetx -.5, offsety .3 and scale 2 places
	 * 'O' at (-.5, .6) and 'N' at (-.214, .6).
	 */
	private void drawoptionsfont(GL10 gl, String s, float offsetx,float offsety,float scale) 
	{

		int stringlength = s.length();
		float wordoffset = 0;
		int glyph;
		for (int i = 0; i < stringlength; i++) 
		{
			glyph = (int)(s.getBytes()[i]);
			glyph = glyph - 48;
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFontBuffer[glyph]);
			gl.glPushMatrix();
			gl.glTranslatef((wordoffset*scale)+(offsetx), (offsety)*scale, 0);
			gl.glScalef(((scale*.5f)/7), (scale/7)*(.5f), (scale));
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
			wordoffset = wordoffset+(.143f);
		}
	}


	/**
	 * Draws a carousel label tied to slot i, reusing the slot's size rule so the text grows and
	 * shrinks with its panel. offsetx is the starting x in unscaled units, and each advance is
	 * also multiplied by scaleit. Example: slot 0 at offset 0 with offsetx -.4 gives scaleit 1.5,
	 * the first glyph at (-.6, 1.2) and each next glyph .2145 further right.
	 */
	private void drawfont(GL10 gl, int i,String s, float offsetx) 
	{

		int stringlength = s.length();
		float wordoffset = offsetx;
		int glyph;
		for (int j = 0; j < stringlength; j++) 
		{
			glyph = (int)(s.getBytes()[j]);
			glyph = glyph - 48;
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFontBuffer[glyph]);
			gl.glPushMatrix();
			float scaleit = 1.50f - Math.abs((((offset+(i*3))/3)));
			if (scaleit < .80f) scaleit =.80f;
			gl.glTranslatef(((offset+(i*3)) +(wordoffset*scaleit)), (.80f)*scaleit, 0);
			gl.glScalef((((scaleit*.5f)/7)), (scaleit/7)*.5f, (scaleit));
			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
			wordoffset = wordoffset+(.143f);
		}
	}



	/**
	 * Normals for the shared quad, filled in loadtex. Every screen in draw passes them to
	 * glNormalPointer next to the vertex pointer.
	 */
	private FloatBuffer normalBuffer;

	/**
	 * Must run on the thread that owns the GL context, and before draw. It builds every vertex,
	 * index, normal and texture-coordinate buffer, then uploads four bitmaps and stores their
	 * texture ids. Calling it again generates new textures and replaces the stored ids.
	 */
	public int loadtex(GL10 gl)
	{

		float width = 1;
		float height = 1;

		// plane mesh shared by every menu quad
		Planemesh planemesh = new Planemesh(2*(width+.01f), 2*(height+.01f),.001f,.001f);
		// Every buffer here is direct and in native byte order because the GL10 pointer calls read
		// native memory. Sizes use 4 bytes per float and 2 per short.
		ByteBuffer buffer = ByteBuffer.allocateDirect(planemesh.vertices.length * 4); 
		buffer.order(ByteOrder.nativeOrder());
		vertexBuffer = buffer.asFloatBuffer();
		// put leaves the position at the end of the data. The rewind that follows makes GL read
		// from the first element.
		vertexBuffer.put(planemesh.vertices);
		((Buffer) vertexBuffer).position(0);

		// short array to define index triangles for plane  
		ByteBuffer ibb = ByteBuffer.allocateDirect(planemesh.indices.length * 2); 
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(planemesh.indices);
		((Buffer) indexBuffer).position(0);

		//normals
		ByteBuffer norbb = ByteBuffer.allocateDirect(planemesh.normals.length * 4); 
		norbb.order(ByteOrder.nativeOrder());
		normalBuffer = norbb.asFloatBuffer();
		normalBuffer.put(planemesh.normals);
		((Buffer) normalBuffer).position(0);

		// texture coordinates for the full panel
		ByteBuffer tbb = ByteBuffer.allocateDirect(planemesh.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		texture1Buffer = tbb.asFloatBuffer();
		texture1Buffer.put(planemesh.texcoord);
		((Buffer) texture1Buffer).position(0);


		// From here on only the texcoord array of each mesh is kept. All quads share the vertices
		// and indices of the first mesh and differ only in which part of a texture they show.
		Planemesh planemesh1 = new Planemesh(width+1,.5f,0.5f);
		tbb = ByteBuffer.allocateDirect(planemesh1.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLockBuffer = tbb.asFloatBuffer();
		textureLockBuffer.put(planemesh1.texcoord);
		((Buffer) textureLockBuffer).position(0);

		Planemesh planemesh2 = new Planemesh(width+1,0f,0.75f);
		tbb = ByteBuffer.allocateDirect(planemesh2.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureBaseBuffer = tbb.asFloatBuffer();
		textureBaseBuffer.put(planemesh2.texcoord);
		((Buffer) textureBaseBuffer).position(0);



		Planemesh planemesh3 = new Planemesh(width+1,10f,0.0f,0.5f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureStartBuffer = tbb.asFloatBuffer();
		textureStartBuffer.put(planemesh3.texcoord);
		((Buffer) textureStartBuffer).position(0);

		planemesh3 = new Planemesh(width+1,10f,0.0f,0.6f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureOptionsBuffer = tbb.asFloatBuffer();
		textureOptionsBuffer.put(planemesh3.texcoord);
		((Buffer) textureOptionsBuffer).position(0);


		planemesh3 = new Planemesh(width+1,10f,0.0f,0.8f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureExitBuffer = tbb.asFloatBuffer();
		textureExitBuffer.put(planemesh3.texcoord);
		((Buffer) textureExitBuffer).position(0);

		// Gear coordinates on levelselectscreen, shared by the main, options, briefing and pause
		// screens.
		planemesh3 = new Planemesh(width+3,4f,.5f,0.25f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureGearBuffer = tbb.asFloatBuffer();
		textureGearBuffer.put(planemesh3.texcoord);
		((Buffer) textureGearBuffer).position(0);

		// The blueprint strip and the blueprint front both sample blueprinttex, and draw binds
		// that texture before using either buffer.
		planemesh3 = new Planemesh((width),(width+1),(0.0f),(0.0f));
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureBluePrintBuffer = tbb.asFloatBuffer();
		textureBluePrintBuffer.put(planemesh3.texcoord);
		((Buffer) textureBluePrintBuffer).position(0);

		planemesh3 = new Planemesh(width+1,.05f,.5f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureBluePrintFrontBuffer = tbb.asFloatBuffer();
		textureBluePrintFrontBuffer.put(planemesh3.texcoord);
		((Buffer) textureBluePrintFrontBuffer).position(0);

		planemesh3 = new Planemesh(width+1,8f,.5f,0.125f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureUpgradesBuffer = tbb.asFloatBuffer();
		textureUpgradesBuffer.put(planemesh3.texcoord);
		((Buffer) textureUpgradesBuffer).position(0);

		planemesh3 = new Planemesh(width+1,10.0f,0.0f,0.9f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureCreditsBuffer = tbb.asFloatBuffer();
		textureCreditsBuffer.put(planemesh3.texcoord);
		((Buffer) textureCreditsBuffer).position(0);


		// Level thumbnails for leveltex. The third and fourth arguments step by .25 and .2 between
		// entries; level 5 takes (0, .2) while level 6 takes (0, .4), so the order is not strictly
		// row by row.
		planemesh3 = new Planemesh(width+3,5.0f,0.0f,0.0f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevelBuffer = tbb.asFloatBuffer();
		textureLevelBuffer.put(planemesh3.texcoord);
		((Buffer) textureLevelBuffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.25f,0.0f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel2Buffer = tbb.asFloatBuffer();
		textureLevel2Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel2Buffer).position(0);


		planemesh3 = new Planemesh(width+3,5f,0.5f,0.0f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel3Buffer = tbb.asFloatBuffer();
		textureLevel3Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel3Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.75f,0.0f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel4Buffer = tbb.asFloatBuffer();
		textureLevel4Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel4Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.0f,0.2f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel5Buffer = tbb.asFloatBuffer();
		textureLevel5Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel5Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.0f,0.4f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel6Buffer = tbb.asFloatBuffer();
		textureLevel6Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel6Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.25f,0.2f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel7Buffer = tbb.asFloatBuffer();
		textureLevel7Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel7Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.5f,0.2f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel8Buffer = tbb.asFloatBuffer();
		textureLevel8Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel8Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.75f,0.2f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel9Buffer = tbb.asFloatBuffer();
		textureLevel9Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel9Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.25f,0.4f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel10Buffer = tbb.asFloatBuffer();
		textureLevel10Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel10Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.5f,0.4f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel11Buffer = tbb.asFloatBuffer();
		textureLevel11Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel11Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.75f,0.4f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel12Buffer = tbb.asFloatBuffer();
		textureLevel12Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel12Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.0f,0.6f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel13Buffer = tbb.asFloatBuffer();
		textureLevel13Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel13Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.25f,0.6f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel14Buffer = tbb.asFloatBuffer();
		textureLevel14Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel14Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.5f,0.6f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel15Buffer = tbb.asFloatBuffer();
		textureLevel15Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel15Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.75f,0.6f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel16Buffer = tbb.asFloatBuffer();
		textureLevel16Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel16Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.0f,0.8f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel17Buffer = tbb.asFloatBuffer();
		textureLevel17Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel17Buffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.25f,0.8f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLevel18Buffer = tbb.asFloatBuffer();
		textureLevel18Buffer.put(planemesh3.texcoord);
		((Buffer) textureLevel18Buffer).position(0);

		// Slider knob coordinates used only by the controller menu, sampled from
		// levelselectscreen.
		planemesh3 = new Planemesh(40f,.65f,.65f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureSliderBuffer = tbb.asFloatBuffer();
		textureSliderBuffer.put(planemesh3.texcoord);
		((Buffer) textureSliderBuffer).position(0);

		planemesh3 = new Planemesh(width+3,5f,0.75f,0.8f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureLogoBuffer = tbb.asFloatBuffer();
		textureLogoBuffer.put(planemesh3.texcoord);
		((Buffer) textureLogoBuffer).position(0);



		// Controller image shown on slot 1 of the pause menu when a controller is active.
		planemesh3 = new Planemesh(width+1,width+1,.0f,.5f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureControllerBuffer = tbb.asFloatBuffer();
		textureControllerBuffer.put(planemesh3.texcoord);
		((Buffer) textureControllerBuffer).position(0);


		planemesh3 = new Planemesh(width+1,width+1,.5f,.5f);
		tbb = ByteBuffer.allocateDirect(planemesh3.texcoord.length * 4); 
		tbb.order(ByteOrder.nativeOrder());
		textureBlankBuffer = tbb.asFloatBuffer();
		textureBlankBuffer.put(planemesh3.texcoord);
		((Buffer) textureBlankBuffer).position(0);



		// one texture coordinate set per font atlas cell, 10 cells per row
		float divisorx = 10.01f;
		float divisory = 8.2f;
		float offsetx = 0.001f;
		float offsety = 0.0f;	            
		for ( int j = 0; j < 80; j=j+1 )
		{ 
			Planemesh planemesh4 = new Planemesh((divisorx),(divisory),offsetx,offsety);
			tbb = ByteBuffer.allocateDirect(planemesh4.texcoord.length * 4); 
			tbb.order(ByteOrder.nativeOrder());
			textureFontBuffer[j] = tbb.asFloatBuffer();
			textureFontBuffer[j].put(planemesh4.texcoord);
			((Buffer) textureFontBuffer[j]).position(0);
			// offsetx steps .1 from .001 and wraps once it reaches about 1.001 after ten cells,
			// while offsety steps .125, so entry j gets column j%10 and row j/10 over eight rows.
			// Sums of .125 are exact in float, so the == .5f test fires once, and rows 4 to 7 move
			// up .005 to .495, .62, .745 and .87.
			offsetx = offsetx + .1f;
			if (offsetx >= (1))
			{
				offsetx = .001f;
				offsety = offsety + .125f;
				if (offsety == .5f)
				{
					offsety = offsety - .005f;
				}
			}
		}

		is = mycontext.getResources().openRawResource(R.raw.levelselect);
		// Loading pattern repeated for each bitmap: decode the raw resource, then close the stream
		// in finally, ignoring IOException from close. If decoding yields null, bmp stays null and
		// the getHeight call below throws NullPointerException.
		bmp =null;
		try {
			bmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
				is = null;
			} catch(IOException e) {
				// do nothing
			}
		}

		// One int per pixel, 4 bytes each, filled row by row from y 0, matching the layout
		// glTexImage2D reads.
		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() *4);
		texbb.order(ByteOrder.nativeOrder()); // use the native byte order
		texib = texbb.asIntBuffer(); 

		for(int y=0;y<bmp.getHeight();y++)
		{
			for(int x=0;x<bmp.getWidth();x++)
			{
				// getPixel returns ARGB. It is repacked as alpha<<24 | blue<<16 | green<<8 | red,
				// which in little-endian native order lays the bytes out as R, G, B, A for GL_RGBA
				// with GL_UNSIGNED_BYTE. Opaque red 0xFFFF0000 becomes 0xFF0000FF, stored as bytes
				// FF 00 00 FF.
				int pixel = bmp.getPixel(x, y);
				// get colors
				int alpha = (pixel >> 24) & 0xFF;
				int red  = (pixel >> 16) & 0xFF;
				int green  = (pixel >> 8) & 0xFF;
				int blue = pixel & 0xFF;
				pixel =(green << 8) | red | (blue << 16) | (alpha << 24); 
				texib.put(pixel);
			} // for x
		} // for y

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);


		// glGenTextures writes into textures[0], which the next load reuses, so the id is copied
		// into levelselectscreen immediately.
		gl.glGenTextures(1, textures, 0); // Generate one texture pointer...
		levelselectscreen = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);

		// glTexImage2D copies texbb into GL's own texture storage for mip level 0 only.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA , GL10.GL_UNSIGNED_BYTE, texbb);  

		// A min filter that uses mipmaps would leave this single-level texture incomplete, so
		// NEAREST is used. Magnification is LINEAR.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		// Recycling right after upload is possible because GL holds its own copy of the pixels.
		bmp.recycle();

		is = mycontext.getResources().openRawResource(R.raw.blueprint);
		bmp =null;
		try {
			bmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
				is = null;
			} catch(IOException e) {
				// do nothing
			}
		}

		// Same repack and upload for the blueprint image, whose id goes to blueprinttex.
		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() *4);
		texbb.order(ByteOrder.nativeOrder()); // use the native byte order
		texib = texbb.asIntBuffer(); 

		for(int y=0;y<bmp.getHeight();y++)
		{
			for(int x=0;x<bmp.getWidth();x++)
			{
				int pixel = bmp.getPixel(x, y);
				// get colors
				int alpha = (pixel >> 24) & 0xFF;
				int red  = (pixel >> 16) & 0xFF;
				int green  = (pixel >> 8) & 0xFF;
				int blue = pixel & 0xFF;
				pixel =(green << 8) | red | (blue << 16) | (alpha << 24); 
				texib.put(pixel);
			} // for x
		} // for y

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);


		gl.glGenTextures(1, textures, 0); // Generate one texture pointer...
		blueprinttex = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA , GL10.GL_UNSIGNED_BYTE, texbb);  

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		bmp.recycle();

		is = mycontext.getResources().openRawResource(R.raw.levelphotos);
		bmp =null;
		try {
			bmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
				is = null;
			} catch(IOException e) {
				// do nothing
			}
		}

		// The levelphotos image becomes leveltex, the texture the eighteen thumbnail buffers
		// sample.
		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() *4);
		texbb.order(ByteOrder.nativeOrder()); // use the native byte order
		texib = texbb.asIntBuffer(); 

		for(int y=0;y<bmp.getHeight();y++)
		{
			for(int x=0;x<bmp.getWidth();x++)
			{
				int pixel = bmp.getPixel(x, y);
				// get colors
				int alpha = (pixel >> 24) & 0xFF;
				int red  = (pixel >> 16) & 0xFF;
				int green  = (pixel >> 8) & 0xFF;
				int blue = pixel & 0xFF;
				pixel =(green << 8) | red | (blue << 16) | (alpha << 24); 
				texib.put(pixel);
			} // for x
		} // for y

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);


		gl.glGenTextures(1, textures, 0); // Generate one texture pointer...
		leveltex = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, leveltex);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA , GL10.GL_UNSIGNED_BYTE, texbb);  

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		bmp.recycle();


		//LOAD FONT

		is = mycontext.getResources().openRawResource(R.raw.fontatlas2);
		bmp =null;
		try {
			bmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
				is = null;
			} catch(IOException e) {
				// do nothing
			}
		}

		// The font atlas becomes FontTex, which every text drawing call expects to be bound. Its
		// cells are addressed by the eighty textureFontBuffer entries built above.
		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() *4);
		texbb.order(ByteOrder.nativeOrder()); // use the native byte order
		texib = texbb.asIntBuffer(); 

		for(int y=0;y<bmp.getHeight();y++)
		{
			for(int x=0;x<bmp.getWidth();x++)
			{
				int pixel = bmp.getPixel(x, y);
				// get colors
				int alpha = (pixel >> 24) & 0xFF;
				int red  = (pixel >> 16) & 0xFF;
				int green  = (pixel >> 8) & 0xFF;
				int blue = pixel & 0xFF;
				pixel =(green << 8) | red | (blue << 16) | (alpha << 24); 
				texib.put(pixel);
			} // for x
		} // for y

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);


		gl.glGenTextures(1, textures, 0); // Generate one texture pointer...
		// Copied at once for the same reason as the other ids: textures[0] has now been reused
		// four times.
		FontTex = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA , GL10.GL_UNSIGNED_BYTE, texbb);  

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		bmp.recycle();



		return tex;
	}

}
