package com.cylaria.stealthchopperfrgrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

// Plain JUnit: the constructor only keeps the Context, and heightcheck needs no Android.
public class TerrainHillTest {

	private TerrainHill terrain;

	@Before
	public void setUp() {
		// Collision is static, so each test resets it here before building a fresh terrain.
		Collision.initiailize(0);	// terraintype 2, the farm levels
		Collision.camera_x = 0;
		terrain = new TerrainHill(null);
	}

	@Test
	public void flatTilesStayAtZero() {
		// the base tile, and a train-line tile whose scale is 0
		assertEquals(0, Collision.getScale(3000, 400, Collision.getType(3000, 400)), 0);
		// Steps of 12.5 hit every grid point and every midpoint, 16 per side, from 0 to 187.5 of
		// the 200-unit tile.
		for (float[] tile : new float[][] {{0, 0}, {3000, 400}})
			for (float u = 0; u < 200; u += 12.5f)
				for (float v = 0; v < 200; v += 12.5f)
					assertEquals(0, terrain.heightcheck(tile[0] + u, 30, tile[1] + v, true), 0);
	}

	@Test
	public void gridPointsAreHeightmapTimesScale() {
		// a hill tile west of the base and one far out, where the MiGs fly
		for (float[] tile : new float[][] {{-2600, 0}, {10000, 9800}}) {
			float scale = Collision.getScale(tile[0], tile[1], Collision.getType(tile[0], tile[1]));
			assertTrue(scale > 0);
			boolean matched = false;
			for (int t = 0; t < 4 && !matched; t++) {	// the hill may be turned by quarter turns
				matched = true;
				// Indices 0 to 8 at 25 units apart span the 200-unit tile with both edges
				// included.
				for (int i = 0; i < 9; i++)
					for (int j = 0; j < 9; j++) {
						int a = i, b = j;
						// Each pass turns the index pair a quarter turn, (a, b) to (b, 8 - a), so
						// with t = 1 the corner (0, 0) reads heightmap[0][8].
						for (int k = 0; k < t; k++) { int c = a; a = b; b = 8 - c; }
						float h = terrain.heightcheck(tile[0] + i * 25, 0, tile[1] + j * 25, false);
						// Allows for float rounding in the height sum.
						matched &= Math.abs(h - scale * Collision.heightmap[a][b]) < 1e-3f;
					}
			}
			assertTrue("tile " + tile[0] + "," + tile[1], matched);
		}
	}

	@Test
	public void continuousAcrossTileEdges() {
		// x = -2600 between hill tiles of scale 20 and 50, and z = 200 between scales 50 and 20
		for (float s = 5; s < 200; s += 10) {
			// Samples 0.01 either side of each edge; the 0.05 tolerance leaves room for the slope
			// over that 0.02 gap.
			assertEquals(terrain.heightcheck(-2600.01f, 0, s, false), terrain.heightcheck(-2599.99f, 0, s, false), 0.05f);
			assertEquals(terrain.heightcheck(-2600 + s, 0, 199.99f, false), terrain.heightcheck(-2600 + s, 0, 200.01f, false), 0.05f);
		}
	}

	@Test
	public void heightIgnoresY() {
		float h = terrain.heightcheck(-2510, 0, 95, true);
		// A height above zero shows the point lies on a hill, so the equal results below are not
		// just two flat zeros.
		assertTrue(h > 0);
		// The same height far above the ground and at ground level shows that y takes no part in
		// the result.
		assertEquals(h, terrain.heightcheck(-2510, 10000, 95, false), 0);
		assertEquals(h, terrain.heightcheck(-2510, 95, 95, false), 0);
	}
}
