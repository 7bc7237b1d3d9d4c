/*
 * Lists every saved number record in a ListView. onCreate hides the title bar, inflates the layout
 * and calls loadData, which reads all records through the Numbers facade, turns each one into a
 * ListViewObject headed by its number text and binds them with a TextImageButtonAdapter that
 * receives this activity as its ISubscriber.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.dalvivan.luckylottonumbers.dto.NumberDTO;
import com.dalvivan.luckylottonumbers.facade.Numbers;
import com.dalvivan.luckylottonumbers.ui.ListViewObject;
import com.dalvivan.luckylottonumbers.ui.TextImageButtonAdapter;
import com.dalvivan.luckylottonumbers.ui.interfaces.ISubscriber;

import java.util.ArrayList;

/** 
 * Shows previously saved numbers.
 */
public class SavedDataActivity extends Activity implements ISubscriber {

	private ListView _numberListView;
	private ArrayList<ListViewObject> _dataToBind;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.saved_data); 
        
		this._numberListView = (ListView) findViewById(R.id.saved_data_listview);
		
		loadData();
    }

	private void loadData() {

		this._dataToBind = new ArrayList<ListViewObject>();
		
		Numbers numbersEntity = new Numbers(this);
		
		for (NumberDTO number : numbersEntity.getAllNumbers()) {
			
			String displayHeader = number.getNumbers();
			// Extra numbers are appended only when they are non-null and non-empty, so main text M
			// with extras E is shown as "M & E", and with no extras as just "M".
			if(number.getExtraNumbers() != null && number.getExtraNumbers().length() > 0) {
				displayHeader += " & " + number.getExtraNumbers();
			}
			
			this._dataToBind.add(new ListViewObject(0, displayHeader, number));
		}  
			
		TextImageButtonAdapter adapter = new TextImageButtonAdapter(this, _dataToBind, this);
		this._numberListView.setAdapter(adapter);
	}

	/**
	 * Each call reloads every record from storage and replaces the list and its adapter.
	 */
	@Override
	public void update() {
		loadData();
	}
}
