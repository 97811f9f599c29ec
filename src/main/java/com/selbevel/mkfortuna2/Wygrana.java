/*
 * Shows the winning screen: it stores "test" under the key value in the Preferencje preferences,
 * which MainActivity reads when it starts, then runs the start animation on the image.
 */
package com.selbevel.mkfortuna2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Wygrana extends Activity
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_wygrana);
		SharedPreferences Ustawienia = getSharedPreferences("Preferencje",MODE_PRIVATE);
		SharedPreferences.Editor EdytorPreferncji = Ustawienia.edit();
		EdytorPreferncji.putString("value","test");
		// commit() writes synchronously, so the value is saved before onCreate goes on.
		EdytorPreferncji.commit();
		
		ImageView wygrana = (ImageView) findViewById(R.id.imageView1);
		
		Animation Animacja = AnimationUtils.loadAnimation(this, 
								R.anim.start); 
								
		wygrana.startAnimation(Animacja); 								
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		getMenuInflater().inflate (R.menu.wygrana, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected (item);
	}
}
