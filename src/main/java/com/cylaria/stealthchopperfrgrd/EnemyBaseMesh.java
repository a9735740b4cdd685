package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder tank, front -X, base at y 0, drawn with atlas1: a track box (vertices...) and a
 * turret box (base...). Only the track's texcoords depend on the arguments: they cover the cell
 * of side 1/div whose top-left corner is (offx, offy), so instances with shifted offsets give
 * the frames of the moving track. Every other array is the same in every instance.
 */
public class EnemyBaseMesh {
	public float[] vertices = CubeMesh.box(-3f,0f,-2f, 3f,1.2f,2f);
	public float[] normals = CubeMesh.NORMALS.clone();
	public float[] texcoords;
	public float[] shadowtexcoords = CubeMesh.cell(0.875f,0.625f,0.125f);
	public short[] indices = CubeMesh.INDICES.clone();

	/**
	 * Sits on the track box: its bottom y 1.2 is the track's top.
	 */
	public float[] basevertices = CubeMesh.box(-1.5f,1.2f,-1.2f, 1.5f,2.2f,1.2f);
	public float[] basenormals = CubeMesh.NORMALS.clone();
	public float[] basetexcoords = CubeMesh.cell(0.125f,0.0625f,0.0625f);
	public float[] baseShadowtexcoords = CubeMesh.cell(0.875f,0.625f,0.125f);
	public short[] baseindices = CubeMesh.INDICES.clone();

	/**
	 * div must not be 0; 1/0 gives an infinite cell side.
	 */
	public EnemyBaseMesh(float div, float offx, float offy) {
		// With div 16 and offx 0.25 the cell runs u 0.25 to 0.3125, and the same side down from
		// offy.
		texcoords = CubeMesh.cell(offx, offy, 1.0f/div);
	}
}
