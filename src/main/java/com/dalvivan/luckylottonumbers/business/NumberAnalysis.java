/*
 * Summarizes a drawn set. It merges the main and extra numbers, counts odd, even and prime values,
 * sums them, and maps the sum onto a month and day. Results are read through the getters after
 * calculate. The counters are never reset, so a second calculate on the same instance adds to the
 * first.
 */
package com.dalvivan.luckylottonumbers.business;

import com.dalvivan.luckylottonumbers.dto.DataDTO;

import java.util.ArrayList;

public class NumberAnalysis {

	private int numberOdds;
	private int numberEven;
	private int numberPrime;
	private int sum;
	private int astrologicDay;
	private int astrologicalMonth;
	private static int[] PRIME_NUMBERS = new int[]{2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89};
	public static int[] NUMBERS_OF_DAYS = new int[]{31,28,31,30,31,30,31,31,30,31,30,31};
	
	
	public int getNumberOdds(){
		return numberOdds;
	}
	
	public int getNumberEven(){
		return numberEven;
	}
	
	public int getNumberPrime(){
		return numberPrime;
	}
	
	public int getSum(){
		return sum;
	}
	
	public int getAstrologicDay(){
		return astrologicDay;
	}
	
	public int getAstrologicalMonth(){
		return astrologicalMonth;
	}
	
	public void calculate(DataDTO _dataDTO){
		
		ArrayList<Integer> numbers = _dataDTO.getNumbers();
		ArrayList<Integer> numbersExtra = _dataDTO.getExtraNumbers();
		ArrayList<Integer> numbersAll = new ArrayList<Integer>();
		
		
		
		for(int i=0; i<numbers.size(); i++){
			numbersAll.add(numbers.get(i));	
		}
		
		for(int i=0; i<numbersExtra.size(); i++){
			numbersAll.add(numbersExtra.get(i));	
		}
		
		for(int i=0; i<numbersAll.size(); i++){
			sum+=numbersAll.get(i);
			
			if(numbersAll.get(i) % 2 == 0){
				numberEven++;
			}else{
				numberOdds++;
			}
			
			// The table stops at 89, so larger primes are not counted.
			if(IsPrime(numbersAll.get(i))){
				numberPrime++;
			}
			
		}
		
		// sum % 365 keeps the value in 0..364, which the month table (365 days in all) always
		// covers, so the loop in GetAstro always breaks.
		int day = sum % 365;
		GetAstro(day);
		
	}
	
	private boolean IsPrime(int number){
		boolean result = false;
		
		for(int i=0; i<PRIME_NUMBERS.length; i++){
			
			if(number == PRIME_NUMBERS[i]){
				result = true;
				break;
			}
			
		}
		
		return result;
	}
	
	// maps a day of the year to month index and day of month
	private void GetAstro(int day){
		
		astrologicalMonth = 0;
		astrologicDay = 1;
		
		for(int i=0; i<NUMBERS_OF_DAYS.length; i++){
			
			// Subtracts month lengths until the rest is not positive. For 40: after January it is
			// 9, then -19, giving month 1 and day 28-19 = 9.
			day -= NUMBERS_OF_DAYS[i];
			
			if(day <= 0){
				astrologicalMonth = i;
				astrologicDay = NUMBERS_OF_DAYS[i] + day;
				break;
			}
		}
	}
}
