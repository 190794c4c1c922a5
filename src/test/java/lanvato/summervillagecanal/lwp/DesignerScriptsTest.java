/*
 * Runs the compiled designer script of each wallpaper's layouts and checks where it puts the
 * views. Each script's LS_general is called by reflection with a map of fake views, a 720 x 1280
 * screen and scale 2. The test then compares each view's left, top, width, height and text size
 * with the expected numbers.
 */
package lanvato.summervillagecanal.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The designer scripts of all ten wallpapers, on a 720 x 1280 screen at scale 2. */
@RunWith(RobolectricTestRunner.class)
public class DesignerScriptsTest {
	/**
	 * Each name selects the package lanvato.<name>.lwp.designerscripts in which place looks up a
	 * script.
	 */
	private static final String[] WALLPAPERS = {"glowingredlantern", "happyvalentinesdaypink", "mistyvalleygreengrass",
			"riversidecreek", "santawinterchristmaseve", "snowfallwinter", "snowfallwinterresort",
			"springfloweryellowdandelion", "summervillagecanal", "theautumnfallleaves"};
	/**
	 * Listed in the top-to-bottom order that the settings test expects; the heights array in that
	 * test follows the same order.
	 */
	private static final String[] SETTINGS = {"checkboxinteraction", "labeltxtnumber", "edittextnumber",
			"labeldirection", "spinnerdirection", "labelspeed", "spinnerspeed"};
	private final Context context = RuntimeEnvironment.getApplication();
	private final HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();

	/**
	 * Every view starts at 0,0 with width 200, and text views start at size 16, so any value the
	 * script leaves alone is easy to spot.
	 */
	private <T extends View> ViewWrapper<?> add(String name, ViewWrapper<T> wrapper, T view, int height) {
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, 200, height));
		if (view instanceof TextView)
			((TextView) view).setTextSize(16);
		wrapper.setObject(view);
		views.put(name, wrapper);
		return wrapper;
	}

	private void place(String wallpaper, String layout) throws Exception {
		// For "riversidecreek" and "mainlayout" this loads
		// lanvato.riversidecreek.lwp.designerscripts.LS_mainlayout and calls its static
		// LS_general(views, 720, 1280, 2f).
		Class.forName("lanvato." + wallpaper + ".lwp.designerscripts.LS_" + layout)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class).invoke(null, views, 720, 1280, 2f);
	}

	private static void assertAt(ViewWrapper<?> view, double left, double top, double width, double height) {
		// A tolerance of 1.01 allows for the script rounding positions to whole pixels.
		assertEquals(left, view.getLeft(), 1.01);
		assertEquals(top, view.getTop(), 1.01);
		assertEquals(width, view.getWidth(), 1.01);
		assertEquals(height, view.getHeight(), 1.01);
	}

	@Test
	public void mainLayoutsGrowAndStackTheLogoLabelAndButtonsCentred() throws Exception {
		// f = 1 + 0.2 × (2000 / 1120 − 1) = 1 + 0.2 × 0.7857 ≈ 1.157. The logo is then about 254.6
		// wide, with left edge 360 − 127.3 ≈ 232.7.
		double f = 1 + 0.2 * (2000 / 1120.0 - 1);
		for (String wallpaper : WALLPAPERS) {
			views.clear();
			ViewWrapper<?> logo = add("panellogo", new PanelWrapper(), new BALayout(context), 10);
			ViewWrapper<?> above = add("label2", new LabelWrapper(), new TextView(context), 40);
			for (String button : new String[] {"button1", "button2", "button3"})
				add(button, new ButtonWrapper(), new Button(context), 40);
			place(wallpaper, "mainlayout");
			assertAt(logo, 360 - 110 * f, 12, 220 * f, 220 * f);
			// label2 keeps 36 px margins on both sides, so 720 − 72 = 648. It sits 10 × f below
			// the logo, and its height is 40 + 100 × f ≈ 155.7.
			assertAt(above, 36, logo.getTop() + logo.getHeight() + 10 * f, 648, 40 + 100 * f);
			for (String button : new String[] {"button1", "button2", "button3"}) {
				ViewWrapper<?> view = views.get(button);
				// Each button is centred, 500 × f ≈ 578.6 wide, and sits 10 × f below the view
				// above it.
				assertAt(view, 360 - 250 * f, above.getTop() + above.getHeight() + 10 * f, 500 * f, 100 * f);
				above = view;
			}
			for (String text : new String[] {"label2", "button1", "button2", "button3"})
				assertEquals(wallpaper, 16 * f, ((TextViewWrapper<?>) views.get(text)).getTextSize(), 0.01);
		}
	}

	@Test
	public void settingsLayoutsPlaceTheExitButtonAndStackTheControls() throws Exception {
		for (String wallpaper : new String[] {"summervillagecanal", "santawinterchristmaseve", "snowfallwinter",
				"snowfallwinterresort"}) {
			views.clear();
			add("scrollview1", new ViewWrapper<View>(), new View(context), 40);
			ViewWrapper<?> exit = add("btnexit", new ButtonWrapper(), new Button(context), 60);
			for (String name : SETTINGS)
				add(name, new ViewWrapper<View>(), new View(context), 40);
			place(wallpaper, "lwpsettingslayout");
			// In summervillagecanal the 60 px exit button is centred on 0.95 × 1280 = 1216, so its
			// top is 1186. The scroll view fills the screen above the bottom 60 px.
			if (wallpaper.equals("summervillagecanal")) {
				assertAt(exit, 260, 0.95 * 1280 - 30, 200, 60);
				assertAt(views.get("scrollview1"), 0, 0, 720, 1280 - 60);
				continue;
			}
			// In the other three, the exit button is centred on 0.98 × 1280 = 1254.4 and is 100
			// high, so its top is 1224.4.
			assertAt(exit, 260, 0.98 * 1280 - 30, 200, 100);
			int[] heights = {80, 50, 120, 50, 100, 50, 100};
			int bottom = 0;
			for (int i = 0; i < SETTINGS.length; i++) {
				ViewWrapper<?> view = views.get(SETTINGS[i]);
				assertEquals(720, view.getWidth());
				assertEquals(heights[i], view.getHeight());
				// Each control must start at least 12 px below the bottom of the one before it.
				assertTrue(wallpaper + " " + SETTINGS[i], view.getTop() >= bottom + 12);
				bottom = view.getTop() + view.getHeight();
			}
		}
	}
}
