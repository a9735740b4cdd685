package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder bomber: one box, nose -X, drawn with atlas1.
 */
public class BomberMesh {
	/**
	 * 12 long in X, 2 high and 4 deep, centred on the origin.
	 */
	public float[] vertices = CubeMesh.box(-6f,-1f,-2f, 6f,1f,2f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.375f,0.125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
