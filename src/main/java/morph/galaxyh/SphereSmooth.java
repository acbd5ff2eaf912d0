/*
 * Builds a sphere as a grid of ytimes rows by N/ytimes columns and places each point by two
 * angles. Each create variant fills texels through an inherited method, then runs CreateGeometry.
 * CreateGeometry walks the grid through setVertices, scales each point by adjust, and flattens the
 * result into vertices.
 */
package morph.galaxyh;

/**
 * Skel for building spheres
 */
public class SphereSmooth extends AstralShape 
{
	int verticeCounter = 0;
	int turnIncr;
	int turnMin;
	double rowIndex;
	double columnIndex;
	
	int ytimes;
	int xmax;
	float adjust; float radieAjust;	
	
	/**
	 * double ====================
	 * for the matrix
	 */
	
	double x   ;
	double y   ;
	double z   ;
	double radieMin;
	double radie   ;
	double mod;
	double raise   ;

	float[] vertices;
	float[][] coords;
	
	public SphereSmooth(int _N, int _ytimes,float _adjust,float _radieAjust){
		
	    ytimes = _ytimes;
	    adjust = _adjust;
		N = _N;
		radieAjust = _radieAjust;
		// This is integer division: with N=100 and ytimes=7, xmax is 14, so only 98 points get
		// coordinates and the last two stay at zero.
		xmax = N/ytimes;
		coords = new float[N][3];
		vertices = new float[N*3];
		texels = new float[N*2];
	}

	/**
	 * Returns the field itself, so callers share the same array.
	 */
	public float[] getVertices(){
		
		return vertices;
	}

	public float[] getTexels(){
		return texels;
	}	
	
	public void setVertices(int formula){
		
	      // Both angles span a full turn, one over xmax steps and one over ytimes steps. With
	      // ytimes=4 and rowIndex=1 the row angle is π/2, giving z=0; with xmax=8 and
	      // columnIndex=2 this gives x=0 and y=radieAjust.
	      x=(radieAjust)*(Math.cos(columnIndex*Math.PI*2/xmax))*(Math.sin(rowIndex*Math.PI*2/ytimes));
	      y=(radieAjust)*(Math.sin(columnIndex*Math.PI*2/xmax))*(Math.sin(rowIndex*Math.PI*2/ytimes));
	      z=(radieAjust)*(Math.cos(rowIndex*Math.PI*2/ytimes));
	     
	}
	
	public void setMod(){
		mod = turnMin + turnIncr;
	}	
	
	public void setManualMod(int _mod){
		mod = _mod;
	}		
	
	/** The mess of a matrix **/ 
	
	public void createDetailedTexture(int type,int formula){
		createTexels20();
		CreateGeometry(formula,type);
	}

	public void create(int type,int formula){
		createTexels20RowsWith4();
		CreateGeometry(formula,type);
	} 	
	
	public void createDetailedTex(int type,int formula){
		createBigTexels20();
		CreateGeometry(formula,type);
	} 	
	
	/** The mess of a matrix **/ 
	
      private final void CreateGeometry(int formula, int type) {
  	    
        for( rowIndex = 0; rowIndex < ytimes; rowIndex++ ){
         for( columnIndex = 0; columnIndex < xmax; columnIndex++ ){
      	 setVertices(formula);
		  coords[verticeCounter][0] = (float)x*adjust;
		  coords[verticeCounter][1] = (float)y*adjust;
		  coords[verticeCounter][2] = (float)z*adjust;
      	 // verticeCounter starts at 0 and is never reset here, so only one build fits in coords
      	 // per instance.
      	 verticeCounter++;    
      	}
        } 	
        int vcount = 0;
        
        //set vertices
        for(int s = 0; s < N; s++){
      	  
      	  // Point s fills indices 3s to 3s+2; for example, point 2 fills indices 6, 7 and 8.
      	  vertices[vcount] = coords[s][0]; vcount++;
      	  vertices[vcount] = coords[s][1]; vcount++;
      	  vertices[vcount] = coords[s][2]; vcount++;
 	    }    	
      	
      }
}
