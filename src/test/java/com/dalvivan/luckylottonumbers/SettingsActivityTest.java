/*
 * Exercises the settings screen: the lottery preset and generator spinners, the four size
 * spinners, the birth-date picker, and save and cancel. Before each test the real-selection
 * property is set, main is launched and settings is opened through its menu; after each test the
 * property is cleared. pick sets a spinner and idles the main looper so the layout pass delivers
 * one selection event, then checks the choice stuck, while shown and assertSizes read the spinners
 * back. Saved values are checked through ApplicationController's settings and through what main
 * then shows and generates.
 */
package com.dalvivan.luckylottonumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	// Robolectric's AbsSpinner shadow calls the listener inside setSelection and the layout pass
	// calls it again; with this switch only the layout pass does, once, as on a device.
	private static final String REAL_SELECTION = "robolectric.useRealSpinnerSelection";

	private Activity main;
	private Activity settings;

	@Before
	public void openSettings() throws Exception {
		// Set before the activities start so their spinners are created with the switch on.
		System.setProperty(REAL_SELECTION, "true");
		main = MainActivityTest.launch();
		settings = MainActivityTest.start(MainActivityTest.chooseMenu(main, "Settings"));
	}

	@After
	public void restoreSpinners() {
		// Cleared so tests in other classes get Robolectric's usual spinner behaviour.
		System.clearProperty(REAL_SELECTION);
	}

	private Spinner spinner(int id) {
		return (Spinner) settings.findViewById(id);
	}

	private String shown(int id) {
		return spinner(id).getSelectedItem().toString();
	}

	/** A user's pick: the selection changes and the layout pass reports it. */
	private void pick(int id, String value) {
		Spinner spinner = spinner(id);
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).toString().equals(value))
				spinner.setSelection(i);
		// Runs the pending layout pass, which is where the selection listener fires.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(value, shown(id));
	}

	private void assertSizes(String main, String mainPick, String extra, String extraPick) {
		assertEquals(main, shown(R.id.settings_main_size_spinner));
		assertEquals(mainPick, shown(R.id.settings_main_selectged_size_spinner));
		assertEquals(extra, shown(R.id.settings_extra_size_spinner));
		assertEquals(extraPick, shown(R.id.settings_extra_selectged_size_spinner));
	}

	@Test
	public void opensWithTheStoredSettingsAndBirthDate() {
		assertEquals("US - Powerball", shown(R.id.settings_lottery_type_spinner));
		assertEquals("Random", shown(R.id.settings_generator_type_spinner));
		assertSizes("59", "5", "35", "1");

		Calendar today = Calendar.getInstance();
		// With no stored birth date the field shows today as month-day-year with a trailing space;
		// Calendar's month is zero-based, hence the + 1.
		String date = (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE) + "-" + today.get(Calendar.YEAR) + " ";
		assertEquals(date, ((EditText) settings.findViewById(R.id.settings_date_of_birth_control)).getText().toString());
	}

	@Test
	public void presetFillsTheSizesAndAHandChangeSwitchesToCustom() {
		pick(R.id.settings_lottery_type_spinner, "CAN - 6/49");
		assertSizes("49", "6", "0", "0");

		// A size chosen by hand turns the preset into Custom.
		pick(R.id.settings_main_size_spinner, "70");
		assertEquals("Custom", shown(R.id.settings_lottery_type_spinner));
		// Custom's own preset sizes are not copied over the hand-picked ones.
		assertSizes("70", "6", "0", "0");
	}

	@Test
	public void aPickThatKeepsASelectionLeavesTheNextPickWorking() {
		// Mega Millions keeps Powerball's main pick (5) and additional pick (1).
		pick(R.id.settings_lottery_type_spinner, "US - Mega Millions");
		assertSizes("75", "5", "15", "1");
		// Changing only the main pick size also switches the preset to Custom.
		pick(R.id.settings_main_selectged_size_spinner, "6");
		assertEquals("Custom", shown(R.id.settings_lottery_type_spinner));

		// A second hand change leaves Custom selected; a preset picked after it still applies.
		pick(R.id.settings_main_size_spinner, "70");
		pick(R.id.settings_lottery_type_spinner, "CAN - 6/49");
		assertSizes("49", "6", "0", "0");
	}

	@Test
	public void saveStoresTheSettingsAndTheAppFollowsThem() throws Exception {
		pick(R.id.settings_lottery_type_spinner, "CAN - 6/49");
		pick(R.id.settings_generator_type_spinner, "Lucky");
		settings.findViewById(R.id.settings_date_of_birth_control).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months are zero-based, so 0 is January and the field reads "1-5-1980 ".
		dialog.updateDate(1980, 0, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the date callback posted by the dialog run before the field is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1-5-1980 ", ((EditText) settings.findViewById(R.id.settings_date_of_birth_control)).getText().toString());

		settings.findViewById(R.id.settings_save_button).performClick();

		// A valid save closes the screen.
		assertTrue(settings.isFinishing());
		ConfigurationSettingsDTO stored = ApplicationController.instance().getSettings();
		assertEquals(49, stored.totalNumbersMain);
		assertEquals(6, stored.selectedNumbersMain);
		assertEquals(0, stored.totalNumbersExtra);
		assertEquals(0, stored.selectedNumbersExtra);
		// Lucky is stored as 2 and the CAN 6/49 preset as id 11, the same id RulesTest looks up.
		assertEquals(2, stored.generatorType);
		assertEquals(11, stored.presettingsType);
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(stored.birthDate);
		assertEquals(1980, birth.get(Calendar.YEAR));
		assertEquals(5, birth.get(Calendar.DATE));

		Activity chances = MainActivityTest.start(MainActivityTest.chooseMenu(main, "Chances to Win"));
		LinearLayout rows = (LinearLayout) chances.findViewById(R.id.chances_control_holder);
		// With no additional set there is one header and one row per match count from 6 down to 1;
		// row 1 is C(49, 6).
		assertEquals(1 + 6, rows.getChildCount());
		assertEquals("match 6 numbers = 1 in 13983816", ((TextView) rows.getChildAt(1)).getText().toString());

		main.findViewById(R.id.main_generate_button).performClick();
		List<Integer> numbers = ApplicationController.instance().getDataDTO().getNumbers();
		assertEquals(6, numbers.size());
		// The set is sorted, so its last number is the highest and must stay within 49.
		assertTrue(numbers.get(5) <= 49);
		assertEquals(0, ApplicationController.instance().getDataDTO().getExtraNumbers().size());
	}

	@Test
	public void anAdditionalPickAboveItsSetIsRefused() {
		// An additional set of 0 with a pick of 2 breaks the pick-within-set rule.
		pick(R.id.settings_extra_size_spinner, "0");
		pick(R.id.settings_extra_selectged_size_spinner, "2");

		settings.findViewById(R.id.settings_save_button).performClick();

		assertEquals("Additional Pick Size should be equal or lower than Additional Set Size", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
		// The refused save leaves the stored additional set at its default of 35.
		assertEquals(35, ApplicationController.instance().getSettings().totalNumbersExtra);
	}

	@Test
	public void cancelClosesWithoutSaving() {
		pick(R.id.settings_lottery_type_spinner, "CAN - 6/49");

		settings.findViewById(R.id.settings_cancel_button).performClick();

		assertTrue(settings.isFinishing());
		// The preset picked before cancel is not stored, so the main set stays at 59.
		assertEquals(59, ApplicationController.instance().getSettings().totalNumbersMain);
	}
}
