package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder blimp: one long box along X, drawn with atlas1.
 */
public class Blimpmesh {
	/**
	 * 16 long in X, 4 high and 4 deep, centred on the origin.
	 */
	public float[] vertices = CubeMesh.box(-8f,-2f,-2f, 8f,2f,2f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.4375f,0.125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
