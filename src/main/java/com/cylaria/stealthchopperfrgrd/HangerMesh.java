package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder hangar: one box, base at y 0, roof at y 1.4, 2 x 2 across, drawn with the
 * landing texture. Its shadow uses Tentmesh's shadow cell.
 */
public class HangerMesh {
	public float[] vertices = CubeMesh.box(-1f,0f,-1f, 1f,1.4f,1f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.75f,0.75f,0.25f);
	/**
	 * Tentmesh's shadow cell, not the blob cell the vehicles share.
	 */
	public float[] shadowtexcoords = CubeMesh.cell(0.25f,0.75f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
