/*
 * Checks the geometry helpers against hand-worked values: triangle indices for spheres and quads,
 * quad corner texels, Intervall's mapping of nextInt onto a range, Spiral3's point count, and
 * SphereSmooth texels for each texture layout.
 */
package morph.galaxyh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

public class GeometryTest {

	@Test
	public void sphereIndicesWrapEachRowBackToItsFirstColumn() {
		// Each quad gives two triangles; the last quad of a row wraps column 1 back to column 0,
		// giving 1,3,2 and 1,2,0.
		short[] expected = {0, 2, 3, 0, 3, 1, 1, 3, 2, 1, 2, 0, 2, 4, 5, 2, 5, 3, 3, 5, 4, 3, 4, 2};
		assertArrayEquals(expected, TheLibrary.createIndices(8, 2));
	}

	@Test
	public void quadIndicesTakeFourVerticesAQuadAndCutAShortLastOne() {
		short[] expected = {0, 1, 2, 0, 2, 3, 4, 5, 6, 4, 6, 7};
		assertArrayEquals(expected, TheLibrary.createQuadIndices(4));
		// With 3 the output stops after the first triangle of the second quad, 9 indices.
		assertArrayEquals(new short[] {0, 1, 2, 0, 2, 3, 4, 5, 6}, TheLibrary.createQuadIndices(3));
		// The four corners (0,1), (0,0), (1,0), (1,1), two floats each.
		float[] corners = {0, 1, 0, 0, 1, 0, 1, 1};
		assertArrayEquals(corners, TheLibrary.createQuadTexels(1), 0);
	}

	/**
	 * nextInt always returns value, so Intervall's result can be pinned exactly.
	 */
	private static Random drawing(final int value) {
		return new Random() {
			@Override
			public int nextInt() {
				return value;
			}
		};
	}

	@Test
	public void intervallSpansMinToMax() {
		// Integer.MIN_VALUE maps to min, 0 to the midpoint (30 of 0 to 60), Integer.MAX_VALUE to
		// max; a range of 5 to 5 gives 5.
		assertEquals(0, RandomLibrary.Intervall(drawing(Integer.MIN_VALUE), 0, 60));
		assertEquals(30, RandomLibrary.Intervall(drawing(0), 0, 60));
		assertEquals(60, RandomLibrary.Intervall(drawing(Integer.MAX_VALUE), 0, 60));
		assertEquals(10, RandomLibrary.Intervall(drawing(Integer.MIN_VALUE), 10, 20));
		assertEquals(20, RandomLibrary.Intervall(drawing(Integer.MAX_VALUE), 10, 20));
		assertEquals(5, RandomLibrary.Intervall(drawing(0), 5, 5));
	}

	@Test
	public void spiralKeepsOnePointAStepAndDropsTheExtraOne() {
		float[] points = new Spiral3(10, 53, 1f, 3).getVertices();
		// Nine floats are three points of three coordinates each.
		assertEquals(9, points.length);
		assertEquals(6f, points[8], 0);
		// 3600 floats are 1200 points of three coordinates.
		assertEquals(3600, new Spiral3(1200, 8, 0.007f, 1).getVertices().length);
	}

	@Test
	public void sphereTexelsFollowTheRowsOfTwenty() {
		SphereSmooth plain = new SphereSmooth(400, 20, 1f, 6f);
		plain.create(0, 0);
		float[] texels = plain.getTexels();
		assertEquals(800, texels.length);
		// vertex 21 is row 1, column 1; vertex 399 row 19, column 19
		assertArrayEquals(new float[] {0.2f, 0.05f}, new float[] {texels[42], texels[43]}, 1e-6f);
		assertArrayEquals(new float[] {3.8f, 0.95f}, new float[] {texels[798], texels[799]}, 1e-6f);
		assertArrayEquals(new float[] {0, 0, 6}, new float[] {plain.getVertices()[0],
				plain.getVertices()[1], plain.getVertices()[2]}, 1e-6f);

		SphereSmooth detailed = new SphereSmooth(400, 20, 1f, 6f);
		detailed.createDetailedTexture(84, 0);
		// Column 1 at step 1/20 gives 0.05, as createTexels20 produces.
		assertEquals(0.05f, detailed.getTexels()[42], 1e-6f);
		SphereSmooth big = new SphereSmooth(400, 20, 1f, 6f);
		big.createDetailedTex(84, 0);
		// Column 1 at step 1 gives 1, as createBigTexels20 produces.
		assertEquals(1f, big.getTexels()[42], 0);
	}
}
