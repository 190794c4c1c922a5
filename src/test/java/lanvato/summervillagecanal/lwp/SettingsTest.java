/*
 * Drives the settings screen with a fresh process for each test. The checks cover the values it
 * shows from saved files and the files its controls write. They also cover how a running
 * wallpaperservice rereads those files, and how Exit, Back or any pause close the screen and
 * restart the service.
 */
package lanvato.summervillagecanal.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	@Test
	public void opensWithDefaultsStackedInTheScrollPanel() {
		lwpsettings screen = Host.open(lwpsettings.class);
		ViewGroup panel = (ViewGroup) screen._scrollview1.getObject().getChildAt(0);
		// The twelve controls must not overlap: each top is at or below the bottom of the control
		// before it.
		assertEquals(12, panel.getChildCount());
		for (int i = 1; i < panel.getChildCount(); i++)
			assertTrue(panel.getChildAt(i).getTop() >= panel.getChildAt(i - 1).getBottom());
		assertSame(panel, screen._checkboxitem.getObject().getParent());
		assertFalse(screen._checkboxinteraction.getObject().isChecked());
		assertFalse(screen._checkboxitem.getObject().isChecked());
		assertEquals("Set direction as up", screen._spinnerdirection.getObject().getSelectedItem());
		assertEquals("Normal", screen._spinnerspeed.getObject().getSelectedItem());
		assertEquals("Grandma", screen._spinnerfog.getObject().getSelectedItem());
		assertEquals("Normal", screen._spinneranim.getObject().getSelectedItem());
		assertEquals(40, screen._volumebar.getValue());
		// Showing the defaults writes no file, because defaults come only from missing files.
		assertEquals(0, RuntimeEnvironment.getApplication().getFilesDir().list().length);
	}

	@Test
	public void showsSavedValuesAndOnlyTrueChecks() throws Exception {
		Host.write("svcinteraction.txt", "True");
		// Any text but "True" leaves a checkbox unchecked, as wallpaperservice's _readflag also
		// reads it.
		Host.write("svcvisible.txt", "yes");
		// The saved indexes 3, 0, 2 and 4 select the spinner items checked below.
		Host.write("svcdirection.txt", "3");
		Host.write("svcmovingspeed.txt", "0");
		Host.write("svcfogspeed.txt", "2");
		Host.write("svcanimsspeed.txt", "4");
		Host.write("svcvolume.txt", "75");
		lwpsettings screen = Host.open(lwpsettings.class);
		assertTrue(screen._checkboxinteraction.getObject().isChecked());
		assertFalse(screen._checkboxitem.getObject().isChecked());
		assertEquals("Set direction as down", screen._spinnerdirection.getObject().getSelectedItem());
		assertEquals("Grandma", screen._spinnerspeed.getObject().getSelectedItem());
		assertEquals("Fastest man on Earth", screen._spinnerfog.getObject().getSelectedItem());
		assertEquals("Fastest", screen._spinneranim.getObject().getSelectedItem());
		assertEquals(75, screen._volumebar.getValue());
	}

	@Test
	public void checkboxesSaveAndTheRunningServiceRereads() throws Exception {
		lwpsettings screen = Host.open(lwpsettings.class);
		screen._checkboxitem.getObject().performClick();
		assertEquals("True", Host.read("svcvisible.txt"));
		assertFalse("a service that is not running is not called", wallpaperservice._itemvisible);

		// Service_Create rereads every file, so the True saved before the service started is
		// picked up.
		Host.startService();
		assertTrue(wallpaperservice._itemvisible);
		screen._checkboxitem.getObject().performClick();
		assertEquals("False", Host.read("svcvisible.txt"));
		assertFalse(wallpaperservice._itemvisible);
		screen._checkboxinteraction.getObject().performClick();
		assertEquals("True", Host.read("svcinteraction.txt"));
		assertTrue(wallpaperservice._disableinteraction);
		screen._checkboxinteraction.getObject().performClick();
		assertEquals("False", Host.read("svcinteraction.txt"));
		assertFalse(wallpaperservice._disableinteraction);
	}

	@Test
	public void dustNumberEmptyOutOfRangeAndValid() throws Exception {
		Host.startService();
		lwpsettings screen = Host.open(lwpsettings.class);
		EditText number = screen._edittextnumber.getObject();
		// An empty box shows a dialog, resets the text to 10, saves 10 and passes it to the
		// service.
		number.setText("");
		number.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertDialog("Input box cannot be empty, Number of dust will be set to minimum");
		assertEquals("10", number.getText().toString());
		assertEquals("10", Host.read("svcnumber.txt"));
		assertEquals(10, wallpaperservice._number);

		// 9 and 101 lie just outside the range 10 to 100; each is rejected with a dialog and a
		// hint, and the file keeps 10.
		for (String outOfRange : Arrays.asList("9", "101")) {
			number.setText(outOfRange);
			number.onEditorAction(EditorInfo.IME_ACTION_DONE);
			assertDialog("Input a number between 10-100");
			assertEquals("Input the number of dust (Min 10, Max 100)", number.getHint().toString());
			assertEquals("10", Host.read("svcnumber.txt"));
		}

		number.setText("55");
		number.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("55", Host.read("svcnumber.txt"));
		assertEquals(55, wallpaperservice._number);
	}

	private static void assertDialog(String message) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(message, dialog.getMessage().toString());
		assertEquals("Dust", dialog.getTitle().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	@Test
	public void spinnerSelectionSavesAndTheServiceRereads() throws Exception {
		Host.startService();
		lwpsettings screen = Host.open(lwpsettings.class);
		// Set to true first, so the assertion below shows that changing the direction clears it
		// and the dust is placed afresh.
		wallpaperservice._xyinit = true;
		screen._spinnerdirection.getObject().setSelection(3);
		// The spinner delivers its selection through the main looper, which must run before the
		// file exists.
		Host.run(100);
		assertEquals("3", Host.read("svcdirection.txt"));
		assertEquals(3, wallpaperservice._direction);
		assertFalse(wallpaperservice._xyinit);
	}

	@Test
	public void volumeBarSavesAndSetsTheMusicVolume() throws Exception {
		Host.startService();
		lwpsettings screen = Host.open(lwpsettings.class);
		screen._volumebar.getObject().setProgress(70);
		assertEquals("70", Host.read("svcvolume.txt"));
		// Progress 70 becomes 70 / 100 = 0.7 on both channels, the same scaling _service_create
		// uses for the saved volume.
		assertEquals(0.7f, shadowOf(wallpaperservice._mp.getObject()).getLeftVolume(), 1e-6);
		assertEquals(0.7f, shadowOf(wallpaperservice._mp.getObject()).getRightVolume(), 1e-6);
	}

	@Test
	public void exitButtonAndBackKeyResetTheAnimationAndRestartTheService() throws Exception {
		// The same checks run once for the Exit button and once for the Back key.
		for (boolean back : new boolean[] {false, true}) {
			Host.write("svcnumber.txt", "42");
			ActivityController<lwpsettings> controller = Host.launch(lwpsettings.class);
			lwpsettings screen = controller.get();
			// Non-zero animation state makes the reset to 0 visible.
			wallpaperservice._bganimindex = 3;
			wallpaperservice._isdone = 1;
			wallpaperservice._bgtimer = 7;
			wallpaperservice._xyinit = true;
			// A key other than Back must leave the animation state alone.
			screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
			assertEquals("only Back and Exit reset", 3, wallpaperservice._bganimindex);
			if (back)
				screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			else
				screen._btnexit.getObject().performClick();
			assertEquals(0, wallpaperservice._bganimindex);
			assertEquals(0, wallpaperservice._isdone);
			assertEquals(0, wallpaperservice._bgtimer);
			assertFalse(wallpaperservice._xyinit);
			ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
			// Exactly one stop and one start of the service are expected; the null check shows
			// that no second start was made.
			assertEquals(wallpaperservice.class.getName(), app.getNextStoppedService().getComponent().getClassName());
			assertEquals(wallpaperservice.class.getName(), app.getNextStartedService().getComponent().getClassName());
			assertNull(app.getNextStartedService());
			assertTrue(screen.isFinishing());
			assertEquals("42", Host.read("svcnumber.txt"));
			// Closing writes no settings file, so only the file written before launch remains.
			assertEquals(Arrays.asList("svcnumber.txt"), Arrays.asList(RuntimeEnvironment.getApplication().getFilesDir().list()));
			// Each pass pauses and destroys its screen, so the next pass launches a new one.
			controller.pause().destroy();
		}
	}

	@Test
	public void anyPauseFinishesTheScreen() {
		ActivityController<lwpsettings> controller = Host.launch(lwpsettings.class);
		assertFalse(controller.get().isFinishing());
		// A pause alone marks the screen as finishing; no Exit or Back is needed.
		controller.pause();
		assertTrue(controller.get().isFinishing());
	}
}
