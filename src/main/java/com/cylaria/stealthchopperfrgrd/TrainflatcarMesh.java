package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder flat car: one box 6.5 long in X, 2 wide in Z, deck at y 0.13, drawn with
 * atlas1.
 */
public class TrainflatcarMesh {
	/**
	 * The bottom at -1.2 is the same as Traincabmesh's; the top at 0.13 is the deck.
	 */
	public float[] vertices = CubeMesh.box(-3.25f,-1.2f,-1f, 3.25f,0.13f,1f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.0625f,0.3125f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
