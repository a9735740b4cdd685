/*
 * Builds and draws the fixed scenery around the landing area: a ground plane, a hanger mesh with a
 * flattened shadow, rows of tents with shadows, and a set of boxes built from CubeMesh. The
 * constructor places the tents and boxes from counts and coordinates held in Collision and builds
 * their mesh buffers. loadtex needs a live GL context; it builds the plane and hanger buffers and
 * uploads the one texture that draw binds for every piece. update must run before draw each frame,
 * because draw only renders items whose visibility flag update has set.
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

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

//--------------------------------------------------------------------------------------------
//This class creates the landing structure and objects
//--------------------------------------------------------------------------------------------

public class Landing {

	//Required variables
	Context mycontext;
	private ByteBuffer texbb;
	private Bitmap bmp;
	private int tex;
	public InputStream is;
	private int[] textures = new int[3];
	public float rotatex, rotatey;
	private IntBuffer texib;
	public float rotation = 0;
	public float rotationrate = 0;

	private FloatBuffer vertexBuffer;
	private ShortBuffer indexBuffer;
	private FloatBuffer normalBuffer;
	private FloatBuffer textureBuffer;

	private FloatBuffer vertexHangerBuffer;
	private ShortBuffer indexHangerBuffer;
	private FloatBuffer normalHangerBuffer;
	private FloatBuffer textureHangerBuffer;
	private FloatBuffer textureHangerShadowBuffer;
	/**
	 * Number of hanger indices, set in loadtex and passed as the element count to both hanger draw
	 * calls.
	 */
	private int hangerindecieslength;

	private FloatBuffer vertexTentBuffer;
	private ShortBuffer indexTentBuffer;
	private FloatBuffer normalTentBuffer;
	private FloatBuffer textureTentBuffer;
	private FloatBuffer textureTentShadowBuffer;
	private int tentindecieslength;

	private FloatBuffer vertexBridgeSupportBuffer;
	private ShortBuffer indexBridgeSupportBuffer;
	private FloatBuffer normalBridgeSupportBuffer;
	private FloatBuffer textureBridgeSupportBuffer;
	private int bridgesupportindecieslength;

	/**
	 * Both flags are false until the first update call, so a draw before that renders neither the
	 * plane nor the hanger.
	 */
	private boolean isLandingVisible, isHangerVisible;

	/**
	 * Parallel arrays indexed by tent number, each sized to Collision.tentcount; they are only
	 * allocated when that count is positive.
	 */
	private boolean isTentVisible[];
	private float tent_x[], tent_y[], tent_z[];

	/**
	 * Parallel arrays indexed by support number, each sized to Collision.bridgesupportcount;
	 * update and drawbridgesupport walk them with the same index.
	 */
	private boolean isBridgeVisible[];
	private float bridge_x[], bridge_y[], bridge_z[];

	//------------------------------------------------------------------------------------------------
	//Constructor
	//------------------------------------------------------------------------------------------------
	public Landing(Context context) {

		int i;
		mycontext = context;
		float translateoffsetx;
		float translateoffsety;
		float translateoffsetz;

		//Bridge Supports
		//-------------------------------------
		if(Collision.bridgesupportcount > 0) {
			// Starting position for the loop below; y grows by 25 per support, so support i would
			// sit at y = 25 + 25*i.
			translateoffsetx = 3300f;
			translateoffsetz = -150f;
			translateoffsety = 25f;
			initbridgesupportmesh();
			isBridgeVisible = new boolean[Collision.bridgesupportcount];
			bridge_x = new float[Collision.bridgesupportcount];
			bridge_y = new float[Collision.bridgesupportcount];
			bridge_z = new float[Collision.bridgesupportcount];

			// The fixed writes in this branch reach index 31, so it needs bridgesupportcount of at
			// least 32. They overwrite every loop value for indices 0 to 31, and only entries past
			// 31 keep the stacked loop positions, e.g. index 32 at y = 25 + 32*25 = 825.
			if(Collision.currentlevel < 13) {
				for(i = 0; i < Collision.bridgesupportcount; i += 1) {

					bridge_x[i] = translateoffsetx;
					bridge_y[i] = translateoffsety;
					bridge_z[i] = translateoffsetz;

					translateoffsety += 25f;
				} //end for
				// Indices 0 to 15 form a line along z at x 3300 in 4-unit steps, mostly at height
				// 6.5. Indices 11 to 13 repeat some z values at height 2.5.
				bridge_x[0] = 3300f;
				bridge_y[0] = 6.5f;
				bridge_z[0] = -154f;
				bridge_x[1] = 3300f;
				bridge_y[1] = 6.5f;
				bridge_z[1] = -150f;
				bridge_x[2] = 3300f;
				bridge_y[2] = 6.5f;
				bridge_z[2] = -146f;
				bridge_x[3] = 3300f;
				bridge_y[3] = 6.5f;
				bridge_z[3] = -142f;
				bridge_x[4] = 3300f;
				bridge_y[4] = 6.5f;
				bridge_z[4] = -138f;
				bridge_x[5] = 3300f;
				bridge_y[5] = 6.5f;
				bridge_z[5] = -134f;
				bridge_x[6] = 3300f;
				bridge_y[6] = 6.5f;
				bridge_z[6] = -130f;
				bridge_x[7] = 3300f;
				bridge_y[7] = 6.5f;
				bridge_z[7] = -126f;
				bridge_x[8] = 3300f;
				bridge_y[8] = 6.5f;
				bridge_z[8] = -122f;
				bridge_x[9] = 3300f;
				bridge_y[9] = 6.5f;
				bridge_z[9] = -122f;
				bridge_x[10] = 3300f;
				bridge_y[10] = 6.5f;
				bridge_z[10] = -122f;
				bridge_x[11] = 3300f;
				bridge_y[11] = 2.5f;
				bridge_z[11] = -154f;
				bridge_x[12] = 3300f;
				bridge_y[12] = 2.5f;
				bridge_z[12] = -150f;
				bridge_x[13] = 3300f;
				bridge_y[13] = 2.5f;
				bridge_z[13] = -146f;

				bridge_x[14] = 3300f;
				bridge_y[14] = 6.5f;
				bridge_z[14] = -158f;
				bridge_x[15] = 3300f;
				bridge_y[15] = 6.5f;
				bridge_z[15] = -162f;

				// Indices 16 to 31 sit at z -237 in columns 4 units apart in x, each column
				// holding one box at 7.5 and one at 11.5 height. Indices 16 to 19 form a taller
				// stack at x 3300.
				bridge_x[16] = 3300f;
				bridge_y[16] = 19.5f;
				bridge_z[16] = -237f;
				bridge_x[17] = 3300f;
				bridge_y[17] = 15.5f;
				bridge_z[17] = -237f;
				bridge_x[18] = 3300f;
				bridge_y[18] = 11.5f;
				bridge_z[18] = -237f;
				bridge_x[19] = 3300f;
				bridge_y[19] = 6.5f;
				bridge_z[19] = -237f;

				bridge_x[20] = 3304f;
				bridge_y[20] = 7.5f;
				bridge_z[20] = -237f;
				bridge_x[21] = 3304f;
				bridge_y[21] = 11.5f;
				bridge_z[21] = -237f;

				bridge_x[22] = 3296f;
				bridge_y[22] = 7.5f;
				bridge_z[22] = -237f;
				bridge_x[23] = 3296f;
				bridge_y[23] = 11.5f;
				bridge_z[23] = -237f;

				bridge_x[24] = 3292f;
				bridge_y[24] = 7.5f;
				bridge_z[24] = -237f;
				bridge_x[25] = 3292f;
				bridge_y[25] = 11.5f;
				bridge_z[25] = -237f;

				bridge_x[26] = 3308f;
				bridge_y[26] = 7.5f;
				bridge_z[26] = -237f;
				bridge_x[27] = 3308f;
				bridge_y[27] = 11.5f;
				bridge_z[27] = -237f;

				bridge_x[28] = 3292f;
				bridge_y[28] = 7.5f;
				bridge_z[28] = -237f;
				bridge_x[29] = 3292f;
				bridge_y[29] = 11.5f;
				bridge_z[29] = -237f;

				bridge_x[30] = 3288f;
				bridge_y[30] = 7.5f;
				bridge_z[30] = -237f;
				bridge_x[31] = 3288f;
				bridge_y[31] = 11.5f;
				bridge_z[31] = -237f;
			}

			//Level 13 and above
			else {
						// At level 13 and above, only indices 0 to 11 are set, so the count must
						// be at least 12. Any later entries keep Java's default of 0 for x, y and
						// z, and update and draw still visit them.
						bridge_x[0] = 2075.0f;
						bridge_y[0] = 2.0f;
						bridge_z[0] = 4120.0f;
						bridge_x[1] = 2075.0f;
						bridge_y[1] = 6.0f;
						bridge_z[1] = 4120.0f;
						bridge_x[2] = 2075.0f;
						bridge_y[2] = 10.0f;
						bridge_z[2] = 4120.0f;
				bridge_x[3] = 3300f;
				bridge_y[3] = 6.5f;
				bridge_z[3] = -142f;
				bridge_x[4] = 3300f;
				bridge_y[4] = 6.5f;
				bridge_z[4] = -138f;
				bridge_x[5] = 3300f;
				bridge_y[5] = 6.5f;
				bridge_z[5] = -134f;
				bridge_x[6] = 3300f;
				bridge_y[6] = 6.5f;
				bridge_z[6] = -130f;
				bridge_x[7] = 3300f;
				bridge_y[7] = 6.5f;
				bridge_z[7] = -126f;
				bridge_x[8] = 3300f;
				bridge_y[8] = 6.5f;
				bridge_z[8] = -122f;
				bridge_x[9] = 3300f;
				bridge_y[9] = 6.5f;
				bridge_z[9] = -122f;
				bridge_x[10] = 3300f;
				bridge_y[10] = 6.5f;
				bridge_z[10] = -122f;
				bridge_x[11] = 3300f;
				bridge_y[11] = 2.5f;
				bridge_z[11] = -154f;
			}
		} //end if

		//Tents
		//-------------------------------------
		if(Collision.tentcount > 0) {
			inittentmesh();
			isTentVisible = new boolean[Collision.tentcount];
			tent_x = new float[Collision.tentcount];
			tent_y = new float[Collision.tentcount];
			tent_z = new float[Collision.tentcount];
			// Tents start on the ground, offset from the base position in Collision by an amount
			// that grows with the count. For 8 tents the offset is x + 24 and z + 32.
			translateoffsety = 0.0f;
			translateoffsetx = Collision.sealbase_x + (Collision.tentcount * 3);
			translateoffsetz = Collision.sealbase_z + (Collision.tentcount * 4);

			// Tents are laid out in four rows. Each tent steps 10 units along z, and at the end of
			// each quarter x moves on and z resets. With 8 tents, rows of 2 sit at x offsets 0,
			// 20, 60 and 80. When the count is not a multiple of 4, the integer divisions give
			// uneven rows: 10 tents give rows of 2, 3, 1 and 4.
			for(i = 0; i < Collision.tentcount; i += 1) {

				tent_x[i] = translateoffsetx;
				tent_y[i] = translateoffsety;
				tent_z[i] = translateoffsetz;

				// Tents start hidden; update sets the real value before they can be drawn.
				isTentVisible[i] = false;
				translateoffsetz += 0.02f * 500.0f;

				//Start a new row at each quarter of the tents
				if(i == ((Collision.tentcount / 4) - 1)) {
					translateoffsetx += 0.002f * 10000.0f;
					translateoffsetz = Collision.sealbase_z + (Collision.tentcount * 4);
				}
				// The middle break adds 40 instead of 20, which leaves a wider gap between the
				// second and third rows.
				if(i == ((Collision.tentcount / 2) - 1)) {
					translateoffsetx += 0.004f * 10000.0f;
					translateoffsetz = Collision.sealbase_z + (Collision.tentcount * 4);
				}
				if(i == (((Collision.tentcount / 4) * 3) - 1)) {
					translateoffsetx += 0.002f * 10000.0f;
					translateoffsetz = Collision.sealbase_z + (Collision.tentcount * 4);
				}
			} //end for
		} //end if
	} //end public Landing

	//-------------------------------------------------------------------------------------------
	//Visibility checks
	//-------------------------------------------------------------------------------------------
	public void update() {
		// Passes each item's x and z to Collision.checkVisible with a threshold and stores the
		// result for draw. Supports use a larger threshold than tents, the plane and the hanger.
		// With a zero count the loop runs no times, so the unallocated arrays are never touched.
		int i;
		for(i = 0; i < Collision.tentcount; i += 1) {
			isTentVisible[i] = Collision.checkVisible(tent_x[i], tent_z[i], 220000.0f);
		}
		// The hanger is tested at the same x/z where draw places it, (25, 13); the plane is tested
		// at the origin.
		isHangerVisible = Collision.checkVisible(25.0f, 13.0f, 220000.0f);
		isLandingVisible = Collision.checkVisible(0.0f, 0.0f, 220000.0f);

		for(i = 0; i < Collision.bridgesupportcount; i += 1) {
			isBridgeVisible[i] = Collision.checkVisible(bridge_x[i], bridge_z[i], 420000.0f);
		}
	}

	/**
	 * Returns 7 while the aircraft is strictly inside x 15 to 33 and z 9 to 21, a box that
	 * contains the hanger's position, and 0 elsewhere. For example, (20, 10) gives 7, while (15,
	 * 10) gives 0 because the bounds are exclusive.
	 */
	public float collisioncheck() {
		float colheightlocal = 0.0f;
		if((Collision.aircraft_x > 15.0f) && (Collision.aircraft_x < 33.0f) && (Collision.aircraft_z > 9.0f) &&
				(Collision.aircraft_z < 21.0f)) {
			colheightlocal = 7.0f;
		}
		return colheightlocal;
	}

	//***********************************************************************************************
	//Drawing Cycle
	//***********************************************************************************************
	public void draw(GL10 gl) {

		// Lighting is switched off only for levels 5 to 8. Nothing in this class switches it back
		// on, so the setting carries past this call.
		if(Collision.currentlevel < 9 && Collision.currentlevel > 4) {
			gl.glDisable(GL10.GL_LIGHTING);
		}
		// This single bind serves the plane, hanger, tents and supports, which differ only in the
		// texture coordinates they point at.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
		if(isLandingVisible) {
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

			// The plane is lifted 0.01 above y = 0, turned 90 degrees about x and scaled sixfold.
			// Its six indices draw two triangles.
			gl.glPushMatrix();
			gl.glTranslatef(0.0f, 0.01f, 0.0f);
			gl.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
			gl.glScalef(6.0f, 6.0f, 6.0f);

			gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
		}

		if(isHangerVisible) {
			gl.glPushMatrix();
			// Blending is off for the solid hanger and turned back on for its shadow. The tent and
			// support draws that follow inherit this enabled state.
			gl.glDisable(GL10.GL_BLEND);
			gl.glTranslatef(25.0f, 0.0f, 13.0f);
			gl.glScalef(8.0f, 5.0f, 6.0f);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexHangerBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalHangerBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHangerBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLES, hangerindecieslength, GL10.GL_UNSIGNED_SHORT, indexHangerBuffer);
			gl.glPopMatrix();
			gl.glEnable(GL10.GL_BLEND);
			//Hanger shadow
			gl.glPushMatrix();
			// A y scale of 0 flattens the hanger onto a sheet 0.005 above the ground. The vertex
			// and normal pointers set for the hanger above stay in use; only the texture
			// coordinates change, to the shadow set.
			gl.glTranslatef(25.0f, 0.005f, 13.0f);
			gl.glScalef(8.0f, 0.0f, 6.0f);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHangerShadowBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLES, hangerindecieslength, GL10.GL_UNSIGNED_SHORT, indexHangerBuffer);
			gl.glPopMatrix();
		}

		if(Collision.tentcount > 0) {
			drawtent(gl);
		}
		if(Collision.bridgesupportcount > 0) {
			drawbridgesupport(gl);
		}
	}

	/**
	 * Sets the tent pointers once, then draws every visible tent. Each tent is doubled in size and
	 * lifted 1.4, then a second pass draws all the shadows.
	 */
	private void drawtent(GL10 gl) {
		//vertices
	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexTentBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalTentBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTentBuffer);

		int i;
		for(i = 0; i < Collision.tentcount; i += 1) {
			if(isTentVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(tent_x[i], tent_y[i] + 1.4f, tent_z[i]);
				gl.glScalef(2.0f, 2.0f, 2.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, tentindecieslength, GL10.GL_UNSIGNED_SHORT, indexTentBuffer);
				gl.glPopMatrix();
			}
		}

		//Tent shadows
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTentShadowBuffer);
		// The shadow pass reuses the tent vertices and indices, flattened by a zero y scale to
		// 0.05 above each tent's base. It samples the same bound texture through the shadow
		// coordinates.
		gl.glEnable(GL10.GL_BLEND);
		for(i = 0; i < Collision.tentcount; i += 1) {
			if(isTentVisible[i]) {
				gl.glPushMatrix();
				gl.glTranslatef(tent_x[i], tent_y[i] + 0.05f, tent_z[i]);
				gl.glScalef(2.0f, 0.0f, 2.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, tentindecieslength, GL10.GL_UNSIGNED_SHORT, indexTentBuffer);
				gl.glPopMatrix();
			}
		}
	}

	/**
	 * Draws each visible support as the CubeMesh doubled in size at its stored position. Because
	 * this runs after drawtent, blending is still enabled here.
	 */
	private void drawbridgesupport(GL10 gl) {
		//vertices
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBridgeSupportBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBridgeSupportBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBridgeSupportBuffer);

		int k;
		for(k = 0; k < Collision.bridgesupportcount; k += 1) {
			if(isBridgeVisible[k]) {
				gl.glPushMatrix();
				gl.glTranslatef(bridge_x[k], bridge_y[k], bridge_z[k]);
				gl.glScalef(2.0f, 2.0f, 2.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, bridgesupportindecieslength, GL10.GL_UNSIGNED_SHORT, indexBridgeSupportBuffer);
				gl.glPopMatrix();
			}
		}
	}

	//**********************************************************************************************
	//end drawing cycle
	//**********************************************************************************************

	private void inittentmesh() {

		// Copies the tent mesh arrays into direct, native-order buffers, the form the GL pointer
		// calls read from. Floats take 4 bytes each and short indices 2.
		Tentmesh inittentmesh = new Tentmesh();
		tentindecieslength = inittentmesh.indices.length;
		ByteBuffer vbb = ByteBuffer.allocateDirect(inittentmesh.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexTentBuffer = vbb.asFloatBuffer();
		vertexTentBuffer.put(inittentmesh.vertices);
		// Rewinds the buffer after the put, which leaves the position at the end, so GL reads from
		// the first element.
		vertexTentBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(inittentmesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexTentBuffer = ibb.asShortBuffer();
		indexTentBuffer.put(inittentmesh.indices);
		indexTentBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(inittentmesh.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalTentBuffer = nbb.asFloatBuffer();
		normalTentBuffer.put(inittentmesh.normals);
		normalTentBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(inittentmesh.texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureTentBuffer = tbb.asFloatBuffer();
		textureTentBuffer.put(inittentmesh.texcoords);
		textureTentBuffer.position(0);

		// The shadow coordinates get their own buffer, so drawtent can switch to them with a
		// single glTexCoordPointer call.
		tbb = ByteBuffer.allocateDirect(inittentmesh.shadowtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureTentShadowBuffer = tbb.asFloatBuffer();
		textureTentShadowBuffer.put(inittentmesh.shadowtexcoords);
		textureTentShadowBuffer.position(0);
	}

	private void initbridgesupportmesh() {

		// Same conversion as inittentmesh, but with the CubeMesh arrays; only its texcoords1 set
		// is used.
		CubeMesh initbridgesupportmesh = new CubeMesh();
		bridgesupportindecieslength = initbridgesupportmesh.indices.length;
		ByteBuffer vbb = ByteBuffer.allocateDirect(initbridgesupportmesh.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBridgeSupportBuffer = vbb.asFloatBuffer();
		vertexBridgeSupportBuffer.put(initbridgesupportmesh.vertices);
		vertexBridgeSupportBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(initbridgesupportmesh.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBridgeSupportBuffer = ibb.asShortBuffer();
		indexBridgeSupportBuffer.put(initbridgesupportmesh.indices);
		indexBridgeSupportBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(initbridgesupportmesh.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBridgeSupportBuffer = nbb.asFloatBuffer();
		normalBridgeSupportBuffer.put(initbridgesupportmesh.normals);
		normalBridgeSupportBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(initbridgesupportmesh.texcoords1.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBridgeSupportBuffer = tbb.asFloatBuffer();
		textureBridgeSupportBuffer.put(initbridgesupportmesh.texcoords1);
		textureBridgeSupportBuffer.position(0);
	}

	/**
	 * Must run on the GL thread before draw, because it creates the plane and hanger buffers that
	 * draw uses unconditionally. Returns the generated texture name, which draw binds.
	 */
	public int loadtex(GL10 gl) {
		// Only the first six indices of this plane are drawn.
		Planemesh initlanding = new Planemesh(2.0f, 0.0f, 0.0f);

		HangerMesh inithanger = new HangerMesh();
		hangerindecieslength = inithanger.indices.length;
		//Landing plane
		ByteBuffer vbb = ByteBuffer.allocateDirect(initlanding.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(initlanding.vertices);
		vertexBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(initlanding.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(initlanding.indices);
		indexBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(initlanding.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBuffer = nbb.asFloatBuffer();
		normalBuffer.put(initlanding.normals);
		normalBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(initlanding.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(initlanding.texcoord);
		textureBuffer.position(0);

		//Hanger
		vbb = ByteBuffer.allocateDirect(inithanger.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexHangerBuffer = vbb.asFloatBuffer();
		vertexHangerBuffer.put(inithanger.vertices);
		vertexHangerBuffer.position(0);

		ibb = ByteBuffer.allocateDirect(inithanger.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexHangerBuffer = ibb.asShortBuffer();
		indexHangerBuffer.put(inithanger.indices);
		indexHangerBuffer.position(0);

		nbb = ByteBuffer.allocateDirect(inithanger.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalHangerBuffer = nbb.asFloatBuffer();
		normalHangerBuffer.put(inithanger.normals);
		normalHangerBuffer.position(0);

		tbb = ByteBuffer.allocateDirect(inithanger.texcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureHangerBuffer = tbb.asFloatBuffer();
		textureHangerBuffer.put(inithanger.texcoords);
		textureHangerBuffer.position(0);

		tbb = ByteBuffer.allocateDirect(inithanger.shadowtexcoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureHangerShadowBuffer = tbb.asFloatBuffer();
		textureHangerShadowBuffer.put(inithanger.shadowtexcoords);
		textureHangerShadowBuffer.position(0);
		//Check terrain type required
		if(Collision.terraintype == 2) {
			is = mycontext.getResources().openRawResource(R.raw.landing1);
		}
		else if(Collision.terraintype == 3) {
			is = mycontext.getResources().openRawResource(R.raw.landingsnow);
		}
		else {
			is = mycontext.getResources().openRawResource(R.raw.landing1);
		}

		// Terrain type 3 selects the snow image; every other type uses landing1. The stream is
		// closed in finally even if decoding throws.
		bmp = null;
		try {
			bmp = BitmapFactory.decodeStream(is);
		} finally {
			//close the stream
			try {
				is.close();
				is = null;
			} catch(IOException e) {
			}
		}

		// One 4-byte int per pixel, written row by row, so the buffer holds width*height RGBA
		// texels.
		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
		texbb.order(ByteOrder.nativeOrder());
		texib = texbb.asIntBuffer();
		//put all bytes from the picture into the buffer, swapping red and blue
		int alpha, red, green, blue;
		// getPixel gives ARGB ints. They are repacked with red in the lowest byte, so in native
		// little-endian order the bytes read R, G, B, A, as GL_RGBA with GL_UNSIGNED_BYTE expects.
		// For example, 0xFF112233 becomes 0xFF332211, stored as bytes 11 22 33 FF.
		for(int y = 0; y < bmp.getHeight(); y++) {
			for(int x = 0; x < bmp.getWidth(); x++) {
				int pixel = bmp.getPixel(x, y);
				//get alpha
				alpha = (pixel >> 24) & 0xff;
				//get red
				red = (pixel >> 16) & 0xff;
				//get green
				green = (pixel >> 8) & 0xff;
				///get blue
				blue = (pixel) & 0xff;
				texib.put(green << 8 | red | blue << 16 | alpha << 24);
			}
		}

		texib.position(0);
		texbb.position(0);

		//generate texture
		gl.glGenTextures (1, textures, 0);
		// Only the first slot of textures is filled and used.
		tex = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);

		//upload the pixels and set up the filtering
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texbb);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// With GL_GENERATE_MIPMAP on, each level-0 upload after this rebuilds the mipmap chain
		// that the GL_LINEAR_MIPMAP_LINEAR minification filter samples.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, GL10.GL_TRUE);
		// Uploads the bitmap to level 0 again, replacing the swizzled buffer uploaded above and
		// regenerating mipmaps. The bitmap must therefore stay unrecycled until after this call.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		bmp.recycle();
		return tex;
	}
}
