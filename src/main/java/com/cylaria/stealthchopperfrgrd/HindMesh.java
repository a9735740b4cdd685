package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder Hind helicopter: one box, nose +X, drawn with atlas1.
 */
public class HindMesh {
	/**
	 * 8 long, 2.4 high, 2 deep, centred on the origin.
	 */
	public float[] vertices = CubeMesh.box(-4f,-1.2f,-1f, 4f,1.2f,1f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.3125f,0.125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
