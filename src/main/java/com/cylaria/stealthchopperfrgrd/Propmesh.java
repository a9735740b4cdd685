package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder rotor blade: a thin flat box along +X from the Y axis at y 3, drawn with atlas1
 * in the shaft's cell. The callers mirror it in X and Z for the second blade.
 */
public class Propmesh {
	/**
	 * Starts at x 0 so the blade turns about the shaft. It has no normals; Cessna's stay bound.
	 */
	public float[] vertices = CubeMesh.box(0f,2.9f,-0.4f, 8f,3.1f,0.4f);
	public float[] texcoords = CubeMesh.cell(0.1875f,0.0625f,0.0625f);
	public float[] shadowtexcoords = CubeMesh.cell(0.875f,0.625f,0.125f);
	public short[] indices = CubeMesh.INDICES.clone();
}
