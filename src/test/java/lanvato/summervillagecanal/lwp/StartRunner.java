/*
 * Walks the app through its start once under Robolectric. It opens main, binds the wallpaper to a
 * 720 x 1280 surface and lets it run, then opens lwpsettings, ticks the item checkbox, presses
 * Exit and runs the wallpaper again. Each screen's tagged views are printed with their place, size
 * and state, and each screen and both wallpaper frames are saved as PNGs through Host. The engine
 * stays hidden from the first wallpaper save until after the service restarts.
 */
package lanvato.summervillagecanal.lwp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, kept out of the plain test run: Robolectric is the host. It opens the
 * launcher, binds the live wallpaper and opens the settings screen as the wallpaper picker's
 * Settings does, prints what each shows and saves a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
	@Test
	public void start() throws Exception {
		Host.newProcess();
		show(Host.open(main.class), "start-main");

		Host.SurfaceBitmap surface = new Host.SurfaceBitmap(720, 1280);
		WallpaperService.Engine engine = Host.bindWallpaper(surface);
		// 200 ms is about four ticks of 50 ms, so the early frame should still be frame 0, since
		// WallpaperTest sees frame 1 only after 11 ticks at the default speed.
		Host.run(200);
		System.out.println("wallpaper: frame " + wallpaperservice._bganimindex + ", dust " + wallpaperservice._number
				+ ", music playing " + wallpaperservice._mp.IsPlaying());
		Host.save(surface.bitmap, "start-wallpaper-early");
		engine.onVisibilityChanged(false);

		lwpsettings settings = Host.open(lwpsettings.class);
		show(settings, "start-lwpsettings");
		System.out.println("settings: Show item ticked, then Exit");
		// performClick toggles the checkbox, which fires the CheckedChange listener that
		// CompoundButtonWrapper set on it, as a user's tap would.
		settings._checkboxitem.getObject().performClick();
		settings._btnexit.getObject().performClick();
		Host.restartService();
		engine.onVisibilityChanged(true);
		// 5000 ms is about 100 ticks, well past the last frame, 3, which WallpaperTest reaches
		// after about 35 ticks at the default speed.
		Host.run(5000);
		System.out.println("wallpaper: frame " + wallpaperservice._bganimindex + ", done " + wallpaperservice._isdone
				+ ", item shown " + wallpaperservice._itemvisible);
		Host.save(surface.bitmap, "start-wallpaper-done");
	}

	/**
	 * Prints the tagged views, then draws and saves the decor view, and fails if the window was
	 * never laid out and so has width 0.
	 */
	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName() + " (target/" + name + ".png)");
		print(root);
		Host.save(Host.draw(root), name);
		assertTrue(root.getWidth() > 0);
	}

	private static void print(View view) {
		// Only views tagged with a String are printed, since those are the ones ActivityWrapper
		// binds to module fields. isShown also leaves out views whose ancestors are hidden, while
		// the recursion below still visits every child.
		if (view.getTag() instanceof String && view.isShown()) {
			// A Spinner prints its selected item and a SeekBar prints "value" and its progress.
			// Any other view starts with empty text.
			String text = view instanceof Spinner ? String.valueOf(((Spinner) view).getSelectedItem())
					: view instanceof SeekBar ? "value " + ((SeekBar) view).getProgress() : "";
			// Labels, fields and buttons replace that text with their own, plus the hint when one
			// is set. Checkboxes also add " [checked]" or " [not checked]".
			if (view instanceof TextView) {
				TextView label = (TextView) view;
				text = label.getText() + (label.getHint() == null ? "" : "(hint: " + label.getHint() + ")");
				if (view instanceof CompoundButton)
					text += ((CompoundButton) view).isChecked() ? " [checked]" : " [not checked]";
			}
			// getLocationInWindow gives the top-left corner relative to the window, which matches
			// the saved PNG of the decor view.
			int[] at = new int[2];
			view.getLocationInWindow(at);
			System.out.println("  " + view.getTag() + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x"
					+ view.getHeight() + ": " + text);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
