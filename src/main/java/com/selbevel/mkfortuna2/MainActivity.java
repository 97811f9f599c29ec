/*
 * Shows the start screen. It starts looping background music, animates the three buttons in and
 * loads a banner and a full-screen ad. klik routes button taps to the game screen, a rules dialog
 * or exit. The music player lasts as long as the activity and is released in onDestroy.
 */
package com.selbevel.mkfortuna2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity
{
	private InterstitialAd interstitial;
    MediaPlayer muza;
		
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		
		SharedPreferences prefs = getSharedPreferences("Preferencje", MODE_PRIVATE);
		String value = prefs.getString("value", "");
		
		 // Loops at 40% volume on both channels; it is kept in a field so klik can stop it and
		 // onDestroy can release it.
		 muza = MediaPlayer.create(this, R.raw.muza);
            muza.setLooping(true);
            muza.setVolume(0.4f, 0.4f);
            muza.start();
		
		setContentView (R.layout.activity_main);

		Button[] przycisk = new Button[3];

		ImageView imageview4 = (ImageView) findViewById(R.id.imageView1);

		przycisk[0] = (Button) findViewById(R.id.dialogbuttoni);
		przycisk[1] = (Button) findViewById(R.id.ImageButton01);
		przycisk[2] = (Button) findViewById(R.id.ImageButton02);
		
		
		Animation Animacja = AnimationUtils.loadAnimation(this, 
								R.anim.start); 

		// The same Animation object is given to all three buttons.
		for(int i=0; i<przycisk.length;i++)
		{
			przycisk[i].startAnimation(Animacja);
		}

			interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // adview from layout
            AdView adView = (AdView) findViewById(R.id.adView);

            // One request serves both the banner and the interstitial.
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
            interstitial.loadAd(adRequest);

			

                // The interstitial shows as soon as it finishes loading, with no tap needed.
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        displayInterstitial();
                    }
                });
	
	
	
	
	}

	public void displayInterstitial()
    {
        // show() is called only after a load has completed.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
	  
	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		getMenuInflater().inflate (R.menu.main, menu);
		return true;
	}
	
	/**
	 * This activity as a Context, used to build the rules dialog.
	 */
	final Context context = this;
	
	public void klik(View v)
	{
	// Each tap creates its own player, which is released when its sound completes.
	MediaPlayer click = MediaPlayer.create(this, R.raw.click);
	click.start();
	click.setOnCompletionListener(MediaPlayer::release);
	
		Button klikniety = (Button) findViewById(v.getId());
		
		if(klikniety.getId() == R.id.dialogbuttoni )
		{
			Intent okno = new Intent(this,Gra.class);
			startActivity(okno);
		}
		
		else if(klikniety.getId() == R.id.ImageButton01 )
		{
			final Dialog dialog = new Dialog(context);
			dialog.setContentView(R.layout.activity_zasady);
			dialog.setTitle("Zasady");
		
			// Looked up on the dialog rather than the activity, so this close button does not
			// clash with this screen's button of the same id.
			Button dialogButton = (Button) dialog.findViewById(R.id.dialogbuttoni);
			// if button is clicked, close the custom dialog
			dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			dialog.dismiss();
			}
			});
		
			dialog.show();
		}
		else if(klikniety.getId() == R.id.ImageButton02 )
		{
			 // Stops the music before finishing; the player itself is released in onDestroy.
			 muza.stop();
			finish();
		}
	}
	@Override
	protected void onDestroy()
	{
		muza.release();
		super.onDestroy();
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
