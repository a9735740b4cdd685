package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder crate on a flat car: one box, bottom at y -0.7, drawn with atlas1 in the wood
 * cell.
 */
public class Traincratemesh {
	/**
	 * 4 long, 1.5 high, 1.8 deep.
	 */
	public float[] vertices = CubeMesh.box(-2f,-0.7f,-0.9f, 2f,0.8f,0.9f);
	public float[] normals = CubeMesh.NORMALS.clone();
	/**
	 * The same cell as CubeMesh's bridge deck texcoords.
	 */
	public float[] texcoords = CubeMesh.cell(0.0f,0.3125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
