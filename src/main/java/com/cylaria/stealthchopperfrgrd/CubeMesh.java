package com.cylaria.stealthchopperfrgrd;

/**
 * The box from -1 to 1 on each axis, four unshared vertices a face so each face keeps its own
 * normal. Each face lists its corners bottom-left, bottom-right, top-right, top-left seen from
 * outside, so both triangles are counter-clockwise from outside. The other placeholder meshes
 * are this box moved and stretched by box(), textured from one atlas cell by cell().
 */
public class CubeMesh {
	static final float[] VERTICES = {
		//front (+z)
		-1,-1,1,	1,-1,1,		1,1,1,		-1,1,1,
		//back (-z)
		1,-1,-1,	-1,-1,-1,	-1,1,-1,	1,1,-1,
		//right (+x)
		1,-1,1,		1,-1,-1,	1,1,-1,		1,1,1,
		//left (-x)
		-1,-1,-1,	-1,-1,1,	-1,1,1,		-1,1,-1,
		//top (+y)
		-1,1,1,		1,1,1,		1,1,-1,		-1,1,-1,
		//bottom (-y)
		-1,-1,-1,	1,-1,-1,	1,-1,1,		-1,-1,1	};

	static final float[] NORMALS = {
		0,0,1,	0,0,1,	0,0,1,	0,0,1,
		0,0,-1,	0,0,-1,	0,0,-1,	0,0,-1,
		1,0,0,	1,0,0,	1,0,0,	1,0,0,
		-1,0,0,	-1,0,0,	-1,0,0,	-1,0,0,
		0,1,0,	0,1,0,	0,1,0,	0,1,0,
		0,-1,0,	0,-1,0,	0,-1,0,	0,-1,0	};

	/**
	 * Every face is split along its 0-2 diagonal into the triangles (0,1,2) and (0,2,3).
	 */
	static final short[] INDICES = {
		0,1,2,		0,2,3,
		4,5,6,		4,6,7,
		8,9,10,		8,10,11,
		12,13,14,	12,14,15,
		16,17,18,	16,18,19,
		20,21,22,	20,22,23	};

	/**
	 * Each instance gets its own copies, so changing one mesh's arrays leaves the shared tables as
	 * they are.
	 */
	public float[] vertices = VERTICES.clone();
	public float[] normals = NORMALS.clone();
	public short[] indices = INDICES.clone();
	/** Bridge deck, in atlas1: the wood cell the practice targets use. */
	public float[] texcoords = cell(0.0f,0.3125f,0.0625f);
	/** Bridge supports, in the landing texture. */
	public float[] texcoords1 = cell(0.75f,0.5f,0.25f);

	/**
	 * The box stretched to run from (x0,y0,z0) to (x1,y1,z1), in the same vertex order.
	 */
	static float[] box(float x0, float y0, float z0, float x1, float y1, float z1) {
		// Same length as VERTICES, 72 floats for 24 vertices, so NORMALS and INDICES still match
		// it.
		float[] v = new float[VERTICES.length];
		for (int i = 0; i < v.length; i += 3) {
			// Maps -1 to x0 and 1 to x1: with x0 -8 and x1 8, a corner at 1 gives 8 and one at -1
			// gives -8.
			v[i] = x0 + (VERTICES[i] + 1) * 0.5f * (x1 - x0);
			v[i+1] = y0 + (VERTICES[i+1] + 1) * 0.5f * (y1 - y0);
			v[i+2] = z0 + (VERTICES[i+2] + 1) * 0.5f * (z1 - z0);
		}
		return v;
	}

	/**
	 * One texture coordinate pair per vertex: every face shows the whole square cell of side
	 * size whose top-left corner is (u, v), upright on the side faces (v = 0 is the image top).
	 */
	static float[] cell(float u, float v, float size) {
		// Two floats per vertex: 24 vertices give 48, eight per face.
		float[] t = new float[VERTICES.length / 3 * 2];
		// Each pass fills one face's corners in its vertex order, so the two bottom corners take v
		// + size.
		for (int i = 0; i < t.length; i += 8) {
			t[i] = u;			t[i+1] = v + size;
			t[i+2] = u + size;	t[i+3] = v + size;
			t[i+4] = u + size;	t[i+5] = v;
			t[i+6] = u;			t[i+7] = v;
		}
		return t;
	}
}
