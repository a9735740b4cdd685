package com.cylaria.stealthchopperfrgrd;

/**
 * Placeholder soldier, about 10 units tall in parts, facing +X, drawn with atlas1 at scale 0.1.
 * Each part is one box around its own pivot, the origin its caller places and turns it at.
 * Soilder draws these parts while CessnaMesh's normals are still bound, so no part may have
 * more vertices than CessnaMesh.
 */
public class SoilderMesh {
	/**
	 * Every part uses this one cell; only the feet can switch to the shadow blob.
	 */
	static final float u=0.75f, v=0.625f, size=0.125f;

	/**
	 * The torso rises from its pivot at y 0 to 3.5.
	 */
	public float[] torsovertices = CubeMesh.box(-0.8f,0f,-1.8f, 0.8f,3.5f,1.8f);
	public float[] torsotexcoords = CubeMesh.cell(u,v,size);
	public short[] torsoindices = CubeMesh.INDICES.clone();

	public float[] waistvertices = CubeMesh.box(-0.7f,-1f,-1.5f, 0.7f,2f,1.5f);
	public float[] waisttexcoords = CubeMesh.cell(u,v,size);
	public short[] waistindices = CubeMesh.INDICES.clone();

	/** Thigh and calf, hanging from the hip. */
	public float[] thighvertices = CubeMesh.box(-0.4f,-2.5f,-0.4f, 0.4f,1f,0.4f);
	public float[] thightexcoords = CubeMesh.cell(u,v,size);
	public short[] thighindices = CubeMesh.INDICES.clone();

	/**
	 * Off centre in X: the foot reaches 0.6 toward +X, the facing side, and only 0.3 back.
	 */
	public float[] footvertices = CubeMesh.box(-0.3f,-1.5f,-0.4f, 0.6f,0f,0.4f);
	public float[] foottexcoords;
	public short[] footindices = CubeMesh.INDICES.clone();

	/** Hangs down from the shoulder. */
	public float[] armvertices = CubeMesh.box(-0.4f,-3f,-0.4f, 0.4f,0f,0.4f);
	public float[] armtexcoords = CubeMesh.cell(u,v,size);
	public short[] armindices = CubeMesh.INDICES.clone();

	public float[] handvertices = CubeMesh.box(-0.5f,-0.5f,-0.5f, 0.5f,0.5f,0.5f);
	public float[] handtexcoords = CubeMesh.cell(u,v,size);
	public short[] handindices = CubeMesh.INDICES.clone();

	/** Barrel toward +X. */
	public float[] gunvertices = CubeMesh.box(0f,-0.3f,-0.3f, 6f,0.3f,0.3f);
	public float[] guntexcoords = CubeMesh.cell(u,v,size);
	public short[] gunindices = CubeMesh.INDICES.clone();

	/**
	 * Without an argument the feet use the body cell.
	 */
	public SoilderMesh() {
		this(0);
	}

	/**
	 * With shadow 1 the foot texture coordinates point at the shadow blob cell instead, for the
	 * feet's shadows.
	 */
	public SoilderMesh(int shadow) {
		// Any shadow value other than 1 gives the body cell.
		foottexcoords = shadow == 1 ? CubeMesh.cell(0.875f,0.625f,0.125f) : CubeMesh.cell(u,v,size);
	}
}
