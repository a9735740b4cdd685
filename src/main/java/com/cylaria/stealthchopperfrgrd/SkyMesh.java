package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder sky: the -1 to 1 box, which Clouds draws scaled (680, -200, 680) around the
 * camera, textured from the top-left quarter of the sky image.
 */
public class SkyMesh {
	public float[] vertices = CubeMesh.VERTICES.clone();
	/**
	 * Cell side 0.5 at (0, 0): u and v both run 0 to 0.5.
	 */
	public float[] texcoords = CubeMesh.cell(0.0f,0.0f,0.5f);
	public short[] indices = CubeMesh.INDICES.clone();
}
