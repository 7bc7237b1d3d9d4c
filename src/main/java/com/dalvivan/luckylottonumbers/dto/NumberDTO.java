package com.dalvivan.luckylottonumbers.dto;

/**
 * One saved row of the number_list table. Numbers and ExtraNumbers hold comma-joined values such
 * as "3,17,42".
 */
public class NumberDTO {

	private int numberID;

	private String numbers;

	private String extraNumbers;

	private String status;

	public int getNumberID() {
		return numberID;
	}

	public void setNumberID(int numberID) {
		this.numberID = numberID;
	}

	public String getNumbers() {
		return numbers;
	}

	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}

	public String getExtraNumbers() {
		return extraNumbers;
	}

	public void setExtraNumbers(String extraNumbers) {
		this.extraNumbers = extraNumbers;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
