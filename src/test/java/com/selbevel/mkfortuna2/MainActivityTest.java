/*
 * Robolectric tests for the main menu and for the options menu shared by every screen. setUp gives
 * each media source a 1000 ms length and builds a menu activity through its full setup. The tests
 * then cover the looping music, the button animations, the interstitial ad being shown once it
 * loads, the three menu buttons, and the release of the music player when the screen is left.
 */
package com.selbevel.mkfortuna2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	MainActivity menu;

	@Before
	public void setUp()
	{
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void menuGraMuzykeAnimujePrzyciskiIPokazujeReklame()
	{
		// A separate activity is taken only through create(), to check the state right after
		// creation.
		MainActivity nowe = Robolectric.buildActivity(MainActivity.class).create().get();
		assertTrue(nowe.muza.isPlaying());
		assertTrue(nowe.muza.isLooping());
		assertNotNull(nowe.findViewById(R.id.dialogbuttoni).getAnimation());
		assertNotNull(nowe.findViewById(R.id.ImageButton01).getAnimation());
		assertNotNull(nowe.findViewById(R.id.ImageButton02).getAnimation());
		// Clearing the log first means the single entry counted after idling can only come from
		// the tasks posted during creation.
		ShadowLog.clear();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void grajOtwieraGre()
	{
		menu.findViewById(R.id.dialogbuttoni).performClick();
		assertEquals(Gra.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void zasadyPokazujeOknoKtoreOkZamyka()
	{
		menu.findViewById(R.id.ImageButton01).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Zasady", shadowOf(dialog).getTitle());
		// The OK button inside the dialog's own layout is what dismisses it.
		dialog.findViewById(R.id.dialogbuttoni).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void wyjscieZatrzymujeMuzykeIZamyka()
	{
		menu.findViewById(R.id.ImageButton02).performClick();
		assertFalse(menu.muza.isPlaying());
		assertTrue(menu.isFinishing());
		// wyjscie przyciskiem wstecz tez konczy muzyke
		ActivityController<MainActivity> wstecz = Robolectric.buildActivity(MainActivity.class).setup();
		wstecz.get().onBackPressed();
		wstecz.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(wstecz.get().muza).getState());
	}

	@Test
	public void ustawieniaWMenuKazdegoEkranu()
	{
		// Zgaduje reads the word from its starting intent, so it is given one with a haslo extra.
		Intent zgaduje = new Intent().putExtra("haslo", "PINGWIN");
		for (Activity ekran : new Activity[] { menu,
			Robolectric.buildActivity(Gra.class).setup().get(),
			Robolectric.buildActivity(Zgaduje.class, zgaduje).setup().get(),
			Robolectric.buildActivity(Wygrana.class).setup().get() })
		{
			RoboMenu opcje = new RoboMenu(ekran);
			assertTrue(ekran.onCreateOptionsMenu(opcje));
			MenuItem ustawienia = opcje.findItem(R.id.action_settings);
			assertEquals("Ustawienia", ustawienia.getTitle());
			// The settings item is handled (returns true) on every screen except Gra, where it
			// returns false.
			assertEquals(!(ekran instanceof Gra), ekran.onOptionsItemSelected(ustawienia));
		}
	}
}
