/*
 * Holds static mesh data for a tent with two slanted walls and a two-sided roof. It has 16
 * vertices as four quads, each split by indices into two triangles, with per-vertex normals and
 * two texture-coordinate sets.
 */
package com.cylaria.stealthchopperfrgrd;

public class Tentmesh {
	static final float divisor1=16.0f;
	static final float divisor=4.0f;
	static final float offsetx=0.5f;
	static final float offsetz=0.5f;
	static final float offsetx1=0.25f;
	static final float offsetz1=0.75f;
	public float[] vertices = {
		//front side
		1.0f,0.1f,1.0f,
		-1.0f,0.1f,1.0f,
		-1.0f,-1.0f,1.2255f,
		1.0f,-1.0f,1.2255f,
		//rear side
		-1.0f,-1.0f,-1.2255f,
		-1.0f,0.1f,-1.0f,
		1.0f,0.1f,-1.0f,
		1.0f,-1.0f,-1.2255f,
		//front roof
		1.0f,0.1f,1.0f,
		1.0f,0.6812f,0.0f,
		-1.0f,0.6812f,0.0f,
		-1.0f,0.1f,1.0f,
		//rear roof
		-1.0f,0.6812f,0.0f,
		1.0f,0.6812f,0.0f,
		1.0f,0.1f,-1.0f,
		-1.0f,0.1f,-1.0f	};

public float[] texcoords={
		0.75f,0.72699916f,	0.5f,0.72699916f,
		0.5f,0.75f,			0.75f,0.75f,
		0.5f,0.5f,			0.5f,0.52300084f,
		0.75f,0.52300084f,	0.75f,0.5f,
		0.75f,0.72699916f,	0.75f,0.625f,
		0.5f,0.625f,		0.5f,0.72699916f,
		0.5f,0.625f,		0.75f,0.625f,
		0.75f,0.52300084f,	0.5f,0.52300084f};

    /**
     * Same layout as texcoords, scaled by a quarter into a smaller region of the texture; for
     * example, u 0.75 maps to 0.25+(0.75-0.5)/4 = 0.3125.
     */
    public float[] shadowtexcoords={
    		0.3125f,0.8067498f,	0.25f,0.8067498f,
    		0.25f,0.8125f,		0.3125f,0.8125f,
    		0.25f,0.75f,		0.25f,0.7557502f,
    		0.3125f,0.7557502f,	0.3125f,0.75f,
    		0.3125f,0.8067498f,	0.3125f,0.78125f,
    		0.25f,0.78125f,		0.25f,0.8067498f,
    		0.25f,0.78125f,		0.3125f,0.78125f,
    		0.3125f,0.7557502f,	0.25f,0.7557502f};

/**
 * Each normal is its face's unit perpendicular. The front wall drops 1.1 in y while moving 0.2255
 * out in z, giving (0, 0.2255, 1.1)/1.1229 = (0, 0.2008, 0.9796).
 */
public float[] normals = {
		//front sides
0.0f, 0.20082362f, 0.97962743f,  0.0f, 0.20082362f, 0.97962743f,
0.0f, 0.20082362f, 0.97962743f,  0.0f, 0.20082362f, 0.97962743f,
		//rear sides
0.0f, 0.20082362f, -0.97962743f,  0.0f, 0.20082362f, -0.97962743f,
0.0f, 0.20082362f, -0.97962743f,  0.0f, 0.20082362f, -0.97962743f,
		//front roof
0.0f, 0.8645806f, 0.5024942f,  0.0f, 0.8645806f, 0.5024942f,
0.0f, 0.8645806f, 0.5024942f,  0.0f, 0.8645806f, 0.5024942f, 
		//rear roof
0.0f, 0.8645806f, -0.5024942f,	0.0f, 0.8645806f, -0.5024942f,
0.0f, 0.8645806f, -0.5024942f,	0.0f, 0.8645806f, -0.5024942f,
};


	/**
	 * Each quad a,b,c,d becomes triangles (a,b,c) and (a,c,d).
	 */
	public short[] indices = {
	0,1,2,
	0,2,3,
	4,5,6,
	4,6,7,
	8,9,10,
	8,10,11,
	12,13,14,
	12,14,15,
};

}
