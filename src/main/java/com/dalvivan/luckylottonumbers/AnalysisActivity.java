/*
 * Displays statistics for the numbers currently held by the application controller. onCreate gets
 * the controller, binds five text views from the analysis layout and calls setScreen. setScreen
 * reads one NumberAnalysis and writes the odd, even and prime counts, the total sum and an
 * astrological date. The date is the day number followed by the month name that getMonth picks for
 * a zero-based month index.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dalvivan.luckylottonumbers.business.NumberAnalysis;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;

public class AnalysisActivity extends Activity {
	
	private TextView numberOfOdds;
	private TextView numberOfEvens;
	private TextView numberOfPrimes;
	private TextView totalSum;
	private TextView astrologicalDate;
	
	private ApplicationController _applicationController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.analysis);


	    // The controller is fetched here rather than passed in, so the figures shown are whatever
	    // getNumberAnalysis returns when setScreen runs.
	    _applicationController = ApplicationController.instance();

	    
	    this.numberOfOdds=(TextView) this.findViewById(R.id.anaylysis_number_of_odds);
	    this.numberOfEvens=(TextView) this.findViewById(R.id.anaylysis_number_of_evens);
	    this.numberOfPrimes=(TextView) this.findViewById(R.id.anaylysis_number_of_primes);
	    this.totalSum=(TextView) this.findViewById(R.id.anaylysis_total_sum);
	    this.astrologicalDate=(TextView) this.findViewById(R.id.anaylysis_astrological_date);
	    
	    setScreen();
	}
	
	private void setScreen() {
		NumberAnalysis numberAnalysis = _applicationController.getNumberAnalysis();
		 // Values go through String.valueOf so that setText never takes a number as a string
		 // resource id.
		 this.numberOfOdds.setText(String.valueOf(numberAnalysis.getNumberOdds()));
		 this.numberOfEvens.setText(String.valueOf(numberAnalysis.getNumberEven()));
		 this.numberOfPrimes.setText(String.valueOf(numberAnalysis.getNumberPrime()));
		 this.totalSum.setText(String.valueOf(numberAnalysis.getSum()));
		 // The month names begin with a space, which separates them from the day: day 14 with
		 // month index 2 gives "14 March".
		 this.astrologicalDate.setText(String.valueOf(numberAnalysis.getAstrologicDay()) + getMonth(numberAnalysis.getAstrologicalMonth()));
	}
	
	// Month index as in java.util.Calendar (0 = January)
	private String getMonth(int monthNum){
		// An index outside 0 to 11 matches no case and returns this empty string, so the date then
		// shows only the day number.
		String month="";
		switch (monthNum) {
			case 0:
				month=" January";
				break;
			case 1:
				month=" February";
				break;
			case 2:
				month=" March";
				break;
			case 3:
				month=" April";
				break;
			case 4:
				month=" May";
				break;
			case 5:
				month=" June";
				break;
			case 6:
				month=" July";
				break;
			case 7:
				month=" August";
				break;
			case 8:
				month=" September";
				break;
			case 9:
				month=" October";
				break;
			case 10:
				month=" November";
				break;
			case 11:
				month=" December";
				break;
		}
		
		return month;
	}
}
