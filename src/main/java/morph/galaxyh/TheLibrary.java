/*
 * Static helpers that build index, texture-coordinate and color arrays for drawing quads and
 * row-based grids. Each method sizes its array from its argument and fills it by repeating a small
 * fixed template with an offset, keeping no state between calls. Indices are stored as short, so
 * values above 32767 wrap.
 */
package morph.galaxyh;

public class TheLibrary {
	/**
	 * Builds triangle indices joining each row of numberInRow vertices to the next row, with
	 * numberOfVertexesX*3 entries in all.
	 */
	public static short[] createIndices(int numberOfVertexesX, int numberInRow) {
		short[] indices = new short[(numberOfVertexesX) * 3];
		short row = 0;
		int count = 0;
		// two triangles per quad between this row and the next
		int[] template = new int[numberInRow * 6];
		for (int i = 0; i < numberInRow; i++) {
			template[count] = i;
			template[count + 1] = numberInRow + i;
			template[count + 2] = numberInRow + i + 1;
			template[count + 3] = i;
			template[count + 4] = numberInRow + i + 1;
			template[count + 5] = i + 1;
			count += 6;
		}

		// wrap the last quad of the row back to its first column
		template[template.length - 1] = 0;
		// For numberInRow = 2 the template becomes 0,2,3,0,3,1, 1,3,2,1,2,0, so the last quad
		// links column 1 back to column 0.
		template[template.length - 2] = numberInRow;
		template[template.length - 4] = numberInRow;

		// Repeats the template with row*numberInRow added. row is raised only after the first
		// entry of each new block is written, so that entry still carries the previous row's
		// offset.
		for (int i = 0; i < indices.length; i++) {
			if (i < indices.length) {
				indices[i] = (short) (template[i % template.length] + row * numberInRow);
			}
			if (i % template.length == 0 && i != 0) {
				row++;
			}
		}

		int adder = numberInRow;
		int adjuster = numberInRow * 6;
		// Sets the first entry of each block after the first to numberInRow, 2*numberInRow and so
		// on, the offset the copy loop left out, so it must run after that loop.
		for (int i = 0; i < indices.length - adjuster; i += adjuster) {
			indices[adjuster + i] = (short) adder;
			adder += numberInRow;
		}
		return indices;
	}

	/**
	 * Builds indices for separate quads of four vertices each, as triangles (0,1,2) and (0,2,3)
	 * shifted by 4 per quad. The length is numberOfVertexesX*3, so an argument of 3 gives
	 * 0,1,2,0,2,3,4,5,6, with the last block cut short by the bounds checks.
	 */
	public static short[] createQuadIndices(int numberOfVertexesX) {
		short[] template = new short[6];
		template[0] = 0; template[1] = 1; template[2] = 2; 
		template[3] = 0; template[4] = 2; template[5] = 3;
		short increase = 0;
		short[] indices = new short[(numberOfVertexesX) * 3];
		// each quad uses 4 vertices and 6 indices
		for (int i = 0; i < indices.length; i++) {
			if (i % 6 == 0) {
				if (i + 0 < indices.length) {
					indices[i + 0] = (short) (template[0] + increase);
				}
				if (i + 1 < indices.length) {
					indices[i + 1] = (short) (template[1] + increase);
				}
				if (i + 2 < indices.length) {
					indices[i + 2] = (short) (template[2] + increase);
				}
				if (i + 3 < indices.length) {
					indices[i + 3] = (short) (template[3] + increase);
				}
				if (i + 4 < indices.length) {
					indices[i + 4] = (short) (template[4] + increase);
				}
				if (i + 5 < indices.length) {
					indices[i + 5] = (short) (template[5] + increase);
				}
				// increase is a short, so it wraps negative after 8192 quads.
				increase += 4;
			}
		}
		
		return indices;
	}
	
	/**
	 * Holds one (u, v) pair per quad corner in the order (0,1), (0,0), (1,0), (1,1), which makes 8
	 * floats per quad.
	 */
	public static float[] createQuadTexels(int numberOfQuads) {
		int arrayLength = numberOfQuads*8;
		float[] texels = new float[arrayLength];
		
		float[] template = new float[8];
        template[0] = 0.0f; template[1] = 1.0f;
        template[2] = 0.0f; template[3] = 0.0f;
        template[4] = 1.0f; template[5] = 0.0f;
        template[6] = 1.0f; template[7] = 1.0f;
		
		int count = 0;
		// Each pass writes the 8 floats of one quad.
		for (int i = 0; i < arrayLength; i += 8) {
			texels[count+0] = template[0];
			texels[count+1] = template[1];
			texels[count+2] = template[2];
			texels[count+3] = template[3];
			texels[count+4] = template[4];
			texels[count+5] = template[5];
			texels[count+6] = template[6];
			texels[count+7] = template[7];

			count += 8;
		}
		
		return texels;
	}
	
	/**
	 * Gives every group of four floats the color 1, 0.5, 0.5, 0.5. The loop runs colors.length
	 * times, but after numberOfQuads passes counter has passed the end and the bounds checks skip
	 * every write.
	 */
	public static float[] createQuadColors(int numberOfQuads) {
		float[] colors = new float[numberOfQuads * 4];

		int counter = 0;
		for (int i = 0; i < colors.length; i++) {
			if (counter + 0 < colors.length) {
				colors[counter + 0] = 1.0f;
			}
			if (counter + 1< colors.length) {
				colors[counter + 1] = 0.5f;
			}
			if (counter + 2 < colors.length) {
				colors[counter + 2] = 0.5f;
			}
			if (counter + 3 < colors.length) {
				colors[counter + 3] = 0.5f;
			}
			
			counter += 4;
		}

		return colors;
	}
}
