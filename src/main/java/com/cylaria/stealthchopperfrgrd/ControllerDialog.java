package com.cylaria.stealthchopperfrgrd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown as a dialog when the game pad is lost or its battery runs low; the game is already
 * paused. One OK button closes it.
 */
public class ControllerDialog extends Activity {
	TextView message;

	/**
	 * Built in code with no layout resource. With neither flag set the message stays empty.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		message = new TextView(this);
		// A lost connection is told before a low battery.
		if (Collision.controller_disconnected) message.setText(Collision.gamepadDisconect);
		else if (Collision.controller_low_battery) message.setText(Collision.lowbattery);
		layout.addView(message);
		Button ok = new Button(this);
		ok.setText("OK");
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// OK only closes this activity; it changes no Collision flag.
				finish();
			}
		});
		layout.addView(ok);
		setContentView(layout);
	}
}
