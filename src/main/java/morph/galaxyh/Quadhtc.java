package morph.galaxyh;

public class Quadhtc implements Comparable {
	public float[] positionsQuad;

	/**
	* Orders quads by their z coordinate, lowest first.
	*/
	public int compareTo(Object another) {
		Quadhtc other = (Quadhtc)another;
		// Compares only element 2, returning -1 when this value is lower. A NaN on either side
		// gives 1.
		return other.positionsQuad[2] >= positionsQuad[2] ? other.positionsQuad[2] == positionsQuad[2] ? 0 : -1 : 1;
	}

    public Quadhtc(){
  	  positionsQuad = new float[12];
    }
}
