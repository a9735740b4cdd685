package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder gun on a flat car: one box, bottom at y -0.8, longer toward the barrel at -X,
 * drawn with atlas1.
 */
public class TraingunMesh {
	/**
	 * Runs 3 toward -X and 1 toward +X from its origin, 1 high.
	 */
	public float[] vertices = CubeMesh.box(-3f,-0.8f,-0.5f, 1f,0.2f,0.5f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.375f,0.1875f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
