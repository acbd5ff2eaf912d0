package morph.galaxyh;

/**
 * Base of the sphere shapes: N vertices laid out in rows of 20, and their texture coordinates,
 * two floats a vertex.
 */
public abstract class AstralShape {
	static final int ROW = 20;

	/**
	 * texels must hold at least 2 * N floats before any create method runs.
	 */
	int N;
	float[] texels;

	/** One copy of the texture over the whole sphere. */
	public void createTexels20() {
		fillTexels(1f / ROW, 1f / ROW);
	}

	/** The texture four times around each row, once from the top row to the bottom. */
	public void createTexels20RowsWith4() {
		fillTexels(4f / ROW, 1f / ROW);
	}

	/** A whole copy of the texture on every quad of the grid. */
	public void createBigTexels20() {
		fillTexels(1f, 1f);
	}

	private void fillTexels(float uStep, float vStep) {
		for (int v = 0; v < N; v++) {
			// Vertex 21 is column 1, row 1: with steps 4/20 and 1/20 it gets (0.2, 0.05).
			texels[2 * v] = (v % ROW) * uStep;
			texels[2 * v + 1] = (v / ROW) * vStep;
		}
	}
}
