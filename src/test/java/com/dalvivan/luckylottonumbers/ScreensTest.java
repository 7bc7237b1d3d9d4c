/*
 * Opens the saved-data, analysis, chances, help and about screens and checks what each one shows.
 * open chains MainActivityTest.chooseMenu and start, so each screen is reached through the main
 * menu as a user would; save writes rows straight through Numbers before the list screen opens,
 * and rowOf finds a list row by its shown name. The analysis test replaces the singleton's current
 * set before opening its screen, because that screen reads the set at start.
 */
package com.dalvivan.luckylottonumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivan.luckylottonumbers.dto.NumberDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;
import com.dalvivan.luckylottonumbers.facade.Numbers;
import com.dalvivan.luckylottonumbers.ui.ListViewObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static Activity open(Activity main, String menuTitle) throws Exception {
		return MainActivityTest.start(MainActivityTest.chooseMenu(main, menuTitle));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Only the two number strings are set; insert must still report success.
	 */
	private static void save(Activity activity, String numbers, String extras) {
		NumberDTO row = new NumberDTO();
		row.setNumbers(numbers);
		row.setExtraNumbers(extras);
		assertTrue(new Numbers(activity).insert(row));
	}

	private static int rowOf(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((ListViewObject) list.getAdapter().getItem(i)).getName().equals(name))
				return i;
		// -1 means no row shows that name, which the delete check relies on.
		return -1;
	}

	@Test
	public void savedDataListsSetsAndDeletesOne() throws Exception {
		Activity main = MainActivityTest.launch();
		// A row with extras is listed as "numbers & extras", and one with an empty extra string as
		// the numbers alone.
		save(main, "3,17,42,50,51", "5");
		save(main, "4,18,43,52,53", "");

		Activity saved = open(main, "Saved Data");
		ListView list = (ListView) saved.findViewById(R.id.saved_data_listview);
		assertTrue(rowOf(list, "4,18,43,52,53") >= 0);
		int row = rowOf(list, "3,17,42,50,51 & 5");
		assertTrue(row >= 0);

		// The row view is built directly from the adapter so its delete button can be clicked
		// without a list layout pass.
		View rowView = list.getAdapter().getView(row, null, list);
		rowView.findViewById(R.id.saved_list_item_image_button).performClick();

		assertEquals("Numbers removed", ShadowToast.getTextOfLatestToast());
		// The list is read again after the delete, and the table is checked as well as the screen.
		list = (ListView) saved.findViewById(R.id.saved_data_listview);
		assertEquals(-1, rowOf(list, "3,17,42,50,51 & 5"));
		for (NumberDTO number : new Numbers(main).getAllNumbers())
			assertTrue(!number.getNumbers().equals("3,17,42,50,51"));
	}

	@Test
	public void analysisShowsTheCurrentSet() throws Exception {
		Activity main = MainActivityTest.launch();
		// The set is swapped before the screen opens: 3, 17, 42 and 5 give 3 odds, 1 even, 3
		// primes and a sum of 67, and day 67 = 31 + 28 + 8 is 8 March.
		ApplicationController.instance().getDataDTO().setNumbers(new ArrayList<Integer>(Arrays.asList(3, 17, 42)));
		ApplicationController.instance().getDataDTO().setExtraNumbers(new ArrayList<Integer>(Arrays.asList(5)));

		Activity analysis = open(main, "Numbers Analysis");

		assertEquals("3", text(analysis, R.id.anaylysis_number_of_odds));
		assertEquals("1", text(analysis, R.id.anaylysis_number_of_evens));
		assertEquals("3", text(analysis, R.id.anaylysis_number_of_primes));
		assertEquals("67", text(analysis, R.id.anaylysis_total_sum));
		assertEquals("8 March", text(analysis, R.id.anaylysis_astrological_date));
	}

	@Test
	public void chancesListsEachMatchCountUnderItsAdditionalHeader() throws Exception {
		Activity chances = open(MainActivityTest.launch(), "Chances to Win");

		LinearLayout rows = (LinearLayout) chances.findViewById(R.id.chances_control_holder);
		// Default settings of 5 of 59 and 1 of 35, with the one-additional block first; each row
		// there is the plain odds times 35, for example 59 * 35 = 2065.
		String[] expected = { "match 1 additional number and", "match 5 numbers = 1 in 175223510",
				"match 4 numbers = 1 in 15929410", "match 3 numbers = 1 in 1137815", "match 2 numbers = 1 in 59885",
				"match 1 number = 1 in 2065", "match 0 additional number and", "match 5 numbers = 1 in 5006386",
				"match 4 numbers = 1 in 455126", "match 3 numbers = 1 in 32509", "match 2 numbers = 1 in 1711",
				"match 1 number = 1 in 59" };
		assertEquals(expected.length, rows.getChildCount());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], ((TextView) rows.getChildAt(i)).getText().toString());
	}

	@Test
	public void helpShowsItsText() throws Exception {
		Activity help = open(MainActivityTest.launch(), "Help");

		assertTrue(text(help, R.id.help_textview).startsWith("Your Lucky Lotto Numbers application helps you"));
	}

	@Test
	public void aboutShowsItsText() {
		// About is built directly, because its menu entry opens a dialog rather than this
		// activity.
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

		assertTrue(text(about, R.id.about_textview).contains("Version: 2.0.0"));
	}
}
