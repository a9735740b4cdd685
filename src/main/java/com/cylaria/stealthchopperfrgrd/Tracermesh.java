package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder tracer: a streak along X, thin in Y and Z, drawn with atlas1 in an explosion
 * cell so it shows bright.
 */
public class Tracermesh {
	/**
	 * 8 long in X, 1 square in section, centred on the origin.
	 */
	public float[] vertices = CubeMesh.box(-4f,-0.5f,-0.5f, 4f,0.5f,0.5f);
	public float[] texcoords = CubeMesh.cell(0.0f,0.1875f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
