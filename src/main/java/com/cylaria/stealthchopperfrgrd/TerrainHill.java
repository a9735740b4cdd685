package com.cylaria.stealthchopperfrgrd;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * The ground: 200 x 200 tiles with corners on multiples of 200, each an 8 x 8 quad grid holding
 * Collision.heightmap turned by the tile's quarter turns and scaled by the tile's getScale (0 keeps
 * it flat). draw and heightcheck use the same tiles and the same triangles.
 */
public class TerrainHill {

	public int tex;
	public int mountaintex;
	private int treetex;

	static final float TILE = 200.0f;
	static final float STEP = 25.0f;		// TILE / 8, one grid cell
	static final float RANGE = 680.0f;		// sky box radius, past the fog end at 600
	static final int TREES = 4;				// trees on each plain hill tile

	// hill[turns][i][j]: the unscaled height at x = i*STEP, z = j*STEP inside the tile
	private final float[][][] hill = new float[4][9][9];
	private final FloatBuffer[] vertexBuffer = new FloatBuffer[4];
	private final FloatBuffer[] normalBuffer = new FloatBuffer[4];
	private final FloatBuffer[] textureBuffer = new FloatBuffer[4];	// one atlas quarter per tile kind
	private final ShortBuffer indexBuffer;
	private final FloatBuffer treeVertexBuffer;
	private final FloatBuffer treeNormalBuffer;
	private final FloatBuffer treeTextureBuffer;
	private final ShortBuffer treeIndexBuffer;
	private int[] textures = new int[3];

	// {tiles: x0, z0, scale, turns, kind per tile; trees: x, y, z per tree}. setVisible builds new
	// arrays on the game thread and publishes them by this one write; draw reads it once.
	private volatile float[][] visible = {new float[0], new float[0]};

	Context mycontext;

	public TerrainHill(Context context)
	{
		mycontext = context;
		// Collision.heightmap has to be filled before the loop below reads it.
		Collision.setheightmap();
		for (int t = 0; t < 4; t++)
			for (int i = 0; i < 9; i++)
				for (int j = 0; j < 9; j++) {
					// each quarter turn maps the grid point (a,b) to (b,8-a)
					int a = i, b = j;
					// The turns are applied one at a time: for t 1, the point (2,0) reads
					// heightmap (0,6).
					for (int k = 0; k < t; k++) { int c = a; a = b; b = 8 - c; }
					hill[t][i][j] = Collision.heightmap[a][b];
				}

		// vertex j*9+i sits at (i*STEP, hill, j*STEP)
		for (int t = 0; t < 4; t++) {
			// 81 grid points, 9 x 9, three floats each.
			float[] v = new float[81 * 3], n = new float[81 * 3];
			for (int j = 0; j < 9; j++)
				for (int i = 0; i < 9; i++) {
					int p = (j * 9 + i) * 3;
					float[][] h = hill[t];
					// Central differences of the height, clamped to one side at the tile edge. A
					// rise of 10 over two cells (50) gives nx -0.2.
					float nx = -(h[Math.min(i + 1, 8)][j] - h[Math.max(i - 1, 0)][j]) / (2 * STEP);
					float nz = -(h[i][Math.min(j + 1, 8)] - h[i][Math.max(j - 1, 0)]) / (2 * STEP);
					// The length of (nx, 1, nz); never 0, since the y part is 1.
					float l = (float) Math.sqrt(nx * nx + 1 + nz * nz);
					v[p] = i * STEP; v[p + 1] = h[i][j]; v[p + 2] = j * STEP;
					n[p] = nx / l; n[p + 1] = 1 / l; n[p + 2] = nz / l;
				}
			vertexBuffer[t] = Splashscreen.floatbuffer(v);
			normalBuffer[t] = Splashscreen.floatbuffer(n);
		}

		// The atlas is 2 x 2: kind k uses the quarter at column k&1, row k>>1, inset against bleeding.
		for (int k = 0; k < 4; k++) {
			float[] c = new float[81 * 2];
			for (int j = 0; j < 9; j++)
				for (int i = 0; i < 9; i++) {
					// The 0.005 inset and 0.49 span keep kind 3 inside u 0.505 to 0.995, and v the
					// same.
					c[(j * 9 + i) * 2] = (k & 1) * 0.5f + 0.005f + 0.49f * i / 8f;
					c[(j * 9 + i) * 2 + 1] = (k >> 1) * 0.5f + 0.005f + 0.49f * j / 8f;
				}
			textureBuffer[k] = Splashscreen.floatbuffer(c);
		}

		// Each cell A(i,j) B(i+1,j) C(i,j+1) D(i+1,j+1) is split on B-C into A,C,B and B,C,D,
		// counter-clockwise seen from above.
		short[] s = new short[8 * 8 * 6];
		int p = 0;
		for (int j = 0; j < 8; j++)
			for (int i = 0; i < 8; i++) {
				// The largest index is 80, well inside a short.
				short a = (short) (j * 9 + i);
				// a + 9 is C on the next row, a + 1 is B.
				s[p++] = a; s[p++] = (short) (a + 9); s[p++] = (short) (a + 1);
				s[p++] = (short) (a + 1); s[p++] = (short) (a + 9); s[p++] = (short) (a + 10);
			}
		indexBuffer = shortbuffer(s);

		// Tree billboard: 2 wide, 2 high, standing on its base, facing +z.
		treeVertexBuffer = Splashscreen.floatbuffer(new float[] {-1,0,0, 1,0,0, 1,2,0, -1,2,0});
		treeNormalBuffer = Splashscreen.floatbuffer(new float[] {0,0,1, 0,0,1, 0,0,1, 0,0,1});
		// v 1 at the base, so the image's top row is at the top of the billboard.
		treeTextureBuffer = Splashscreen.floatbuffer(new float[] {0,1, 1,1, 1,0, 0,0});
		treeIndexBuffer = shortbuffer(new short[] {0,1,2, 0,2,3});
	}

	// terraintype 1 desert (the night pair under the night sky), 2 farmland for the home levels 0-4,
	// 3 snow, 4 grass for the enemy country of levels 13-17
	public int loadatlas1tex(GL10 gl)
	{
		int id;
		switch (Collision.terraintype) {
		case 1: id = Collision.skytype == Collision.NIGHT ? R.raw.desertnightatlas1 : R.raw.desertatlas1; break;
		case 3: id = R.raw.snowatlas; break;
		case 4: id = R.raw.grassatlas1; break;
		default: id = R.raw.farmatlas; break;
		}
		// Atlas 1 keeps slot 0 and atlas 2 slot 1, so a tree slot of 2 keeps all three.
		return tex = loadtexture(gl, id, 0);
	}

	public int loadatlas2tex(GL10 gl)
	{
		int id;
		switch (Collision.terraintype) {
		case 1: id = Collision.skytype == Collision.NIGHT ? R.raw.desertnightatlas2 : R.raw.desertatlas2; break;
		case 3: id = R.raw.snowatlas2; break;
		case 4: id = R.raw.grassatlas2; break;
		default: id = R.raw.farmatlas2; break;
		}
		return mountaintex = loadtexture(gl, id, 1);
	}

	// slot is the entry of textures that keeps the name
	public int loadtreetex(GL10 gl, int slot)
	{
		// Any treetype other than 1 or 2 gives the palm.
		int id = Collision.treetype == 1 ? R.raw.tree1 : Collision.treetype == 2 ? R.raw.tree2 : R.raw.palm1;
		return treetex = loadtexture(gl, id, slot);
	}

	private int loadtexture(GL10 gl, int resource, int slot)
	{
		textures[slot] = Splashscreen.loadtexture(gl, mycontext, resource);
		return textures[slot];
	}

	/**
	 * Game thread, after Collision.setcamera and setTileIndex. setTileIndex rounds the camera to the
	 * nearest grid line c (xindex*200-5000), so the camera is within 100 of it. Tiles are taken 4
	 * ahead of c and 1 behind along the quadrant's axis, 4 toward the side the camera looks
	 * (quadrant_offset) and 3 to the other, and kept when any part lies within RANGE of the camera.
	 */
	public void setVisible(int quadrant, int quadrant_offset)
	{
		// The grid line the camera was rounded to: xindex 25 gives cx 0.
		float cx = Collision.xindex * TILE - 5000f, cz = Collision.zindex * TILE - 5000f;
		float px = Collision.camera_x, pz = Collision.camera_z;
		boolean alongx = quadrant == 0 || quadrant == 2;
		// Tile i covers cx + i*200 to cx + (i+1)*200. So -1 takes one tile behind and four ahead
		// toward +, and -4 takes four toward - and one behind. Quadrants 0 and 1 look toward +, 2
		// and 3 toward -.
		int ahead = (quadrant == 0 || quadrant == 1) ? -1 : -4;	// first tile along the look axis
		// quadrant_offset 1 takes tiles -3 to 3, four on the + side; any other value takes -4 to
		// 2.
		int side = quadrant_offset == 1 ? -3 : -4;				// first tile across it
		// Five tiles along the look axis and seven across, 35 at most, the size of the arrays
		// below.
		int ilo = alongx ? ahead : side, ihi = ilo + (alongx ? 4 : 6);
		int jlo = alongx ? side : ahead, jhi = jlo + (alongx ? 6 : 4);

		// Sized for the worst case: all 35 tiles and TREES trees on each.
		float[] tiles = new float[35 * 5], trees = new float[35 * TREES * 3];
		int nt = 0, nr = 0;
		for (int i = ilo; i <= ihi; i++)
			for (int j = jlo; j <= jhi; j++) {
				float x0 = cx + i * TILE, z0 = cz + j * TILE;
				// Distance from the camera to the nearest edge of the tile's square, 0 inside it.
				// A camera 250 past x0 gives dx 50.
				float dx = Math.max(Math.max(x0 - px, px - x0 - TILE), 0f);
				float dz = Math.max(Math.max(z0 - pz, pz - z0 - TILE), 0f);
				// A tile that touches the RANGE circle only at its edge is dropped too.
				if (dx * dx + dz * dz >= RANGE * RANGE)
					continue;
				int kind = kind(x0, z0);
				tiles[nt++] = x0;
				tiles[nt++] = z0;
				tiles[nt++] = Collision.getScale(x0, z0, kind);
				// Stored as a float and cast back in draw; 0 to 3 survive exactly.
				tiles[nt++] = turns(x0, z0);
				tiles[nt++] = kind;
				// Trees grow only on the plain hill kind 1, never on the base, tents, track or enemy
				// base tiles; their spots follow from the tile's getRotation2 hash, so they stay put.
				if (kind == 1) {
					int h = Collision.getRotation2(x0, z0);
					for (int k = 0; k < TREES; k++) {
						// A linear congruential step; int overflow wraps, as Java defines it.
						h = h * 1103515245 + 12345;
						// Bits 16 to 23, 0 to 255, map to 20 to 179.375 inside the tile, so trees
						// stay about 20 from both edges.
						float tx = x0 + 20f + ((h >>> 16) & 0xff) * (160f / 256f);
						h = h * 1103515245 + 12345;
						float tz = z0 + 20f + ((h >>> 16) & 0xff) * (160f / 256f);
						trees[nr++] = tx;
						// Taken from this class's own surface, so a tree stands on the drawn
						// ground.
						trees[nr++] = heightcheck(tx, 0, tz, false);
						trees[nr++] = tz;
					}
				}
			}
		// The copies are trimmed to what was filled; no visible tile gives two empty arrays.
		visible = new float[][] {Arrays.copyOf(tiles, nt), Arrays.copyOf(trees, nr)};
	}

	/**
	 * The height of the drawn surface at (x, z), for any x and z. y and player change nothing.
	 */
	public float heightcheck(float x, float y, float z, boolean player)
	{
		// floor, not a cast, so x -10 falls in the tile starting at -200, not the one at 0.
		float x0 = (float) Math.floor(x / TILE) * TILE;
		float z0 = (float) Math.floor(z / TILE) * TILE;
		float scale = Collision.getScale(x0, z0, kind(x0, z0));
		// A flat tile returns 0 without reading the grid.
		if (scale == 0)
			return 0;
		float[][] h = hill[turns(x0, z0)];
		// x 260 in the tile at 200 gives u 2.4: cell 2, fraction 0.4.
		float u = (x - x0) / STEP, v = (z - z0) / STEP;
		// Clamped to 0 to 7, so float rounding at a tile edge can't index past the grid; u may
		// then reach 1.
		int i = Math.min(Math.max((int) u, 0), 7), j = Math.min(Math.max((int) v, 0), 7);
		u -= i;
		v -= j;
		// the triangle A,B,C below the B-C diagonal, else B,C,D, as the index buffer splits the cell
		if (u + v <= 1)
			return scale * (h[i][j] + (h[i + 1][j] - h[i][j]) * u + (h[i][j + 1] - h[i][j]) * v);
		// Measured from D: at u 1, v 1 it gives h[i+1][j+1], and along u + v = 1 it equals the
		// formula above, so the surface has no step.
		return scale * (h[i + 1][j + 1] + (h[i][j + 1] - h[i + 1][j + 1]) * (1 - u) + (h[i + 1][j] - h[i + 1][j + 1]) * (1 - v));
	}

	// the renderer binds the atlas; the y scale lays flat tiles (scale 0) at height 0
	public void draw(GL10 gl)
	{
		// Read once here; drawtree reads visible again on its own, so it may see a newer publish.
		float[] tiles = visible[0];
		// Five floats per tile, in the order setVisible writes them.
		for (int n = 0; n < tiles.length; n += 5) {
			int t = (int) tiles[n + 3];
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer[t]);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer[t]);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer[(int) tiles[n + 4]]);
			gl.glPushMatrix();
			gl.glTranslatef(tiles[n], 0.0f, tiles[n + 1]);
			gl.glScalef(1.0f, tiles[n + 2], 1.0f);
			// 384 indices: 64 cells, two triangles each.
			gl.glDrawElements(GL10.GL_TRIANGLES, 8 * 8 * 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();
		}
	}

	// billboards turned to the camera like Explosion's, 6 wide and 8 high
	public void drawtree(GL10 gl)
	{
		float[] trees = visible[1];
		float rotate = Collision.camera_heading_deg + 180;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, treetex);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, treeVertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, treeNormalBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, treeTextureBuffer);
		for (int n = 0; n < trees.length; n += 3) {
			gl.glPushMatrix();
			gl.glTranslatef(trees[n], trees[n + 1], trees[n + 2]);
			gl.glRotatef(rotate, 0, 1, 0);
			// The quad starts at y 0, so the scaled tree keeps its base on the ground height.
			gl.glScalef(3.0f, 4.0f, 1.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, treeIndexBuffer);
			gl.glPopMatrix();
		}
	}

	// the tile kind from the terrain's own helper (which also sets Collision.terrainbind)
	private static int kind(float x0, float z0)
	{
		switch (Collision.terraintype) {
		case 1: return Collision.getTypeDesert(x0, z0);
		case 3: return Collision.getTypeSnow(x0, z0);
		case 4: return Collision.getTypeGrass(x0, z0);
		default: return Collision.getType(x0, z0);
		}
	}

	// quarter turns from getRotation1's bits 8 and 12 (bit 0 is never set on a tile corner)
	private static int turns(float x0, float z0)
	{
		int r = Collision.getRotation1(x0, z0);
		// Bit 8 gives 1 and bit 12 gives 2, so 0 to 3, an index into hill and the vertex and
		// normal buffers.
		return ((r >> 8) & 1) | ((r >> 11) & 2);
	}

	private static ShortBuffer shortbuffer(short[] a)
	{
		// Two bytes a short, direct and in native order like floatbuffer.
		ByteBuffer bb = ByteBuffer.allocateDirect(a.length * 2);
		bb.order(ByteOrder.nativeOrder());
		ShortBuffer sb = bb.asShortBuffer();
		sb.put(a);
		sb.position(0);
		return sb;
	}
}
