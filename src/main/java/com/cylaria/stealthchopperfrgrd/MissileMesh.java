package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder missile: one long thin box along X (nose -X), drawn with atlas1.
 */
public class MissileMesh {
	/**
	 * 10 long in X, 0.8 square in section, centred on the origin.
	 */
	public float[] vertices = CubeMesh.box(-5f,-0.4f,-0.4f, 5f,0.4f,0.4f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.3125f,0.0625f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
