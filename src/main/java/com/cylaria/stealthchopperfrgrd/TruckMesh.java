package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder truck: one box, base at y 0, front -X, drawn with atlas1.
 */
public class TruckMesh {
	/**
	 * 6 long, 3 high, 3 deep, standing on y 0.
	 */
	public float[] vertices = CubeMesh.box(-3f,0f,-1.5f, 3f,3f,1.5f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.25f,0.1875f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
