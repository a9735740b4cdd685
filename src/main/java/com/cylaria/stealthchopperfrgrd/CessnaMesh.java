package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder for the player's helicopter: one box, nose +X, skids at y -1.2, drawn with atlas1.
 * Propmesh and the soldier parts are drawn while this mesh's normals are still bound, so it
 * must keep at least as many vertices as they do (all are CubeMesh boxes of 24).
 */
public class CessnaMesh {
	/**
	 * 8 long, 2.3 high, 1.8 deep; the bottom face at y -1.2 is the skid line.
	 */
	public float[] vertices = CubeMesh.box(-4f,-1.2f,-0.9f, 4f,1.1f,0.9f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.25f,0.0625f,0.0625f);
	/**
	 * The shadow blob cell, the same one the rotor, tank and soldier-foot shadows use.
	 */
	public float[] shadowtexcoords = CubeMesh.cell(0.875f,0.625f,0.125f);
	public short[] indices = CubeMesh.INDICES.clone();
}
