package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder MiG: one box, nose +X, drawn with atlas1.
 */
public class MigMesh {
	/**
	 * 8 long, 1.4 high, 2 deep, centred on the origin.
	 */
	public float[] vertices = CubeMesh.box(-4f,-0.7f,-1f, 4f,0.7f,1f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.25f,0.125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
