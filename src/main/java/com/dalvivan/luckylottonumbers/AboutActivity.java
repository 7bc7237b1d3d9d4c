/*
 * Shows a fixed about screen with no title bar: onCreate inflates the about layout, finds its text
 * view, and setScreen fills it with HTML-formatted product and support text.
 */
package com.dalvivan.luckylottonumbers;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

public class AboutActivity extends Activity {

	private  TextView aboutText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must run before setContentView, because Android rejects window feature requests once
	    // content has been set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.about);
	    
	    this.aboutText = (TextView) this.findViewById(R.id.about_textview);
	    
	    setScreen();
	}
	
	private void setScreen() {
		// Html.fromHtml turns each <br/> into a line break, so each pair leaves a blank line
		// between entries.
		aboutText.setText(Html.fromHtml("Your Lucky Lotto Numbers<br/><br/>Version: 2.0.0<br/><br/>2013 Example Software Inc.<br/><br/>Support Questions: support@mail.example"));
	}
}
