/*
 * Persists the configuration settings in the app's private SharedPreferences file and reads them
 * back into a ConfigurationSettingsDTO. Save and Load must use the same key strings. Renaming a
 * key on one side makes Load fall back to the default for that field.
 */
package com.dalvivan.luckylottonumbers.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;

public class Storage {
	
	private static final String PERSISTENT_STORE_ID_CHANCES = "com.dalvivan.luckylottonumbers.chances";
	private static final String PERSISTENT_STORE_ID_SETTINGS = "com.dalvivan.luckylottonumbers.settings";
	
	public static ConfigurationSettingsDTO Load(Context context){
		
		ConfigurationSettingsDTO objResult = new ConfigurationSettingsDTO();
		
		SharedPreferences settings = context.getSharedPreferences(PERSISTENT_STORE_ID_SETTINGS, Context.MODE_PRIVATE);
		
		// Each read passes the DTO's own field as the default. Keys that were never saved, as on
		// first start, keep the values ConfigurationSettingsDTO sets.
		objResult.birthDate = settings.getLong("birthDate", objResult.birthDate);
		objResult.generatorType = settings.getInt("generatorType",objResult.generatorType);
		objResult.isExtraSetRequired = settings.getBoolean("isExtraSetRequired", objResult.isExtraSetRequired);
		objResult.presettingsType = settings.getInt("presettingsType", objResult.presettingsType);
		objResult.selectedNumbersExtra = settings.getInt("selectedNumbersExtra", objResult.selectedNumbersExtra);
		objResult.selectedNumbersMain = settings.getInt("selectedNumbersMain", objResult.selectedNumbersMain);
		objResult.showNotification = settings.getBoolean("showNotification", objResult.showNotification);
		objResult.totalNumbersExtra = settings.getInt("totalNumbersExtra", objResult.totalNumbersExtra);
		objResult.totalNumbersMain = settings.getInt("totalNumbersMain", objResult.totalNumbersMain);
		
		return objResult;
	}
	
	public static boolean Save(ConfigurationSettingsDTO data,Context context){
		
		SharedPreferences settings = context.getSharedPreferences(PERSISTENT_STORE_ID_SETTINGS, Context.MODE_PRIVATE);
		// All nine values go into one editor so they are applied together on commit.
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putLong("birthDate", data.birthDate);
		editor.putInt("generatorType", data.generatorType);
		editor.putBoolean("isExtraSetRequired", data.isExtraSetRequired);
		editor.putInt("presettingsType", data.presettingsType);
		editor.putInt("selectedNumbersExtra", data.selectedNumbersExtra);
		editor.putInt("selectedNumbersMain", data.selectedNumbersMain);
		editor.putBoolean("showNotification", data.showNotification);
		editor.putInt("totalNumbersExtra", data.totalNumbersExtra);
		editor.putInt("totalNumbersMain", data.totalNumbersMain);
		
		// commit writes the whole batch to storage synchronously, so a Load right after sees all
		// nine values.
		editor.commit();
		
		return false;
		
	}

}
