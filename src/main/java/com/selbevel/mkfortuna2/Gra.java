/*
 * Runs one round of a guessing game: onCreate draws a category and a seven-letter word from a
 * fixed table, kolo_klik rotates an image to one of eight random segments and stores that
 * segment's prize in dowygrania, and klik_litera reveals every position that holds the picked
 * letter, crediting the prize once per position. The flags blokada and blokada_liter make spins
 * and letter picks alternate, and kreci_sie refuses letters during the two-second rotation. Each
 * handler creates short-lived MediaPlayer objects and hands them to zwolnij for release. klik_bt
 * passes the running totals, as strings, to the next screens.
 */
package com.selbevel.mkfortuna2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Gra extends Activity {
/**
 * Word for this round, chosen once in onCreate; every entry in hasla has seven letters, one for
 * each okienko slot checked by klik_litera.
 */
String haslo;	
String pod;	
/**
 * Rows follow the category order used in onCreate and columns hold candidate words; there are six
 * columns but only 0 to 4 are filled, and nextInt(5) never picks column 5.
 */
String [][] hasla;
/**
 * Running total, raised by klik_litera for each revealed position and set to zero when a spin
 * lands on segment 2.
 */
int kasa;


/**
 * Runs before onCreate; the array sizes must match the seven and twenty-three findViewById
 * assignments made there, or those assignments throw ArrayIndexOutOfBoundsException.
 */
public Gra()
{
	hasla = new String[5][6];
	los = new Random();
	punkty = 5;
	kasa= 0;

	wycieczki = 0;
	nagrody = 0;
	
	okienko = new Button[7];
	litera = new Button[23];
	
	kreci_sie = false;
	blokada = false;
	// Letter picks are refused until the first spin clears this flag.
	blokada_liter = true;
	
	// While this is empty, a matching letter is revealed without changing kasa, wycieczki or
	// nagrody.
	dowygrania = "";
}

int punkty;

int wycieczki;

int nagrody;

Random los;

String dowygrania;

/**
 * Set by klik_litera once a letter has been taken for the current spin, and cleared by every
 * kolo_klik click.
 */
boolean blokada_liter;

/**
 * True from a started spin until the next letter pick, so two spins in a row are refused.
 */
boolean blokada;

Button[] okienko;

Button[] litera;

/**
 * True only while the rotation animation runs; both click handlers check it.
 */
boolean kreci_sie;

/**
 * Button used as the total display; inside the spin block of kolo_klik, a local MediaPlayer with
 * the same name hides it.
 */
Button money;

@Override
protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gra);
    Toast.makeText(getApplicationContext(), "Kliknij ko\u0142o aby zacz\u0105\u0107", Toast.LENGTH_SHORT).show();

	
    money = (Button) findViewById(R.id.button3);
    money.setTextColor(Color.WHITE);
    money.setBackgroundColor(Color.TRANSPARENT);
	
	TextView kategoria = (TextView) findViewById(R.id.textView); // id kategorii
	
	// One index picks both the label shown here and the row of hasla used below, so these branches
	// must stay in the table's row order.
	int kat = los.nextInt(5);

	if(kat==0)
	{
		kategoria.setText("ZWIERZE");
	}
	if(kat==1)
	{
		kategoria.setText("UBRANIE");
	}
	if(kat==2)
	{
		kategoria.setText("WARZYWA I OWOCE");
	}
	if(kat==3)
	{
		kategoria.setText("STOLICE EUROPY");
	}
	if(kat==4)
	{
		kategoria.setText("SPORT");
	}
	
	
	hasla[0][0]="ROPUCHA";
	hasla[0][1]="PINGWIN";
	hasla[0][2]="FLAMING";
	hasla[0][3]="RYBITWA";
	hasla[0][4]="KOLIBER";
	
	hasla[1][0]="KOSZULA";
	hasla[1][1]="SPODNIE";
	hasla[1][2]="KALOSZE";
	hasla[1][3]="LEGINSY";
	hasla[1][4]="RAJTUZY";
	
	hasla[2][0]="POMIDOR";
	hasla[2][1]="PAPRYKA";
	hasla[2][2]="GRUSZKA";
	hasla[2][3]="KAPUSTA";
	hasla[2][4]="CYTRYNA";
	
	hasla[3][0]="LIZBONA";
	hasla[3][1]="WATYKAN";
	hasla[3][2]="LUBLANA";
	hasla[3][3]="BELGARD";
	hasla[3][4]="WATYKAN";
	
	hasla[4][0]="FITNESS";
	hasla[4][1]="JOGGING";
	hasla[4][2]="BOWLING";
	hasla[4][3]="FITNESS";
	hasla[4][4]="FITNESS";
	
	// Repeated entries make a word likelier: row 4 holds FITNESS in three of its five columns, so
	// in that category it is drawn with probability 3/5.
	int wylosowano = los.nextInt(5);

haslo = hasla[kat][wylosowano];
	
	// Index i is the word position that klik_litera fills in, so the order of these ids maps each
	// letter of haslo to a button.
	okienko[0] = (Button) findViewById(R.id.Button06);
	okienko[1] = (Button) findViewById(R.id.Button05);
	okienko[2] = (Button) findViewById(R.id.Button04);
	okienko[3] = (Button) findViewById(R.id.dialogbutton);
	okienko[4] = (Button) findViewById(R.id.Button01);
	okienko[5] = (Button) findViewById(R.id.Button02);
	okienko[6] = (Button) findViewById(R.id.Button03);
	
	
	// Only the first character of each button's text is compared with the word.
	litera[0] = (Button) findViewById(R.id.Button12);
	litera[1] = (Button) findViewById(R.id.Button11);
	litera[2] = (Button) findViewById(R.id.Button10);
	litera[3] = (Button) findViewById(R.id.button2);
	litera[4] = (Button) findViewById(R.id.Button07);
	litera[5] = (Button) findViewById(R.id.Button08);
	litera[6] = (Button) findViewById(R.id.Button09);
	litera[7] = (Button) findViewById(R.id.Button20);
	litera[8] = (Button) findViewById(R.id.Button19);
	litera[9] = (Button) findViewById(R.id.Button18);
	litera[10] = (Button) findViewById(R.id.Button13);
	litera[11] = (Button) findViewById(R.id.Button15);
	litera[12] = (Button) findViewById(R.id.Button16);
	litera[13] = (Button) findViewById(R.id.Button17);
	litera[14] = (Button) findViewById(R.id.Button26);
	litera[15] = (Button) findViewById(R.id.Button25);
	litera[16] = (Button) findViewById(R.id.Button21);
	litera[17] = (Button) findViewById(R.id.Button14);
	litera[18] = (Button) findViewById(R.id.Button22);
	litera[19] = (Button) findViewById(R.id.Button23);
	litera[20] = (Button) findViewById(R.id.Button24);
	litera[21] = (Button) findViewById(R.id.Button27);
	litera[22] = (Button) findViewById(R.id.Button28);
	
	
	
				for(int i=0; i<okienko.length; i++)
					{
						okienko[i].setTextColor(Color.WHITE);
						okienko[i].setBackgroundColor(Color.TRANSPARENT);
					}

ImageView kolo1 = (ImageView) findViewById(R.id.imageView1);
ImageView kolo2 = (ImageView) findViewById(R.id.imageView2);
ImageView kolo3 = (ImageView) findViewById(R.id.imageView);

Animation start = AnimationUtils.loadAnimation(this, 
R.anim.start);

Animation rotacja = AnimationUtils.loadAnimation(this, 
R.anim.rot); // BG Rotation

// Only kolo2 is animated here; the image rotated in kolo_klik is imageView1.
kolo2.startAnimation(rotacja);


}



@Override
public boolean onCreateOptionsMenu(Menu menu)
{
    getMenuInflater().inflate(R.menu.gra, menu);
    return true;
}


/**
 * Clears blokada_liter on every click, then starts a spin only when no spin is waiting for its
 * letter (blokada) and none is running (kreci_sie); otherwise it shows a toast.
 */
public void kolo_klik(View v)
	{
		blokada_liter = false;
		
		
		
		if(blokada == false)  // jezeli nic nie wcisniete
		{
			// Set before the spin, so a second tap is refused until klik_litera clears it.
			blokada = true;		
		if(kreci_sie==false)
		{

			// New players are created for each spin; all five go to zwolnij when the animation
			// ends, which keeps the one still sounding until it completes.
			final MediaPlayer spin = MediaPlayer.create(getApplicationContext(), R.raw.spin);
			final MediaPlayer stop = MediaPlayer.create(getApplicationContext(), R.raw.stop);
			final MediaPlayer money = MediaPlayer.create(getApplicationContext(), R.raw.kasa);
			final MediaPlayer bankrut = MediaPlayer.create(getApplicationContext(), R.raw.bankrut);
			final MediaPlayer nagroda = MediaPlayer.create(getApplicationContext(), R.raw.nag);
			
			 Animation Animacja = AnimationUtils.loadAnimation(this, R.anim.wsk); // Animacja wskaznika
			 final Animation Animacja2 = AnimationUtils.loadAnimation(this, R.anim.win); // animacja wygranej		
			
			// Four full turns (4 x 360 = 1440 degrees) before landing; each of the eight segments
			// adds 45 degrees.
			int kat = 1440;
			

			ObjectAnimator anim = null;
			
			final ImageView kolo = (ImageView) findViewById(R.id.imageView1);
			final ImageView kolo3 = (ImageView) findViewById(R.id.imageView);
			
			// Chooses the segment. For example, 5 rotates from 0 to 1440 + 225 = 1665 degrees and
			// sets dowygrania to "1500". Cases 0 and 2 leave dowygrania as it was, which is empty
			// after the previous letter pick.
			final int obecna = los.nextInt(8);
			
			switch(obecna)
			{
			
			case 0: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+0);break;}
			case 1: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+45); dowygrania="400";break;}
			case 2: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+90);break;}
			case 3: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+135); dowygrania="nagroda";break;}
			case 4: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+180); dowygrania="500";break;}
			case 5: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+225); dowygrania="1500";break;}
			case 6: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+270); dowygrania="250";break;}
			case 7: { anim = ObjectAnimator.ofFloat(kolo, "rotation", 0, kat+315); dowygrania="wycieczka";break;}
			}
			
			// Each spin starts again from 0 degrees, so the final angle depends only on obecna.
			anim.setDuration(2000);
			anim.setRepeatMode(ValueAnimator.RESTART);
			anim.setInterpolator(new DecelerateInterpolator());
			anim.start();
			spin.start();
			// The blurred image stays until onAnimationEnd swaps the plain one back.
			kolo.setImageResource(R.drawable.kolo_blur);
			kreci_sie=true;

			// Although it is added after start(), the listener still receives the end event, which
			// arrives two seconds later.
			anim.addListener(new Animator.AnimatorListener() {

		@Override
		public void onAnimationCancel(Animator animation)
		{
		}
		
 @Override
 public void onAnimationEnd(Animator animation)
        {

			kolo.setImageResource(R.drawable.kolo);
			spin.stop();
			// Clearing this flag is what lets klik_litera accept a letter again.
			kreci_sie=false;
			
			// Uses the same index as the rotation above, so the message matches the segment the
			// image stopped on.
			switch(obecna)
			{
			
			case 0: {Toast.makeText(getApplicationContext(), "Niestety straciles szanse", Toast.LENGTH_SHORT).show(); 
			stop.start();
			break;}
			
			case 1: {Toast.makeText(getApplicationContext(), "Do wygrania 400$", Toast.LENGTH_SHORT).show(); 
			money.start();			
				kolo.startAnimation(Animacja2);
			kolo3.startAnimation(Animacja2); 
			break;}
			
			// The total is reset here, but the money text was already refreshed when the spin was
			// clicked, so the change shows on the next click.
			case 2: {Toast.makeText(getApplicationContext(), "Straciles wszystko !", Toast.LENGTH_SHORT).show(); kasa=0;
			bankrut.start();
			break;}
			
			case 3: {Toast.makeText(getApplicationContext(), "Do wygrania Nagroda !", Toast.LENGTH_SHORT).show(); 
			nagroda.start();
			kolo.startAnimation(Animacja2);
			kolo3.startAnimation(Animacja2); 
			break;}
			
			case 4: {Toast.makeText(getApplicationContext(), "Do wygrania 500$", Toast.LENGTH_SHORT).show(); 
			money.start();
			 kolo.startAnimation(Animacja2); 
			kolo3.startAnimation(Animacja2); 
			break;}
			
			case 5: {Toast.makeText(getApplicationContext(), "Do wygrania 1500$ !", Toast.LENGTH_SHORT).show(); 
			money.start();
			kolo.startAnimation(Animacja2);
			kolo3.startAnimation(Animacja2);  
			break;}
			
			case 6: {Toast.makeText(getApplicationContext(), "Do wygrania 250$", Toast.LENGTH_SHORT).show(); 
			money.start(); 
			kolo.startAnimation(Animacja2);
			kolo3.startAnimation(Animacja2); 
			break;}
			
			case 7: {Toast.makeText(getApplicationContext(), "Do wygrania Wycieczka !", Toast.LENGTH_SHORT).show(); 
			nagroda.start();
			kolo.startAnimation(Animacja2);
			kolo3.startAnimation(Animacja2);  break;}
			}
			// spin was stopped above, so it is released at once; the sound started in the case is
			// released when it finishes.
			zwolnij(spin, stop, money, bankrut, nagroda);
}

		@Override
		public void onAnimationRepeat(Animator animation)
		{
		}

		@Override
		public void onAnimationStart(Animator animation)
		{
		}
		}
			);
			
			
		}	
		else
		{
			Toast.makeText(getApplicationContext(), "Poczekaj!", Toast.LENGTH_SHORT).show();
		}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Najpierw wybierz litere", Toast.LENGTH_SHORT).show();
		}
		// Runs as soon as the click is handled, before any spin ends, so it shows the total as it
		// stood at that moment.
		money.setText(String.valueOf(kasa) +"$");
		}
	
	
	/**
	 * Accepts one letter per spin, and only after the rotation has stopped; the tapped button is
	 * disabled so the same letter cannot be picked twice in a round.
	 */
	public void klik_litera(View v)
	{
		if(blokada_liter == false)
		{
			if(kreci_sie == false)
			{
		blokada_liter = true;
		Animation correct = AnimationUtils.loadAnimation(this,R.anim.zgadniete);
		Animation shake = AnimationUtils.loadAnimation(this,R.anim.shake);
		Animation win = AnimationUtils.loadAnimation(this,R.anim.win);
		
		MediaPlayer dobrze = MediaPlayer.create(getApplicationContext(), R.raw.correct);
		MediaPlayer zle = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
	
	
		
				Button klikniety = (Button) findViewById(v.getId());
				klikniety.setEnabled(false);
				
				klikniety .startAnimation(shake);
				klikniety.bringToFront();
			
				boolean zgadles = false;
				// Red marks a miss until a match below turns the button green.
				klikniety.setTextColor(getResources().getColor(R.color.czerwony));
				klikniety.setBackgroundColor(getResources().getColor(R.color.szary));
				// Spinning is allowed again whether or not the letter is in the word.
				blokada = false;
			// Checks positions 0 to 6 and credits the prize once per match. For example, P in
			// PAPRYKA matches positions 0 and 2, so a "500" spin adds 1000 and reveals two slots.
			for(int i=0; i<okienko.length; i++)
			{
				if(haslo.charAt(i)==klikniety.getText().charAt(0))
					{
						if(dowygrania=="400")
						{
							kasa+=400;
							money.startAnimation(win);
						}
						if(dowygrania=="250")
						{
							kasa+=250;
							money.startAnimation(win);
						}
						if(dowygrania=="1500")
						{
							kasa+=1500;
							money.startAnimation(win);
						}
						if(dowygrania=="500")
						{
							kasa+=500;
							money.startAnimation(win);
						}
						if(dowygrania=="wycieczka")
						{
							wycieczki++;
						}
						if(dowygrania=="nagroda")
						{
							nagrody++;
						}
						
						
						okienko[i].setText(Character.toString(haslo.charAt(i)));
						 
						klikniety.setTextColor(getResources().getColor(R.color.zielony));
						klikniety.setBackgroundColor(getResources().getColor(R.color.szary));
						okienko[i].startAnimation(correct);
						
						zgadles = true;
				
					}	
			}
			// Cleared so the prize applies only to the first letter picked after that spin.
			dowygrania="";
			if(zgadles==true)
			{
			dobrze.start();
			}
			else
			{
			zle.start();
			}
			// Only the player started above is kept until it completes; the other is released at
			// once.
			zwolnij(dobrze, zle);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Poczekaj!", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Najpierw zakr\u0119\u0107 ko\u0142em!", Toast.LENGTH_SHORT).show();
		}
		money.setText(String.valueOf(kasa) +"$");
	}
	
	// odtwarzacz, ktory gra, zwalnia sie po zakonczeniu, a reszta od razu
	void zwolnij(MediaPlayer... gracze)
	{
		for(MediaPlayer gracz : gracze)
		{
			if(gracz.isPlaying())
			{
				gracz.setOnCompletionListener(MediaPlayer::release);
			}
			else
			{
				gracz.release();
			}
		}
	}
	
	/**
	 * Dispatches on the tapped button's id. Zgaduje reads kasa, wycieczki, nagrody and haslo back
	 * with getString, so every number is sent as a string.
	 */
	public void klik_bt(View v)
	{
		Button klikniety = (Button) findViewById(v.getId());
		MediaPlayer click = MediaPlayer.create(this, R.raw.click);
		click.start(); 
		zwolnij(click);
		
		if(klikniety.getId() == R.id.dialogbuttoni )
		{
			Intent intent = new Intent(this,Info.class);
			intent.putExtra("kasa",Integer.toString(kasa));
			intent.putExtra("punkty",Integer.toString(punkty));
			intent.putExtra("wycieczki",Integer.toString(wycieczki));
			intent.putExtra("nagrody",Integer.toString(nagrody));
			
			startActivity(intent);
		}
		else if(klikniety.getId() == R.id.ImageButton01 )
		{
			Intent intent = new Intent(this,Zgaduje.class);
			intent.putExtra("kasa",Integer.toString(kasa));
			intent.putExtra("punkty",Integer.toString(punkty));
			intent.putExtra("wycieczki",Integer.toString(wycieczki));
			intent.putExtra("nagrody",Integer.toString(nagrody));
			intent.putExtra("haslo",haslo);
			startActivity(intent);
		}
		else if(klikniety.getId() == R.id.ImageButton02 )
		{
			// Closes the round and returns to the activity that started it.
			finish();
		}
		
		
	}
	
}
