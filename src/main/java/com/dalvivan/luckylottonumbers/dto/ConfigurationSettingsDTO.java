package com.dalvivan.luckylottonumbers.dto;

import com.dalvivan.luckylottonumbers.data.ConfigurationRepository;
import com.dalvivan.luckylottonumbers.data.ConfigurationSettings;
import com.dalvivan.luckylottonumbers.utility.Constant;

import java.util.Calendar;

public class ConfigurationSettingsDTO {
	/**
	 * Defaults to the current time in milliseconds since the epoch.
	 */
	public long birthDate = Calendar.getInstance().getTime().getTime();

	public int totalNumbersMain;

	public int selectedNumbersMain;

	public int generatorType;

	public int totalNumbersExtra;

	public int selectedNumbersExtra;

	public boolean isExtraSetRequired;

	public int presettingsType;

	public boolean showNotification;

	public ConfigurationSettingsDTO() {
		// The defaults come from the US Powerball entry. presettingsType below is set to the same
		// type so the two agree.
		int index = ConfigurationRepository.getIndex(ConfigurationRepository.Lottery.US_Powerball);

		ConfigurationSettings[] dataArray = ConfigurationRepository.getData();

		ConfigurationSettings configurationSettings = dataArray[index];

		totalNumbersMain = configurationSettings.totalNumbersMain;
		selectedNumbersMain = configurationSettings.selectedNumbersMain;

		// How to generate
		generatorType = Constant.LottoType.Random;

		totalNumbersExtra = configurationSettings.totalNumbersExtra;

		selectedNumbersExtra = configurationSettings.selectedNumbersExtra;

		// Are extra numbers against the main numbers?
		isExtraSetRequired = true;

		presettingsType = ConfigurationRepository.Lottery.US_Powerball;

		showNotification = true;

	}
}
