/*
 * Lets the player type a guess for the round's word. onCreate reads the word and the totals that
 * Gra passes as string extras, then loads the ads. klik either closes the screen or compares the
 * typed text with the word, and opens Wygrana with the totals when they match.
 */
package com.selbevel.mkfortuna2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Zgaduje extends Activity
{
    String haslo;
    String kasa;
    String wycieczki;
    String nagrody;
    private InterstitialAd interstitial;
    
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_zgaduje);
		
		// Expects the starting intent to carry extras; Gra's klik_bt sets all four keys read here.
		Bundle dane = getIntent().getExtras();
        haslo=dane.getString("haslo");
        kasa=dane.getString("kasa");
        wycieczki=dane.getString("wycieczki");
        nagrody=dane.getString("nagrody");

        EditText pole = (EditText) findViewById(R.id.editText1);
        pole.setTextColor(Color.WHITE);

			   interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // adview from layout
            AdView adView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
            interstitial.loadAd(adRequest);


       // As on the start screen, the interstitial shows as soon as it loads.
       interstitial.setAdListener(new AdListener() {
           @Override
           public void onAdLoaded() {
               displayInterstitial();
           }
       });
        
	}
	  
	 public void displayInterstitial()
    {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
    
    public void klik(View v)
	{
		Button klikniety = (Button) findViewById(v.getId());
		EditText pole = (EditText) findViewById(R.id.editText1);
		
		if(klikniety.getId() == R.id.ImageButton01 )
		{
			finish();
		}
		else if(klikniety.getId() == R.id.dialogbuttoni )
		{
			String podana = pole.getText().toString();
			// Exact, case-sensitive match: every word in Gra's table is upper case, so typing
			// pingwin does not match PINGWIN. A wrong guess does nothing and leaves the screen
			// open.
			if(haslo.equals(podana))
			{
				// This screen stays in the back stack beneath Wygrana.
				Intent intent = new Intent(this,Wygrana.class);
				intent.putExtra("kasa", kasa);
				intent.putExtra("wycieczki", wycieczki);
				intent.putExtra("nagrody", nagrody);
				startActivity(intent);
			}
		}
		
	
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		getMenuInflater().inflate (R.menu.zgaduje, menu);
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
