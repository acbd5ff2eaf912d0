package morph.galaxyh;

import java.util.Random;

public class RandomLibrary
{
    
	/**
     * Maps a random int onto min..max
     * by dividing it by a scaled step.
     */
	public static int Intervall(Random ran, int min, int max)
	{
       if (min == max) return min;
       // Example with min 0 and max 10: the half-span is -5 and the step is -429496729. The
       // quotient then lies in -5..5, so the result is 0..10.
       int step = Integer.MAX_VALUE/  ( (min-(max+1)) /2);         
     
       //LEAVE THIS AS "NEXTINT", NOT "%" OR "/" ITS NOT THE SAME !!!
       int x = ran.nextInt()/step + ( (min-(max+1)) /2); 
		
	   return min - x;
    }  
}
