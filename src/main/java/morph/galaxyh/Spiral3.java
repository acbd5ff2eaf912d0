/*
 * Builds a fixed list of 3D points from one of many parametric formulas and hands them out as one
 * flat float array. The constructor does all the work. It steps a counter k from 0 toward i in
 * strides of size, picks a formula by the value of l, and scales it by adjust. It stores each (x,
 * y, z) in coords until totalN rows are filled, then copies coords row by row into vertices, which
 * getVertices returns. No method changes the points after construction.
 */
package morph.galaxyh;

import java.util.Random;

public class Spiral3{
	
	/**
	 * Index of the next row of coords to fill; it rises from 0, and the guard in the sampling loop
	 * keeps it at or below totalN.
	 */
	int verticeCounter = 0;
	/**
	 * Number of points kept, i/size with integer division, so i = 10 and size = 3 give 3.
	 */
	int totalN;
	/**
	 * One row per point, with columns x, y, z in that order.
	 */
	float[][] coords;
	Random rand;
	/**
	 * Flat copy of coords, 3*totalN long, laid out x0, y0, z0, x1, y1, z1 and so on.
	 */
	float[] vertices;
    	
    /**
     * i bounds the sampling counter, l selects the formula, adjust scales every coordinate and
     * size is the stride. A size of 0 throws ArithmeticException at the division, and an i smaller
     * than size gives totalN 0 and empty arrays.
     */
    public Spiral3 (int i, double l, float adjust, int size){
    	totalN = i/size;
    	coords = new float[totalN][3];
    	rand = new Random(System.currentTimeMillis());
    	vertices = new float[totalN*3];
    	double x = 0;
    	double y = 0;
		double z = 0.4f;
    	int g=0,h=0;
    	
		// This loop runs once, with j = 0, so in the l == 1 and l == 64 formulas the factor 5 -
		// j*l*0.01*k is always 5.
		for (int j=0; j<1;j++)
		{
			
			// k takes ceil(i/size) values, one more than totalN when size does not divide i: i =
			// 10 and size = 3 give k = 0, 3, 6, 9 but only 3 slots. If l matches no branch below,
			// x, y and z keep their previous values, so every point stays at the start values (0,
			// 0, 0.4).
			for (int k=0; k<i; k+=size)
			{
				// l selects the shape formula
				if (l==1)
				{
					// With j = 0, x = 5·adjust·cos and y = z = 5·adjust·sin of 2πk/50, a circle of
					// radius 5·adjust that repeats every 50 units of k.
					z = adjust*(5-j*l*0.01*k)*Math.sin(2*Math.PI*k/50f);
					x = adjust*(5-j*l*0.01*k)*Math.cos(2*Math.PI*k/50f);
					y = adjust*(5-j*l*0.01*k)*Math.sin(2*Math.PI*k/50f);
				}
				else if (l==2)
				{
					 
					z = j*adjust*Math.sin(2*Math.PI*k/50f);
					x = j*adjust*Math.cos(2*Math.PI*k/50f);
					y = j*adjust*Math.tan(2*Math.PI*k/50f);
				}
				else if (l==3)
				{
					 
					z = j*adjust*Math.sin(2*Math.PI*k/50f);
					x = j*adjust*Math.cos(2*Math.PI*k/50f);
					y = j*adjust*Math.cos(2*Math.PI*k/50f);
				}
				else if (l==4)
				{
					 
					z = j*adjust*Math.sin(2*Math.PI*k/50f);
					x = j*adjust*Math.tan(2*Math.PI*k/50f);
					y = j*adjust*Math.tan(2*Math.PI*k/50f);
				}
				else if (l==5)
				{
					 
					z = j*adjust*Math.sin(2*Math.PI*k/50f);
					x = j*adjust*Math.cos(2*Math.PI*k/50f);
					y = j*adjust*Math.sin(2*Math.PI*k/50f);
				}
				else if (l==6)
				{
					// These are pure int polynomials scaled by adjust; for k = 2 they give z =
					// 30·adjust, x = 15·adjust and y = 9·adjust.
					z = (k*9*k-k*3)*adjust; 
					x = (k*9-3)*adjust;
					y = (k*3*k-3)*adjust; 
				}
				
				else if (l==7)
				{
					// In this family the horizontal radius k·adjust·i grows linearly with k. The
					// term 9k - 3k² is computed in int; it is zero at k = 0 and k = 3 and negative
					// beyond.
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==8)
				{
					z = (9*k-3*k*k)*adjust;
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==9)
				{ 
					// The angle 2πk/i makes exactly one turn over the whole range of k, and tan
					// grows without bound as k nears i/4 and 3i/4.
					z = k*adjust*Math.tan(2*Math.PI*k/i);
					x = k*adjust*Math.cos(2*Math.PI*k/i);
					y = k*adjust*Math.sin(2*Math.PI*k/i);
				}
				else if (l==10)
				{ 
					z = k*adjust*Math.tan(2*Math.PI*k/i);
					x = k*adjust*Math.cos(2*Math.PI*k/i);
					y = k*adjust*Math.cos(2*Math.PI*k/i);
				}
				else if (l==11)
				{ 
					z = (9*k-3*k*k)*adjust;
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.tan(2*Math.PI*k/50);
				}
				else if (l==12)
				{
					z = (9*k-3*k*k)*adjust;
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==13)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==14)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==15)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==16)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==17)
				{
					z = k*adjust*Math.cos(2*Math.PI*k/i);
					x = k*adjust*Math.tan(2*Math.PI*k/i);
					y = k*adjust*Math.tan(2*Math.PI*k/i);
				}
				else if (l==18)
				{
					z = k*adjust*Math.tan(2*Math.PI*k/i);
					x = k*adjust*Math.sin(2*Math.PI*k/i);
					y = k*adjust*Math.sin(2*Math.PI*k/i);
				}
				else if (l==19)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.tan(2*Math.PI*k/50);
				}
				else if (l==20)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.tan(2*Math.PI*k/50);
				}
				else if (l==21)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==22) 
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.sin(2*Math.PI*k/50);
				}
				else if (l==23)
				{
		    		// k*k*k - 3k² is int arithmetic and wraps once k passes 1290, before adjust is
		    		// applied.
		    		z=(k*k*k-k*3*k)*adjust;
		    		x=1000000*adjust*k*Math.sin(2*Math.PI*k/i);
		    		y=1000000*adjust*k*Math.cos(2*Math.PI*k/i);
		    	}
				else if (l==24) 
				{
					z=(k*k*k-k*3*k)*adjust;
					x=(k*3*k-k*6)*adjust;
					y=100000*adjust*k*Math.sin(2*Math.PI*k/i);
		    	}
				else if (l==25)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.cos(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==26)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.tan(2*Math.PI*k/50);
				}
				else if (l==27)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.sin(2*Math.PI*k/50);
				}
				else if (l==28)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==29)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.tan(2*Math.PI*k/50);
				}
				else if (l==30)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.sin(2*Math.PI*k/50);
				}
				else if (l==31)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.cos(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==32)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = k*adjust*i*Math.tan(2*Math.PI*k/50);
				}
				else if (l==33)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = k*adjust*i*Math.sin(2*Math.PI*k/50);
				}
				else if (l==34)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.cos(2*Math.PI*k/50);
					y = k*adjust*i*Math.cos(2*Math.PI*k/50);
				}
				else if (l==36)
				{
					z=(k*k*k-k*3*k)*adjust;
					x=(k*3*k-k*6)*adjust;
					y=100000*adjust*k*Math.cos(2*Math.PI*k/i);
		    	}
				else if (l==37)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==38)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.sin(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==42)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.cos(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==43)
				{
					z = (6*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.cos(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==44)
				{
					z = (6*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.cos(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
				}
				else if (l==45)
				{
					z = (6*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==46)
				{
					z = (6*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==47)
				{
					z = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==48)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = k*adjust*i*Math.tan(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
				}
				else if (l==49)
				{
					z = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					x = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==50)
				{
					z = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					x = (9*k-3*k*k)*adjust*Math.tan(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==51)
				{
					z = (k*k*k-k*3*k+k*9)*adjust*Math.tan(2*Math.PI*k/50);
					x = (9*k-3*k*k)*adjust*Math.sin(2*Math.PI*k/50);
					y = (9*k-3*k*k)*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==53)
				{
					// z rises by adjust per unit of k while x and y circle at radius 10·adjust,
					// giving a helix with one turn per 50 units of k; l == 62 uses the same
					// formula.
					z = k*adjust;
					x = 10*adjust*Math.sin(2*Math.PI*k/50);
					y = 10*adjust*Math.cos(2*Math.PI*k/50);
				} 	
				else if (l==55)
				{
					z = k*adjust;
					x = 10*adjust*Math.sin(2*Math.PI*k/50);
					y = 10*adjust*Math.tan(2*Math.PI*k/50);
				}
				else if (l==56)
				{
					z = k*adjust;
					x = 10*adjust*Math.cos(2*Math.PI*k/50);
					y = 10*adjust*Math.tan(2*Math.PI*k/50);
				}
				else if (l==57)
				{
					z = k*adjust;
					x = 10*adjust*Math.tan(2*Math.PI*k/50);
					y = 10*adjust*Math.tan(2*Math.PI*k/50);
				}
				else if (l==54)
				{
					z = k*adjust*Math.cos(2*Math.PI*k/50);
					x = 100*adjust*Math.tan(2*Math.PI*k/50);
					y = 100*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==52)
				{
					z = k*adjust;
					// tan is added to sin in x only, stretching the circle sideways; l == 58
					// weights that tan term by 0.3.
					x = 10*adjust*(Math.sin(2*Math.PI*k/50)+Math.tan(2*Math.PI*k/50));
					y = 10*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==58)
				{
					z = k*adjust;
					x = 10*adjust*(Math.sin(2*Math.PI*k/50)+0.3*Math.tan(2*Math.PI*k/50));
					y = 10*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==59)
				{
					// g starts at 0 and halving keeps it 0, so the second terms become 3·sin 0 = 0
					// and 3·cos 0 = 3. The result is a circle of radius 100·adjust centred
					// 300·adjust along y, taking one turn over the range of k.
					g=g/2;
					z = k*adjust;
					x = 100*adjust*(Math.sin(2*Math.PI*k/i)+3*Math.sin(2*Math.PI*g/50));
					y = 100*adjust*(Math.cos(2*Math.PI*k/i)+3*Math.cos(2*Math.PI*g/50));
				}
				else if (l==60)
				{
					// With g still 0, x gains 3·cos 0 = 3 and y gains 3·tan 0 = 0, which shifts
					// the circle 300·adjust along x.
					g=g/2;
					z = k*adjust;
					x = 100*adjust*(Math.sin(2*Math.PI*k/i)+3*Math.cos(2*Math.PI*g/50));
					y = 100*adjust*(Math.cos(2*Math.PI*k/i)+3*Math.tan(2*Math.PI*g/50));
				}
				else if (l==61)
				{
					// h starts at 0 and tripling keeps it 0, so x reduces to 100·adjust·sin(2πk/i)
					// and the points form a plain circle.
					h=h*3;
					z = k*adjust;
					x = 100*adjust*(Math.sin(2*Math.PI*k/i)+3*Math.sin(2*Math.PI*h/50));
					y = 100*adjust*Math.cos(2*Math.PI*k/i);
				}
				else if (l==62)
				{
					z = k*adjust;
					x = 10*adjust*Math.sin(2*Math.PI*k/50);
					y = 10*adjust*Math.cos(2*Math.PI*k/50);
				}
				else if (l==64)
				{
					// This is the same formula as l == 1.
					z = adjust*(5-j*l*0.01*k)*Math.sin(2*Math.PI*k/50f);
					x = adjust*(5-j*l*0.01*k)*Math.cos(2*Math.PI*k/50f);
					y = adjust*(5-j*l*0.01*k)*Math.sin(2*Math.PI*k/50f);
				}
				
				
				
				// Drops the extra sample that occurs when size does not divide i, so coords is
				// never indexed past totalN - 1.
				if (verticeCounter < totalN)
				{
					coords[verticeCounter][0]=(float)x;
					coords[verticeCounter][1]=(float)y;
					coords[verticeCounter][2]=(float)z;
					verticeCounter++;
				}
			} //End of k Loop
		 
		} //End of j loop
		
		// flatten coords into x,y,z triples
		int vcount = 0;
		// vcount equals 3*s at the top of each pass, so row s lands at positions 3s to 3s+2.
		for (int s =0; s < totalN; s++)
		{
			vertices[vcount] = coords[s][0];
			vcount++;
			vertices[vcount] = coords[s][1];
			vcount++;
			vertices[vcount] = coords[s][2];
			vcount++;
			
		}
        
    }  
    

	/**
	 * Returns the array held by this object itself, so callers share it; its length is 3*totalN.
	 */
	public float[] getVertices()
	{
		return vertices;
	}
 
    
}
