/*
 * Shows the game state passed in the launching intent's extras, with four labelled lines for cash
 * (followed by a dollar sign), points, trips and prizes.
 */
package com.selbevel.mkfortuna2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Info extends Activity
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_info);

		// Each value is read with getString and joined into its label, so a key that is absent
		// from the extras shows as the text null.
		Bundle dane = getIntent().getExtras();
		((TextView) findViewById(R.id.kasa)).setText("Kasa: " + dane.getString("kasa") + "$");
		((TextView) findViewById(R.id.punkty)).setText("Punkty: " + dane.getString("punkty"));
		((TextView) findViewById(R.id.wycieczki)).setText("Wycieczki: " + dane.getString("wycieczki"));
		((TextView) findViewById(R.id.nagrody)).setText("Nagrody: " + dane.getString("nagrody"));
	}
}
