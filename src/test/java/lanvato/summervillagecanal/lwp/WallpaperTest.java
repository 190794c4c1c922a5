/*
 * Drives the wallpaper service through Host as the system would. Each test starts a new process,
 * binds an engine to a 200 x 400 surface, runs what is due at once and destroys the engine
 * afterwards. A setting is changed the way lwpsettings does it, by writing its file and then
 * calling the service's sub through its process BA, and time passes in 50 ms ticks. The tests then
 * check the service's static fields, the surface's pixels or the media player.
 */
package lanvato.summervillagecanal.lwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The live wallpaper, bound as the system binds it, on a 200 x 400 surface ticking every 50 ms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh surface bitmap.
	 */
	private final Host.SurfaceBitmap surface = new Host.SurfaceBitmap(200, 400);
	private WallpaperService.Engine engine;

	@Before
	public void bind() throws Exception {
		Host.newProcess();
		engine = Host.bindWallpaper(surface);
		Host.run(0);
	}

	@After
	public void unbind() {
		engine.onDestroy();
	}

	private static void ticks(int count) {
		// One tick is 50 ms, so ticks(12) advances 600 ms.
		Host.run(50L * count);
	}

	/** Saves a setting as the settings screen does and calls the service's sub for it. */
	private static void set(String file, String value, String sub) throws Exception {
		Host.write(file, value);
		// CallSub lowercases the sub name, and if the service's processBA is still null, it runs
		// nothing and returns null.
		Common.CallSub(wallpaperservice.processBA, wallpaperservice.getObject(), sub);
	}

	@Test
	public void framesAdvanceAtTheChosenSpeedHoldAtTheLastAndExitReplaysThem() throws Exception {
		ticks(10);
		// Ten ticks still leave frame 0. At normal speed the first change comes on tick 11, and
		// later ones come 12 ticks apart.
		assertEquals(0, wallpaperservice._bganimindex);
		ticks(1);
		assertEquals("Normal speed: a frame every 12 ticks", 1, wallpaperservice._bganimindex);
		set("svcanimsspeed.txt", "4", "getanimspeed");
		// The fastest speed takes effect from the current frame: frame 2 comes 4 ticks later and
		// frame 3 comes 4 ticks after that.
		ticks(4);
		assertEquals("Fastest: every 4 ticks", 2, wallpaperservice._bganimindex);
		ticks(4);
		assertEquals(3, wallpaperservice._bganimindex);
		// Frame 3 is the last one: isdone turns 1, and 40 more ticks leave the index where it is.
		assertEquals(1, wallpaperservice._isdone);
		ticks(40);
		assertEquals(3, wallpaperservice._bganimindex);

		// Pressing Exit on the settings screen starts the frames again: 4 ticks later the index is
		// back to 1 and isdone is 0.
		Host.open(lwpsettings.class)._btnexit.getObject().performClick();
		ticks(4);
		assertEquals(1, wallpaperservice._bganimindex);
		assertEquals(0, wallpaperservice._isdone);
	}

	@Test
	public void dustNumberDirectionAndSpeedMoveTheDust() throws Exception {
		set("svcnumber.txt", "25", "getnumber");
		set("svcmovingspeed.txt", "2", "getspeed");
		for (String direction : new String[] {"0", "1", "2", "3"}) {
			set("svcdirection.txt", direction, "getdirection");
			// One tick lets the dust take the new direction before the positions are copied.
			ticks(1);
			assertEquals(25, wallpaperservice._dustx.length);
			float[] x = wallpaperservice._dustx.clone();
			float[] y = wallpaperservice._dusty.clone();
			ticks(1);
			// Directions 0 and 2 move left and right, and 1 and 3 move up and down. Speed 2 gives
			// 6 px per tick.
			int dx = direction.equals("0") ? -6 : direction.equals("2") ? 6 : 0;
			int dy = direction.equals("1") ? -6 : direction.equals("3") ? 6 : 0;
			for (int i = 0; i < 25; i++) {
				// Adding the width or height before % keeps the result in range. For example,
				// direction 0 moves x = 3 to (3 - 6 + 200) % 200 = 197.
				x[i] = (x[i] + dx + 200) % 200;
				y[i] = (y[i] + dy + 400) % 400;
			}
			assertArrayEquals(direction, x, wallpaperservice._dustx, 0.001f);
			assertArrayEquals(direction, y, wallpaperservice._dusty, 0.001f);
		}
	}

	/**
	 * Scans all 80,000 pixels and counts only those exactly in the item's red, so a colour that is
	 * one step off in any channel is not counted.
	 */
	private int itemPixels() {
		int count = 0;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 400; y++)
				if (surface.bitmap.getPixel(x, y) == 0xFFD62828)
					count++;
		return count;
	}

	@Test
	public void itemCheckboxShowsAndHidesTheItem() throws Exception {
		assertEquals(0, itemPixels());
		View checkbox = Host.open(lwpsettings.class)._checkboxitem.getObject();
		checkbox.performClick();
		ticks(1);
		// More than 900 red pixels means the item is drawn. Unticking must leave none after a
		// single tick.
		assertTrue(itemPixels() > 900);
		checkbox.performClick();
		ticks(1);
		assertEquals(0, itemPixels());
	}

	@Test
	public void touchReplaysTheFramesOnlyWithInteractionOn() throws Exception {
		set("svcanimsspeed.txt", "4", "getanimspeed");
		ticks(20);
		assertEquals(3, wallpaperservice._bganimindex);
		// No tick separates the touch from the assertion, so the touch itself sets the index back
		// to 0.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(0, wallpaperservice._bganimindex);

		set("svcinteraction.txt", "True", "getdisableinteraction");
		// Twenty fastest ticks bring the index back from 0 to 3, so the second touch is tested
		// against the last frame.
		ticks(20);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(3, wallpaperservice._bganimindex);
	}

	@Test
	public void visibilityPlaysAndPausesTheLoopingMusic() {
		// Binding and showing the engine is enough to start the music. The player is looping, and
		// its left volume reads 0.4 in Robolectric's shadow.
		assertTrue(wallpaperservice._mp.IsPlaying());
		assertTrue(wallpaperservice._mp.getObject().isLooping());
		assertEquals(0.4f, shadowOf(wallpaperservice._mp.getObject()).getLeftVolume(), 1e-6);
		// Hiding the engine pauses the player, and showing it again resumes the same player.
		engine.onVisibilityChanged(false);
		assertFalse(wallpaperservice._mp.IsPlaying());
		engine.onVisibilityChanged(true);
		assertTrue(wallpaperservice._mp.IsPlaying());
	}
}
