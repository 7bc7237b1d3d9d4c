/*
 * Drives the launcher activity under Robolectric and checks the default lottery settings, the set
 * drawn at startup, generating, saving, the play link and the options menu. The static helpers
 * launch, start and chooseMenu are shared with the other test classes: launch resolves the
 * package's launch intent and hands it to start, and chooseMenu fires a menu entry and returns the
 * intent the activity started, which start can then open. current reads the set held by
 * ApplicationController's singleton, so each check sees whatever set the last generate left there.
 */
package com.dalvivan.luckylottonumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;

import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.dto.DataDTO;
import com.dalvivan.luckylottonumbers.dto.NumberDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;
import com.dalvivan.luckylottonumbers.facade.Numbers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that an explicit intent names, with that intent. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		// The target class is loaded by name from the intent's component, so this only works for
		// explicit intents such as the ones chooseMenu returns; an intent with no component would
		// throw here.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup runs the activity through its creation lifecycle, so its views exist before the
		// tests look them up.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the manifest's launcher activity with the intent a launcher sends. */
	static Activity launch() throws Exception {
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalvivan.luckylottonumbers"));
	}

	/** Picks an options menu entry by its title, from the menu the activity itself builds. */
	static Intent chooseMenu(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		// The menu is filled through onPrepareOptionsMenu, so an entry only counts here if the
		// activity adds it on that path.
		activity.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title)) {
				// The activity must report the entry as handled; the next started intent is null
				// when the entry opens something other than an activity, as About does.
				assertTrue(activity.onOptionsItemSelected(item));
				return shadowOf(activity).getNextStartedActivity();
			}
		}
		// Titles are compared exactly, case included, so a renamed entry ends up here.
		throw new AssertionError("no menu entry " + title);
	}

	private static DataDTO current() {
		return ApplicationController.instance().getDataDTO();
	}

	/**
	 * Checks the count, the range 1..total and a strictly rising order, which proves both sorting
	 * and no repeats: [3,17,42] passes, while [3,3,42] fails at index 2 because 3 < 3 is false.
	 */
	private static void assertValidSet(List<Integer> numbers, int count, int total) {
		assertEquals(count, numbers.size());
		for (int i = 0; i < numbers.size(); i++) {
			assertTrue(numbers.get(i) >= 1 && numbers.get(i) <= total);
			if (i > 0)
				assertTrue("sorted and distinct: " + numbers, numbers.get(i - 1) < numbers.get(i));
		}
	}

	@Test
	public void startsWithDefaultSettingsAndDrawsTheSet() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof MainActivity);

		ConfigurationSettingsDTO settings = ApplicationController.instance().getSettings();
		assertEquals(59, settings.totalNumbersMain);
		assertEquals(5, settings.selectedNumbersMain);
		assertEquals(35, settings.totalNumbersExtra);
		assertEquals(1, settings.selectedNumbersExtra);
		assertEquals(1, settings.generatorType);
		// The default lottery picks 5 of 59 plus 1 of 35.
		assertValidSet(current().getNumbers(), 5, 59);
		assertValidSet(current().getExtraNumbers(), 1, 35);

		View canvasView = activity.findViewById(R.id.main_image_control);
		// The view is laid out by hand to 600 by 400 so drawing has an area; the test passes as
		// long as drawing the set throws nothing.
		canvasView.layout(0, 0, 600, 400);
		canvasView.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void generateReplacesTheSet() throws Exception {
		Activity activity = launch();
		DataDTO before = current();

		activity.findViewById(R.id.main_generate_button).performClick();

		// Generate installs a new DataDTO instead of refilling the old one, so a reference taken
		// before the click no longer shows the current set.
		assertNotSame(before, current());
		assertValidSet(current().getNumbers(), 5, 59);
		assertValidSet(current().getExtraNumbers(), 1, 35);
	}

	@Test
	public void saveStoresTheSetAndSaysSo() throws Exception {
		Activity activity = launch();
		DataDTO set = current();
		// Joined the way saved rows store numbers, so the stored row can be compared as text.
		String numbers = join(set.getNumbers());
		String extras = join(set.getExtraNumbers());

		activity.findViewById(R.id.main_save_button).performClick();

		boolean found = false;
		// Any one matching row with status "A" is enough; other rows in the table are ignored.
		for (NumberDTO row : new Numbers(activity).getAllNumbers())
			found |= row.getNumbers().equals(numbers) && row.getExtraNumbers().equals(extras) && row.getStatus().equals("A");
		assertTrue("saved " + numbers + " & " + extras, found);
		assertEquals(activity.getString(R.string.item_successfully_saved), ShadowToast.getTextOfLatestToast());
	}

	private static String join(ArrayList<Integer> numbers) {
		StringBuilder text = new StringBuilder();
		for (int number : numbers)
			text.append(text.length() > 0 ? "," : "").append(number);
		return text.toString();
	}

	@Test
	public void playOpensTheLotteryPage() throws Exception {
		Activity activity = launch();

		activity.findViewById(R.id.main_play_button).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		// Only the action and the http scheme are checked, not the address itself.
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http", started.getData().getScheme());
	}

	@Test
	public void optionsMenuOpensEachScreenAndTheAboutDialog() throws Exception {
		Activity activity = launch();
		String[][] entries = { { "Settings", "SettingsActivity" }, { "Saved Data", "SavedDataActivity" },
				{ "Numbers Analysis", "AnalysisActivity" }, { "Chances to Win", "ChancesActivity" },
				{ "Help", "HelpActivity" } };
		// Each entry's title must open the activity class of the same package named next to it.
		for (String[] entry : entries)
			assertEquals("com.dalvivan.luckylottonumbers." + entry[1],
					chooseMenu(activity, entry[0]).getComponent().getClassName());

		// About starts no activity, so chooseMenu returns null and the dialog's message is checked
		// instead.
		assertEquals(null, chooseMenu(activity, "About"));
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.startsWith("Version: 2.0.0"));
	}
}
