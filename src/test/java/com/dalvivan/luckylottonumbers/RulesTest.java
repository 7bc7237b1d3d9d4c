/*
 * Checks the business rules without the screens: the odds from ChancesData, the astrologic and
 * lucky modes of LottoGenerator, NumberAnalysis's counts, ConfigurationRepository's index lookup
 * and the Storage round trip. lottery builds the settings DTO the odds and storage tests feed in,
 * and generatorData builds the generator's input. generatorData stores total + 1 as totalNumber,
 * so each test names the highest number and the generator gets one more. The Robolectric runner
 * supplies the application Context that Storage needs.
 */
package com.dalvivan.luckylottonumbers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvivan.luckylottonumbers.business.ChancesData;
import com.dalvivan.luckylottonumbers.business.LottoGenerator;
import com.dalvivan.luckylottonumbers.business.NumberAnalysis;
import com.dalvivan.luckylottonumbers.business.Storage;
import com.dalvivan.luckylottonumbers.data.ConfigurationRepository;
import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.dto.DataDTO;
import com.dalvivan.luckylottonumbers.dto.LottoDataDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static ConfigurationSettingsDTO lottery(int total, int pick, int extraTotal, int extraPick, boolean extraSet) {
		ConfigurationSettingsDTO data = new ConfigurationSettingsDTO();
		data.totalNumbersMain = total;
		data.selectedNumbersMain = pick;
		data.totalNumbersExtra = extraTotal;
		data.selectedNumbersExtra = extraPick;
		data.isExtraSetRequired = extraSet;
		return data;
	}

	@Test
	public void chancesWithoutAdditionalNumbers() {
		ChancesData chances = new ChancesData();
		chances.Calculate(lottery(49, 6, 0, 0, false));

		// Entry k - 1 holds C(49, k), the ways to match k of 49; for example C(49, 2) = 49 * 48 /
		// 2 = 1176.
		assertArrayEquals(new long[] { 49, 1176, 18424, 211876, 1906884, 13983816 }, chances.getChances());
	}

	@Test
	public void chancesWithAdditionalNumbersFillABlockPerAdditionalCount() {
		ChancesData chances = new ChancesData();
		chances.Calculate(lottery(50, 5, 11, 2, true));

		// C(50, k) for k = 1..5, the odds with no additional number matched.
		long[] main = { 50, 1225, 19600, 230300, 2118760 };
		long[] result = chances.getChances();
		// Three blocks of five, one for each additional match count from 0 to 2, each block the
		// main odds times C(11, b): 11 for one additional and 11 * 10 / 2 = 55 for two.
		assertEquals(15, result.length);
		for (int i = 0; i < 5; i++) {
			assertEquals(main[i], result[i]);
			assertEquals(main[i] * 11, result[5 + i]);
			assertEquals(main[i] * 55, result[10 + i]);
		}
	}

	private static LottoDataDTO generatorData(int type, int fields, int total, long birthDate) {
		LottoDataDTO data = new LottoDataDTO();
		data.type = type;
		data.numberOfFields = fields;
		// The generator receives one more than the highest number that may be drawn.
		data.totalNumber = total + 1;
		data.dateOfBirth = birthDate;
		return data;
	}

	@Test
	public void astrologicRepeatsForTheSameBirthDateOnTheSameDay() {
		// Type 0 is the astrologic mode; the same birth date on the same day must give the same
		// list, and a different birth date a different one.
		List<Integer> first = new LottoGenerator(generatorData(0, 6, 49, 315964800000L)).Generate();

		assertEquals(first, new LottoGenerator(generatorData(0, 6, 49, 315964800000L)).Generate());
		assertFalse(first.equals(new LottoGenerator(generatorData(0, 6, 49, 347500800000L)).Generate()));
	}

	@Test
	public void luckyPicksAboveItsSplitFirstThenBetweenLowAndHigh() {
		// A pool of 39 gives (40 - 31 - 1) / 3 = 2 picks from 31..39; the rest come from 12..30.
		List<Integer> numbers = new LottoGenerator(generatorData(2, 6, 39, 0)).Generate();

		// Counts the picks that come from the range above the split at 31.
		int above = 0;
		for (int number : numbers) {
			assertTrue(numbers.toString(), number >= 12 && number <= 39);
			if (number >= 31)
				above++;
		}
		assertEquals(numbers.toString(), 2, above);
		assertEquals(6, numbers.size());
	}

	@Test
	public void luckyOnASmallPoolAvoidsOftenDrawnNumbersUntilItMustFill() {
		// Seven picks from 1..30 must avoid 5, 7, 13 and 21 entirely.
		List<Integer> numbers = new LottoGenerator(generatorData(2, 7, 30, 0)).Generate();
		assertEquals(7, numbers.size());
		for (int often : new int[] { 5, 7, 13, 21 })
			assertFalse(numbers.toString(), numbers.contains(often));

		// Only 1..7 are free here and 5 and 7 are always rerolled, so the attempts run out and the
		// fallback fills the last two places.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), new LottoGenerator(generatorData(2, 7, 7, 0)).Generate());
	}

	@Test
	public void analysisCountsOddsEvensPrimesSumAndAstrologicalDate() {
		DataDTO set = new DataDTO();
		set.setNumbers(new ArrayList<Integer>(Arrays.asList(2, 9, 31, 59, 60)));
		set.setExtraNumbers(new ArrayList<Integer>(Arrays.asList(89)));
		NumberAnalysis analysis = new NumberAnalysis();

		// The extra numbers count too: odds are 9, 31, 59 and 89, evens 2 and 60, and 2 + 9 + 31 +
		// 59 + 60 + 89 = 250, which also serves as the day of the year.
		analysis.calculate(set);

		assertEquals(4, analysis.getNumberOdds());
		assertEquals(2, analysis.getNumberEven());
		// 2, 31, 59 and 89; 9 is not prime.
		assertEquals(4, analysis.getNumberPrime());
		assertEquals(250, analysis.getSum());
		// Day 250: 31+28+31+30+31+30+31+31 = 243, so the 7th of the ninth month.
		assertEquals(8, analysis.getAstrologicalMonth());
		// The month is zero-based, 8 standing for the ninth, while the day counts from 1.
		assertEquals(7, analysis.getAstrologicDay());
	}

	@Test
	public void indexOfALotteryTypeFallsBackToCustom() {
		// getIndex maps a lottery type id to its position in the data array, and the name at that
		// position is checked.
		assertEquals("US - Powerball", ConfigurationRepository.getData()[ConfigurationRepository.getIndex(500)].name);
		assertEquals("CAN - 6/49", ConfigurationRepository.getData()[ConfigurationRepository.getIndex(11)].name);
		assertEquals("US AZ - The Pick", ConfigurationRepository.getData()[ConfigurationRepository.getIndex(46)].name);
		// Ids with no entry of their own, 4242 here, land on position 67, the same position as id
		// 1000.
		assertEquals(67, ConfigurationRepository.getIndex(1000));
		assertEquals(67, ConfigurationRepository.getIndex(4242));
	}

	@Test
	public void storageSavesAndLoadsEverySetting() {
		// Every field gets a value of its own so a swapped or missing key in Storage shows up on
		// load.
		ConfigurationSettingsDTO data = lottery(42, 6, 9, 1, false);
		data.birthDate = 315964800000L;
		data.generatorType = 0;
		data.presettingsType = 41;
		data.showNotification = false;

		Storage.Save(data, RuntimeEnvironment.getApplication());
		ConfigurationSettingsDTO loaded = Storage.Load(RuntimeEnvironment.getApplication());

		assertEquals(315964800000L, loaded.birthDate);
		assertEquals(0, loaded.generatorType);
		assertEquals(42, loaded.totalNumbersMain);
		assertEquals(6, loaded.selectedNumbersMain);
		assertEquals(9, loaded.totalNumbersExtra);
		assertEquals(1, loaded.selectedNumbersExtra);
		assertEquals(41, loaded.presettingsType);
		assertFalse(loaded.isExtraSetRequired);
		assertFalse(loaded.showNotification);
	}
}
