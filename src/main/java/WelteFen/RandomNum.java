/*
 * Returns random ints in an inclusive range by redrawing 15-bit values until one fits.
 */
package WelteFen;

import java.util.Random;

public class RandomNum extends Random 
{	
	public RandomNum() 
	{
	}
	
	public int next(int min, int max)
	{
		int temp = 0;
		temp = super.next(15);
		while(!(temp>=min && temp<=max))			
		{
			temp = super.next(15);
		}
		return temp;
	}
}
