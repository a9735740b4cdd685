package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder compound wall: one thin box along Z, base at y 0, drawn with atlas1.
 */
public class osamaWallMesh {
	/**
	 * 0.4 thick in X, 6 long in Z, 1.5 high.
	 */
	public float[] vertices = CubeMesh.box(-0.2f,0f,-3f, 0.2f,1.5f,3f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.0625f,0.4375f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
