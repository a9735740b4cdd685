package com.cylaria.stealthchopperfrgrd;

/**
 * One 2 x 2 quad centred on the origin in the XY plane, drawn as two triangles over six
 * unshared vertices, textured from one cell of an atlas. The cell runs from offx to offx+1/divx
 * across and from offy to offy+1/divy down, v 0 being the top row of the image.
 */
public class Planemesh {
	/**
	 * Counter-clockwise seen from +Z: (-1,-1) (1,-1) (1,1), then (-1,-1) (1,1) (-1,1).
	 */
	public float[] vertices = {
		-1.0f,-1.0f,0.0f,
		1.0f,-1.0f,0.0f,
		1.0f,1.0f,0.0f,
		-1.0f,-1.0f,0.0f,
		1.0f,1.0f,0.0f,
		-1.0f,1.0f,0.0f };

	public float[] normals = {
		0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f,
		0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f,
		0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f };

	/**
	 * Six indices for six unshared vertices; no vertex is reused.
	 */
	public short[] indices = {0,1,2,3,4,5};

	public float[] texcoord;

	/**
	 * A square cell, div across and div down.
	 */
	public Planemesh(float div, float offx, float offy)
	{
		this(div, div, offx, offy);
	}

	public Planemesh(float divx, float divy, float offx, float offy)
	{
		// With divx 4 and offx 0.5, u runs 0.5 to 0.75.
		float u0 = offx, u1 = offx+1.0f/divx;
		// The top of the quad (y +1) samples the top of the cell, offy.
		float vtop = offy, vbottom = offy+1.0f/divy;
		// Same corner order as vertices: the y -1 corners take vbottom, the y +1 corners vtop.
		texcoord = new float[] {
			u0,vbottom,  u1,vbottom,  u1,vtop,
			u0,vbottom,  u1,vtop,     u0,vtop };
	}
}
