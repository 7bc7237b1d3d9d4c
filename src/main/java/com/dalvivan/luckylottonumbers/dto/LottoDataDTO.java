package com.dalvivan.luckylottonumbers.dto;

/**
 * This class have to keep all properties which a full set of numbers have.
 */
public class LottoDataDTO {

	/**
	 * Plain holder with public fields. No values are set in this class.
	 */
	public int numberOfFields;

	public int type;

	public int totalNumber;

	// User birth date
	public long dateOfBirth;

}
