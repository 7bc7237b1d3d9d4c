/*
 * Computes a table of combination counts for a lottery: the ways to pick 1 to k numbers from the
 * main pool, followed by those counts multiplied by each extra-pool count. Calculate must run
 * before getChances, which returns null until then.
 */
package com.dalvivan.luckylottonumbers.business;

import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;

public class ChancesData {
	
	private long[] chances;
	
	
	public void Calculate(ConfigurationSettingsDTO data){
		
		// first block: main-set odds; following blocks: main-set odds combined with each extra-set count
		int chancesSize = data.selectedNumbersMain * (data.selectedNumbersExtra + 1);		
		chances = new long[chancesSize];
		
		int start = data.totalNumbersMain;
		int end = data.totalNumbersMain;
		int selectedEnd = 1;
		
		for(int i=0; i<data.selectedNumbersMain; i++){
			// Gives C(total, i+1). For total 49 and i=1, the product is 48*49 = 2352, divided by 2
			// gives 1176. The range product is formed before dividing, so it must fit in a long.
			chances[i] = factorial(start,end)/factorial(1,selectedEnd);
			selectedEnd++;
			start--;
		}
		
		if(data.isExtraSetRequired){
			
			long[] chancesExtra = new long[data.selectedNumbersExtra];
			start = data.totalNumbersExtra;
			end = data.totalNumbersExtra;
			selectedEnd = 1;
			
			for(int i=0; i<data.selectedNumbersExtra; i++){
				
				chancesExtra[i] = factorial(start,end)/factorial(1,selectedEnd);
				selectedEnd++;
				start--;
				
				int offset = (i + 1) * data.selectedNumbersMain;
				
				for(int j=0; j<data.selectedNumbersMain; j++){
					// Block i+1 holds main count j times extra count i. When no extra set is
					// needed these blocks stay 0.
					chances[offset + j] = chances[j] * chancesExtra[i];
				}
			}
		}
	}
	
	public long factorial(int start,int end) {
					
		long result = 1;
		for(int i=start; i<=end; i++){
			result = result * i;
		}
		
		return result;
	}
	
	public long[] getChances(){
		return this.chances;
	}
}
