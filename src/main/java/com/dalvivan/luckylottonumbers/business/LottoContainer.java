/*
 * Builds one generator setup for the main pool and one for the extra pool from the configuration,
 * runs them, and holds the resulting number lists. Init copies the settings and empties both
 * lists. Generate then replaces them, drawing the extra list only when the configuration asks for
 * it. GetLottoType turns a type description into the generator type code.
 */
package com.dalvivan.luckylottonumbers.business;

import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.dto.LottoDataDTO;
import com.dalvivan.luckylottonumbers.utility.Constant;

import java.util.ArrayList;

public class LottoContainer {
	
	private ArrayList<Integer> numbers;
	private ArrayList<Integer> numbersExtra;
	private LottoDataDTO dataRegular;
	private LottoDataDTO dataExtra;
	private boolean isExtraSetRequired;
	
	public LottoContainer(ConfigurationSettingsDTO data){
		dataRegular = new LottoDataDTO();
		dataExtra = new LottoDataDTO();
		
		Init(data);
	}
	
	public void Init(ConfigurationSettingsDTO data){
		
		dataRegular.dateOfBirth = data.birthDate;
		dataRegular.type = data.generatorType;
		dataRegular.numberOfFields = data.selectedNumbersMain;
		// The +1 makes the bound exclusive. The generator keeps only numbers above 0 and below
		// totalNumber, so a pool of 49 yields 1 to 49.
		dataRegular.totalNumber = data.totalNumbersMain + 1;
		
		this.isExtraSetRequired = data.isExtraSetRequired;
		
		dataExtra.dateOfBirth = data.birthDate;
		dataExtra.type = data.generatorType;
		dataExtra.numberOfFields = data.selectedNumbersExtra;
		dataExtra.totalNumber = data.totalNumbersExtra + 1;
		
		numbers = new ArrayList<Integer>();
		numbersExtra = new ArrayList<Integer>();
	}
	
	public ArrayList<Integer> getNumbers(){
		return this.numbers; 
	}
	
	public ArrayList<Integer> getNumbersExtra(){
		return this.numbersExtra; 
	}
	
	public void Generate(){
		
		LottoGenerator generatorRegular = new LottoGenerator(dataRegular);
		numbers = generatorRegular.Generate();
		
		// Without an extra set, numbersExtra keeps the empty list from Init.
		if(isExtraSetRequired){
			LottoGenerator generatorExtra = new LottoGenerator(dataExtra);
			numbersExtra = generatorExtra.Generate();
		}
	}
	
	/**
	 * The match ignores case, and any unknown text falls back to Random. A null description throws
	 * NullPointerException.
	 */
	public static int GetLottoType(String description){
		
		int result = Constant.LottoType.Random;
		
		if(description.equalsIgnoreCase(Constant.LottoTypeDescription.Astrologic)){
			result = Constant.LottoType.Astro;
		}else if(description.equalsIgnoreCase(Constant.LottoTypeDescription.Random)){
			result = Constant.LottoType.Random;
		}else if(description.equalsIgnoreCase(Constant.LottoTypeDescription.Lucky)){
			// The Lucky description selects the Split generator.
			result = Constant.LottoType.Split;
		}
		
		return result;
	}
}
