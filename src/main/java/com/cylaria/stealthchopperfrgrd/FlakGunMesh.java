package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder flak gun: one box, base at y 0, longer toward the barrel at +X, drawn with
 * atlas1.
 */
public class FlakGunMesh {
	/**
	 * Runs x -2 to 4, so the origin is 1 behind the box centre.
	 */
	public float[] vertices = CubeMesh.box(-2f,0f,-1.5f, 4f,3f,1.5f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.1875f,0.125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
