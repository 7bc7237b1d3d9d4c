/*
 * Single shared entry point the UI uses to load settings, generate a fresh set of main and extra
 * numbers, and save or delete stored sets. setContext must come first, then initApplication,
 * because it fills configurationData and chancesData, which generate, setSettings and
 * getChancesData rely on. The latest generated set lives in _dataDTO, and it is both what save
 * writes and what the drawing code reads.
 */
package com.dalvivan.luckylottonumbers.facade;

import android.content.Context;

import com.dalvivan.luckylottonumbers.business.ChancesData;
import com.dalvivan.luckylottonumbers.business.LottoContainer;
import com.dalvivan.luckylottonumbers.business.NumberAnalysis;
import com.dalvivan.luckylottonumbers.business.Storage;
import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.dto.DataDTO;
import com.dalvivan.luckylottonumbers.dto.NumberDTO;
import com.dalvivan.luckylottonumbers.utility.Constant;

import java.util.ArrayList;

public class ApplicationController {
	private Context _context;
	private DataDTO _dataDTO;

	private static ApplicationController _instance;
	private static Object _syncLock = new Object();

	private LottoContainer generator;
	private ConfigurationSettingsDTO configurationData;
	private ChancesData chancesData;

	private ApplicationController() {
	}

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static ApplicationController instance() {
		if (_instance == null) {
			synchronized (_syncLock) {
				_instance = new ApplicationController();
			}
		}
		return _instance;
	}

	public Context getContext() {
		return _context;
	}

	public void setContext(Context context) {
		this._context = context;
	}

	public void initApplication() {

		configurationData = Storage.Load(_context);
		chancesData = new ChancesData();
		chancesData.Calculate(configurationData);
		generate();
	}

	/**
	 * Each call replaces the generator and _dataDTO, so the previous set is dropped.
	 */
	public void generate() {
		generator = new LottoContainer(configurationData);
		generator.Generate();
		_dataDTO = new DataDTO();
		ArrayList<Integer> mainArray = generator.getNumbers();
		ArrayList<Integer> extraArray = generator.getNumbersExtra();
		_dataDTO.setNumbers(mainArray);
		_dataDTO.setExtraNumbers(extraArray);

	}

	public DataDTO getDataDTO() {
		return _dataDTO;
	}

	public boolean save() {

		Numbers numbersEntity = new Numbers(_context);
		NumberDTO numberDTO = new NumberDTO();
		// Each number is followed by the delimiter, then the last character is cut off. For [3,
		// 17, 42] with a comma delimiter this gives "3,17,42".
		String numbers = "";
		for (int item : _dataDTO.getNumbers()) {
			numbers += item;
			numbers += Constant.General.NUMBER_DELIMITER;
		}

		numbers = numbers.substring(0, numbers.length() - 1);
		numberDTO.setNumbers(numbers);

		String extraNumbers = "";
		// An empty extra list is stored as an empty string; trimming an empty string would throw,
		// hence the size check.
		if (_dataDTO.getExtraNumbers().size() > 0) {
			for (int item : _dataDTO.getExtraNumbers()) {
				extraNumbers += item;
				extraNumbers += Constant.General.NUMBER_DELIMITER;
			}

			extraNumbers = extraNumbers.substring(0, extraNumbers.length() - 1);
		}
		numberDTO.setExtraNumbers(extraNumbers);
		// Status is not set here; Numbers.insert sets it.
		return numbersEntity.insert(numberDTO);
	}

	public boolean delete(NumberDTO numberToDelete) {
		Numbers numbersEntity = new Numbers(_context);
		return numbersEntity.delete(numberToDelete);
	}

	public ConfigurationSettingsDTO getSettings() {
		return Storage.Load(_context);
	}

	/**
	 * Persists the settings and makes them current; chancesData must already exist from
	 * initApplication.
	 */
	public void setSettings(ConfigurationSettingsDTO settings) {
		Storage.Save(settings, _context);

		// Load newest settings:
		configurationData = settings;
		// The new generator is not run here, so the shown set changes only on the next generate
		// call.
		this.generator = new LottoContainer(configurationData);
		this.chancesData.Calculate(configurationData);
	}

	public long[] getChancesData() {
		return chancesData.getChances();
	}

	/**
	 * Builds a fresh analysis of the current set on every call.
	 */
	public NumberAnalysis getNumberAnalysis() {
		NumberAnalysis result = new NumberAnalysis();
		result.calculate(_dataDTO);

		return result;
	}
}
