package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder building: one box, ground at y -0.67, within 2.5 in X and 3.75 in Z, drawn
 * with atlas1.
 */
public class SnowHangerMesh {
	/**
	 * 4 wide in X, 2.17 high and 6 deep in Z.
	 */
	public float[] vertices = CubeMesh.box(-2f,-0.67f,-3f, 2f,1.5f,3f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.0625f,0.375f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
