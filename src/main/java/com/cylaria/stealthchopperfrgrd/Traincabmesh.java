package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder train cab: one box, front -X, wheels at y -1.2 (the caller lifts it 1.8 at
 * scale 1.5), drawn with atlas1.
 */
public class Traincabmesh {
	/**
	 * 6 long, 3.2 high, 2 deep; the bottom at y -1.2 is the wheel line.
	 */
	public float[] vertices = CubeMesh.box(-3f,-1.2f,-1f, 3f,2f,1f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords = CubeMesh.cell(0.3125f,0.1875f,0.0625f);
	public short[] indices = CubeMesh.INDICES.clone();
}
