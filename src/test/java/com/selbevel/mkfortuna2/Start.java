package com.selbevel.mkfortuna2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

// The start: Robolectric hosts the app, starts the activity that the manifest names as launcher
// and prints its name and the texts on its screen. Run with: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws ClassNotFoundException
	{
		// The launcher activity may create sounds, so they need a known length first.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context context = RuntimeEnvironment.getApplication();
		// Built from the manifest launcher entry; with no launcher, this is null and the next line
		// throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println(activity.getClass().getSimpleName());
		wypisz(activity.getWindow().getDecorView());
	}

	/**
	 * Walks the tree depth-first. Buttons are TextViews, so their labels print too.
	 */
	private static void wypisz(View widok)
	{
		if (widok instanceof TextView)
		{
			System.out.println(((TextView) widok).getText());
		}
		if (widok instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) widok).getChildCount(); i++)
			{
				wypisz(((ViewGroup) widok).getChildAt(i));
			}
		}
	}
}
