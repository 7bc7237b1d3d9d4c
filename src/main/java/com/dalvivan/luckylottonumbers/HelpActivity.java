/*
 * Shows the help screen: onCreate removes the title bar, inflates the help layout and finds its
 * text view, and setScreen fills it once with a fixed description of the app. The text is built
 * from concatenated HTML fragments and passed through Html.fromHtml, so <b>, <i> and <br/> appear
 * as bold, italic and line breaks rather than as literal tags.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class HelpActivity extends Activity {

	private  TextView helpText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // The window feature request above has to come before this call, which is also what
	    // creates help_textview for the lookup below.
	    setContentView(R.layout.help);
	    
	    this.helpText = (TextView) this.findViewById(R.id.help_textview);
	    
	    setScreen();
	}
	
	private void setScreen() {
	
		// The literals are joined with +, so each fragment has to carry its own leading or
		// trailing space or words run together. Pairs of <br/> separate paragraphs, and the text
		// describes the three generator types, the analysis and odds screens and the saved data
		// list.
		helpText.setText(Html.fromHtml("<b>Your Lucky Lotto Numbers</b> application helps you select numbers for more than 50 lotteries in different countries: USA, Canada, Australia, United Kingdom, Germany, France, Italy, Spain, New Zeland, Ireland, South Africa, Russia, Ukraine, Hungary, Sweden, Poland, Belgium and Romania.<br/><br/>" +
										" You can easily generate numbers for the next national and state lotteries: Powerball (USA, Australia, South Africa and New Zeland versions) ," +
										" MegaMillions, TriState MegaBucks, Hot Lotto, The Pick, Super Lotto Plus, Colorado Lotto, Megabucks, Cash WinFall, Classic Lotto 47, Pick 6, Megabucks, New York Lotto, 6/49, Lotto Max, Super 7, Oz Lotto, Tatts Lotto, Gold Lotto, Australian SuperDraw, EuroMillions, EuroJackpot, La Primitiva, Thunderball,  Daily Play, Irish National Lottery,France Lottery and more.<br/><br/>" +
										"If you don't find any appropriate type from installed configurations then you can easily create your own custom settings that fits your requirements. " +
										"Additional numbers are highlighted with purple color.<br/><br/>There are 3 types of number generators which you can specify in <b><i>Settings</b></i>:<br/> " +
										"<b><i>Lucky</i></b> - selects a special set of numbers that does not improve your chances of being a winner, but it does have the potential to increase the amount of money won for any prize that is split among players with the same number combination. " +
										"<br/><b><i>Astrological</i></b> - selects a new combination of numbers  that unique for you birthday.  You'll get your new lucky astrological numbers once everyday." +
										"<br/><b><i>Random</i></b> - selects completely random numbers every time you want." +
										"<br/><br/>For every generated set of numbers you can get some basic lotto analysis that includes <b><i>Astrological Date</i></b> of your particular generated set of numbers." +
										" You can compare <b><i>Astrological Date</i></b> with your personal important dates in your life. There is also an option to evaluate the odds of winning for the lottery you play." +
										"<br/><br/>You can save generated numbers and view it later in <b>Saved Data</b> list."
										));
	}
}
