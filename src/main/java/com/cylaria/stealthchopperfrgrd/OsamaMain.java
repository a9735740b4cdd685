package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder main building: one box, base at y 0, drawn with atlas1.
 */
public class OsamaMain {
	/**
	 * 2 across in X, 2 high and 3 deep in Z.
	 */
	public float[] vertices = CubeMesh.box(-1f,0f,-1.5f, 1f,2f,1.5f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.125f,0.4375f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
