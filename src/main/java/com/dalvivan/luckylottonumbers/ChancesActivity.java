/*
 * Builds the odds list at run time from the current settings and a flat chances array, both read
 * from the application controller. initControls clears the holder layout and then adds one text
 * view per line, listing the most matched main numbers first. Without an extra set it writes
 * selectedNumbersMain lines. With an extra set it writes a header for each count of matched extra
 * numbers, from selectedNumbersExtra down to zero, and each header is followed by
 * selectedNumbersMain lines.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;

public class ChancesActivity extends Activity {
	
	private LinearLayout  controlHolder;
	
	private ApplicationController _applicationController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.chances);

	    
	    this._applicationController = ApplicationController.instance();

	    this.controlHolder = (LinearLayout)this.findViewById(R.id.chances_control_holder);
	    
	    initControls();
	}
	
	private void initControls(){
		// Clearing first keeps lines from piling up if initControls runs again on the same holder.
		this.controlHolder.removeAllViews();
		
		ConfigurationSettingsDTO data = this._applicationController.getSettings();
		// Entry i holds the odds for i+1 matched main numbers. With an extra set, entry i +
		// j*selectedNumbersMain holds the odds for i+1 main and j extra matches, so the array
		// needs (selectedNumbersExtra+1)*selectedNumbersMain entries.
		long[] chances = this._applicationController.getChancesData();

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// One params object is shared by every odds line, and setMargins takes these values as
			// pixels.
			llp.setMargins(15, 5, 0, 0);
		
		String numbersText=" numbers = 1 in ";
		String numberText=" number = 1 in ";
		
		if(!data.isExtraSetRequired){
			// Counts down so the best match comes first: with 6 main numbers, i runs from 5 to 0
			// and gives "match 6" through "match 1".
			for (int i=data.selectedNumbersMain-1; i>=0;i--){
				StringBuffer labelText = new StringBuffer();
				labelText.append("match ");
				labelText.append(i+1);
				// Only a single matched number gets the singular wording.
				if(i==0){
					labelText.append(numberText);
				}
				else{
					labelText.append(numbersText);
				}
				labelText.append(chances[i]);
				
				TextView labelField = new TextView(this);
				
				labelField.setTextSize(15);
				labelField.setLayoutParams(llp);
				labelField.setTextColor(getResources().getColor(R.color.analysis_label1));
				
				labelField.setText(labelText.toString());
				
				controlHolder.addView(labelField);
				
			}
		}
		else{

			LinearLayout.LayoutParams llpHeader = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			llpHeader.setMargins(5, 5, 0, 0);

			// chances holds one block of selectedNumbersMain entries per count of matched extra numbers
			for (int j=data.selectedNumbersExtra; j>=0;j--){
				// Selects this block of the flat array: with 5 main and 2 extra numbers, j=2 reads
				// entries 10 to 14, j=1 reads 5 to 9 and j=0 reads 0 to 4.
				int offset= j*data.selectedNumbersMain;
				
				TextView labelFieldHeader = new TextView(this);
				labelFieldHeader.setText("match " +  j +" additional number and");
				labelFieldHeader.setTextColor(getResources().getColor(R.color.analysis_label2));
				labelFieldHeader.setLayoutParams(llpHeader);
				labelFieldHeader.setTextSize(18);
				controlHolder.addView(labelFieldHeader);

				for (int i=data.selectedNumbersMain-1; i>=0;i--){
					StringBuffer labelText = new StringBuffer();
					labelText.append("match ");
					labelText.append(i+1);
					if(i==0){
						labelText.append(numberText);
					}
					else{
						labelText.append(numbersText);
					}
					labelText.append(chances[i+offset]);
					
					TextView labelField = new TextView(this);
					labelField.setText(labelText.toString());
					labelField.setTextSize(15);
					labelField.setTextColor(getResources().getColor(R.color.analysis_label1));
					labelField.setLayoutParams(llp);
					
					controlHolder.addView(labelField);
					
				}
			}
		}
	}
}
