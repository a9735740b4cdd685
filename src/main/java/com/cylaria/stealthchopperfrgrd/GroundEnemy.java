/*
 * Keeps every ground object of a level in parallel per-slot arrays, places each kind per level,
 * moves and fires them each frame, and draws them with OpenGL ES 1.x. The kinds are tanks, flak
 * guns, train parts, bridge sections, trucks, bombers, practice targets and buildings. The
 * constructor builds vertex buffers for the kinds whose Collision counts are positive, sizes the
 * arrays from the summed counts, then calls reset. reset lays out one contiguous slot block per
 * kind and records each block's start and end. Update reads and writes shared Collision state
 * (aircraft and train position, targeting, sound flags) and starts Explosion effects, while draw
 * walks the same blocks. Slot order matters: the train cab is updated before the cars, crates and
 * guns that follow its position in the same pass.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GroundEnemy {
	
	/**
	 * Type codes stored in type[], on which Update and draw switch. reset also assigns codes 12
	 * and 20, which have no named constant here. The targeting test compares type[i] with
	 * Collision.minimum_enemy, so the numeric order of these codes matters.
	 */
	private final static int TANKFLAK = 0;
	private final static int TANKMISSILE = 1;
	private final static int TANKGUN = 2;
	private final static int PRACTICEGROUND = 3;
	private final static int TRAINGUN = 4;
	private final static int TRAINMISSILE = 5;
	private final static int TRAINCAB = 6;
	private final static int TRAINCRATE = 7;
	private final static int TRAINCAR = 8;
	private final static int PRIMARY = 9;
	private final static int TRUCK = 10;
	private final static int BOMBER = 11;


	
	/**
	 * Direct, native-order buffers handed to glVertexPointer, glNormalPointer and
	 * glTexCoordPointer. Each is filled once by an init method and left at position 0, so GL reads
	 * from the first element.
	 */
	private FloatBuffer vertexTracBuffer,vertexFlakBuffer,vertexGateBuffer,practicetextureBuffer,vertexBridgeBuffer,
	vertexTrainCabBuffer,vertexTrainFlatcarBuffer,vertexTrainGunBuffer,vertexTrainCrateBuffer,vertexBuildingBuffer,vertexFlakGunBuffer,
	basevertexBuffer,vertexTruckBuffer,vertexBomberBuffer;
	/**
	 * textureTrac2Buffer to textureTrac6Buffer, with textureTrac1Buffer below, are six
	 * texture-coordinate sets for the same tracked mesh. draw picks one by tracframe, so the
	 * mapping shifts from frame to frame.
	 */
	private FloatBuffer normalTracBuffer,normalFlakBuffer,normalGateBuffer,textureTrac2Buffer,textureTrac3Buffer,textureTrac4Buffer,
	textureTrac5Buffer,textureTrac6Buffer,textureExplosionBuffer,normalBridgeBuffer,textureShadowTracBuffer,basenormalBuffer,baseShadowtextureBuffer,
	normalTrainCabBuffer,normalTrainFlatcarBuffer,normalTrainGunBuffer,textureTrainCrateBuffer,normalTrainCrateBuffer,normalBuildingBuffer,normalFlakGunBuffer,
	normalTruckBuffer,normalBomberBuffer;
	private FloatBuffer textureTrac1Buffer,textureFlakBuffer,textureGateBuffer,woodTextureBuffer,textureBridgeBuffer,basetextureBuffer,
	textureTrainCabBuffer,textureTrainFlatcarBuffer,textureTrainGunBuffer,textureBuildingBuffer,textureFlakGunBuffer,
	textureTruckBuffer,textureBomberBuffer;
	private ShortBuffer indexTracBuffer,indexFlakBuffer,indexGateBuffer,indexBridgeBuffer,baseindexBuffer,indexTrainCabBuffer,
	indexTrainFlatcarBuffer,indexTrainGunBuffer,indexTrainCrateBuffer,indexBuildingBuffer,indexFlakGunBuffer,
	indexTruckBuffer,indexBomberBuffer;
	/**
	 * Only element 0 is filled, by glGenTextures in loadtex.
	 */
	private int[] textures = new int[3];

	
	/**
	 * Millisecond accumulators. nextsamtime limits missile launches to one per 5000 ms, and
	 * nextFlakTime is compared with the random flakoffset in UpdateFlak.
	 */
	private float nextFlakTime,nextsamtime;
	public float flakdistance;
	private float basex,basey,basez;
	/**
	 * Index counts passed to glDrawElements, one per mesh, each taken from that mesh's indices
	 * array length when its buffers are built.
	 */
	private int indiceslength,baseindiceslength,bridgeindiceslength,traincabindiceslenght,trainflatcarindiceslenght,traingunindiceslength,
	traincrateindiceslength,buildingindiceslength,flakgunindiceslength,truckindiceslength,bomberindiceslength;
	private Bitmap bmp;
	/**
	 * Both accumulate Collision.elapsedtime. tracchangetime advances tracframe every 16 ms, and
	 * anglechangetime gates the round-robin heading refresh in Update.
	 */
	private long anglechangetime,tracchangetime;
	/**
	 * updateenemy is the next slot due a heading refresh and wraps at enemycount; tracframe stays
	 * in 0..5 and selects the tracked texture set in draw.
	 */
	private int updateenemy=0,tracframe=0;
	public int tex,explosiontex,flaktex;
	/**
	 * Cursor for setVisible's incremental sweep. It persists across calls, so each call resumes
	 * where the previous one stopped.
	 */
	private volatile int tilecheck=0;
	/**
	 * Public and volatile so code outside this class can read them while Update writes. UpdateFlak
	 * sets playflak and keeps flakvolume clamped to 0..1.
	 */
	public volatile boolean playflak=false,playexplosion=false;
	public volatile float flakvolume=0.8f;
	private volatile float flakoffset=0.0f,flakfadetime=0.0f;
	public float rotation=0.0f,rotationrate=0.0f;
	
	
	/**
	 * Parallel per-slot arrays, all of length enemycount, where index i of every array describes
	 * the same object. The start/end fields below give each kind's half-open slot range inside
	 * them.
	 */
	public volatile int enemycount;
	public volatile float []xposition;
	public volatile float []yposition;
	public volatile float []zposition;
	/**
	 * Speed in world units per second for moving kinds (tanks 5, train parts 16, trucks 3). Update
	 * multiplies it by the frame time in seconds.
	 */
	private volatile float []rate;
	public volatile float []rotatey;
	public volatile float []rotatex;
	public volatile float []fixed_rotation;
	public volatile float []fixed_scale;
	/**
	 * Heading in radians from Math.atan2 plus a small random jitter. Tanks move along its cosine
	 * and sine, and rotatey is derived from it in degrees.
	 */
	public volatile float []enemyheading;
	public volatile boolean []isVisible;
	private volatile boolean []isFiringFlak;
	public volatile boolean []isDestroyed;
	private volatile int []type;
	/**
	 * Compared with 18 everywhere: below 18 the object acts normally, and at 18 or more it is
	 * handled as destroyed.
	 */
	public volatile int []damage;
	/**
	 * Half-open slot ranges [start, end) written by reset and read by draw, collisioncheck,
	 * soildercheck and Update. osama_index holds the last slot of the osamaCount block.
	 */
	public int buildingstart=0,buildingend=0,flakgunstart=0,flakgunend=0,bridgestart=0,bridgeend=0,practicestart=0,practiceend=0,truckstart=0,truckend=0,
	bomberstart=0,bomberend=0,osama_index=0,traincabstart=0,traincabend=0,trainflatcarstart=0,trainflatcarend=0,traincratestart=0,traincrateend=0,traingunstart=0,
	traingunend=0;
	
	Context mycontext;
	
	public InputStream is;
	
	public Missile sam;


	
	
	Random flakrandom;
	
	public Heligun gun;
	
    /**
     * Distance behind Collision.train_z for each crate and each train gun, indexed from 0 within
     * its own block. They are allocated only when their block is non-empty; reset's loops over an
     * empty block never touch them.
     */
    private float[] trainoffset;
    private float[] traingunoffset;





	/**
	 * Mesh buffers are built only for kinds with a positive count, and draw binds them under the
	 * same count tests. The arrays are allocated before reset because reset writes every block's
	 * slots, and before trainoffset and traingunoffset are indexed.
	 */
	public GroundEnemy(Context context) {
		mycontext = context;
		
		// Runs whatever building0Count is, so the building buffers always exist.
		initializeBuildings();
		
		if( Collision.osamaCount > 0 ){
			initOsamaMesh();
			initOsamaMain();
		}
		if( Collision.traincabcount > 0 ){
			inittraincabmesh();
		}
		if( Collision.trainflatcarcount > 0 ){
			inittrainflatcarmesh();
		}
		if( Collision.traincratecount > 0 ){
			inittraincratemesh();
			trainoffset = new float[Collision.traincratecount];
		}
		if( Collision.trainguncount > 0 ){
			inittraingunmesh();
			traingunoffset = new float[Collision.trainguncount];
		}
		if( Collision.building0Count > 0 ){
			initbuildingmesh();
		}
		if( Collision.flakguncount > 0 ){
			initflakgunmesh();
		}
		if( Collision.bridgecount > 0 ){
			initbridgemesh();
		}
		if( Collision.truckCount > 0 ){
			inittruckmesh();
		}
		if( Collision.bombercount > 0 ){
			initbombermesh();
		}
		
	
		// Publishes the total slot count back to Collision. reset lays out blocks in a different
		// order from this sum, so only the total has to agree with the blocks reset fills.
		Collision.enemyCount = Collision.building0Count+Collision.tank0Count+Collision.tank1Count+Collision.tank2Count+Collision.osamaCount+Collision.practicetargetcount+
				Collision.gatecount+Collision.traincabcount+Collision.trainflatcarcount+Collision.traincratecount+Collision.trainguncount+Collision.flakguncount+
				Collision.bridgecount+Collision.truckCount+Collision.bombercount;
		
		enemycount = Collision.enemyCount;
		
		xposition = new float[enemycount];
		yposition = new float[enemycount];
		zposition = new float[enemycount];
		rate = new float [enemycount];
		rotatey = new float [enemycount];
		rotatex = new float [enemycount];
		fixed_rotation = new float [enemycount];
		fixed_scale = new float[enemycount];
		enemyheading = new float [enemycount];
		isVisible = new boolean[enemycount];
		isFiringFlak = new boolean[enemycount];
		isDestroyed = new boolean[enemycount];
		type = new int[enemycount];
		damage = new int[enemycount];

		flakrandom = new Random();
		
		// initmesh builds the tracked-vehicle and quad buffers that draw always uses; reset then
		// places every slot.
		initmesh();
		reset();
		
		// A single Missile serves every missile launcher slot, so at most one can be in flight.
		sam = new Missile(mycontext);
		
		// A single Heligun is aimed through the shared Collision.tankgun_* values by whichever gun
		// slot last qualifies in Update.
		gun = new Heligun(mycontext,1);
		

	}
	
	private void initbuildingmesh() {
		
	}

	/**
	 * Returns the highest standing height under (x, z) among bridge slots. Each slot covers a box
	 * 6 wide in x and 12 deep in z around its centre, and its top is yposition + 2; y is not used.
	 * A point inside a segment at height 9 gives 11, and a point outside every segment gives 0.
	 */
	public float soildercheck(float x,float y,float z){
		float height=0;
		// Collision detect enemys
		for(int i=bridgestart;i<bridgeend;i++){
			if( x > xposition[i] - 3 && x < xposition[i] + 3 
				&& z > zposition[i] - 6 && z < zposition[i] + 6 )
			{
				float top = yposition[i] + 2;
				if( top > height ){
					height = top;
				}
			}
		}
		return height;
	}
	
	/**
	 * Uses the same footprint test as soildercheck, but against the aircraft position in
	 * Collision. It checks flatcar slots first and then bridge slots, and the larger top wins. An
	 * aircraft over a flatcar at height 2 gets 4, and 0 means no object lies under it.
	 */
	public float collisioncheck(){
		float height=0;
		// Collision detect enemys

		for(int i=trainflatcarstart;i<trainflatcarend;i++){
			if( Collision.aircraft_x > xposition[i] - 3 && Collision.aircraft_x < xposition[i] + 3 
				&& Collision.aircraft_z > zposition[i] - 6 && Collision.aircraft_z < zposition[i] + 6 )
			{
				float top = yposition[i] + 2;
				if( top > height ){
					height = top;
				}
			}
		}
		
		for(int i=bridgestart;i<bridgeend;i++){
			if( Collision.aircraft_x > xposition[i] - 3 && Collision.aircraft_x < xposition[i] + 3 
				&& Collision.aircraft_z > zposition[i] - 6 && Collision.aircraft_z < zposition[i] + 6 )
			{
				float top = yposition[i] + 2;
				if( top > height ){
					height = top;
				}
			}
		}
		
		return height;	
		
	}
	
	/**
	 * Lays out the slot blocks in a fixed order: buildings, the three tank kinds, osamaCount,
	 * practice targets, flak guns, train cab, flatcars, crates, train guns, bridge, trucks and
	 * bombers. Each block starts where the previous one ended, and positions depend on
	 * Collision.currentlevel. A level missing from a switch leaves that slot's position as a
	 * previous call or array allocation left it. A new Random on each call makes the scattered
	 * placements differ between resets.
	 */
	public void reset() {
		Random myrandom = new Random(); 
		
		float counter=0;
		// start and end walk through the slot space. For example, with 8 buildings and 4 tank0
		// entries, the tank0 block covers slots 8 to 11.
		int start=0;
		int end=0;
		end=Collision.building0Count;
		buildingstart = start;
		buildingend = end;
		
		for(int i=start;i<end;i++){
			switch(Collision.currentlevel){
			case 2:
				type[i]= 20;
				xposition[i] = Collision.primary_x;
				zposition[i] = Collision.primary_z;
				yposition[i] = 1;
				rate[i] = 0;
				damage[i]=0;
				rotatey[i] = 90;
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				type[i]= 20;
				// Buildings are lined up 15 units apart in x from 2110, so slot 2 sits at 2140.
				xposition[i] = i * 15 + 2110;
				zposition[i] = 4160;
				yposition[i] = 1;
				rate[i] = 0;
				damage[i]=0;
				rotatey[i] = 90;
				break;
			case 9:
			case 10:
			case 11:
				type[i]= 20;
				// In these levels the fixed coordinates go to slots 0 through 7 whatever i is,
				// while type, rate, damage and rotation still go to slot i.
				xposition[0] = 2108 ;
				zposition[0] = 4060;
				yposition[0] = 1;
				xposition[1] = 2108 ;
				zposition[1] = 4070;
				yposition[1] = 1;
					
				xposition[2] = 2082 ;
				zposition[2] = 4060;
				yposition[2] = 1;
				xposition[3] = 2082 ;
				zposition[3] = 4070;
				yposition[3] = 1;
					
				xposition[4] = 2108 ;
				zposition[4] = 4080;
				yposition[4] = 1;
				xposition[5] = 2082 ;
				zposition[5] = 4080;
				yposition[5] = 1;

				xposition[6] = 2138 ;
				zposition[6] = 4160;
				yposition[6] = 1;
				xposition[7] = 2125 ;
				zposition[7] = 4160;
				yposition[7] = 1;
					
					
				rate[i] = 0;
				damage[i]=0;
				rotatey[i] = 90;
				counter++;
				break;	
			case 13:
			case 14:
			case 15:
				type[i]= 20;
				xposition[0] = 2038 ;
				zposition[0] = 4060;
				yposition[0] = 1;
				
				xposition[1] = 2038 ;
				zposition[1] = 4070;
				yposition[1] = 1;
					
				xposition[2] = 2038 ;
				zposition[2] = 4080;
				yposition[2] = 1;
				
				xposition[3] = 2038 ;
				zposition[3] = 4090;
				yposition[3] = 1;
					
				xposition[4] = 2038 ;
				zposition[4] = 4100;
				yposition[4] = 1;
				
				xposition[5] = 2038 ;
				zposition[5] = 4110;
				yposition[5] = 1;
					
				
				xposition[6] = 2038 ;
				zposition[6] = 4120;
				yposition[6] = 1;
					
				xposition[7] = 2038 ;
				zposition[7] = 4130;
				yposition[7] = 1;
					
				rate[i] = 0;
				damage[i]=0;
				rotatey[i] = 0;
				counter++;
				break;
			}
		}
		start = end;
		end+=Collision.tank0Count;
		// Type, rate and damage are set outside the level switch, so every level gets them even
		// when no placement case matches.
		for(int i=start;i<end;i++){
			type[i]=TANKFLAK;
			switch(Collision.currentlevel){
			case 2:
				// Level 2 scatters tanks over a 100-unit square whose lower corner is the primary
				// target. Level 4 uses a strip 200 wide in x, centred on primary_x, and 5000 long
				// in z from primary_z.
				xposition[i] = myrandom.nextFloat() * 100.0f + Collision.primary_x;
				zposition[i] = myrandom.nextFloat() * 100.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			case 4:
				xposition[i] = myrandom.nextFloat() * 200.0f + Collision.primary_x - 100.0f;
				zposition[i] = myrandom.nextFloat() * 5000.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
				
			case 9:
			case 10:
				xposition[i] = myrandom.nextFloat() * 5000.0f;
				zposition[i] = myrandom.nextFloat() * 5000.0f;
				yposition[i] = 0;
				break;
			case 11:
				xposition[i] = myrandom.nextFloat() * 3000.0f - 1500.0f;
				zposition[i] = myrandom.nextFloat() * 3000.0f - 1500.0f;
				yposition[i] = 0;
				break;
			case 13:
			case 14:
			case 15:	
				// Gives x in the range primary_x - 1000 to primary_x and z in primary_z to
				// primary_z + 1000, so tanks sit on one side of the target.
				xposition[i] = -( myrandom.nextFloat() * 1000.0f) + Collision.primary_x;
				zposition[i] = myrandom.nextFloat() * 1000.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			}
			rate[i] = 5;
			damage[i]=0;
		}
		start = end;
		end+=Collision.tank1Count;
		for(int i=start;i<end;i++){
			type[i]=TANKMISSILE;
			switch(Collision.currentlevel){
			case 2:
				xposition[i] = myrandom.nextFloat() * 100.0f + Collision.primary_x;
				zposition[i] = myrandom.nextFloat() * 100.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			case 4:
				xposition[i] = myrandom.nextFloat() * 200.0f + Collision.primary_x - 100.0f;
				zposition[i] = myrandom.nextFloat() * 5000.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			case 9:
			case 10:
				xposition[i] = myrandom.nextFloat() * 5000.0f;
				zposition[i] = myrandom.nextFloat() * 5000.0f;
				yposition[i] = 0;
				break;
			case 11:
				xposition[i] = myrandom.nextFloat() * 3000.0f - 1500.0f;
				zposition[i] = myrandom.nextFloat() * 3000.0f - 1500.0f;
				yposition[i] = 0;
				break;
			case 13:
			case 14:
				xposition[i] = -( myrandom.nextFloat() * 1000.0f) + Collision.primary_x;
				zposition[i] = myrandom.nextFloat() * 1000.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			}
			rate[i] = 5;
			damage[i]=0;
		}
		start = end;
		end+=Collision.tank2Count;
		for(int i=start;i<end;i++){
			type[i]=TANKGUN;
			switch(Collision.currentlevel){
			case 2:
				// Centres a 1000-unit square on the primary target, at a height of -0.5 instead of
				// 0.
				xposition[i] = myrandom.nextFloat() * 1000.0f - 500.0f + Collision.primary_x;
				zposition[i] = myrandom.nextFloat() * 1000.0f - 500.0f + Collision.primary_z;
				yposition[i] = -0.5f;
				break;
			case 4:
				xposition[i] = myrandom.nextFloat() * 200.0f + Collision.primary_x - 100.0f;
				zposition[i] = myrandom.nextFloat() * 5000.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			case 9:
			case 10:
				xposition[i] = myrandom.nextFloat() * 5000.0f;
				zposition[i] = myrandom.nextFloat() * 5000.0f;
				yposition[i] = 0;
				break;
			case 11:
				xposition[i] = myrandom.nextFloat() * 3000.0f - 1500.0f;
				zposition[i] = myrandom.nextFloat() * 3000.0f - 1500.0f;
				yposition[i] = 0;
				break;	
			case 13:
			case 14:
				xposition[i] = -( myrandom.nextFloat() * 1000.0f) + Collision.primary_x;
				zposition[i] = myrandom.nextFloat() * 1000.0f + Collision.primary_z;
				yposition[i] = 0;
				break;
			}		
			rate[i] = 5;
			damage[i]=0;
		}
		start = end;
		end+=Collision.osamaCount;
		// Every slot in this block gets the primary target's position. osama_index ends on the
		// block's last slot, which is the only one draw and its mesh use.
		for(int i=start;i<end;i++){
			type[i]=PRIMARY;
			xposition[i] = Collision.primary_x;
			zposition[i] = Collision.primary_z;
			yposition[i] = 0;
			rate[i] = 0;
			damage[i]=0;
			
			osama_index = i; // update the value of osama
		}
		start = end;
		end+=Collision.practicetargetcount;
		practicestart = start;
		practiceend = end;
		float offsetx=Collision.primary_x;
		float offsetz=Collision.primary_z;
		for(int i=start;i<end;i++){
			type[i]=PRACTICEGROUND;
			// Scatters practice targets within ±50 units of the primary target in both x and z.
			xposition[i] = myrandom.nextFloat() * 100.0f + offsetx -50.0f;
			zposition[i] = myrandom.nextFloat() * 100.0f + offsetz -50.0f;
			yposition[i] = 0;
			rate[i] = 0;
			damage[i]=0;
		}
		
		start = end;
		end+=Collision.flakguncount;
		flakgunstart=start;
		flakgunend=end;
		int flakcounter=0;
		// flakcounter selects one of eight fixed emplacements in each level group. A ninth or
		// later gun matches no case and keeps its earlier position, though its type, rate and
		// damage are still set.
		for(int i=start;i<end;i++){
			type[i]=TANKFLAK;
			switch(Collision.currentlevel){
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				switch(flakcounter){
				case 0:
					xposition[i]=2100;
					zposition[i]=4150;
					yposition[i]=0.0f;
					fixed_rotation[i]=160;
					break;
				case 1:
					xposition[i]=2100;
					zposition[i]=4160;
					yposition[i]=0.0f;
					fixed_rotation[i]=200;
					break;
				case 2:
					xposition[i]=2200;
					zposition[i]=4150;
					yposition[i]=0.0f;
					fixed_rotation[i]=160;
					break;
				case 3:
					xposition[i]=2200;
					zposition[i]=4160;
					yposition[i]=0.0f;
					fixed_rotation[i]=200;
					break;
				case 4:
					xposition[i]=2200;
					zposition[i]=3800;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 5:
					xposition[i]=2200;
					zposition[i]=3810;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 6:
					xposition[i]=2200;
					zposition[i]=3500;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 7:
					xposition[i]=2200;
					zposition[i]=3510;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				}
				type[i]=TANKFLAK;
				rate[i] = 0;
				damage[i]=0;				
				flakcounter++;
				break;
			case 10:
			case 11:
				switch(flakcounter){
				case 0:
					xposition[i]=3288;
					zposition[i]=-245;
					// These two emplacements are raised to 15.5 units; every other one sits at
					// ground height 0.
					yposition[i]=15.5f;
					fixed_rotation[i]=160;
					break;
				case 1:
					xposition[i]=3307;
					zposition[i]=-245;
					yposition[i]=15.5f;
					fixed_rotation[i]=200;
					break;
				case 2:
					xposition[i]=2150;
					zposition[i]=4150;
					yposition[i]=0.0f;
					fixed_rotation[i]=160;
					break;
				case 3:
					xposition[i]=2150;
					zposition[i]=4160;
					yposition[i]=0.0f;
					fixed_rotation[i]=200;
					break;
				case 4:
					xposition[i]=2200;
					zposition[i]=3800;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 5:
					xposition[i]=2200;
					zposition[i]=3810;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 6:
					xposition[i]=2200;
					zposition[i]=3500;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 7:
					xposition[i]=2200;
					zposition[i]=3510;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				}
				type[i]=TANKFLAK;
				rate[i] = 0;
				damage[i]=0;				
				flakcounter++;
				break;	
			case 13:
			case 14:
			case 15:
				switch(flakcounter){
				case 0:
					xposition[i]=2115;
					zposition[i]=4015;
					yposition[i]=0.0f;
					fixed_rotation[i]=160;
					break;
				case 1:
					xposition[i]=2095;
					zposition[i]=4015;
					yposition[i]=0.0f;
					fixed_rotation[i]=200;
					break;
				case 2:
					xposition[i]=2115;
					zposition[i]=4150;
					yposition[i]=0.0f;
					fixed_rotation[i]=160;
					break;
				case 3:
					xposition[i]=2095;
					zposition[i]=4150;
					yposition[i]=0.0f;
					fixed_rotation[i]=200;
					break;
				case 4:
					xposition[i]=2115;
					zposition[i]=4200;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 5:
					xposition[i]=2095;
					zposition[i]=4200;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;	
				case 6:
					xposition[i]=2115;
					zposition[i]=4120;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				case 7:
					xposition[i]=2095;
					zposition[i]=4120;
					yposition[i]=0.0f;
					fixed_rotation[i]=0;
					break;
				}
				type[i]=TANKFLAK;
				rate[i] = 0;
				damage[i]=0;				
				flakcounter++;
				break;
			}
		}
		
		
		start = end;
		end+=Collision.traincabcount;
		traincabstart=start;
		traincabend=end;
		// Cab slots start at the shared train position. Level 3 starts the cab moving at the full
		// rate of 16, level 4 starts it at rest, and other levels keep the rate a previous reset
		// left.
		for(int i=start;i<end;i++){
			type[i]=TRAINCAB;
			xposition[i]=Collision.train_x;
			zposition[i]=Collision.train_z;
			yposition[i]=2.0f;
			fixed_rotation[i]=0;
			
			switch (Collision.currentlevel){
			case 3:
				rate[i] = 16;
				break;
			case 4:
				rate[i] = 0;
				break;	
			}
			damage[i]=0;
			fixed_scale[i] = 1.5f;
		}
		
		start = end;
		end+=Collision.trainflatcarcount;
		trainflatcarstart=start;
		trainflatcarend=end;
		for(int i=start;i<end;i++){
			type[i]=TRAINCAR;
			xposition[i]=Collision.train_x;
			// Places flatcars 8.2 units apart behind train_z, so the second one starts at train_z
			// - 9.7. Update moves them onto a 9.8 spacing on its first pass.
			zposition[i]=Collision.train_z - 8.2f*(i-trainflatcarstart)-1.5f;
			yposition[i]=2.0f;
			fixed_rotation[i]=0;
			rate[i] = 16;
			damage[i]=0;
			fixed_scale[i] = 1.5f;
		}
		
		start = end;
		end+=Collision.traincratecount;
		traincratestart=start;
		traincrateend=end;
		float multiplier=5;
		
		for(int i=start;i<end;i++){
			// The multiplier jumps from 7 to 10 and from 12 to 15 after each pair, so crate
			// offsets run 49, 58.8, 98, 107.8, 147, 156.8 for the first six crates, giving pairs
			// with gaps between them.
			trainoffset[i-start]=9.8f * multiplier;
			type[i]=TRAINCRATE;
			xposition[i]=Collision.train_x;
			// This starting z counts from trainflatcarstart, not traincratestart. Update
			// overwrites it with train_z minus trainoffset on its first pass.
			zposition[i]=Collision.train_z - 8.2f*(i-trainflatcarstart)-1.5f;
			yposition[i]=2.0f;
			fixed_rotation[i]=0;
			rate[i] = 16;
			damage[i]=0;
			fixed_scale[i] = 1.5f;
			
			multiplier+=1.0f;
			if (multiplier==7){
				multiplier=10.0f;
			}
			if (multiplier==12){
				multiplier=15.0f;
			}
		}
		
		start = end;
		end+=Collision.trainguncount;
		traingunstart=start;
		traingunend=end;
		multiplier=8.0f;
		
		for(int i=start;i<end;i++){
			// The multiplier starts at 8 and grows by 5, so gun offsets run 78.4, 127.4, 176.4.
			traingunoffset[i-start]=9.8f * multiplier;
			type[i]=TRAINGUN;
			xposition[i]=Collision.train_x;
			zposition[i]=Collision.train_z - 8.2f*(i-trainflatcarstart)-1.5f;
			yposition[i]=2.0f;
			fixed_rotation[i]=0;
			rate[i] = 16;
			damage[i]=0;
			fixed_scale[i] = 1.5f;
			
			multiplier+=5.0f;
	
		}
		
		start = end;
		end+=Collision.bridgecount;
		bridgestart=start;
		bridgeend=end;
		counter=0;
		// Segments are spaced 10 apart in z from primary_z at a height of 9. Only the second
		// segment (counter 1) is type PRIMARY; when it reaches 18 damage, Update sinks the
		// segments from bridgestart+2 to bridgestart+8. The rest get type 12.
		for(int i=start;i<end;i++){
				if (counter==1){
					type[i]=PRIMARY;
				}
				else{
					type[i]=12;	
				}
				xposition[i] = Collision.primary_x;
				zposition[i] = Collision.primary_z + counter * 10;
				yposition[i] = 9.0f;
				damage[i]=0;
				counter++;
				
			}
		start = end;
		end+=Collision.truckCount;
		truckstart = start;
		truckend = end;
		counter=0;
		// Trucks form a column 10 units apart in z, starting at the primary target, and move along
		// +z at 3 units per second in Update.
		for(int i=start;i<end;i++){
			type[i]=TRUCK;
			xposition[i] = Collision.primary_x;
			zposition[i] = Collision.primary_z + counter * 10;
			yposition[i] = 0.0f;
			rate[i] = 3.0f;
			damage[i] = 0;
			counter++;
			
		}
		start = end;
		end+=Collision.bombercount;
		bomberstart=start;
		bomberend=end;
		counter=0;
		// Bombers are placed 10 units apart in z at a height of 5 with a rate of 0, so Update
		// never moves them.
		for(int i=start;i<end;i++){
			type[i]=BOMBER;
			xposition[i] = Collision.primary_x;
			zposition[i] = Collision.primary_z + counter * 10;
			yposition[i] = 5.0f;
			rate[i] = 0.0f;
			damage[i] = 0;
			counter++;
			
		}
		
	}

	/**
	 * Refreshes isVisible for 40 slot visits per call, resuming at tilecheck and wrapping at
	 * enemycount; with 100 slots a full sweep takes three calls. A slot is visible when its
	 * squared horizontal distance from (x, z) is at most 100000, which is about 316 units. Update
	 * also overwrites isVisible for every slot on each call.
	 */
	public void setVisible(float x,float z){
		for(int i=0;i<40;i++){
		
			float distancex=xposition[tilecheck] - x;
			float distancez=zposition[tilecheck] - z;
			if(( distancex * distancex) + (distancez * distancez) > 100000){
				isVisible[tilecheck]=false;
			}
			else{
				isVisible[tilecheck]=true;
			}
			tilecheck++;
			if(tilecheck>=enemycount){
				tilecheck=0;
			}
		}
	}
	
	
	 /**
	  * Advances one frame. timestep in milliseconds is turned into seconds for motion, and the
	  * timers advance by Collision.elapsedtime. Each slot then gets a visibility check,
	  * type-specific firing, a targeting test, an optional heading refresh, and then either
	  * destruction handling or movement. Collision.missilelock and tankgunenabled are cleared
	  * first and set again only if some slot qualifies, so callers see only this frame's result.
	  */
	 public void Update(long timestep,float targetx,float targety,float targetz,float heading){
		 
		 float time = (float) timestep;
		 // For example, 33 ms becomes 0.033 s, so a tank at rate 5 moves 0.165 units this frame.
		 time/=1000.0f;
		 boolean updateheading = false;
	     float vectorx,vectorz,angle;

		 float vectory1,vectorx1,vectorz1,distance;
		 
		 Collision.missilelock = false;
		 
		 nextFlakTime+=Collision.elapsedtime;
		 nextsamtime+=Collision.elapsedtime;
		 
		 anglechangetime+=Collision.elapsedtime;
		 tracchangetime+=Collision.elapsedtime;
		 gun.update();
	
		 Collision.tankgunenabled=false;
		 
		 // Advances the tracked texture set every 16 ms and cycles through frames 0 to 5.
		 if(tracchangetime>16){
			 tracchangetime=0;
			 tracframe++;
			 if(tracframe>5){
				 tracframe=0;
			 }
		 }
		 // While the single missile is active, it is re-aimed at the aircraft and advanced every
		 // frame, whichever slot launched it.
		 if(sam.isEnabled){
			 sam.UpdateTarget(Collision.aircraft_x, Collision.aircraft_y, Collision.aircraft_z);
	    	 sam.Update();
		 }
		 
	     // Resets the best angle to π before the loop. Any slot that passes the targeting checks
	     // below with a smaller Collision.currentangle replaces it.
	     if(Collision.targeting ==1){
	    	 Explosion.isTargetingVisible=false;
	    	 Collision.targetingangle = (float)(1.0f * Math.PI);
	     }
		 
		 
		 for(int i=0;i<enemycount;i++){
			 // Once anglechangetime exceeds 1 ms, the slot equal to updateenemy is flagged and the
			 // cursor advances, so about one slot per frame gets a new heading. The flag stays set
			 // until a tank or train-gun slot consumes it below, which can be a later slot than
			 // the one picked.
			 if(anglechangetime>1){
				 if(updateenemy == i){
					updateheading=true;
					anglechangetime=0;
					updateenemy++;
					if(updateenemy>=enemycount){
						updateenemy=0;
					}
				 }
			}
			// Overwrites any setVisible result for this slot. The radius argument differs by
			// purpose: 420000 here for drawing, 40000 for flak, 100000 for missile launch and
			// 80000 for guns.
			isVisible[i] = Collision.checkVisible(xposition[i], zposition[i], 420000);

			vectorx = targetx - xposition[i];
			vectorz = targetz - zposition[i];
			float turretangle = (float)Math.atan2(vectorz,vectorx);
			// Turns the bearing to the target into degrees measured the other way round. A target
			// along +x gives atan2 = 0 and an angle of 180; a target along +z gives π/2 and an
			// angle of 90.
			turretangle =  180 - (float)(180.0f * turretangle/Math.PI);
			switch(type[i]){
			case TANKFLAK:
				// Undamaged flak slots fire while in range. A destroyed one stops firing and is
				// hidden, overriding the visibility set above.
				if(damage[i]<18){
					isFiringFlak[i]=Collision.checkVisible(xposition[i], zposition[i], 40000);
					UpdateFlak(i,isFiringFlak[i],timestep);
				}
				else{
					isFiringFlak[i]=false;
					isVisible[i]=false;
				}
				break;
			case TANKMISSILE:
			case TRAINMISSILE:
				// Launches only when the missile is idle, the launcher is undamaged and more than
				// 5000 ms have passed, so the first qualifying slot in index order wins. The
				// missile starts 2.1 units above the launcher, facing turretangle - 180.
				if(!sam.isEnabled && damage[i]<18 && nextsamtime>5000){
					if(Collision.checkVisible(xposition[i], zposition[i], 100000)){
						nextsamtime=0;
						sam.reset(xposition[i],yposition[i] + 2.1f,zposition[i],turretangle - 180,1);	
						sam.setTarget(1, 2);
						sam.UpdateTarget(targetx, targety, targetz);
						sam.isVisible = true;
					}
				}
				break;
			case TANKGUN:
			case TRAINGUN:
				if(damage[i]<18){
					// Each gun in range overwrites the shared tankgun_* values, so the last
					// qualifying slot in index order aims the single Heligun, which gets one more
					// update per such slot. Yaw is in degrees, while pitch is atan2 of height over
					// horizontal distance and stays in radians.
					if(Collision.checkVisible(xposition[i], zposition[i], 80000)){
						vectorx1 = Collision.aircraft_x - xposition[i];
						vectory1 = Collision.aircraft_y - yposition[i];
						vectorz1 = Collision.aircraft_z - zposition[i];
						distance = (float) Math.sqrt((vectorx1 * vectorx1) + (vectorz1 * vectorz1));
						Collision.tankgunenabled=true;
						Collision.tankgun_x = xposition[i];
						Collision.tankgun_y = yposition[i];
						Collision.tankgun_z = zposition[i];
	
						Collision.tankgunyaw = 180 + turretangle;
						Collision.tankgunpitch = (float)Math.atan2(vectory1,distance);
						gun.update();
					}
				}
				break;
			case PRIMARY:
				// Both the bridge's PRIMARY segment and any osamaCount slots reach this case. Once
				// damaged, every bridge segment is checked each frame.
				if(damage[i]>=18){
	 				for(int j=bridgestart;j<bridgeend;j++){
						if ( j > bridgestart+1 && j < bridgestart+9){
							// Sinks the middle segments by up to 0.01 × timestep per frame. At 33
							// ms that is at most 0.33, so a segment at height 9 takes at least 28
							// frames to drop below 0.
							yposition[j] -= 0.01f * timestep * flakrandom.nextFloat();
						}
						// A segment below ground explodes once; isDestroyed keeps the explosion
						// and the Bridge_Destroyed flag from firing again.
						if(yposition[j]<0 && !isDestroyed[j]){
							isDestroyed[j] = true;
							isVisible[j] = false;
							Explosion.setExplosion(xposition[j], yposition[j], zposition[j],Explosion.LARGE,true);
							Collision.playexplosion=true;
							Collision.Bridge_Destroyed = true;
						}
					}
				}
			}
			// Candidate for missile lock only while targeting is on, the range lies between 5000
			// and 100000, the slot is undamaged and its type is below Collision.minimum_enemy.
			// Each pass that beats the best angle so far records the slot and moves the target
			// marker to it.
			if(Collision.currentangle < Collision.targetingangle && Collision.targeting ==1 && Collision.targetingrange
					<100000 && Collision.targetingrange>5000 && damage[i]<18 && type[i]<Collision.minimum_enemy){
				Collision.targetingangle = Collision.currentangle;
				Collision.targetingindex = i;
				Explosion.isTargetingVisible=true;
				Explosion.setTarget(xposition[i],yposition[i],zposition[i]);
				Collision.missilelock = true;
			}
			
			if(updateheading){
				switch (type[i]){
				case TANKFLAK:
				case TANKMISSILE:
				case TANKGUN:
				case TRAINGUN:
					vectorx = targetx - xposition[i];
					vectorz = targetz - zposition[i];
					angle = (float)Math.atan2(vectorz,vectorx);
					// Points the heading at the target with a random jitter of ±0.25 rad, so tanks
					// drift instead of closing on a straight line.
					enemyheading[i] = angle + ( flakrandom.nextFloat() * .5f) - 0.25f;
					updateheading=false;
					break;
				}
			}
			
			// Slots of any kind except the four train parts explode once at 18 or more damage and
			// are counted in enemys_destroyed. Train parts go to the else branch, where their own
			// cases handle destruction.
			if(!(damage[i] < 18) && type[i] != TRAINCAR && type[i] != TRAINCRATE && type[i]!= TRAINGUN && type[i] != TRAINCAB){
				if(!isDestroyed[i]){
					Collision.playexplosion=true;
					isDestroyed[i] = true;
					Collision.enemys_destroyed++;
					if(type[i] == PRACTICEGROUND){
						Collision.practicetargetdestroyed++;
					}
					Explosion.setExplosion(xposition[i], yposition[i], zposition[i],Explosion.GROUNDENEMY,true);
				}
			}
			else{
				switch(type[i]){
				case TANKFLAK:
				case TANKMISSILE:
				case TANKGUN:
					xposition[i] += (float) Math.cos(enemyheading[i]) * rate[i] * time;
					zposition[i] += (float) Math.sin(enemyheading[i]) * rate[i] * time;
					// Converts the heading to the same degree convention as turretangle: a heading
					// of 0 gives 180.
					rotatey[i] = 180 - (float)(180.0f * enemyheading[i]/Math.PI);
					break;
				case TRAINGUN:
					// Train guns ride at a fixed offset behind the cab and take no motion of their
					// own.
					zposition[i]= Collision.train_z - traingunoffset[i - traingunstart];
					rotatey[i] = 180 - (float)(180.0f * enemyheading[i]/Math.PI);
					if(damage[i]>=18){
						isVisible[i] = false;
						if(!isDestroyed[i]){
							Collision.playexplosion=true;
							isDestroyed[i] = true;
							Explosion.setExplosion(xposition[i], yposition[i], zposition[i],Explosion.LARGE,true);
						}
					}
					break;
				case TRAINCAB:
					// The cab gains or loses 1 unit per second each second, clamped to 0..16, so a
					// full stop from top speed takes 16 seconds.
					if(Collision.traingo){
						rate[i] += 1 * time;
						if(rate[i]>16){
							rate[i] = 16;
						}
					}
					else{
						rate[i] -= 1 * time;
						if(rate[i]<0){
							rate[i]=0;
						}
					}
					// Publishes the cab's current speed through Collision.
					Collision.trainrate= rate[i];
					zposition[i] += rate[i] * time;
					
					if(isVisible[i] && Collision.traingo){
						// Emits smoke 3.5 units above and 3 ahead of the cab each frame while it
						// is visible and under way.
						Explosion.setSmokeExplosion(xposition[i], yposition[i]+3.5f, zposition[i]+ 3);
					}
					

					if(damage[i]>=18){
						if(!isDestroyed[i]){
							Collision.playexplosion=true;
							// Destroying the cab also clears traingo, so later frames decelerate
							// to 0 instead of accelerating.
							Collision.traingo = false;
							isDestroyed[i] = true;
							Explosion.setExplosion(xposition[i], yposition[i], zposition[i],Explosion.LARGE,true);	
						}
					}
					
					// Publishes the cab position. Flatcars, crates and guns occupy later slots and
					// read it in this same pass.
					Collision.train_x = xposition[i];
					Collision.train_z = zposition[i];
					break;
					
				case TRAINCRATE:
					zposition[i] = Collision.train_z - trainoffset[i - traincratestart];
					if(damage[i]>=18){
						isVisible[i] = false;
						if(!isDestroyed[i]){
							Collision.playexplosion=true;
							isDestroyed[i] = true;
							Explosion.setExplosion(xposition[i], yposition[i], zposition[i],Explosion.LARGE,true);
							Collision.cratesdestroyed++;
							// When the sixth crate is destroyed, the crate mission is marked
							// complete; later crates only add to the count.
							if(Collision.cratesdestroyed>=6){
								Collision.soildermissioncomplete=true;
							}
						}
					}
					break;
				case TRAINCAR:
					// Spacing 9.8 with an extra 0.8 gap: the first flatcar sits 10.6 behind the
					// cab and the second 20.4.
					zposition[i] = Collision.train_z - 9.8f*((i - trainflatcarstart) + 1) - 0.8f;
					break;
				case TRUCK:
					zposition[i] += rate[i] * time;
					rotatey[i] = 90;
					// Trucks reuse the shared train position fields, set from the first truck's
					// slot, so other code tracking train_x and train_z follows the column.
					Collision.train_x = xposition[truckstart];
					Collision.train_z = zposition[truckstart];
					break;
				case PRIMARY:

					break;
				} 
			}
		}
	}
	 
	 /**
	  * Schedules a flak burst after a random wait of 0 to 5000 ms of firing time, placed within
	  * ±25 units in x and z and ±5 in y of the aircraft. flakdistance is the squared distance from
	  * the aircraft, and flakvolume maps 0 to 1 and 40000 to 0. Offsets of (10, 2, -20) give 504
	  * and a volume of about 0.987. nextFlakTime and flakoffset are shared by all flak slots, so
	  * several firing guns advance one schedule.
	  */
	 public void UpdateFlak(int index,boolean isFiring,float timestep){
		 
		 if(isFiring){
			 nextFlakTime += timestep;
			 flakfadetime +=timestep;
			 if(nextFlakTime > flakoffset){
				 playflak = true;
				 nextFlakTime=0;
				 flakoffset = flakrandom.nextFloat() * 5000.0f;
				 basex = Collision.aircraft_x  + ( flakrandom.nextFloat() * 50.0f ) - 25;
				 basey = Collision.aircraft_y  + ( flakrandom.nextFloat() * 10.0f ) - 5;
				 basez = Collision.aircraft_z  + ( flakrandom.nextFloat() * 50.0f ) - 25;
				 Explosion.setExplosion(basex, basey, basez,Explosion.FLAK,true);
				 flakdistance = ((basex - Collision.aircraft_x) * (basex - Collision.aircraft_x)) +
				 				((basey - Collision.aircraft_y) * (basey - Collision.aircraft_y)) +
				 				((basez - Collision.aircraft_z) * (basez - Collision.aircraft_z));
				 
				 flakvolume = (40000 - flakdistance) / 40000;
				 if(flakvolume<0){
					 flakvolume=0;
				 }
				 if(flakvolume>1){
					 flakvolume=1;
				 }
			 }
		 }
	 }
	
	 
	 /**
	  * Sets each mesh's array pointers once and then draws every visible slot of that kind inside
	  * its own push/pop matrix, so each kind's pointer setup must precede its loop. Only pointers,
	  * blending and culling are changed here; enabled client arrays and the bound texture are left
	  * as the caller set them.
	  */
	 public void draw(GL10 gl) {
		
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTracBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTracBuffer);
	
		// Selects one of the six tracked texture sets built in initmesh, animated by tracframe in
		// Update.
		switch(tracframe){
		case 0:
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrac1Buffer);
			break;
		case 1:
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrac2Buffer);
			break;
		case 2:
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrac3Buffer);
			break;
		case 3:
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrac4Buffer);
			break;
		case 4:
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrac5Buffer);
			break;
		case 5:
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrac6Buffer);
			break;
		}
		

		// Culling is off for the tracked hull pass. The range is the three tank blocks, which
		// follow the building block.
		gl.glDisable(GL10.GL_CULL_FACE);
		 for(int i=Collision.building0Count;i<Collision.building0Count+Collision.tank0Count+Collision.tank1Count+Collision.tank2Count;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.5f, 0.5f, 0.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT,indexTracBuffer );
				gl.glPopMatrix();
			}
		}
		
	
		
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glEnable(GL10.GL_BLEND);
		// Shadow pass: a y scale of 0 flattens the hull onto its base plane, and the 0.05 lift
		// keeps it from coinciding with the ground. It is drawn with blending and the shadow
		// texture coordinates.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureShadowTracBuffer);
		 for(int i=Collision.building0Count;i<Collision.building0Count+Collision.tank0Count+Collision.tank1Count+Collision.tank2Count;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i] + 0.05f, zposition[i]);
				
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.5f, 0.0f, 0.6f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT,indexTracBuffer );
				gl.glPopMatrix();
			}
		}
		gl.glDisable(GL10.GL_BLEND);
		
		// Second mesh for the same tank slots, the base, followed by its own flattened shadow
		// pass.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, basevertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, basenormalBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, basetextureBuffer);
		
		 for(int i=Collision.building0Count;i<Collision.building0Count+Collision.tank0Count+Collision.tank1Count+Collision.tank2Count;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.5f, 0.5f, 0.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, baseindiceslength, GL10.GL_UNSIGNED_SHORT,baseindexBuffer );
				gl.glPopMatrix();
			}
		}
		gl.glEnable(GL10.GL_BLEND);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, baseShadowtextureBuffer);
		 for(int i=Collision.building0Count;i<Collision.building0Count+Collision.tank0Count+Collision.tank1Count+Collision.tank2Count;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i] + 0.05f, zposition[i]);
				
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.5f, 0.0f, 0.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, baseindiceslength, GL10.GL_UNSIGNED_SHORT,baseindexBuffer );
				gl.glPopMatrix();
			}
		}
		gl.glDisable(GL10.GL_BLEND);
		
		
		// Pointers are set only when the kind exists. Otherwise start equals end, the loop below
		// is empty, and the previous kind's pointers are never drawn with.
		if(Collision.traincabcount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTrainCabBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTrainCabBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrainCabBuffer);
		}
		
		for(int i=traincabstart;i<traincabend;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				// Train parts are raised 1.8 units and turned 90 degrees so the meshes line up
				// with travel along z.
				gl.glTranslatef(xposition[i], yposition[i] + 1.8f, zposition[i]);
				gl.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				gl.glScalef(1.5f, 1.5f, 1.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, traincabindiceslenght, GL10.GL_UNSIGNED_SHORT,indexTrainCabBuffer);
				gl.glPopMatrix();
			}
		}
		
		if(Collision.trainflatcarcount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTrainFlatcarBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTrainFlatcarBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrainFlatcarBuffer);
		}
		for(int i=trainflatcarstart;i<trainflatcarend;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i] + 1.8f, zposition[i]);
				gl.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				gl.glRotatef(rotatex[i], 0.0f, 0.0f, 1.0f);
				gl.glScalef(1.5f, 1.5f, 1.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, trainflatcarindiceslenght, GL10.GL_UNSIGNED_SHORT,indexTrainFlatcarBuffer);
				gl.glPopMatrix();
			}
			
		}
		if(Collision.trainguncount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTrainGunBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTrainGunBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrainGunBuffer);
		}
		for(int i=traingunstart;i<traingunend;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i]+2.8f, zposition[i]);
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glRotatef(rotatex[i], 0.0f, 0.0f, 1.0f);
				gl.glScalef(1.0f, 1.0f, 1.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, traingunindiceslength, GL10.GL_UNSIGNED_SHORT,indexTrainGunBuffer );
				gl.glPopMatrix();
			}
		}
		if(Collision.traincratecount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTrainCrateBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTrainCrateBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTrainCrateBuffer);
		}
		for(int i=traincratestart;i<traincrateend;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				// Crates sit 2.7 above the slot and 2.2 forward, and are scaled unevenly to fit on
				// the car.
				gl.glTranslatef(xposition[i], yposition[i]+2.7f, zposition[i] + 2.2f);
				gl.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				gl.glRotatef(rotatex[i], 0.0f, 0.0f, 1.0f);
				gl.glScalef(1.35f, 1.0f, 1.3f);
				gl.glDrawElements(GL10.GL_TRIANGLES, traincrateindiceslength, GL10.GL_UNSIGNED_SHORT,indexTrainCrateBuffer);
				gl.glPopMatrix();
			}
		}
		if(Collision.building0Count>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuildingBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuildingBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuildingBuffer);
		}
		for(int i=buildingstart;i<buildingend;i++){
			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				gl.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				gl.glScalef(2.0f, 1.5f, 2.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, buildingindiceslength, GL10.GL_UNSIGNED_SHORT,indexBuildingBuffer );
				gl.glPopMatrix();
			}
		}
		
		if(Collision.bridgecount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBridgeBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBridgeBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBridgeBuffer);
		}
		for(int i=bridgestart;i<bridgeend;i++){

			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				// The unit cube is stretched into a deck segment 2 wide, 0.5 high and 5 long,
				// matching the 10-unit spacing from reset.
				gl.glScalef(2.0f, 0.5f, 5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, bridgeindiceslength, GL10.GL_UNSIGNED_SHORT,indexBridgeBuffer );
				gl.glPopMatrix();
			}
				
		}
		if(Collision.truckCount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTruckBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTruckBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTruckBuffer);
		}
		for(int i=truckstart;i<truckend;i++){

			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				
				gl.glRotatef(rotatey[i], 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.5f, 0.5f, 0.5f);
				gl.glDrawElements(GL10.GL_TRIANGLES, truckindiceslength, GL10.GL_UNSIGNED_SHORT,indexTruckBuffer );
				gl.glPopMatrix();
			}
				
		}
		
		if(Collision.bombercount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBomberBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBomberBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBomberBuffer);
		}
		for(int i=bomberstart;i<bomberend;i++){

			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i]+2, zposition[i]);
				
				// The bomber mesh is turned an extra 180 degrees and halved in depth relative to
				// the other scales.
				gl.glRotatef(rotatey[i] + 180.0f, 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.5f, 0.5f, 0.25f);
				gl.glDrawElements(GL10.GL_TRIANGLES, bomberindiceslength, GL10.GL_UNSIGNED_SHORT,indexBomberBuffer );
				gl.glPopMatrix();
			}
				
		}
		
		if(Collision.flakguncount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexFlakGunBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalFlakGunBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFlakGunBuffer);
		}
		for(int i=flakgunstart;i<flakgunend;i++){

			if(isVisible[i]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[i], yposition[i], zposition[i]);
				
				gl.glRotatef(rotatey[i] + 180.0f, 0.0f, 1.0f, 0.0f);
				gl.glScalef(0.3f, 0.3f, 0.3f);
				gl.glDrawElements(GL10.GL_TRIANGLES, flakgunindiceslength, GL10.GL_UNSIGNED_SHORT,indexFlakGunBuffer );
				gl.glPopMatrix();
			}
				
		}
		
		// Two meshes are drawn at the same slot, with the second shifted 3 units in x and taller.
		if( Collision.osamaCount> 0 ){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, osamaWallvertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, osamaWallnormalBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, osamaWalltextureBuffer);
			if(isVisible[osama_index]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[osama_index],yposition[osama_index], zposition[osama_index]);
				gl.glScalef(2.0f, 1.0f, 2.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, osamaWallindiceslength, GL10.GL_UNSIGNED_SHORT,osamaWallindexBuffer );
				gl.glPopMatrix();
			}
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, osamaMainvertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, osamaMainnormalBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, osamaMaintextureBuffer);
			if(isVisible[osama_index]){
				gl.glPushMatrix();
				gl.glTranslatef(xposition[osama_index] + 3.0f,yposition[osama_index], zposition[osama_index]);
				gl.glScalef(2.0f, 1.5f, 2.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, osamaMainindiceslength, GL10.GL_UNSIGNED_SHORT,osamaMainindexBuffer );
				gl.glPopMatrix();
			}		
		}
		
		gl.glEnable(GL10.GL_BLEND);
		if(Collision.practicetargetcount>0){
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexFlakBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalFlakBuffer);
			
			gl.glDisable(GL10.GL_CULL_FACE);
			
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, woodTextureBuffer);
			
			// Draw the texture on the quad
			for( int i=practicestart;i<practiceend;i++){
				if( isVisible[i] ){
					if(damage[i]<18){
						gl.glPushMatrix();
						gl.glTranslatef(xposition[i], yposition[i]+ 0.9f, zposition[i]+1.0f);
						gl.glRotatef(-30, 1.0f, 0.0f, 0.0f);
						// Six indices make the two triangles of the quad.
						gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT,indexFlakBuffer );
						gl.glPopMatrix();
					}
					gl.glPushMatrix();
					gl.glTranslatef(xposition[i], yposition[i]+ 0.1f, zposition[i]+0.5f);
					gl.glRotatef(-90, 1.0f, 0.0f, 0.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT,indexFlakBuffer );
					gl.glPopMatrix();
				}
			}
			
			
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, practicetextureBuffer);
			
			// The target face is drawn only for undamaged targets, tilted 30 degrees the other way
			// from the wooden quad.
			for( int i=practicestart;i<practiceend;i++){
				if( isVisible[i] && damage[i] < 18){
					gl.glPushMatrix();
					gl.glTranslatef(xposition[i], yposition[i]+0.9f, zposition[i]);
					gl.glRotatef(30, 1.0f, 0.0f, 0.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT,indexFlakBuffer );
					gl.glPopMatrix();
				}
			}
			// Re-enables culling after the two-sided quads.
			gl.glEnable(GL10.GL_CULL_FACE);
		}
	 }
	 
	/**
	 * Copies the SnowHangerMesh arrays into direct, native-order buffers, at 4 bytes per float and
	 * 2 per short; 300 vertex floats take 1200 bytes. position(0) rewinds after each put so GL
	 * reads from the start. The other init methods follow the same pattern.
	 */
	private void initializeBuildings() {
		SnowHangerMesh building = new SnowHangerMesh();
		
		buildingindiceslength = building.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(building.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexBuildingBuffer = vbb.asFloatBuffer();					
	    vertexBuildingBuffer.put(building.vertices);		
	    vertexBuildingBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(building.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuildingBuffer = ibb.asShortBuffer();
	    indexBuildingBuffer.put(building.indices);
	    indexBuildingBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(building.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalBuildingBuffer = nbb.asFloatBuffer();
	    normalBuildingBuffer.put(building.normals);
	    normalBuildingBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(building.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureBuildingBuffer= tbb.asFloatBuffer();
	    textureBuildingBuffer.put(building.texcoords);
	    textureBuildingBuffer.position(0);
	
	}
	
	/**
	 * Builds the flak gun buffers drawn for the flakgunstart block with scale 0.3.
	 */
	private void initflakgunmesh() {
		FlakGunMesh flakgun = new FlakGunMesh();
		
		flakgunindiceslength = flakgun.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(flakgun.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexFlakGunBuffer = vbb.asFloatBuffer();					
	    vertexFlakGunBuffer.put(flakgun.vertices);		
	    vertexFlakGunBuffer.position(0);							

	    ByteBuffer ibb = ByteBuffer.allocateDirect(flakgun.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexFlakGunBuffer = ibb.asShortBuffer();
	    indexFlakGunBuffer.put(flakgun.indices);
	    indexFlakGunBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(flakgun.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalFlakGunBuffer = nbb.asFloatBuffer();
	    normalFlakGunBuffer.put(flakgun.normals);
	    normalFlakGunBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(flakgun.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureFlakGunBuffer = tbb.asFloatBuffer();
	    textureFlakGunBuffer.put(flakgun.texcoords);
	    textureFlakGunBuffer.position(0);
	
	}
	
	
	/**
	 * A unit cube serves as the bridge segment mesh; draw stretches it per segment.
	 */
	private void initbridgemesh() {
		CubeMesh bridge = new CubeMesh();
		
		bridgeindiceslength = bridge.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(bridge.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexBridgeBuffer = vbb.asFloatBuffer();					
	    vertexBridgeBuffer.put(bridge.vertices);		
	    vertexBridgeBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(bridge.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBridgeBuffer = ibb.asShortBuffer();
	    indexBridgeBuffer.put(bridge.indices);
	    indexBridgeBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(bridge.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalBridgeBuffer = nbb.asFloatBuffer();
	    normalBridgeBuffer.put(bridge.normals);
	    normalBridgeBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(bridge.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureBridgeBuffer= tbb.asFloatBuffer();
	    textureBridgeBuffer.put(bridge.texcoords);
	    textureBridgeBuffer.position(0);

	}
	
	/**
	 * Builds the bomber buffers used for the bomberstart block.
	 */
	private void initbombermesh() {
		BomberMesh bomber = new BomberMesh();
		
		bomberindiceslength = bomber.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(bomber.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexBomberBuffer = vbb.asFloatBuffer();					
	    vertexBomberBuffer.put(bomber.vertices);		
	    vertexBomberBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(bomber.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBomberBuffer = ibb.asShortBuffer();
	    indexBomberBuffer.put(bomber.indices);
	    indexBomberBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(bomber.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalBomberBuffer = nbb.asFloatBuffer();
	    normalBomberBuffer.put(bomber.normals);
	    normalBomberBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(bomber.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureBomberBuffer= tbb.asFloatBuffer();
	    textureBomberBuffer.put(bomber.texcoords);
	    textureBomberBuffer.position(0);

	}
	
	/**
	 * Builds the truck buffers used for the truckstart block.
	 */
	private void inittruckmesh() {
		TruckMesh truck = new TruckMesh();
		
		truckindiceslength = truck.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(truck.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexTruckBuffer = vbb.asFloatBuffer();					
	    vertexTruckBuffer.put(truck.vertices);		
	    vertexTruckBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(truck.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexTruckBuffer = ibb.asShortBuffer();
	    indexTruckBuffer.put(truck.indices);
	    indexTruckBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(truck.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalTruckBuffer = nbb.asFloatBuffer();
	    normalTruckBuffer.put(truck.normals);
	    normalTruckBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(truck.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTruckBuffer= tbb.asFloatBuffer();
	    textureTruckBuffer.put(truck.texcoords);
	    textureTruckBuffer.position(0);

	}
	
	/**
	 * Builds the train gun buffers used for the traingunstart block.
	 */
	private void inittraingunmesh() {
		TraingunMesh traingun = new TraingunMesh();
		
		traingunindiceslength = traingun.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(traingun.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexTrainGunBuffer = vbb.asFloatBuffer();					
	    vertexTrainGunBuffer.put(traingun.vertices);		
	    vertexTrainGunBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(traingun.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexTrainGunBuffer = ibb.asShortBuffer();
	    indexTrainGunBuffer.put(traingun.indices);
	    indexTrainGunBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(traingun.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalTrainGunBuffer = nbb.asFloatBuffer();
	    normalTrainGunBuffer.put(traingun.normals);
	    normalTrainGunBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(traingun.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrainGunBuffer= tbb.asFloatBuffer();
	    textureTrainGunBuffer.put(traingun.texcoords);
	    textureTrainGunBuffer.position(0);

	}
	
	/**
	 * Builds the flatcar buffers; their index count field keeps the name
	 * trainflatcarindiceslenght.
	 */
	private void inittrainflatcarmesh() {
		TrainflatcarMesh flatcar = new TrainflatcarMesh();
		
		trainflatcarindiceslenght = flatcar.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(flatcar.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexTrainFlatcarBuffer = vbb.asFloatBuffer();					
	    vertexTrainFlatcarBuffer.put(flatcar.vertices);		
	    vertexTrainFlatcarBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(flatcar.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexTrainFlatcarBuffer = ibb.asShortBuffer();
	    indexTrainFlatcarBuffer.put(flatcar.indices);
	    indexTrainFlatcarBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(flatcar.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalTrainFlatcarBuffer = nbb.asFloatBuffer();
	    normalTrainFlatcarBuffer.put(flatcar.normals);
	    normalTrainFlatcarBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(flatcar.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrainFlatcarBuffer= tbb.asFloatBuffer();
	    textureTrainFlatcarBuffer.put(flatcar.texcoords);
	    textureTrainFlatcarBuffer.position(0);

	}
	
	/**
	 * Builds the train cab buffers; their index count field keeps the name traincabindiceslenght.
	 */
	private void inittraincabmesh() {
		Traincabmesh cab = new Traincabmesh();
		
		traincabindiceslenght = cab.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(cab.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexTrainCabBuffer = vbb.asFloatBuffer();					
	    vertexTrainCabBuffer.put(cab.vertices);		
	    vertexTrainCabBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(cab.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexTrainCabBuffer = ibb.asShortBuffer();
	    indexTrainCabBuffer.put(cab.indices);
	    indexTrainCabBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(cab.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalTrainCabBuffer = nbb.asFloatBuffer();
	    normalTrainCabBuffer.put(cab.normals);
	    normalTrainCabBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(cab.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrainCabBuffer= tbb.asFloatBuffer();
	    textureTrainCabBuffer.put(cab.texcoords);
	    textureTrainCabBuffer.position(0);

	}
	
	/**
	 * Builds the crate buffers used for the traincratestart block.
	 */
	private void inittraincratemesh() {
		Traincratemesh crate = new Traincratemesh();
		
		traincrateindiceslength = crate.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(crate.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexTrainCrateBuffer = vbb.asFloatBuffer();					
	    vertexTrainCrateBuffer.put(crate.vertices);		
	    vertexTrainCrateBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(crate.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexTrainCrateBuffer = ibb.asShortBuffer();
	    indexTrainCrateBuffer.put(crate.indices);
	    indexTrainCrateBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(crate.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalTrainCrateBuffer = nbb.asFloatBuffer();
	    normalTrainCrateBuffer.put(crate.normals);
	    normalTrainCrateBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(crate.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrainCrateBuffer= tbb.asFloatBuffer();
	    textureTrainCrateBuffer.put(crate.texcoords);
	    textureTrainCrateBuffer.position(0);

	}
	
	
	/**
	 * Buffers for the two meshes drawn at osama_index; they are filled only when osamaCount is
	 * positive.
	 */
	private FloatBuffer osamaMainvertexBuffer;
	private ShortBuffer osamaMainindexBuffer;
	private FloatBuffer osamaMainnormalBuffer;
	private FloatBuffer osamaMaintextureBuffer;

	private int osamaMainindiceslength;
	
	private FloatBuffer osamaWallvertexBuffer;
	private ShortBuffer osamaWallindexBuffer;
	private FloatBuffer osamaWallnormalBuffer;
	private FloatBuffer osamaWalltextureBuffer;

	private int osamaWallindiceslength;
	
	/**
	 * Fills the first mesh drawn at osama_index.
	 */
	private void initOsamaMesh() {
		osamaWallMesh wall = new osamaWallMesh();
		
		osamaWallindiceslength = wall.indices.length;
		
	    ByteBuffer vbb = ByteBuffer.allocateDirect(wall.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    osamaWallvertexBuffer = vbb.asFloatBuffer();					
	    osamaWallvertexBuffer.put(wall.vertices);		
	    osamaWallvertexBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(wall.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    osamaWallindexBuffer = ibb.asShortBuffer();
	    osamaWallindexBuffer.put(wall.indices);
	    osamaWallindexBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(wall.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    osamaWallnormalBuffer = nbb.asFloatBuffer();
	    osamaWallnormalBuffer.put(wall.normals);
	    osamaWallnormalBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(wall.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    osamaWalltextureBuffer= tbb.asFloatBuffer();
	    osamaWalltextureBuffer.put(wall.texcoords);
	    osamaWalltextureBuffer.position(0);
	
	}
	
	/**
	 * Fills the second mesh drawn at osama_index, 3 units to the side of the first.
	 */
	private void initOsamaMain() {
		OsamaMain osamamain = new OsamaMain();
		
		osamaMainindiceslength = osamamain.indices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(osamamain.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    osamaMainvertexBuffer = vbb.asFloatBuffer();					
	    osamaMainvertexBuffer.put(osamamain.vertices);		
	    osamaMainvertexBuffer.position(0);							
	    
	    ByteBuffer ibb = ByteBuffer.allocateDirect(osamamain.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    osamaMainindexBuffer = ibb.asShortBuffer();
	    osamaMainindexBuffer.put(osamamain.indices);
	    osamaMainindexBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(osamamain.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    osamaMainnormalBuffer = nbb.asFloatBuffer();
	    osamaMainnormalBuffer.put(osamamain.normals);
	    osamaMainnormalBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(osamamain.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    osamaMaintextureBuffer= tbb.asFloatBuffer();
	    osamaMaintextureBuffer.put(osamamain.texcoords);
	    osamaMaintextureBuffer.position(0);

	}
	

	 /**
	  * Builds the tracked-vehicle buffers from six EnemyBaseMesh instances that differ only in
	  * their second argument. The first supplies the geometry and index count, each supplies one
	  * texture-coordinate set, and the last also supplies the shadow coordinates and the base
	  * mesh. It also builds the quad buffers used for practice targets.
	  */
	 private void initmesh(){

		 float textureheight=(float) 1/16;
		new Planemesh(4,0.0f,textureheight*4.0f);
        // a float is 4 bytes, therefore we multiply the number of 
        // vertices with 4.
        //a short is 2 bytes
        
		EnemyBaseMesh basemesh = new EnemyBaseMesh(16,0.125f,0.0f);
	
	    indiceslength = basemesh.indices.length;
	    baseindiceslength = basemesh.baseindices.length;

	    ByteBuffer vbb = ByteBuffer.allocateDirect(basemesh.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexTracBuffer = vbb.asFloatBuffer();					
	    vertexTracBuffer.put(basemesh.vertices);		
	    vertexTracBuffer.position(0);							
		
	    ByteBuffer ibb = ByteBuffer.allocateDirect(basemesh.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexTracBuffer = ibb.asShortBuffer();
	    indexTracBuffer.put(basemesh.indices);
	    indexTracBuffer.position(0);
	    
	    ByteBuffer nbb = ByteBuffer.allocateDirect(basemesh.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalTracBuffer = nbb.asFloatBuffer();
	    normalTracBuffer.put(basemesh.normals);
	    normalTracBuffer.position(0);
	    
	    ByteBuffer tbb = ByteBuffer.allocateDirect(basemesh.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrac1Buffer= tbb.asFloatBuffer();
	    textureTrac1Buffer.put(basemesh.texcoords);
	    textureTrac1Buffer.position(0);
	    
	    EnemyBaseMesh basemesh1 = new EnemyBaseMesh(16,0.13125f,0.0f);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh1.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrac2Buffer= tbb.asFloatBuffer();
	    textureTrac2Buffer.put(basemesh1.texcoords);
	    textureTrac2Buffer.position(0);
	    
	    
	    
	    EnemyBaseMesh basemesh2 = new EnemyBaseMesh(16,0.12625f,0.0f);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh2.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrac3Buffer= tbb.asFloatBuffer();
	    textureTrac3Buffer.put(basemesh2.texcoords);
	    textureTrac3Buffer.position(0);
	    
	    EnemyBaseMesh basemesh3 = new EnemyBaseMesh(16,0.126875f,0.0f);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh3.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrac4Buffer= tbb.asFloatBuffer();
	    textureTrac4Buffer.put(basemesh3.texcoords);
	    textureTrac4Buffer.position(0);
	    
	    EnemyBaseMesh basemesh4 = new EnemyBaseMesh(16,0.133125f,0.0f);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh4.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrac5Buffer= tbb.asFloatBuffer();
	    textureTrac5Buffer.put(basemesh4.texcoords);
	    textureTrac5Buffer.position(0);
	    
	    EnemyBaseMesh basemesh5 = new EnemyBaseMesh(16,0.13375f,0.0f);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh5.texcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureTrac6Buffer= tbb.asFloatBuffer();
	    textureTrac6Buffer.put(basemesh5.texcoords);
	    textureTrac6Buffer.position(0);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh5.shadowtexcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureShadowTracBuffer= tbb.asFloatBuffer();
	    textureShadowTracBuffer.put(basemesh5.shadowtexcoords);
	    textureShadowTracBuffer.position(0);
	    
	    vbb = ByteBuffer.allocateDirect(basemesh5.basevertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    basevertexBuffer = vbb.asFloatBuffer();					
	    basevertexBuffer.put(basemesh5.basevertices);		
	    basevertexBuffer.position(0);		
	    
	    ibb = ByteBuffer.allocateDirect(basemesh5.baseindices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    baseindexBuffer = ibb.asShortBuffer();
	    baseindexBuffer.put(basemesh5.baseindices);
	    baseindexBuffer.position(0);
	    
	    nbb = ByteBuffer.allocateDirect(basemesh5.basenormals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    basenormalBuffer = nbb.asFloatBuffer();
	    basenormalBuffer.put(basemesh5.basenormals);
	    basenormalBuffer.position(0);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh5.basetexcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    basetextureBuffer= tbb.asFloatBuffer();
	    basetextureBuffer.put(basemesh5.basetexcoords);
	    basetextureBuffer.position(0);
	    
	    tbb = ByteBuffer.allocateDirect(basemesh5.baseShadowtexcoords.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    baseShadowtextureBuffer= tbb.asFloatBuffer();
	    baseShadowtextureBuffer.put(basemesh5.baseShadowtexcoords);
	    baseShadowtextureBuffer.position(0);
	    
	    
	    
	    
	    // Quad geometry whose first six indices draw the practice target pieces.
	    Planemesh flak = new Planemesh(4,0.25f,0.25f);
	    vbb = ByteBuffer.allocateDirect(flak.vertices.length * 4); 
	    vbb.order(ByteOrder.nativeOrder());							
	    vertexFlakBuffer = vbb.asFloatBuffer();					
	    vertexFlakBuffer.put(flak.vertices);		
	    vertexFlakBuffer.position(0);							
		
	    ibb = ByteBuffer.allocateDirect(flak.indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexFlakBuffer = ibb.asShortBuffer();
	    indexFlakBuffer.put(flak.indices);
	    indexFlakBuffer.position(0);
	    
	    nbb = ByteBuffer.allocateDirect(flak.normals.length * 4);
	    nbb.order(ByteOrder.nativeOrder());
	    normalFlakBuffer = nbb.asFloatBuffer();
	    normalFlakBuffer.put(flak.normals);
	    normalFlakBuffer.position(0);
	    
	    tbb = ByteBuffer.allocateDirect(flak.texcoord.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureFlakBuffer = tbb.asFloatBuffer();
	    textureFlakBuffer.put(flak.texcoord);
	    textureFlakBuffer.position(0);
	    
	    //explosiontex
		Planemesh explosionplane = new Planemesh(4,0.0f,0.0f);
	    tbb = ByteBuffer.allocateDirect(explosionplane.texcoord.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureExplosionBuffer = tbb.asFloatBuffer();
	    textureExplosionBuffer.put(explosionplane.texcoord);
	    textureExplosionBuffer.position(0);
	    
	    //practice
	    Planemesh practiceplane = new Planemesh(16,0.0f,0.25f);
	    tbb = ByteBuffer.allocateDirect(practiceplane.texcoord.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    practicetextureBuffer = tbb.asFloatBuffer();
	    practicetextureBuffer.put(practiceplane.texcoord);
	    practicetextureBuffer.position(0);
	    
	    //woodTextureBuffer
	    Planemesh woodplane = new Planemesh(16,0.0f,0.3125f);
	    tbb = ByteBuffer.allocateDirect(woodplane.texcoord.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    woodTextureBuffer = tbb.asFloatBuffer();
	    woodTextureBuffer.put(woodplane.texcoord);
	    woodTextureBuffer.position(0);
	    

	 }
	 
	/**
	 * Decodes raw resource atlas1 into a Bitmap, closing the stream in a finally block. It repacks
	 * the pixels into an RGBA byte buffer, creates one GL texture, uploads it with clamped edges
	 * and mipmapped filtering, uploads the bitmap again through GLUtils, and then recycles it. It
	 * must run on the thread that owns the GL context. The returned texture name is also stored in
	 * tex.
	 */
	public int loadtex(GL10 gl){
		 
		    // Load an image into this texture
			is = mycontext.getResources().openRawResource(R.raw.atlas1);
			
			bmp = null;
	
	
			try {
		        bmp = BitmapFactory.decodeStream(is);
		    } finally {
		        try {
					is.close();
					is = null;	
				} catch (IOException e) {
				}
		    }
			
			// Four bytes per pixel, so a 512 by 512 atlas needs 1048576 bytes.
			ByteBuffer texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
		    texbb.order(ByteOrder.nativeOrder());
		    IntBuffer texib = texbb.asIntBuffer();
		    
		    for (int y = 0; y < bmp.getHeight(); y++)
		    {
		        for (int x = 0; x < bmp.getWidth(); x++)
		        {

		            int pixel = bmp.getPixel(x, y);
		            int alpha= (pixel >> 24) & 0xff; 
	                int red =(pixel >> 16) & 0xff; 
	                int green = (pixel >> 8) & 0xff; 
	                int blue = (pixel) & 0xff; 
	                // Android packs pixels as ARGB, and this swaps red and blue. 0xFF102030
	                // becomes 0xFF302010, which a little-endian native buffer stores as bytes 10
	                // 20 30 FF, the red, green, blue, alpha order GL_RGBA expects.
	                int final_pixel = (green << 8) | red |(blue << 16)| (alpha << 24);
	                
	                
		            texib.put(final_pixel);
		         
		        }
		    }
		    // Rewinds both views so glTexImage2D reads from the first pixel.
		    texib.position(0);
		    texbb.position(0);
			
			
			gl.glGenTextures(1, textures, 0); // Create Texture
			tex = textures[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex); // Bind the texture
			
			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp.getWidth(), bmp
					.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texbb);
			
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_S,GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
						
			// The mipmapped minification filter needs a full mipmap chain. GL_GENERATE_MIPMAP is
			// switched on before the next upload, so that upload builds the chain.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, GL10.GL_TRUE);
			
			
			// Re-specifies level 0 directly from the bitmap; with mipmap generation on, the lower
			// levels are derived from this upload.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			// Frees the bitmap's pixels once GL holds the texture; bmp still refers to the
			// recycled object afterwards.
			bmp.recycle();
		
		    return tex;
	}

}
