/*
 * Runs the main screen, which is the hub of the app. onCreate hands itself to the application
 * controller as context and calls initApplication before inflating the layout, then wires three
 * buttons. Generate asks the controller for new numbers and invalidates the drawing view so it
 * repaints. Save asks the controller to store the current set and shows a toast on success. Play
 * opens a web page through the system. The options menu is rebuilt each time it is prepared, and
 * each item id leads to a screen: settings, saved data, analysis, chances and help start
 * activities, while about shows a dialog.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvivan.luckylottonumbers.facade.ApplicationController;
import com.dalvivan.luckylottonumbers.ui.CustomDrawableView;
import com.dalvivan.luckylottonumbers.utility.Constant;

public class MainActivity extends Activity {
	
	private ApplicationController _applicationController;
	/**
	 * Item ids that onOptionsItemSelected switches on; each id must be unique and must match the
	 * id passed to menu.add.
	 */
	private static class MENU_ITEMS{
		public static final int SAVED_DATA = 1;
		public static final int SETTINGS = 2;
		public static final int ANALYSIS = 3;
		public static final int CHANCES = 4;
		public static final int HELP = 5;
		public static final int ABOUT = 6;
	}
	
	private Button _saveButton;
	private Button _generateButton;
	private Button _playButton;
	/**
	 * Draws the generated numbers; generateNumbers invalidates it so it redraws after a new set is
	 * produced.
	 */
	private CustomDrawableView _numbersCanvas;
	
	LinearLayout _imageLayout;
	LinearLayout _mainLayout;
	LinearLayout _buttonLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    this._applicationController = ApplicationController.instance();
	    // The context is given before initApplication, and both calls run before setContentView,
	    // so the controller is set up before the layout's views, including the drawing view, are
	    // created.
	    this._applicationController.setContext(this);
	    this._applicationController.initApplication();
	    
	    setContentView(R.layout.main);
	    
	    this._saveButton = (Button) this.findViewById(R.id.main_save_button);
	    this._generateButton = (Button) this.findViewById(R.id.main_generate_button);
	    this._playButton = (Button) this.findViewById(R.id.main_play_button);
	    this._numbersCanvas = (CustomDrawableView)this.findViewById(R.id.main_image_control);
	    
	    _saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				saveNumbers();
			}
		});
	    
	    _generateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				generateNumbers();
			}
		});
	    
	    _playButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playLotto();
			}
		});
	}
	
	private void playLotto(){
		String uri="http://affiliates.thelotter.com/aw.aspx?A=1&Task=Click&ml=YOUR_AFFILIATE_ID&TargetURL=http://www.thelotter.com";
		
		
		// ACTION_VIEW lets the system choose an app that can show the web address; startActivity
		// throws ActivityNotFoundException if no app can handle it.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		startActivity(browserIntent);
	}
	
	private void generateNumbers(){
		// The new numbers are generated before invalidate, so the next draw pass shows the new
		// set.
		this._applicationController.generate();
		_numbersCanvas.invalidate();
	}
	
	private void saveNumbers(){
		// Nothing is shown to the user when save returns false.
		if(this._applicationController.save()){
			Toast.makeText(this, getString(R.string.item_successfully_saved) , Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// This runs each time the menu is about to appear, and clearing first keeps the items from
		// being added twice.
		menu.clear();
		// The fourth argument sets the display order, not the call sequence. Menu.FIRST is 1, so
		// the orders are saved data 1, settings 2, analysis 3, chances and help 4, and about 6.
		menu.add(Menu.FIRST+1, MENU_ITEMS.SETTINGS, Menu.FIRST+1,"Settings");
		menu.add(Menu.FIRST, MENU_ITEMS.SAVED_DATA, Menu.FIRST,"Saved Data");
		menu.add(Menu.FIRST+5, MENU_ITEMS.ABOUT, Menu.FIRST+5,"About");
		menu.add(Menu.FIRST+2, MENU_ITEMS.ANALYSIS, Menu.FIRST+2,"Numbers Analysis");
		menu.add(Menu.FIRST+3, MENU_ITEMS.CHANCES, Menu.FIRST+3,"Chances to Win");
		menu.add(Menu.FIRST+4, MENU_ITEMS.HELP, Menu.FIRST+3,"Help");
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unknown ids return false so the framework can go on with its normal handling of the
		// item.
		boolean result=true;
		  
		  switch (item.getItemId()) {
			    case MENU_ITEMS.SETTINGS:
			      onSettingsMenu();
			      break;
			    case MENU_ITEMS.SAVED_DATA:
			      onSavedDataMenu();
			      break;
			    case MENU_ITEMS.ABOUT:
				  onAboutMenu();
				  break;
			    case MENU_ITEMS.ANALYSIS:
					onAnalysisMenu();
					break;
			    case MENU_ITEMS.CHANCES:
					onChancesMenu();
					break;
			    case MENU_ITEMS.HELP:
					onHelpMenu();
					break;
			    default:
					result=false;
					break;
		  	}
		  
			return result;
	}

	
	private void onHelpMenu() {
		Intent newIntent = new Intent(this, HelpActivity.class);
		startActivity(newIntent);
	}

	private void onChancesMenu() {
		Intent newIntent = new Intent(this, ChancesActivity.class);
		startActivity(newIntent);
	}

	private void onAnalysisMenu() {
		Intent newIntent = new Intent(this, AnalysisActivity.class);
		startActivity(newIntent);
	}

	private void onAboutMenu(){
		// About is shown here as a dialog rather than by starting AboutActivity, and its version
		// text comes from Constant.General.VERSION.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Your Lucky Lotto Numbers");
		dialog.setMessage("Version: " + Constant.General.VERSION + "\n2011 Example Software Inc.\nSupport Questions: support@mail.example");
		dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
			}
			
		});
		
		dialog.create().show();
	}
	
	private void onSettingsMenu(){
		Intent newIntent = new Intent(this, SettingsActivity.class);
		startActivity(newIntent);
	}
	
	private void onSavedDataMenu(){
		Intent newIntent = new Intent(this, SavedDataActivity.class);
		startActivity(newIntent);
	}

	
}
