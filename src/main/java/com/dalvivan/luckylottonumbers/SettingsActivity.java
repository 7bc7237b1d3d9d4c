/*
 * Lets the user edit the lottery configuration held by the ApplicationController singleton.
 * onCreate finds the views, fills six spinners from fixed ranges and the stored settings, loads
 * the stored birth date and wires the buttons; onStart then attaches the selection listeners.
 * Choosing a lottery type copies its preset sizes into the four size spinners, while changing a
 * size by hand switches the type to Custom; five int counters shared by the listeners let each
 * side skip the callback its own setSelection call causes. Save validates, writes every control
 * back into the settings object and closes; cancel just closes.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dalvivan.luckylottonumbers.data.ConfigurationRepository;
import com.dalvivan.luckylottonumbers.data.ConfigurationSettings;
import com.dalvivan.luckylottonumbers.dto.ConfigurationSettingsDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;

import java.util.ArrayList;
import java.util.Date;

public class SettingsActivity extends Activity
{
    /**
     * Settings are read from this controller at startup and written back through it only in
     * saveSettings.
     */
    private ApplicationController _controller = ApplicationController.instance();
    private Spinner _mainSize;
    private Spinner _mainSelectedSize;
    private Spinner _extraSize;
    private Spinner _extraSelectedSize;
    private Spinner _generatorType;
    private Spinner _lotteryType;

    private Button _saveButton;
    private Button _cancelButton;

    /**
     * Each counter guards one spinner: at 1 the next onItemSelected from that spinner is treated
     * as caused by code and only resets the counter to 0; at 0 the callback is handled as a user
     * change.
     */
    private int typeCounter = 0;
    private int mainCounter = 0;
    private int mainSelectedCounter = 0;
    private int extraCounter = 0;
    private int extraSelectedCounter = 0;

    /**
     * Inclusive spinner ranges; a value sits at position value minus the minimum, e.g. a main set
     * size of 49 is position 39 of the 81 entries 10 to 90.
     */
    private static final int MAX_TOTAL_SIZE = 90;
    private static final int MIN_TOTAL_SIZE = 10;
    private static final int MAX_TOTAL_SELECTED_SIZE = 7;
    private static final int MIN_TOTAL_SELECTED_SIZE = 5;
    /**
     * The extra minimums are 0, so on the extra spinners a value's position equals the value
     * itself.
     */
    private static final int MAX_EXTRA_SIZE = 90;
    private static final int MIN_EXTRA_SIZE = 0;
    private static final int MAX_EXTRA_SELECTED_SIZE = 2;
    private static final int MIN_EXTRA_SELECTED_SIZE = 0;
	/**
	 * Id passed to showDialog by the date field and matched in onCreateDialog.
	 */
	private static final int DATE_DIALOG_ID = 0;
	
	/**
	 * The generator type is saved as its index in this array, so the order of the entries is part
	 * of the stored data.
	 */
	private static String[] _generatorTypes = {"Astrologic", "Random", "Lucky"};
	private EditText _dateOfBirth;
	/**
	 * Birth date parts in the form the DatePicker uses: full year, 0-based month, day of month.
	 */
	private int _year;
	private int _month;
	private int _day;
	
    /**
     * Order matters: setSpinnerData arms the counters and sets the selections before onStart
     * attaches any listener, and setDate loads the stored date the picker dialog starts from.
     */
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    setContentView(R.layout.settings);
	    
	    this._mainSize =  (Spinner) findViewById(R.id.settings_main_size_spinner);
	    this._mainSelectedSize  = (Spinner) findViewById(R.id.settings_main_selectged_size_spinner);
	    this._extraSize  = (Spinner) findViewById(R.id.settings_extra_size_spinner);
	    this._extraSelectedSize  = (Spinner) findViewById(R.id.settings_extra_selectged_size_spinner);
	    this._generatorType =  (Spinner) findViewById(R.id.settings_generator_type_spinner);
	    this._lotteryType =  (Spinner) findViewById(R.id.settings_lottery_type_spinner);
	    
	    this._dateOfBirth = (EditText) findViewById(R.id.settings_date_of_birth_control);
	    this._saveButton = (Button) findViewById(R.id.settings_save_button);
	    this._cancelButton = (Button) findViewById(R.id.settings_cancel_button);

	    this.setSpinnerData();
	    this.setDate();
		this.setButton();
    }

    /**
     * Listeners are attached only here; the first callback each spinner then delivers is absorbed
     * by the counters armed in setSpinnerData.
     */
    protected void onStart()
    {
        super.onStart();

        this._lotteryType.setOnItemSelectedListener(new PresettingsListener());
        this._mainSize.setOnItemSelectedListener(new MainListener());
        this._mainSelectedSize.setOnItemSelectedListener(new MainSelectedListener());
        this._extraSize.setOnItemSelectedListener(new ExtraListener());
        this._extraSelectedSize.setOnItemSelectedListener(new ExtraSelectedListener());
    }

	/**
	 * Only DATE_DIALOG_ID yields a dialog, a DatePickerDialog preset to the current _year, _month
	 * and _day; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog = null;
	    switch(id) {
	    case DATE_DIALOG_ID:
	        dialog = new DatePickerDialog(this, _dateSetListener, _year, _month, _day);
	        break;
	    default:
	        dialog = null;
	        break;
	    }
	    return dialog;
	}

    /**
     * Stores the picked date with its 0-based month unchanged and refreshes the text field; the
     * date reaches the settings only when save is pressed.
     */
    private DatePickerDialog.OnDateSetListener _dateSetListener =
        new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, 
                    int monthOfYear, int dayOfMonth) {
                _year = year;
                _month = monthOfYear;
                _day = dayOfMonth;
                updateDisplay();
            }
        };

	/**
	 * Each size spinner lists the numbers from its minimum to its maximum as strings, the
	 * generator spinner lists _generatorTypes and the lottery spinner lists
	 * ConfigurationRepository.getLotteryTypes(); selections then come from the stored settings.
	 */
	private void setSpinnerData()
	{
	    ConfigurationSettingsDTO settings = this._controller.getSettings();

	    ArrayAdapter<String> adapterMain = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,getArrayFromInt(MAX_TOTAL_SIZE, MIN_TOTAL_SIZE));
	    adapterMain.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this._mainSize.setAdapter(adapterMain);

	    ArrayAdapter<String> adapterSelectedMain = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,getArrayFromInt(MAX_TOTAL_SELECTED_SIZE, MIN_TOTAL_SELECTED_SIZE));
	    adapterSelectedMain.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this._mainSelectedSize.setAdapter(adapterSelectedMain);
	    
	    ArrayAdapter<String> adapterExtra = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,getArrayFromInt(MAX_EXTRA_SIZE, MIN_EXTRA_SIZE));
	    adapterExtra.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this._extraSize.setAdapter(adapterExtra);
	    
	    ArrayAdapter<String> adapterExtraSelected = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,getArrayFromInt(MAX_EXTRA_SELECTED_SIZE,MIN_EXTRA_SELECTED_SIZE));
	    adapterExtraSelected.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this._extraSelectedSize.setAdapter(adapterExtraSelected);
	    
	    ArrayAdapter<String> adapterGeneratorTypes = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,_generatorTypes);
	    adapterGeneratorTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this._generatorType.setAdapter(adapterGeneratorTypes);
	    
	    ArrayAdapter<String> adapterLotteryTypes = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,ConfigurationRepository.getLotteryTypes());
	    adapterLotteryTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    this._lotteryType.setAdapter(adapterLotteryTypes);
	    
	    // All counters are set to 1 before the selections below so that the first onItemSelected
	    // each spinner fires once its listener exists is skipped, rather than read as a user edit
	    // that would switch the type to Custom.
	    this.typeCounter = 1;
	    this.mainCounter = 1;
	    this.mainSelectedCounter = 1;
	    this.extraCounter = 1;
	    this.extraSelectedCounter = 1;

	    // Values map to positions by subtracting the minimum: a stored selectedNumbersMain of 6
	    // selects position 1 of the list 5, 6, 7.
	    this._mainSize.setSelection(settings.totalNumbersMain - MIN_TOTAL_SIZE);
	    this._mainSelectedSize.setSelection(settings.selectedNumbersMain - MIN_TOTAL_SELECTED_SIZE);
	    this._extraSize.setSelection(settings.totalNumbersExtra + MIN_EXTRA_SIZE);
	    this._extraSelectedSize.setSelection(settings.selectedNumbersExtra +  MIN_EXTRA_SELECTED_SIZE);
	    this._generatorType.setSelection(settings.generatorType);
	    this._lotteryType.setSelection(ConfigurationRepository.getIndex(settings.presettingsType));
	}
	

    private void setButton()
	{
    	this._saveButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				saveSettings();
			}						
		});
		
		this._cancelButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View view) {						
				cancelSettings();
			}	
		});
	}

	/**
	 * Sizes are parsed from the spinners' displayed text, so they are real values, not positions.
	 * If the extra pick exceeds the extra set, e.g. set 0 and pick 1, only a toast is shown and
	 * the activity stays open.
	 */
	private void saveSettings() {
		
		int mainSize = Integer.valueOf(this._mainSize.getSelectedItem().toString());
		int mainSelectedSize = Integer.valueOf(this._mainSelectedSize.getSelectedItem().toString());
		int extraSize = Integer.valueOf(this._extraSize.getSelectedItem().toString());
		int extraSelectedSize = Integer.valueOf(this._extraSelectedSize.getSelectedItem().toString());

		if(extraSelectedSize > extraSize) {
			
			Toast.makeText(this, "Additional Pick Size should be equal or lower than Additional Set Size", Toast.LENGTH_SHORT).show();
		}
		else {
			
			// The settings object from the controller is changed in place and then handed back
			// through setSettings.
			ConfigurationSettingsDTO settings = this._controller.getSettings();
	
			Log.d("Com.UI", this._mainSize.getSelectedItem().toString());
			
			settings.totalNumbersMain = mainSize;
			settings.selectedNumbersMain = mainSelectedSize;
			settings.totalNumbersExtra = extraSize;
			settings.selectedNumbersExtra = extraSelectedSize;
			settings.generatorType = this._generatorType.getSelectedItemPosition();
			// The lottery spinner's position indexes ConfigurationRepository.getData(), which
			// relies on getLotteryTypes listing the types in the same order.
			settings.presettingsType = ConfigurationRepository.getData()[this._lotteryType.getSelectedItemPosition()].lottoType;
			// The birth date is stored as the epoch milliseconds of local midnight on the chosen
			// day.
			settings.birthDate = this.getSelectedDate();			

			this._controller.setSettings(settings);
			
	        Toast.makeText(this, "Settings saved", Toast.LENGTH_SHORT).show();
	
	        this.finish();
		}
	}

	private void cancelSettings() {
		
		// Closes without touching the settings, so date picks and spinner changes are discarded.
		this.finish();
	}
	
	// support methods
    private ArrayList<String> getArrayFromInt(int maxValue, int minValue)
	{
		// Builds an inclusive range as strings, lowest first: (7, 5) gives "5", "6", "7"; a
		// minimum above the maximum gives an empty list.
		ArrayList<String> result = new ArrayList<String>();
		
		for(int count = minValue; count <= maxValue; count++)
		{		
			result.add(String.valueOf(count));
		}
		
		return result;
	}
	
	// Workaround - faking listener count, based on the first selected
	public class PresettingsListener implements OnItemSelectedListener
	{
		public void onItemSelected(AdapterView<?> parent, View view, int position, long selectedIndex) 
		{		
			synchronized(this)
			{					
				// A user-picked lottery type copies its preset sizes into the four spinners. A counter
				// is set to 1 first where its spinner's selection changes, so these programmatic
				// changes don't bounce the type back to custom; selecting the current position
				// reports nothing, so that counter is left at 0.
				if(typeCounter == 0)
				{
					// For an ArrayAdapter the row id equals the position, so selectedIndex indexes
					// getData() directly, again relying on its order matching the spinner's
					// entries.
					ConfigurationSettings selectedConfiguration = ConfigurationRepository.getData()[(int)selectedIndex]; 
					
	                mainCounter = _mainSize.getSelectedItemPosition() == selectedConfiguration.totalNumbersMain - MIN_TOTAL_SIZE ? 0 : 1;
	                mainSelectedCounter = _mainSelectedSize.getSelectedItemPosition() == selectedConfiguration.selectedNumbersMain - MIN_TOTAL_SELECTED_SIZE ? 0 : 1;
	                extraCounter = _extraSize.getSelectedItemPosition() == selectedConfiguration.totalNumbersExtra + MIN_EXTRA_SIZE ? 0 : 1;
	                extraSelectedCounter = _extraSelectedSize.getSelectedItemPosition() == selectedConfiguration.selectedNumbersExtra + MIN_EXTRA_SELECTED_SIZE ? 0 : 1;
	
	                _mainSize.setSelection(selectedConfiguration.totalNumbersMain - MIN_TOTAL_SIZE);
                    _mainSelectedSize.setSelection(selectedConfiguration.selectedNumbersMain - MIN_TOTAL_SELECTED_SIZE);
                    _extraSize.setSelection(selectedConfiguration.totalNumbersExtra + MIN_EXTRA_SIZE);
                    _extraSelectedSize.setSelection(selectedConfiguration.selectedNumbersExtra +  MIN_EXTRA_SELECTED_SIZE);
				}
				else
				{
					// Skipped callback, caused by setSpinnerData or by a size listener switching
					// to Custom, so the sizes keep their values and the next user pick is handled
					// again.
					typeCounter = 0;
				}
			}			
		}	
		
	    public void onNothingSelected(AdapterView<?> parent) 	{}
	}

	// Workaround - faking listener count, based on the first selected
	public class MainListener implements OnItemSelectedListener
	{
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
		{		
			synchronized(this)
			{					
				// A real user change marks the settings as custom presettings. typeCounter is
				// raised so the resulting lottery-type callback doesn't overwrite the sizes with
				// that preset's values; when custom is already selected no callback comes, so it
				// stays 0.
				if(mainCounter == 0)
				{
					// switch the lottery type to the custom presettings
					int presettingsIndex = ConfigurationRepository.getIndex(ConfigurationRepository.Lottery.Custom);
	                typeCounter = _lotteryType.getSelectedItemPosition() == presettingsIndex ? 0 : 1;
	
	                _lotteryType.setSelection(presettingsIndex);
				}
				else
				{
					// Skips one callback caused by code, either the initial selection or a preset
					// size copied in by PresettingsListener.
					mainCounter = 0;
				}
			}						
		}	
		
	    public void onNothingSelected(AdapterView<?> parent) 	{}
	}
	
	// Workaround - faking listener count, based on the first selected
	public class MainSelectedListener implements OnItemSelectedListener
	{
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
		{		
			synchronized(this)
			{					
				// Same scheme as MainListener, for the main pick-size spinner and its own counter.
				if(mainSelectedCounter == 0)
				{
					int presettingsIndex = ConfigurationRepository.getIndex(ConfigurationRepository.Lottery.Custom);
                    typeCounter = _lotteryType.getSelectedItemPosition() == presettingsIndex ? 0 : 1;
	
                    _lotteryType.setSelection(presettingsIndex);
				}
				else
				{
					mainSelectedCounter = 0;
				}
			}						
		}	
		
		public void onNothingSelected(AdapterView<?> parent) 	{}
	}
	
	// Workaround - faking listener count, based on the first selected
	public class ExtraListener implements OnItemSelectedListener
	{
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
		{		
			synchronized(this)
			{					
				// Same scheme as MainListener, for the extra set-size spinner and its own counter.
				if(extraCounter == 0)
				{
					int presettingsIndex = ConfigurationRepository.getIndex(ConfigurationRepository.Lottery.Custom);
	                typeCounter = _lotteryType.getSelectedItemPosition() == presettingsIndex ? 0 : 1;
	
		            _lotteryType.setSelection(presettingsIndex);
				}
				else
				{
					extraCounter = 0;
				}
			}						
		}	
		
	    public void onNothingSelected(AdapterView<?> parent) 	{}
	}

	// Workaround - faking listener count, based on the first selected
	public class ExtraSelectedListener implements OnItemSelectedListener
	{
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
		{		
			synchronized(this)
			{					
				// Same scheme as MainListener, for the extra pick-size spinner and its own
				// counter.
				if(extraSelectedCounter == 0)
				{
					int presettingsIndex = ConfigurationRepository.getIndex(ConfigurationRepository.Lottery.Custom);
	                typeCounter = _lotteryType.getSelectedItemPosition() == presettingsIndex ? 0 : 1;
	
	                _lotteryType.setSelection(presettingsIndex);
				}
				else 
				{
					extraSelectedCounter = 0;
				}
			}						
		}	
		
		public void onNothingSelected(AdapterView<?> parent) 	{}
	}
	
	/**
	 * Opens the date picker on a click of the date field, then loads the stored birthDate
	 * milliseconds into the date fields. Date.getYear counts from 1900, so a 1985 date yields 85
	 * and becomes 1985 again; getMonth is already 0-based like the DatePicker.
	 */
	private void setDate() {
	    
		_dateOfBirth.setOnClickListener(new OnClickListener() {

	        public void onClick(View v) {
	            showDialog(DATE_DIALOG_ID);
	        }
	    });	
		
		ConfigurationSettingsDTO settings = _controller.getSettings();

		Date date = new Date(settings.birthDate);
		
		this._year = date.getYear() + 1900;
		this._month = date.getMonth();
		this._day = date.getDate();
		
	    updateDisplay();
	}
	
	// updates the date in the TextView
	private void updateDisplay() {
	    // Writes month-day-year with a trailing space: _month 0, _day 5, _year 1990 is shown as
	    // "1-5-1990 ".
	    _dateOfBirth.setText(   
	        new StringBuilder()
	                // Month is 0 based so add 1
	                .append(_month + 1).append("-")
	                .append(_day).append("-")
	                .append(_year).append(" "));
		
	    this.getSelectedDate();
	}

    /**
     * The Date constructor takes years since 1900 and a 0-based month and uses local time, so
     * 1990, 0, 5 becomes new Date(90, 0, 5), midnight on 5 January 1990; its epoch milliseconds
     * are logged and returned.
     */
    private long getSelectedDate() {

    	Date date = new Date((_year - 1900), _month, _day);
    	
		Log.d("Com.UI", " " + date.getTime());
	
	    return date.getTime();
	}
}
