package com.dalvivan.luckylottonumbers.dto;

import java.util.ArrayList;

/**
 * The currently generated set: the main numbers and the additional (extra) numbers.
 */
public class DataDTO {

	private ArrayList<Integer> numbers = new ArrayList<Integer>();

	private ArrayList<Integer> extraNumbers = new ArrayList<Integer>();

	public ArrayList<Integer> getNumbers() {
		return numbers;
	}

	public void setNumbers(ArrayList<Integer> numbers) {
		this.numbers = numbers;
	}

	public ArrayList<Integer> getExtraNumbers() {
		return extraNumbers;
	}

	public void setExtraNumbers(ArrayList<Integer> extraNumbers) {
		this.extraNumbers = extraNumbers;
	}
}
