/*
 * Draws a set of distinct lottery numbers from 1 to totalNumber-1 with one of three strategies and
 * returns them sorted ascending. Generate calls TryToAddNumber repeatedly. That method picks a
 * candidate by type and keeps it only if it is in range and new. After too many draws,
 * FillWithSafetyNumbers completes the set deterministically. One Random per instance serves all
 * draws, and for the astrological type it is seeded from dates.
 */
package com.dalvivan.luckylottonumbers.business;

import com.dalvivan.luckylottonumbers.dto.LottoDataDTO;
import com.dalvivan.luckylottonumbers.utility.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class LottoGenerator {

	private ArrayList<Integer> numbers;
	private Random random;
	private static int maxAttempts = 100;
	private static int noSplitLimit = 31;
	private static int possibleLow = 7;
	private static int possibleHigh = 11;
	private LottoDataDTO lottoData;	
	
	private static int[] oftenNumbers = {5,7,13,21};
	
	private ArrayList<Integer> excludeNumbers = new ArrayList<Integer>();
	
	
	public LottoGenerator(LottoDataDTO _lottoData){
		
		for(int i=0; i<oftenNumbers.length; i++){
			excludeNumbers.add(oftenNumbers[i]);
		}		
		
		lottoData = _lottoData;
		numbers = new ArrayList<Integer>();
		
		// With a fixed seed, the same birth date on the same calendar day gives the same numbers.
		// Calendar.MONTH counts from 0.
		if(this.lottoData.type == Constant.LottoType.Astro){
			
			// seed depends on birth date and today's date
			int todayDay = Calendar.getInstance().get(Calendar.DATE);
			int todayMonth = Calendar.getInstance().get(Calendar.MONTH);
			int todayYear = Calendar.getInstance().get(Calendar.YEAR);			
			int seed = 365 * todayYear + 30 * todayMonth + todayDay;
			
			random = new Random(this.lottoData.dateOfBirth - seed);
			
		}else{
			random = new Random();
		}
	
	}
	
	public ArrayList<Integer> Generate(){
		
		int attemptsCount = 0;
		int index = 0;
		
		// At most 101 draws are tried (attemptsCount 0 through 100), and rejected draws count too.
		while(index < lottoData.numberOfFields && attemptsCount <= maxAttempts){
			
			boolean isGenerated = TryToAddNumber(index);
			
			if(isGenerated){
				index++;
			}			
			attemptsCount++;
		}
		
		 if(attemptsCount > maxAttempts){
			FillWithSafetyNumbers(index);
		}
		
		if(numbers.size() > 1){
			Collections.sort(numbers,new IntegerComparator());
		}
		
		return numbers;
	}
	
	private boolean TryToAddNumber(int index){
		
		int number = 0;
		boolean result = false;
		
		switch(lottoData.type){
			case Constant.LottoType.Astro:
				number = GenerateAstrological();
				break;
			case Constant.LottoType.Random:
				number = GenerateRandom();
				break;
			case Constant.LottoType.Split:
				number = GenerateNoSplit(index);
				break;
			default:
				break;
		}
		
		// nextInt yields 0 to totalNumber-1, so the 0 check drops one value. Repeats are rejected,
		// which keeps the set distinct.
		if(number > 0 && number < lottoData.totalNumber && !numbers.contains(number)){
			numbers.add(number);
			result = true;
		}		
		
		return result;
	}
	
	private void FillWithSafetyNumbers(int index){
		
		int previousValue = 0;
		
		if(index>0){
			// numbers holds exactly index entries here, so this is the last accepted number.
			previousValue = numbers.get(index - 1);
		}
		
		for(int i = index; i<lottoData.numberOfFields; i++){
			
			int offset = 1;
			boolean isFilled = false;

			
			while(!isFilled){
				
				// Walks upward and wraps past the top, skipping 0 and taken numbers. With
				// totalNumber 50 and previous 49, offset 1 gives 0, which is skipped, and offset 2
				// gives 1. The loop ends only if a free number exists in the pool.
				int newNumber = (previousValue + offset) % lottoData.totalNumber;
				
				if(newNumber > 0 && !numbers.contains(newNumber)){
					numbers.add(newNumber);
					previousValue = newNumber;
					isFilled = true;
				}
				
				offset++;
				
			}
		}		
		
	}
	
	private int GenerateAstrological(){
		
		// Same draw as GenerateRandom; only the seeding of the Random differs.
		return random.nextInt(lottoData.totalNumber);
		
	}
	
	private int GenerateRandom(){
		return random.nextInt(lottoData.totalNumber);
	}
	
	
	private int GenerateNoSplit(int index){
		
		// For totalNumber 50, thresh is (50-31-1)/3 = 6. Fields 0 to 5 then come from 31..49 and
		// later fields from 12..30.
		int thresh = (lottoData.totalNumber - noSplitLimit - 1)/3; 
		
		int result = 0;
		
		if(lottoData.totalNumber > noSplitLimit){
			
			if(index < thresh){			
				result = GenerateAboveNosplitLimit();
			}else{
				result = GenerateBetweenLowAnHigh();
			}	
			
		}else{
			result = GenerateForSmallPool();
		}
		
		return result;		
	}
	
	private int GenerateAboveNosplitLimit(){
		
		int range = lottoData.totalNumber - noSplitLimit;		
		int result = random.nextInt(range) + noSplitLimit; 
		
		return result;		
	}
	
	private int GenerateBetweenLowAnHigh(){
		
		int range = noSplitLimit - possibleHigh - 1;		
		int result = random.nextInt(range) + possibleHigh + 1;		
		
		return result;
	}
	
	
	private int GenerateForSmallPool(){
		
		int newNumber = random.nextInt(lottoData.totalNumber);		
		int attempts = 0;
		
		
		// Redraws while the number is 5, 7, 13 or 21, up to 100 times, then returns the last draw
		// anyway. A 0 is left for TryToAddNumber to reject.
		while(excludeNumbers.contains(newNumber) && attempts < maxAttempts){
			newNumber = random.nextInt(lottoData.totalNumber);
			attempts++;
		}
			
		return newNumber; 
	}
	
	
	public class IntegerComparator implements Comparator<Integer>{

		@Override
		public int compare(Integer object1, Integer object2) {
			return object1.compareTo(object2);
		}
		
	}
}
