/*
 * Opens the launcher in a fresh process and checks that its views got the layout's logo and texts.
 * It then clicks each button in turn: the first starts the live wallpaper chooser, the second
 * starts lwpsettings, and the third finishes the screen.
 */
package lanvato.summervillagecanal.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void launcherShowsItsViewsAndItsThreeButtonsWork() throws Exception {
		Host.newProcess();
		main launcher = Host.open(main.class);
		assertNotNull(launcher._panellogo.getObject().getBackground());
		assertEquals(launcher.getString(R.string.description), launcher._label2.getText());
		assertEquals("Set wallpaper", launcher._button1.getText());
		assertEquals("Settings", launcher._button2.getText());
		assertEquals("Exit", launcher._button3.getText());
		assertTrue(launcher._button1.getObject().isShown());

		launcher._button1.getObject().performClick();
		// getNextStartedActivity returns the intent recorded for the click, without starting the
		// chooser.
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.getAction());
		launcher._button2.getObject().performClick();
		assertEquals(lwpsettings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		launcher._button3.getObject().performClick();
		// Exit only finishes the activity, so the test checks isFinishing rather than a destroyed
		// state.
		assertTrue(launcher.isFinishing());
	}
}
