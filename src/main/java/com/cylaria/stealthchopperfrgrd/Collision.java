/*
 * Holds the game's shared state as static fields: numeric codes for game, menu, weapon and
 * waypoint kinds, the message keys shown in the dialog, and the positions of the aircraft, camera,
 * targets and gates, with helpers that read and update that state. initiailize(level) loads one
 * level's enemy counts, target positions and timers, and clears its progress flags. checkexit,
 * UpdateDialog, setwaypointtype and setwaypoint then read those flags and positions: checkexit
 * decides win or loss and when to leave, UpdateDialog picks a message key, and setwaypointtype
 * followed by setwaypoint turns the current goal into an on-screen bearing. setcamera and
 * setaircraft are synchronized writers of the positions that checkVisible, getType and the
 * waypoint maths read. The getType*, getRotation* and getScale helpers derive tile variety from
 * XOR hashes of truncated world coordinates, passing terrainbind from the getType call to
 * getScale.
 */
package com.cylaria.stealthchopperfrgrd;

public class Collision {

	/**
	 * Indices for options_menu_select, which starts at OPTIONS_MENU_1.
	 */
	public static final int OPTIONS_MENU_1 = 0;
	public static final int OPTIONS_MENU_2 = 1;
	public static final int OPTIONS_MENU_3 = 2;
	/**
	 * Many of these codes share a value (BLANK, OFF, ATLAS1, AIRTOAIR, MAIN, SOILDER and MAVERICK
	 * are all 0), so a value means something only through the field it is stored in. The waypoint
	 * kinds used by setwaypointtype and setwaypoint are CHOPPER 2, RANGE 3, BLIMPS 4, HOME 5,
	 * SEALBASE 8, TRAIN 9, TRUCK 10 and BOMBER 11, while DESTROYED 1 and CHOPPER 2 double as tile
	 * types returned by the getType helpers.
	 */
	public static final int BLANK = 0;
	public static final int OFF = 0;
	public static final int STARTING = 3;
	public static final int LANDING = 4;
	public static final int ATLAS1 =0;
	public static final int ATLAS2 =1;
	public static final int ONGROUND = 6;
	public static final int AIRTOAIR = 0;
	public static final int AIRTOGROUND = 1;
	public static final int MAIN = 0;
	public static final int SOILDER = 0;
	public static final int SIDEWINDER = 1;
	public static final int OSAMA = 2;
	public static final int OPTIONS = 1;
	public static final int CANNON = 2;
	public static final int HOME = 5;
	public static final int DESTROYED = 1;
	public static final int LEVEL = 2;
	public static final int RANGE = 3;
	public static final int BLIMPS = 4;
	public static final int TRUCK = 10;
	public static final int BOMBER = 11;
	public static final int LANDINGPAD = 1;
	public static final int SEALBASE = 8;
	public static final int LEVEL1 = 21;
	public static final int OPTIONSMENU = 5;
	public static final int TAKEOFF = 5;
	public static final int LOADTRAINING1 = 8;
	public static final int TRAINING1 = 9;
	public static final int LEVELSELECT = 4;
	public static final int MAINMENU = 3;
	public static final int LOADMAINMENU = 2;
	public static final int CHOPPER = 2;
	public static final int NIGHT = 2;
	public static final int MAVERICK = 0;
	public static final int OUTOFFUEL = 2;
	public static final int SPLASHSCREEN = 1;
	public static final int INGAMEMENU = 3;
	public static final int SECONDARY = 7;
	public static final int TRAIN = 9;
	public static final int LEVELINFO = 4;
	public static final int PRIMARY = 6;
	public static final int LOAD1 = 7;
	public static final int CONTROLLERMENU = 5;
	public static final int CONTROLLER_SENSOR = 0;
	public static final int CONTROLLER_GAMEPAD = 1;
	public static final int DAYCLOUDS = 0;
	public static final int DAYOVERCAST = 1;
	public static final int FLYING = 7;
	/**
	 * setwaypointtype has a case for this value, so it is reached when currentlevel is 100 rather
	 * than a level index from 0 to 17.
	 */
	public static final int EXIT = 100;
	public static final int EQUIPMENTMENU = 6;


	/**
	 * Message keys that UpdateDialog stores in outputdialog; which one is chosen depends on
	 * currentlevel and the progress flags.
	 */
	public static final String flytowaypointinitial = "FLY_TO_WAYPOINT_BLUE_DIAMOND";
	public static final String missioncomplete = "___MISSION_COMPLETE___";
	public static final String returnhome = "____RETURN_TO_BASE____";
	public static final String missionfail = "____MISSION_FAILED____";
	public static final String pressthrottle = "USE_THROTTLE_TO_TAKE_OFF";
	public static final String toohigh = "MISSION_FAIL_ALTITUDE";
	public static final String lowbattery = "CONTROLLER_BATTERY_LOW";
	public static final String gamepadDisconect = "LOST_MOGA_CONNECTION";
	public static final String flytowaypoint = "____FLY_TO_WAYPOINT____";
	public static final String destroyground = "_DESTROY_GROUND_TARGETS";
	public static final String destroyair = "___DESTROY_AIR_TARGETS___";
	public static final String landontrain = "___LAND_ON_TRAIN___";
	public static final String pickup = "___PICK_UP_SEAL_TEAM___";
	public static final String deployseals = "___DEPLOY_SEAL_TEAM___";
	public static final String waitforseals = "___WAIT_FOR_SEAL_TEAM___";
	public static final String extractseals = "___EXTRACT_SEAL_TEAM___";

	/**
	 * Fog colour as four floats, all zero at start.
	 */
	public static float[] MainFogColor = {0.0f,0.0f,0.0f,0.0f};
	/**
	 * Fog range; level 5 in checkexit pulls both ends in on every call, down to floors of 20 and
	 * 60.
	 */
	public static volatile float FogStart;
	public static volatile float FogEnd;
	public static int framerate = 0;
	public static boolean throttlepressed=false;
	/**
	 * Fields marked volatile are written and read from more than one thread; Java guarantees each
	 * read sees the latest write of that single field, but not a consistent set of several fields.
	 */
	public static volatile float lockedtime=0;
	public static int menustate=MAIN;
	/**
	 * Current game state code, one of the state constants above such as SPLASHSCREEN or MAINMENU.
	 */
	public static volatile int Gamestate;
	public static boolean on_train=false;
	public static float ystart;
	public static float yend;
	public static float xstart;
	public static float xend;
	public static boolean abovetrain;
	public static int controller_type=CONTROLLER_SENSOR;
	public static boolean controller_low_battery=false;
	public static boolean controller_disconnected=false;
	public static boolean controller_active=false;
	public static int controller_tex=0;
	public static float controller_sensitivity=1.0f;
	/**
	 * Which options menu entry is selected; starts at OPTIONS_MENU_1.
	 */
	public static int options_menu_select=OPTIONS_MENU_1;


	public static boolean menu_transition=false;
	/**
	 * Sky setting; initiailize sets DAYCLOUDS, DAYOVERCAST or NIGHT for each level.
	 */
	public static int skytype = DAYCLOUDS;
	/**
	 * Set by initiailize to between 5 and 11 depending on the level.
	 */
	public static int minimum_enemy = 0;
	public static int weaponselect = MAVERICK;
	public static int targeting=1;
	public static int compass_size=0;
	public static int waypointtype=0;
	public static boolean playenemygun=false;
	public static boolean playexplosion=false;
	public static boolean loading = false;
	public static boolean calibrating = false;
	public static int upgradetokens = 0;
	public static int seed = 8;
	public static int hostagesincopter = 0;
	public static boolean heligunenabled=false;
	public static float gunpitch=0;
	public static float gunyaw=0;
	public static boolean tankgunenabled=false;
	public static boolean missilelock;
	public static boolean miggunenabled=false;
	public static boolean aamsetDamage;
	public static boolean samsetDamage;

	/**
	 * Time budget in milliseconds set by initiailize: 2*60*1000 = 120000 for levels 0 to 3,
	 * 1200000 for level 4 and 100000 from level 5 up.
	 */
	public static volatile float time_on_target=0;
	/**
	 * Frame time in milliseconds: checkexit adds it to missioncompletetimer, and checkgates
	 * multiplies it by 0.001 to take seconds off time_limit_float.
	 */
	public static long elapsedtime;
	public static long timestart;
	public static long timeend;
	public static boolean wait;
	public static boolean swipe;
	public static boolean fingerdown;
	public static double gunindicatorrange;
	public static volatile boolean indicator_locked=false;
	public static volatile float indicator_range = 0;
	public static volatile float Throttle=0;

	/**
	 * A 9 by 9 grid of terrain heights filled by setheightmap, indexed as heightmap[row][column].
	 */
	public static float[][] heightmap= new float[9][9];

	/**
	 * Aircraft position, written together by setaircraft and read by checkexit, UpdateDialog,
	 * checkgates and setwaypoint.
	 */
	public static volatile float aircraft_x;
	public static volatile float aircraft_y;
	public static volatile float aircraft_z;
	public static volatile float aircraft_pitch;
	public static volatile float aircraft_heading;
	/**
	 * Degree copy of aircraft_heading, kept in step by setaircraft.
	 */
	public static volatile float aircraft_heading_deg;
	/**
	 * Current goal position; initiailize sets it per level, and setwaypoint overwrites it with the
	 * train or bomber position for the TRAIN, TRUCK and BOMBER waypoint kinds.
	 */
	public static volatile float primary_x;
	public static volatile float primary_y;
	public static volatile float primary_z;
	/**
	 * Second goal position; the BLIMPS waypoint points here, and every level sets it to (1000, 0).
	 */
	public static volatile float secondary_x;
	public static volatile float secondary_y;
	public static volatile float secondary_z;
	public static volatile float aircraft_fuel;
	public static volatile float aircraft_target_ind_x;
	public static volatile float aircraft_target_ind_y;
	public static volatile float aircraft_target_ind_z;
	public static volatile float aircraft_target_ind_locked_x;
	public static volatile float aircraft_target_ind_locked_y;
	public static volatile float aircraft_target_ind_locked_z;
	/**
	 * Distance to the current target, in the same world units as the positions.
	 */
	public static volatile float aircraft_target_distance;
	/**
	 * True while the aircraft is at its base; most win checks in checkexit require it.
	 */
	public static volatile boolean at_base;
	public static volatile int aircraft_state;
	public static volatile int aircraft_damage;
	public static int treetype;

	public static float miggun_x;
	public static float miggun_y;
	public static float miggun_z;
	public static float miggunpitch;
	public static float miggunyaw;

	public static float sealbase_x;
	public static float sealbase_z;
	/**
	 * Target used by setwaypoint when waypointtype is 0.
	 */
	public static float waypoint_soilder_x;
	public static float waypoint_soilder_z;
	/**
	 * Target used by setwaypoint for the BOMBER waypoint; it is copied into primary_x and
	 * primary_z there.
	 */
	public static float waypoint_bomber_x;
	public static float waypoint_bomber_z;
	/**
	 * Train position; initiailize places it, and the TRAIN and TRUCK waypoints follow it.
	 */
	public static float train_x;
	public static float train_z;
	/**
	 * Camera pose written by setcamera and read by checkVisible, the getType helpers, setTileIndex
	 * and setwaypoint; camera_heading is in radians and camera_heading_deg is its degree copy.
	 */
	public static float camera_x;
	public static float camera_y;
	public static float camera_z;
	public static float camera_heading;
	public static float camera_heading_deg;


	public static float pitchoffset;

	public static float rolloffset;
	/**
	 * Outputs of setwaypoint, in degrees: the bearing of the current goal relative to the camera,
	 * and the marker angle for the home base at the origin.
	 */
	public static float waypoint;
	public static float homemarker;


	public static float hindfreqency;
	public static float hindvolume;
	public static float jetvolume;
	public static float jetfreqency;

	public static boolean playintro;
	public static boolean playmusic;
	/**
	 * Per-level counts of each tank kind, set by initiailize.
	 */
	public static int tank0Count;
	public static int tank1Count;
	public static int tank2Count;
	/**
	 * Terrain style set by initiailize (1 to 4); it chooses the hash formula in getType and the
	 * scale formula in getScale.
	 */
	public static int terraintype;
	/**
	 * In level 10, destroying the bridge before soildermissioncomplete is set fails the level in
	 * checkexit, and the level needs it true to be won.
	 */
	public static boolean Bridge_Destroyed;
	public static int tentcount;

	public static int truckCount;
	public static int flakguncount;
	public static int building0Count;
	/**
	 * Twelve gates (indices 0 to 11) placed by setheightmap; checkgates runs its timer while gate
	 * is between 1 and 11.
	 */
	public static float[] gate_x = new float[12];
	public static float[] gate_z = new float[12];
	public static float[] gaterotation = new float[12];
	/**
	 * Gate course countdown in seconds, lowered by checkgates; time_limit_int is its truncated
	 * whole-second copy.
	 */
	public static float time_limit_float=120.0f;
	public static int time_limit_int=120;
	public static int osamaCount;


	public static int mig19Count;
	public static int enemyCount;
	public static int missilesavailable;
	public static int missiletarget;
	public static int missiletargettype;
	/**
	 * Highest unlocked level; checkexit only ever raises it. Winning level n sets it to at least n
	 * + 2, except level 17, which sets 18 like level 16.
	 */
	public static int maxLevel=1;
	/**
	 * Whether the dialog is shown and the message key it shows, both set by UpdateDialog.
	 */
	public static boolean isOutputDialogVisible;
	public static String outputdialog;

	// Terrain heights and the gate course layout
	public static void setheightmap() {
		// Heights lie between 0 and 0.2863, and the first and last row and column are all zero, so
		// the edges of the grid are flat.
		heightmap[0][0]=0.0f;heightmap[0][1]=0.0f;heightmap[0][2]=0.0f;heightmap[0][3]=0.0f;heightmap[0][4]=0.0f;heightmap[0][5]=0.0f;heightmap[0][6]=0.0f;heightmap[0][7]=0.0f;heightmap[0][8]=0.0f;
		heightmap[1][0]=0.0f;heightmap[1][1]=0.0264f;heightmap[1][2]=0.0264f;heightmap[1][3]=0.0f;heightmap[1][4]=0.0f;heightmap[1][5]=0.0f;heightmap[1][6]=0.0311f;heightmap[1][7]=0.0311f;heightmap[1][8]=0.0f;
		heightmap[2][0]=0.0f;heightmap[2][1]=0.0264f;heightmap[2][2]=0.0264f;heightmap[2][3]=0.0953f;heightmap[2][4]=0.1566f;heightmap[2][5]=0.2681f;heightmap[2][6]=0.2465f;heightmap[2][7]=0.0311f;heightmap[2][8]=0.0f;
		heightmap[3][0]=0.0f;heightmap[3][1]=0.0f;heightmap[3][2]=0.0f;heightmap[3][3]=0.1566f;heightmap[3][4]=0.2007f;heightmap[3][5]=0.2681f;heightmap[3][6]=0.2861f;heightmap[3][7]=0.0768f;heightmap[3][8]=0.0f;
		heightmap[4][0]=0.0f;heightmap[4][1]=0.0551f;heightmap[4][2]=0.1036f;heightmap[4][3]=0.1301f;heightmap[4][4]=0.1902f;heightmap[4][5]=0.1743f;heightmap[4][6]=0.2863f;heightmap[4][7]=0.0f;heightmap[4][8]=0.0f;
		heightmap[5][0]=0.0f;heightmap[5][1]=0.0427f;heightmap[5][2]=0.1036f;heightmap[5][3]=0.1301f;heightmap[5][4]=0.2211f;heightmap[5][5]=0.1577f;heightmap[5][6]=0.2452f;heightmap[5][7]=0.0663f;heightmap[5][8]=0.0f;
		heightmap[6][0]=0.0f;heightmap[6][1]=0.0322f;heightmap[6][2]=0.131f;heightmap[6][3]=0.0988f;heightmap[6][4]=0.0888f;heightmap[6][5]=0.0888f;heightmap[6][6]=0.0333f;heightmap[6][7]=0.0333f;heightmap[6][8]=0.0f;
		heightmap[7][0]=0.0f;heightmap[7][1]=0.0322f;heightmap[7][2]=0.0778f;heightmap[7][3]=0.05f;heightmap[7][4]=0.0888f;heightmap[7][5]=0.0408f;heightmap[7][6]=0.0333f;heightmap[7][7]=0.0333f;heightmap[7][8]=0.0f;
		heightmap[8][0]=0.0f;heightmap[8][1]=0.0f;heightmap[8][2]=0.0f;heightmap[8][3]=0.0f;heightmap[8][4]=0.0f;heightmap[8][5]=0.0f;heightmap[8][6]=0.0f;heightmap[8][7]=0.0f;heightmap[8][8]=0.0f;

		// Gates run roughly west to east, from x = 1400 to x = 3000. The first gate at (1400, 600)
		// is also the tile that getType leaves at type 3 when its hash bit is clear.
		gate_x[0]=1400.0f;gate_z[0]=600.0f;gaterotation[0]=0.0f;
		gate_x[1]=1600.0f;gate_z[1]=600.0f;gaterotation[1]=0.0f;
		gate_x[2]=1800.0f;gate_z[2]=600.0f;gaterotation[2]=0.0f;
		gate_x[3]=2000.0f;gate_z[3]=625.0f;gaterotation[3]=-50.0f;
		gate_x[4]=2035.0f;gate_z[4]=800.0f;gaterotation[4]=-110.0f;
		gate_x[5]=2050.0f;gate_z[5]=990.0f;gaterotation[5]=-35.0f;
		gate_x[6]=2200.0f;gate_z[6]=1000.0f;gaterotation[6]=0.0f;
		gate_x[7]=2400.0f;gate_z[7]=1020.0f;gaterotation[7]=-30.0f;
		gate_x[8]=2500.0f;gate_z[8]=1125.0f;gaterotation[8]=-20.0f;
		gate_x[9]=2600.0f;gate_z[9]=1200.0f;gaterotation[9]=-20.0f;
		gate_x[10]=2800.0f;gate_z[10]=1225.0f;gaterotation[10]=-20.0f;
		gate_x[11]=3000.0f;gate_z[11]=1400.0f;gaterotation[11]=-45.0f;
	}

	/**
	 * Called repeatedly for the current level. Each call tests that level's win condition; on a
	 * win it sets levelcomplete and raises maxLevel. Once levelcomplete or levelfail is set, each
	 * call adds elapsedtime to missioncompletetimer, and the method returns true after the timer
	 * passes 5000 ms. Example: with 16 ms per call, the 313th call after the end reaches 5008 and
	 * returns true. If both flags are set, a call adds elapsedtime twice.
	 */
	public static boolean checkexit() {
		boolean done = false;
		// A currentlevel outside 0 to 17, such as EXIT, matches no case, so the method returns
		// false and changes nothing.
		switch(currentlevel){
		case 0:{
			// Level 0 is won once the soldier mission is done, the aircraft is at base and the
			// level has not failed.
			if(soildermissioncomplete&&at_base==true&&levelfail==false){
				if(maxLevel<2){
					maxLevel = 2;
				}
				levelcomplete = true;
			}
			if(levelcomplete==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}
		case 1:{
			// Level 1 is won once every blimp and practice target is destroyed and the aircraft is
			// at base; unlike most levels, this test does not look at levelfail.
			if(blimpsDestroyed>=blimpCount&&practicetargetdestroyed>=practicetargetcount&&at_base==true){
				if(maxLevel<3){
					maxLevel = 3;
				}
				levelcomplete = true;
			}
			if(levelcomplete==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}
		case 2:{
			// Level 2 is won once the soldier mission is done and the aircraft is at base;
			// levelfail is not tested here.
			if(soildermissioncomplete&&at_base){
				if(maxLevel<4){
					maxLevel = 4;
				}
				levelcomplete = true;
			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}


		case 3:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<5){
					maxLevel = 5;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 4:{
			// Level 4 is won while on_train is set and primary_z is past 4000, not at base.
			// primary_z follows train_z because setwaypoint copies the train position into primary
			// for the TRAIN waypoint.
			if(primary_z>4000&&levelfail==false&&on_train==true){
				if(maxLevel<6){
					maxLevel = 6;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 5:{
			// On every call in level 5, whether won or not, fog start moves in by 0.025 and fog
			// end by 0.05, each clamped at its floor. Example: a FogStart of 100 reaches 20 after
			// 3200 calls.
			FogStart -=0.025f;
			if(FogStart<20)
				FogStart=20.0f;
			FogEnd -= .05f;
			if(FogEnd<60)
				FogEnd=60;

			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<7){
					maxLevel = 7;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 6:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<8){
					maxLevel = 8;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 7:{
			// The 400 by 400 box centred on (2000, 4000), level 7's primary, counts as the mission
			// target: entering it sets soildermissioncomplete.
			if(aircraft_x>1800&&aircraft_x<2200&&aircraft_z>3800&&aircraft_z<4200){
				soildermissioncomplete=true;

			}

			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<9){
					maxLevel = 9;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 8:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<10){
					maxLevel = 10;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+ elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 9:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<11){
					maxLevel = 11;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 10:{
			// The fail test runs before the win test, so destroying the bridge while
			// soildermissioncomplete is still false fails the level in the same call.
			if(Bridge_Destroyed&&soildermissioncomplete==false){
				levelfail=true;
			}
			if(soildermissioncomplete&&levelfail==false&&at_base==true&&Bridge_Destroyed==true){
				if(maxLevel<12){
					maxLevel = 12;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 11:{
			// Thirty destroyed enemies count as completing the soldier mission in level 11;
			// initiailize resets enemys_destroyed to 0 for this level.
			if(enemys_destroyed>=30){
				soildermissioncomplete=true;

			}
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<13){
					maxLevel = 13;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}


		case 12:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<14){
					maxLevel = 14;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 13:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<15){
					maxLevel = 15;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 14:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<16){
					maxLevel = 16;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 15:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<17){
					maxLevel = 17;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 16:{
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<18){
					maxLevel = 18;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}

		case 17:{
			// Level 17 raises maxLevel to 18, the same value as level 16, so checkexit never
			// raises it past 18.
			if(soildermissioncomplete&&levelfail==false&&at_base==true){
				if(maxLevel<18){
					maxLevel = 18;
				}
				levelcomplete = true;

			}
			if(levelcomplete){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			if(levelfail==true){
				missioncompletetimer=missioncompletetimer+elapsedtime;
				if(missioncompletetimer>5000)
				{
					done=true;
				}
			}
			break;
		}
		}
		return done;

	}

	/**
	 * Sets currentlevel and loads one level's counts, positions and timers, clearing
	 * levelcomplete, levelfail, missioncompletetimer and gate. Some fields are set only in some
	 * cases, so the rest keep their values from the previous level: traingo from level 3 up,
	 * set_air_target from level 5 up, waypointtype in level 2 and from level 5 up,
	 * Bridge_Destroyed from level 10 up, enemys_destroyed from level 11 up, and hostageready only
	 * in level 0. A level outside 0 to 17 changes only HostagesRescued and currentlevel.
	 */
	public static void initiailize(int level)
	{
		
		HostagesRescued = 0;
		currentlevel=level;
		switch(currentlevel)
		{

		case 0:
		{
			// Level 0 has no weapons (0 missiles) and five hostages; its primary goal is the same
			// point as the SEAL base.
			minimum_enemy=7;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount=0;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=2;
			currentlevel = level;
			mig19Count=0;
			skytype=DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=0;
			missiles_at_base=0;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			bridgecount = 0;
			// (-2000, -1200) is also the tile that getType marks CHOPPER or leaves at type 3.
			primary_x=-2000.0f;primary_z=-1200.0f;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			// 2 minutes in milliseconds: 2 * 60 * 1000 = 120000.
			time_on_target = 2f*60f*1000f;
			levelcomplete=false;
			levelfail=false;
			gatecount =0;
			gate=0;
			tentcount = 20;
			soildermissioncomplete=false;
			hostageready=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			hindcount=0;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 1:
		{
			// Level 1 is the training range: 5 practice targets and 5 blimps, with 10 missiles.
			minimum_enemy=7;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount=0;
			hostageCount = 0;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=2;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYCLOUDS;
			practicetargetcount=5;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=5;
			blimpsDestroyed=0;
			throttlepressed=false;
			// UpdateDialog measures this level's distances to fixed points, (0, 1000), (1000, 0)
			// and (1800, 200), not to primary_x or primary_z.
			primary_x=100.0f;primary_z=1000.0f;
			bridgecount = 0;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 2f*60f*1000f;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 20;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			hindcount=0;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}




		case 2:
		{
			// Level 2 adds ground armour, one building and one enemy jet, with five hostages to
			// carry.
			minimum_enemy=7;
			building0Count=1;
			tank0Count=1;
			tank1Count=0;
			tank2Count=4;
			osamaCount=0;
			flakguncount=0;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=2;
			currentlevel = level;
			mig19Count=1;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			bridgecount = 0;
			primary_x=1460.0f;primary_z=700.0f;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 2f*60f*1000f;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 20;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			hindcount=0;
			waypointtype=CHOPPER;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}


		case 3:
		{
			minimum_enemy=7;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =0;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=2;
			currentlevel = level;
			mig19Count=2;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=-4000;
			bridgecount = 0;
			// The primary goal starts at the train, which moves in this level (traingo true) and
			// which the TRAIN waypoint then tracks.
			primary_x=train_x;primary_z=train_z;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 2f*60f*1000f;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 20;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=1;
			trainflatcarcount=20;
			traincratecount=6;
			trainguncount=3;
			traingo=true;
			hindcount=0;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 4:
		{
			// Level 4 uses the same train, standing still (traingo false) and without guns.
			minimum_enemy=6;
			building0Count=0;
			tank0Count=2;
			tank1Count=1;
			tank2Count=5;
			osamaCount=0;
			flakguncount =0;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=2;
			currentlevel = level;
			mig19Count=2;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			primary_x=train_x;primary_z=train_z;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			// 20 minutes in milliseconds: 20 * 60 * 1000 = 1200000.
			time_on_target = 20f*60f*1000f;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 20;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=1;
			trainflatcarcount=20;
			traincratecount=6;
			trainguncount=0;
			traingo=false;
			hindcount=0;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 5:
		{
			// Level 5 switches to terrain 3 and an overcast sky, with flak guns and five tents.
			minimum_enemy=7;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =4;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=3;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			// Primary and SEAL base are the same point, (-4000, -4000).
			primary_x=-4000;primary_z=-4000;
			sealbase_x=-4000.0f;sealbase_z=-4000.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 5;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=0;
			set_air_target=false;
			waypointtype=CHOPPER;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 6:
		{
			minimum_enemy=7;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =4;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=3;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			// Level 6 adds two enemy helicopters.
			primary_x=1800.0f;primary_z=1000.0f;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=2;
			set_air_target=false;
			waypointtype=CHOPPER;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}


		case 7:
		{
			minimum_enemy=7;
			building0Count=4;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =4;
			hostageCount = 0;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=3;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			// (2000, 4000) is the centre of the box that checkexit treats as the target in level
			// 7, and the one tile that getTypeDesert, getTypeSnow and getTypeGrass leave as
			// CHOPPER.
			primary_x=2000;primary_z=4000;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=3;
			set_air_target=false;
			waypointtype=CHOPPER;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 8:
		{
			minimum_enemy=7;
			building0Count=4;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =8;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=3;
			currentlevel = level;
			mig19Count=2;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			// Levels 8 and 9 aim at (2110, 4160); level 9 also puts the SEAL base there.
			primary_x=2110;primary_z=4160;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=4;
			set_air_target=false;
			waypointtype=CHOPPER;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 9:
		{
			minimum_enemy=7;
			building0Count=8;
			// Level 9 moves to terrain 1 with the largest tank force: 35 + 5 + 15 = 55 tanks.
			tank0Count=35;
			tank1Count=5;
			tank2Count=15;
			osamaCount=0;
			flakguncount =8;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=1;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			primary_x=2110;primary_z=4160;
			sealbase_x=2110;sealbase_z=4160;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=0;
			set_air_target=false;
			waypointtype=CHOPPER;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 10:
		{
			minimum_enemy=10;
			building0Count=8;
			tank0Count=25;
			tank1Count=15;
			tank2Count=15;
			osamaCount=0;
			flakguncount =8;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=1;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			// Level 10 adds a bridge of 20 pieces with 32 supports, starts it intact and sets
			// trainrate to 0.
			bridgecount = 20;
			primary_x=3300;primary_z=-250;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=0;
			set_air_target=false;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			bridgesupportcount = 32;
			trainrate=0.0f;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 11:
		{
			minimum_enemy=10;
			building0Count=0;
			tank0Count=12;
			tank1Count=4;
			tank2Count=14;
			osamaCount=0;
			flakguncount =0;
			hostageCount = 0;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=1;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			primary_x=0;primary_z=0;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=0;
			set_air_target=false;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			// Must be cleared here, because checkexit compares enemys_destroyed with 30 to finish
			// level 11.
			enemys_destroyed=0;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 12:
		{
			minimum_enemy=5;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			// Level 12 is at night with one OSAMA target and 20 enemy jets.
			osamaCount=1;
			flakguncount =0;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=1;
			currentlevel = level;
			mig19Count=20;
			skytype = NIGHT;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=3018;
			train_z=0;
			bridgecount = 0;
			primary_x=5000;primary_z=5000;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=0;
			set_air_target=false;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			enemys_destroyed=0;
			bridgesupportcount=0;
			treetype=2;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 13:
		{
			minimum_enemy=11;
			building0Count=8;
			tank0Count=6;
			tank1Count=0;
			tank2Count=6;
			osamaCount=0;
			flakguncount =8;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			// Levels 13 to 17 use terrain 4 and tree type 1, with air targets on.
			terraintype=4;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			// The TRUCK waypoint of level 13 points at train_x and train_z, which start at (0, 0)
			// here.
			train_x=0;
			train_z=0;
			bridgecount = 0;
			primary_x=-2497.5f;primary_z=0;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=4;
			set_air_target=true;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			enemys_destroyed=0;
			bridgesupportcount=12;
			treetype=1;
			truckCount=1;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 14:
		{
			minimum_enemy=11;
			building0Count=8;
			tank0Count=6;
			tank1Count=0;
			tank2Count=6;
			osamaCount=0;
			flakguncount =8;
			hostageCount = 5;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=4;
			currentlevel = level;
			mig19Count=0;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=0;
			train_z=0;
			bridgecount = 0;
			primary_x=2060;primary_z=4160;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=4;
			set_air_target=true;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			enemys_destroyed=0;
			bridgesupportcount=12;
			treetype=1;
			truckCount=0;
			// Level 14 has two bombers; waypoint_bomber_x and waypoint_bomber_z feed the BOMBER
			// waypoint.
			bombercount=2;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 15:
		{
			minimum_enemy=11;
			building0Count=8;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =8;
			hostageCount = 0;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=4;
			currentlevel = level;
			mig19Count=4;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=0;
			train_z=0;
			bridgecount = 0;
			primary_x=2060;primary_z=4160;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=0;
			trainflatcarcount=0;
			traincratecount=0;
			trainguncount=0;
			traingo=false;
			hindcount=6;
			set_air_target=true;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			enemys_destroyed=0;
			bridgesupportcount=12;
			treetype=1;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			// Level 15 has two air bombers, and setwaypointtype points it at the BOMBER waypoint.
			airbombercount = 2;
			cratesdestroyed=0;
			break;
		}

		case 16:
		{
			minimum_enemy=8;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =0;
			hostageCount = 0;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=4;
			currentlevel = level;
			mig19Count=2;
			skytype = DAYOVERCAST;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			// Level 16 brings back the armed, moving train, starting at (-2497.5, 0).
			train_x=-2497.5f;
			train_z=0;
			bridgecount = 0;
			primary_x=-2497;primary_z=0;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=1;
			trainflatcarcount=20;
			traincratecount=6;
			trainguncount=3;
			traingo=true;
			hindcount=6;
			set_air_target=true;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			enemys_destroyed=0;
			bridgesupportcount=0;
			treetype=1;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}

		case 17:
		{
			// Level 17 has the most air enemies: 10 jets and 10 helicopters.
			minimum_enemy=11;
			building0Count=0;
			tank0Count=0;
			tank1Count=0;
			tank2Count=0;
			osamaCount=0;
			flakguncount =0;
			hostageCount = 0;
			HostagesRescued=0;
			hostagesincopter=0;
			terraintype=4;
			currentlevel = level;
			mig19Count=10;
			skytype = DAYCLOUDS;
			practicetargetcount=0;
			practicetargetdestroyed=0;
			missilesavailable=10;
			missiles_at_base=10;
			blimpCount=0;
			blimpsDestroyed=0;
			throttlepressed=false;
			train_x=-2497.5f;
			train_z=0;
			bridgecount = 0;
			primary_x=0;primary_z=0;
			sealbase_x=-2000.0f;sealbase_z=-1200.0f;
			secondary_x=1000.0f;secondary_z=0.0f;
			time_on_target = 100*1000;
			levelcomplete=false;
			levelfail=false;
			gatecount=0;
			gate=0;
			tentcount = 0;
			soildermissioncomplete=false;
			missioncompletetimer=0;
			traincabcount=1;
			trainflatcarcount=20;
			traincratecount=6;
			trainguncount=3;
			traingo=true;
			hindcount=10;
			set_air_target=true;
			waypointtype=CHOPPER;
			Bridge_Destroyed=false;
			enemys_destroyed=0;
			bridgesupportcount=0;
			treetype=1;
			truckCount=0;
			bombercount=0;
			bombersDestroyed=0;
			airbombercount = 0;
			cratesdestroyed=0;
			break;
		}




		}
	}
	/**
	 * hostageready is read by UpdateDialog in level 0; initiailize clears it only for level 0.
	 */
	public static boolean hostageready=false;
	public static int hostageCount;
	public static int HostagesRescued=0;
	/**
	 * Set as a side effect by getType, getTypeDesert, getTypeSnow and getTypeGrass, then read by
	 * getScale, so a getType call has to come before getScale for the same tile.
	 */
	public static int terrainbind;
	/**
	 * Masks the XOR of the truncated coordinates with 0x1111, keeping bits 0, 4, 8 and 12, so the
	 * result is one of 16 fixed values. Example: x = 3.7 and z = 17.2 give 3 ^ 17 = 18 (0x12), and
	 * 0x12 & 0x1111 = 0x10 = 16.
	 */
	public static int getRotation1(float x, float z)
	{
		int x_int;
		int z_int;
		int hash;
		// The cast truncates toward zero, so -0.5 and 0.5 both become 0.
		x_int = (int) (x);
		z_int = (int) (z);
		hash = x_int^z_int;
		return hash & 0x1111;
	}

	/**
	 * The unmasked XOR of the truncated coordinates, so the same integer position always gives the
	 * same value.
	 */
	public static int getRotation2(float x, float z)
	{
		int x_int;
		int z_int;
		x_int = (int) (x);
		z_int = (int) (z);
		return x_int^z_int;
	}

	
	/**
	 * Chooses a tile type from bit 4 of the coordinate XOR: set gives DESTROYED (1), clear gives
	 * 0. Only the tile at exactly (2000, 4000) keeps CHOPPER (2). Example: (16, 0) has hash 16,
	 * bit 4 is set, so the type is 1. terrainbind is set to 0 for getScale.
	 */
	public static int getTypeDesert(float x, float z)
	{
		int type=CHOPPER;
		int x_int;
		int z_int;
		int hash;
		x_int = (int) (x);
		z_int = (int) (z);
		hash = x_int^z_int;
		terrainbind = 0;
		if((hash & 0x10)==0x10)
		{
			if((x_int!=2000)||(z_int)!=4000)
				type=DESTROYED;
		}
		else
		{
			if((x_int!=2000)||(z_int)!=4000)
				type=0;
		}
		return type;
	}

	/**
	 * Uses the same rule as getTypeDesert: bit 4 of x ^ z picks 1 or 0, (2000, 4000) stays 2, and
	 * terrainbind is set to 0.
	 */
	public static int getTypeSnow(float x, float z)
	{
		int type=CHOPPER;
		int x_int;
		int z_int;
		int hash;
		x_int = (int) (x);
		z_int = (int) (z);
		hash = x_int^z_int;
		terrainbind = 0;
		if((hash & 0x10)==0x10)
		{
			if((x_int!=2000)||(z_int)!=4000)
				type=DESTROYED;
		}
		else
		{
			if((x_int!=2000)||(z_int)!=4000)
				type=0;
		}
		return type;
	}


	/**
	 * Tests bits 4 and 8 together (mask 0x110), so more tiles land on DESTROYED than with the
	 * bit-4 rule alone. Example: (256, 0) has hash 0x100, which is non-zero under the mask, giving
	 * 1. Tiles at (2000, 4000), and every tile with x = -2600, keep CHOPPER.
	 */
	public static int getTypeGrass(float x, float z)
	{
		int type=CHOPPER;
		int x_int;
		int z_int;
		int hash;
		x_int = (int) (x);
		z_int = (int) (z);
		hash = x_int^z_int;
		// terrainbind is 0 east of x = 0 and 1 at or west of it, based on the camera rather than
		// the tile.
		if(camera_x>0)
		{
			terrainbind = 0;
		}
		else
		{
			terrainbind = 1;
		}
		if((hash & 0x0110)!=0)
		{
			if(((x_int!=2000)||(z_int)!=4000)&&(x_int!=-2600))
				type=DESTROYED;
		}
		else
		{
			if(((x_int!=2000)||(z_int)!=4000)&&(x_int!=-2600))
				type=0;
		}
		return type;
	}
	
	/**
	 * Starts from type 3 and keeps it for the special tiles; the bit-4 test then picks DESTROYED
	 * or 0. With a terraintype outside 1 to 3, hash stays 0, so the bit is clear and only the else
	 * branch can apply.
	 */
	public static int getType(float x, float z)
	{
		int type=3;
		int x_int;
		int z_int;
		int hash=0;
		x_int = (int) (x);
		z_int = (int) (z);
		
		
		
		switch(terraintype){
		// Java's + binds tighter than ^, so this computes x ^ (z + x). Example: (16, 0) gives 16 ^
		// 16 = 0, so bit 4 is clear and the tile is type 0.
		case 1: hash = x_int^z_int+x_int;
		break;
		
		case CHOPPER: hash = x_int^z_int;
		break;
		
		case 3: hash = x_int^z_int;
		break;
		}
		
		// Both of the first two branches give 1, so terrainbind is 1 whenever camera_x is below
		// 2000, and 0 otherwise.
		if(camera_x<0)
			terrainbind = 1;
		else if(camera_x<2000)
			terrainbind = 1;
		else
			terrainbind = 0;
		
		// With bit 4 set, the tile becomes DESTROYED except the x = 3000 column and (-2000,
		// -1200), which stay 3. With it clear, those tiles become CHOPPER, (1400, 600) stays 3,
		// and the rest become 0.
		if((hash & 0x010)==0x10)
		{
			if(x_int!=3000&&(x_int!=-2000||z_int!=-1200))
			type=DESTROYED;
		}
		else
		{
		if(x_int==3000)
			type=CHOPPER;
		else if(x_int==-2000&&z_int==-1200)
			type=CHOPPER;
		 else if(x_int!=1400||z_int!=600)
			 type=0;
		}
		
		return type;
	}

	public static int xindex;
	public static int zindex;
	/**
	 * Picks the message key for the current level from the progress flags, checking them in
	 * priority order so the first match wins. In levels 0 and 1, the take-off prompt stays until
	 * the aircraft climbs above y = 5, which sets throttlepressed.
	 */
	public static void UpdateDialog() {
		float distsq;
		switch (currentlevel) {
		case 0: {
			if (throttlepressed==false) {
				isOutputDialogVisible = true;
				outputdialog = pressthrottle;
				if (aircraft_y > 5)
					throttlepressed = true;
			} else {
				// Level 0 never sets isOutputDialogVisible to false, so once the take-off prompt
				// has shown it, the dialog stays visible while the key changes.
				if(levelcomplete&&at_base){
					outputdialog =  missioncomplete;

				}
				 
				else if(soildermissioncomplete)
				{
					outputdialog = returnhome; 

				}
				else if(hostageready)
					{
					outputdialog=pickup;
					 }
				else
				{
					outputdialog =  flytowaypointinitial;
					

				}
				
			}
			
			break; }
		case 1: {
			if (throttlepressed==false) {
				isOutputDialogVisible = true;
				outputdialog = pressthrottle;
				// Without braces, this if covers only the throttlepressed assignment below the
				// blank line.
				if (aircraft_y > 5)
					
				throttlepressed = true;
			} else {
				if(practicetargetdestroyed< practicetargetcount)
				{
					// Squared distance to (0, 1000), compared with 140000, a radius of about 374.
					// Example: an aircraft at (300, 1200) gives 90000 + 40000 = 130000, so it is
					// inside and the destroy-ground message shows.
					distsq=aircraft_x*aircraft_x+(aircraft_z-1000)*(aircraft_z-1000);
					isOutputDialogVisible = true;
					if(distsq>140000)
					{
						outputdialog = flytowaypoint;
					}
					else
					{
						outputdialog = destroyground;
					}
					
				}else if(blimpsDestroyed<blimpCount)
				{
					isOutputDialogVisible = true;
					// The blimp area is measured from (1000, 0), the same point as secondary_x and
					// secondary_z.
					distsq=(aircraft_x-1000)*(aircraft_x-1000)+(aircraft_z)*(aircraft_z);
					if(distsq>140000)
					{
						outputdialog = flytowaypoint;
					}
					else
					{
						outputdialog = destroyair;
					}
				}
				else if(hostagesincopter<hostageCount)
				{
					isOutputDialogVisible = true;
					distsq=((aircraft_x-1800)*(aircraft_x-1800)+(aircraft_z-200)*(aircraft_z-200));
					if(distsq>140000)
					{
						outputdialog=flytowaypoint;
					}
					else
					{
						outputdialog=extractseals;
					}
				}
				else 
				{
				
					if(levelcomplete)
					{
						outputdialog =  missioncomplete;

					}else
					{
						isOutputDialogVisible = true;
						outputdialog = returnhome; 

					}
					
				}
				
			}
			
			break; }
			
		
		case 2: {
			
			// Squared distance to the primary goal. The SEAL deploy prompt needs it below 120000
			// (about 346 units) and exactly 5 soldiers aboard, which matches this level's
			// hostageCount.
			distsq = (aircraft_x - primary_x) * (aircraft_x - primary_x) + (aircraft_z - primary_z) * (aircraft_z - primary_z);
			if(levelcomplete)
			{
				isOutputDialogVisible = true;
				outputdialog =  missioncomplete;
			}else if(soilderpickup)
			{
				isOutputDialogVisible = true;
				outputdialog= waitforseals;
				
			}else
			{
			if (distsq < 120000 && soildermissioncomplete==false&&hostagesincopter==5) {
				isOutputDialogVisible = true;
				outputdialog = deployseals;

			} else {
				isOutputDialogVisible = false;
			}
			}
			break; }
			
		case 3: {
			if(levelcomplete)
			{
				isOutputDialogVisible = true;
				outputdialog =  missioncomplete;

			}else if(levelfail)
			{
				isOutputDialogVisible = true;
				outputdialog =  missionfail; 
			}
			else
			{
				isOutputDialogVisible = false;
				
			}
			break; }
		case 4: {
			if(levelcomplete)
			{
				isOutputDialogVisible = true;
				outputdialog =  missioncomplete;

			}
			else if(primary_z>4000)
			{
				isOutputDialogVisible = true;
				outputdialog=landontrain;
			}
			else if(levelfail)
			{
				isOutputDialogVisible = true;
				outputdialog =  missionfail; 
			}else
			{
				isOutputDialogVisible = false;
				
			}
			break; }
		// These levels share one order of checks: complete, then failed, then return to base,
		// otherwise the dialog is hidden.
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		{
			if(levelcomplete)
			{
				isOutputDialogVisible = true;
				outputdialog =  missioncomplete;
			}
			else if(levelfail)
			{
				isOutputDialogVisible = true;
				outputdialog =  missionfail; 
			}
			else if(soildermissioncomplete)
			{
				isOutputDialogVisible = true;
				outputdialog = returnhome; 

			}
			
			else
			{
			isOutputDialogVisible = false;
			}
			break; 
		}
		case 10: {
			if(levelcomplete)
			{
				isOutputDialogVisible = true;
				outputdialog =  missioncomplete;
			}
			else if(levelfail)
			{
				isOutputDialogVisible = true;
				outputdialog =  missionfail; 
			}
			else if(soildermissioncomplete&&Bridge_Destroyed)
			{
				isOutputDialogVisible = true;
				outputdialog = returnhome; 

			}
			else
			{
			isOutputDialogVisible = false;
			}
			break; }
			
		case 11: {
			if(levelcomplete)
			{
				isOutputDialogVisible = true;
				outputdialog =  missioncomplete;
			}
			else if(levelfail)
			{
				isOutputDialogVisible = true;
				outputdialog =  missionfail; 
			}
			else if(soildermissioncomplete)
			{
				isOutputDialogVisible = true;
				outputdialog = returnhome; 

			}
			else
			{
			isOutputDialogVisible = false;
			}
			break; }
		}

	}

	

	/**
	 * Maps level and progress to a waypoint kind, switching to HOME once the level's mission flag
	 * is set. Levels 11 and 17 hit the default case, so they keep the waypointtype that
	 * initiailize left (CHOPPER).
	 */
	public static void setwaypointtype() {

		 switch (currentlevel) {
			 
			 case 0:{
				 if(soildermissioncomplete)
					 waypointtype=HOME;
				 else
					 
					 waypointtype=SEALBASE;
				break;
			}
			 case 1: {
				// The range goal comes first, then the blimps, then home.
				if(practicetargetdestroyed<practicetargetcount)
					waypointtype=RANGE;
				else if(blimpsDestroyed<blimpCount)
					waypointtype=BLIMPS;
				else
					waypointtype=HOME;
			
				break;
			}
			case 2: {
				waypointtype=CHOPPER;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			// Levels 3 and 4 share the moving train as their goal.
			case 3:
			case 4: {
				waypointtype=TRAIN;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			
			case 5:{
				waypointtype=CHOPPER;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			case 6:{
				waypointtype=CHOPPER;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			
			case 7:{
				waypointtype=CHOPPER;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			
			case 8:{
				waypointtype=CHOPPER;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			case 9:{
				waypointtype=CHOPPER ;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			
			
			case 10:{
				waypointtype=CHOPPER ;
				if(soildermissioncomplete&&Bridge_Destroyed)
					waypointtype=HOME;
				break;
			}
			
			case 12:{
				waypointtype=CHOPPER ;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			case 13:{
				waypointtype=TRUCK ;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			case 14:{
				waypointtype=CHOPPER ;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			case 15:{
				waypointtype=BOMBER ;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			
			case 16:{
				waypointtype=TRAIN ;
				if(soildermissioncomplete)
					waypointtype=HOME;
				break;
			}
			// Reached only when currentlevel is 100: HOME once levelcomplete is set, RANGE
			// otherwise.
			case EXIT:{
				
				if(levelcomplete)
					waypointtype=HOME;
				else
					
					waypointtype=RANGE;
				break;
			}
			default:{
				
				break;
			}
			}



	}

	/**
	 * Turns the goal chosen by waypointtype into a bearing relative to the camera. The offset is
	 * aircraft minus target, atan2 takes x first so angles are measured from the +z axis, and the
	 * extra 180 degrees turns the result from the target-to-aircraft direction into the
	 * aircraft-to-target direction. Example: aircraft at (0, 0), target at (0, 100) and
	 * camera_heading 0 give atan2(0, -100) = pi, then -180 degrees, then waypoint = -360, which is
	 * straight ahead.
	 */
	public static void setwaypoint() {

		double d_y = 0;
		double d_x = 0;
		double angle;

		switch (waypointtype) {
		// A waypoint kind with no case here leaves both offsets at 0; atan2(0, 0) is 0, so
		// waypoint becomes camera_heading_deg - 180.
		case 0: {
			d_x = (aircraft_x - waypoint_soilder_x);
			d_y = (aircraft_z - waypoint_soilder_z);
			break;
		}
		case CHOPPER: {
			d_x = (aircraft_x - primary_x);
			d_y = (aircraft_z - primary_z);
			break;
		}
		case RANGE: {
			d_x = (aircraft_x - primary_x);
			d_y = (aircraft_z - primary_z);
			break;
		}
		case TRAIN: {
			d_x = (aircraft_x - train_x);
			d_y = (aircraft_z - train_z);
			// Copying the train position into primary keeps primary_z current for the level 4
			// checks in checkexit and UpdateDialog.
			primary_x = train_x;
			primary_z = train_z;
			break;
		}
		case TRUCK: {
			d_x = (aircraft_x - train_x);
			d_y = (aircraft_z - train_z);
			primary_x = train_x;
			primary_z = train_z;
			break;
		}
		case BOMBER: {
			d_x = (aircraft_x - waypoint_bomber_x);
			d_y = (aircraft_z - waypoint_bomber_z);
			primary_x = waypoint_bomber_x;
			primary_z = waypoint_bomber_z;
			break;
		}
		case BLIMPS: {
			d_x = (aircraft_x - secondary_x);
			d_y = (aircraft_z - secondary_z);

			break;
		}

		// Home is the world origin, so the offset is the aircraft position itself.
		case HOME: {
			d_x = (aircraft_x);
			d_y = (aircraft_z);
			break;
		}
		case SEALBASE: {
			d_x = (aircraft_x - sealbase_x);
			d_y = (aircraft_z - sealbase_z);

			break;
		}

		}

		// Java's atan2 returns radians in the range -pi to pi.
		angle = Math.atan2(d_x, d_y);
		angle = angle - camera_heading;
		angle = -angle * 180 / Math.PI;
		waypoint = (float) angle - 180;

		// homemarker uses the bearing of the aircraft from the origin in degrees, less
		// aircraft_heading, plus 90.
		float rotation = (float) Math.atan2(aircraft_x, aircraft_z);
		homemarker = (float) (rotation * 180f / Math.PI) - aircraft_heading + 90;

	}

	/**
	 * Fractional tile coordinates of the camera, set by setTileIndex.
	 */
	public static float X;
	public static float Z;

	/**
	 * Picks a size for the tile at (x, z) from bits 5 and 6 of x ^ z, giving a multiplier k from 0
	 * to 3, then applies terraintype's base and step. Example: terraintype 4 with k = 3 gives 40 +
	 * 30 * 3 = 130. A terraintype outside 1 to 4 gives 0.
	 */
	public static float getScale(float x, float z, int t) {

		int x_int;
		int z_int;
		int hash;
		x_int = (int) (x);
		z_int = (int) (z);
		hash = x_int ^ z_int;
		float scale=0;

		switch (terraintype) {
		case 1:
			// The mask keeps bits 4 to 6, and the shift drops bit 4, leaving a multiplier from 0
			// to 3. Example: hash & 0x70 = 0x60 gives 3, so the scale is 20 + 45 = 65.
			scale = 20 + 15 * ((hash & 0x70) >> 5);
			break;
		case CHOPPER:
			scale = 20 + 15 * ((hash & 0x70) >> 5);
			break;
		case 3:
			scale = 30 + 25 * ((hash & 0x70) >> 5);
			break;
		case 4:
			scale = 40 + 30 * ((hash & 0x70) >> 5);
			break;
		}

		// t is a tile type from a getType helper. Types 0 and 2 get no scale, and type 3 gets none
		// only when terrainbind, set by that earlier getType call, is 1.
		if (t == 0)
			scale = 0;
			else if(t==2)
			scale = 0;
			else if(t==3&&terrainbind==1)
				scale = 0;

		return scale;

	}

	/**
	 * Maps the camera to 200-unit tiles on a grid whose corner is at -5100. Example: camera_x = 0
	 * gives X = 25.5 and xindex = 25. The cast truncates toward zero, so a camera_x down to -5300
	 * still gives index 0.
	 */
	public static void setTileIndex() {
		X = (camera_x + 5100f) / 200f;
		Z = (camera_z + 5100f) / 200f;
		xindex = (int) X;
		zindex = (int) Z;
	}

	/**
	 * A box test, not a sphere: each axis must differ by less than 5. Example: an offset of (4, 4,
	 * 4) passes although its straight-line length is about 6.93.
	 */
	public static boolean check3axis(float x, float y, float z, float x1,
			float y1, float z1) {
		float d_x = 0, d_y = 0, d_z = 0;
		d_x = x - x1;
		d_y = y - y1;
		d_z = z - z1;
		if ((Math.abs(d_x) < 5) && (Math.abs(d_y) < 5) && (Math.abs(d_z) < 5))
			return true;
		else
			return false;
	}

	/**
	 * Straight-line distance between the two points.
	 */
	public static float getdistance(float x, float y, float z, float x1,
			float y1, float z1) {
		float d_x = 0, d_y = 0, d_z = 0;
		d_x = x - x1;
		d_y = y - y1;
		d_z = z - z1;

		return (float) Math.sqrt(d_x * d_x + d_y * d_y + d_z * d_z);
	}

	/**
	 * True when both x and z differ by less than 1; height is ignored.
	 */
	public static boolean check2axis(float x1, float z1, float x2, float z2) {
		if ((Math.abs(x1 - x2) < 1) && (Math.abs(z1 - z2) < 1))
			return true;
		else
			return false;
	}

	/**
	 * Uses the same 1-unit test as check2axis but adds one to HostagesRescued on each hit, so a
	 * call on every frame of an overlap counts once per call.
	 */
	public static boolean checkhostage(float x1, float z1, float x2, float z2) {
		boolean result = false;

		if ((Math.abs(x1 - x2) < 1) && (Math.abs(z1 - z2) < 1)) {

			HostagesRescued = HostagesRescued + 1;
			result = true;
		}

		return result;
	}

	/**
	 * Synchronized on the class, so the three coordinates and the heading are written under one
	 * lock. It also resets targetingindex to 0 and targetingangle to pi, the largest absolute
	 * angle that checkVisible produces.
	 */
	public static synchronized void setcamera(float x, float y, float z,
			float heading) {
		camera_x = x;
		camera_y = y;
		camera_z = z;
		camera_heading = heading;
		camera_heading_deg = (float) (camera_heading * 180 / Math.PI);
		targetingindex = 0;
		targetingangle = 3.1415927f;

	}

	public static boolean levelfail=false;
	/**
	 * Runs the gate course timer only while gate is between 1 and 11. Each call takes elapsedtime
	 * * 0.001 seconds off the 120-second budget, and the level fails when the budget drops below 0
	 * or the aircraft climbs above y = 20. Example: at 16 ms per call, the budget runs out after
	 * 7500 calls. Nothing here clears levelfail.
	 */
	public static void checkgates() {

		if (gate > 0 && gate < 12) {

			time_limit_float = time_limit_float - elapsedtime * 0.001f;
			time_limit_int = (int) time_limit_float;
			{
				if (time_limit_float < 0)
					levelfail = true;

			if (aircraft_y > 20)
				levelfail = true;

			}
		}
	 

	}

	/**
	 * Synchronized like setcamera; the heading is stored in radians, with aircraft_heading_deg as
	 * its degree copy.
	 */
	public static synchronized void setaircraft(float x, float y, float z,
			float heading) {
		aircraft_x = x;
		aircraft_y = y;
		aircraft_z = z;
		aircraft_heading = heading;
		aircraft_heading_deg = (float) (aircraft_heading * 180 / Math.PI);

	}

	// range is compared against the squared distance; close targets always count as visible
	public static boolean checkVisible(float x, float z, float range) {
		// targetingrange is stored before any early return, so callers can read the squared
		// distance even when the target is rejected.
		boolean result = true;
		double d_x = x - camera_x;
		double d_z = z - camera_z;
		targetingrange = d_x * d_x + d_z * d_z;

		// A target within range and within 100 units (squared distance below 10000) is visible
		// whatever its direction; a target at or beyond range is not.
		if (targetingrange < range) {
			if (targetingrange < 100*100)
				return true;
		} else {
			return false;
		}

		// Otherwise the bearing of the target from the camera, measured from the +z axis like
		// setwaypoint, is taken relative to the camera heading.
		float angle = (float) Math.atan2(d_x, d_z);

		angle = angle - camera_heading;

		// The loops fold the difference into -pi to pi, so the angle test below works across the
		// wrap.
		while (angle > Math.PI)
			angle = (float) (angle - 2f * Math.PI);

		while (angle < -Math.PI)
			angle = (float) (angle + 2f * Math.PI);

		currentangle = Math.abs(angle);

		// The view cone is 60 degrees (pi / 3) either side of the heading. Example: a target 300
		// units straight ahead gives angle 0 and is visible; one 300 units behind gives pi and is
		// not.
		if (currentangle < Math.PI / 3f)
			result = true;
		else
			result = false;

		return result;

	}

	/**
	 * Targeting search state, reset by setcamera to index 0 and angle pi.
	 */
	public static int targetingindex;
	public static float targetingangle;
	public static int practicetargetcount;
	public static int Levelque=0;
	public static int enemys_destroyed;
	public static boolean levelcomplete=false;
	public static int practicetargetdestroyed;
	public static float currentangle;
	public static float tankgun_x;
	public static float tankgun_y;
	public static float tankgun_z;
	public static float tankgunpitch;
	public static float tankgunyaw;
	/**
	 * Level index from 0 to 17, or EXIT, set by initiailize and used to choose the case in
	 * checkexit, UpdateDialog and setwaypointtype.
	 */
	public static int currentlevel=0;
	/**
	 * The flag most win tests in checkexit need; checkexit sets it itself in levels 7 and 11, and
	 * initiailize clears it.
	 */
	public static boolean soildermissioncomplete = false;
	public static float trainrate;
	/**
	 * Milliseconds since the level was won or lost; checkexit adds to it and returns true past
	 * 5000, and initiailize sets it back to 0.
	 */
	public static long missioncompletetimer;
	/**
	 * Index into the gate course; checkgates runs its timer only while it is between 1 and 11, and
	 * initiailize resets it to 0.
	 */
	public static int gate = 0;
	public static int gatecount = 0;
	public static int traincabcount;
	public static int trainflatcarcount;
	public static int traincratecount;
	public static int trainguncount;
	public static boolean traingo;
	public static int hindcount;
	/**
	 * The squared camera-to-target distance from the latest checkVisible call.
	 */
	public static double targetingrange;
	public static int blimpCount;
	public static int missiles_at_base;
	public static int blimpsDestroyed;
	public static int bridgecount;
	public static int bridgesupportcount;
	public static int bombercount;
	public static int bombersDestroyed;
	public static int airbombercount;
	public static int cratesdestroyed;
	public static boolean set_air_target=false;
	/**
	 * Read by UpdateDialog in level 2 to show the wait-for-SEALs message; initiailize does not
	 * reset it.
	 */
	public static boolean soilderpickup=false;



}
