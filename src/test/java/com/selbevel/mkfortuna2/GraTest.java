/*
 * Robolectric tests for the game screen Gra and for the Info, Zgaduje and Wygrana screens it leads
 * to. Most tests build Gra through papryka, which swaps in a scripted Random so that the drawn
 * word and each wheel sector are fixed. Spins go through zakrec, which clicks the wheel and
 * advances the main looper past the spin. Every MediaPlayer the app creates is collected in
 * gracze, so a test can check how many sounds were made and that each one was released.
 */
package com.selbevel.mkfortuna2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GraTest
{
	/**
	 * Filled by the create listener registered in setUp, and starts empty for each test.
	 */
	List<MediaPlayer> gracze = new ArrayList<>();

	@Before
	public void setUp()
	{
		// Gives every media source a 1000 ms length, so the app's players can be prepared and
		// played and then finish within a known time.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((gracz, cien) -> gracze.add(gracz));
	}

	// Gra whose los draws category 2 and its word 1 (PAPRYKA), then the given sectors of the wheel.
	private static Gra papryka(int... sektory)
	{
		ActivityController<Gra> gra = Robolectric.buildActivity(Gra.class);
		// The scripted Random must be in place before setup(), because the category and word are
		// already drawn while the activity is being set up.
		gra.get().los = new Random()
		{
			int i = -2;

			@Override
			public int nextInt(int zakres)
			{
				// i starts at -2, so the first call returns 2 (the category) and the second
				// returns 1 (the word). After that it returns sektory[0], sektory[1] and so on.
				// The bound zakres is ignored, and a spin past the last given sector throws
				// ArrayIndexOutOfBoundsException.
				return i < 0 ? -i++ : sektory[i++];
			}
		};
		return gra.setup().get();
	}

	private static void zakrec(Gra gra)
	{
		gra.findViewById(R.id.imageView1).performClick();
		// 2100 ms is enough for the spin's delayed steps, including its sector toast, to have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
	}

	private static Button litera(Gra gra, String litera)
	{
		// Clicks the first button whose text matches, and fails with an AssertionError naming the
		// letter if no button does.
		for (Button przycisk : gra.litera)
		{
			if (przycisk.getText().toString().equals(litera))
			{
				przycisk.performClick();
				return przycisk;
			}
		}
		throw new AssertionError(litera);
	}

	private static String okienka(Gra gra)
	{
		StringBuilder tekst = new StringBuilder();
		for (Button okienko : gra.okienko)
		{
			// An empty window prints as an underscore; for example, PAPRYKA with only P revealed
			// gives P_P____.
			tekst.append(okienko.getText().length() == 0 ? "_" : okienko.getText());
		}
		return tekst.toString();
	}

	private static Intent nastepny(Activity ekran)
	{
		// Removes the started intent from the queue, so a second call returns the next one, or
		// null when nothing else was started.
		return shadowOf(ekran).getNextStartedActivity();
	}

	@Test
	public void nowaGraLosujeHasloZKategorii()
	{
		Gra gra = Robolectric.buildActivity(Gra.class).setup().get();
		List<String> kategorie = Arrays.asList("ZWIERZE", "UBRANIE", "WARZYWA I OWOCE", "STOLICE EUROPY", "SPORT");
		// Uses the real Random, so the test finds the category index from the header text and
		// checks that the word belongs to that category's list.
		int kat = kategorie.indexOf(((TextView) gra.findViewById(R.id.textView)).getText().toString());
		assertTrue(Arrays.asList(gra.hasla[kat]).contains(gra.haslo));
		assertEquals("_______", okienka(gra));
		assertEquals("Kliknij koło aby zacząć", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void koloKreciSieIPokazujeSektor()
	{
		Gra gra = papryka(1);
		ImageView kolo = gra.findViewById(R.id.imageView1);
		kolo.performClick();
		// While the wheel turns it shows the blurred drawable, and once the spin ends it goes back
		// to the plain wheel.
		assertEquals(R.drawable.kolo_blur, shadowOf(kolo.getDrawable()).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("Do wygrania 400$", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.kolo, shadowOf(kolo.getDrawable()).getCreatedFromResId());
		zakrec(gra);
		// A second spin before any letter has been chosen is refused.
		assertEquals("Najpierw wybierz litere", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void kazdySektorMaSwojKomunikat()
	{
		// Each message sits at the index of the sector that the scripted Random returns; for
		// example, sector 1 gives the 400$ message.
		String[] komunikaty = { "Niestety straciles szanse", "Do wygrania 400$", "Straciles wszystko !", "Do wygrania Nagroda !",
			"Do wygrania 500$", "Do wygrania 1500$ !", "Do wygrania 250$", "Do wygrania Wycieczka !" };
		for (int sektor = 0; sektor < 8; sektor++)
		{
			// A new game is built for each sector, so every spin checked here is the first spin of
			// its game.
			zakrec(papryka(sektor));
			assertEquals(komunikaty[sektor], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void literaOdslaniaOkienkaIPlaciZaKazde()
	{
		Gra gra = papryka(1, 1);
		zakrec(gra);
		Button p = litera(gra, "P");
		assertFalse(p.isEnabled());
		// P occurs twice in PAPRYKA, so both windows open and the pay is 2 × 400 = 800.
		assertEquals("P_P____", okienka(gra));
		assertEquals(800, gra.kasa);
		assertEquals("800$", gra.money.getText().toString());
		assertEquals(gra.getColor(R.color.zielony), p.getCurrentTextColor());
		zakrec(gra);
		assertEquals("Do wygrania 400$", ShadowToast.getTextOfLatestToast());
		// dzwieki kola i litery zwalniaja sie, gdy przestana grac
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(12, gracze.size());
		for (MediaPlayer gracz : gracze)
		{
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(gracz).getState());
		}
	}

	@Test
	public void sektoryPlacaDajaNagrodyIWycieczki()
	{
		Gra gra = papryka(4, 5, 6, 7, 3);
		// Expected cash: sector 4 pays 500 for each of the two A's (1000), sector 5 adds 1500 for
		// R (2500), and sector 6 adds 250 for Y (2750). Sector 7 (a trip) and sector 3 (a prize)
		// leave cash unchanged, giving one trip for K and two prizes for the two P's.
		int[] kasa = { 1000, 2500, 2750, 2750, 2750 };
		String litery = "ARYKP";
		for (int i = 0; i < 5; i++)
		{
			zakrec(gra);
			litera(gra, litery.substring(i, i + 1));
			assertEquals(kasa[i], gra.kasa);
		}
		assertEquals(1, gra.wycieczki);
		assertEquals(2, gra.nagrody);
		assertEquals("PAPRYKA", okienka(gra));
	}

	@Test
	public void literaCzekaNaKoniecKrecenia()
	{
		Gra gra = papryka(1);
		Button a = litera(gra, "A");
		assertEquals("Najpierw zakręć kołem!", ShadowToast.getTextOfLatestToast());
		// The wheel is clicked without idling the looper, so the letter arrives while the spin is
		// still running.
		gra.findViewById(R.id.imageView1).performClick();
		litera(gra, "A");
		assertEquals("Poczekaj!", ShadowToast.getTextOfLatestToast());
		// A refused letter stays enabled and opens no windows.
		assertTrue(a.isEnabled());
		assertEquals("_______", okienka(gra));
	}

	@Test
	public void bankrutZabieraKaseAPudloNicNieOdslania()
	{
		// Sector 2 is the bankrupt sector: it wipes the 800 earned with P. B is not in the word,
		// so it turns red and is disabled while the windows stay unchanged.
		Gra gra = papryka(1, 2);
		zakrec(gra);
		litera(gra, "P");
		zakrec(gra);
		assertEquals(0, gra.kasa);
		Button b = litera(gra, "B");
		assertFalse(b.isEnabled());
		assertEquals(gra.getColor(R.color.czerwony), b.getCurrentTextColor());
		assertEquals("P_P____", okienka(gra));
		assertEquals("0$", gra.money.getText().toString());
	}

	@Test
	public void infoPokazujeStanGry()
	{
		Gra gra = papryka(7);
		zakrec(gra);
		litera(gra, "A");
		gra.findViewById(R.id.dialogbuttoni).performClick();
		// Info is built from the intent Gra started, so the texts shown come from the extras Gra
		// put into it.
		Info info = Robolectric.buildActivity(Info.class, nastepny(gra)).setup().get();
		assertEquals("Kasa: 0$", ((TextView) info.findViewById(R.id.kasa)).getText().toString());
		assertEquals("Punkty: 5", ((TextView) info.findViewById(R.id.punkty)).getText().toString());
		assertEquals("Wycieczki: 2", ((TextView) info.findViewById(R.id.wycieczki)).getText().toString());
		assertEquals("Nagrody: 0", ((TextView) info.findViewById(R.id.nagrody)).getText().toString());
	}

	@Test
	public void zgadujePrzekazujeHasloAPowrotZamyka()
	{
		// No sectors are scripted, so this test only works while it never spins the wheel.
		Gra gra = papryka();
		gra.findViewById(R.id.ImageButton01).performClick();
		Intent zgaduje = nastepny(gra);
		assertEquals(Zgaduje.class.getName(), zgaduje.getComponent().getClassName());
		assertEquals("PAPRYKA", zgaduje.getStringExtra("haslo"));
		gra.findViewById(R.id.ImageButton02).performClick();
		assertTrue(gra.isFinishing());
	}

	@Test
	public void zgadywanieHasla()
	{
		Gra gra = papryka();
		gra.findViewById(R.id.ImageButton01).performClick();
		Zgaduje zgaduje = Robolectric.buildActivity(Zgaduje.class, nastepny(gra)).setup().get();
		EditText pole = zgaduje.findViewById(R.id.editText1);
		// A wrong guess starts nothing and leaves the typed text as it was.
		pole.setText("PAPRYKI");
		zgaduje.findViewById(R.id.dialogbuttoni).performClick();
		assertNull(nastepny(zgaduje));
		assertEquals("PAPRYKI", pole.getText().toString());
		pole.setText("PAPRYKA");
		zgaduje.findViewById(R.id.dialogbuttoni).performClick();
		assertEquals(Wygrana.class.getName(), nastepny(zgaduje).getComponent().getClassName());
		zgaduje.findViewById(R.id.ImageButton01).performClick();
		assertTrue(zgaduje.isFinishing());
	}

	@Test
	public void wygranaAnimujeIZapisujeUstawienia()
	{
		// Only create() runs, so the animation is already attached right after creation.
		ActivityController<Wygrana> wygrana = Robolectric.buildActivity(Wygrana.class).create();
		assertNotNull(wygrana.get().findViewById(R.id.imageView1).getAnimation());
		SharedPreferences ustawienia = wygrana.get().getSharedPreferences("Preferencje", Activity.MODE_PRIVATE);
		assertEquals("test", ustawienia.getString("value", ""));
	}
}
