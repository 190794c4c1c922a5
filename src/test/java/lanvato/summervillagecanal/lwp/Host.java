package lanvato.summervillagecanal.lwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import anywheresoftware.b4a.objects.WallpaperInternalService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The host's part, for the tests and the start runner: what Android and the system do around the
 * app, which Robolectric leaves out.
 */
final class Host {
	private Host() {
	}

	/** A fresh process for each test: Robolectric keeps the modules' statics between tests. */
	static void newProcess() throws Exception {
		// processGlobalsRun cannot be reset from here, so the service's statics are made again
		// directly below.
		main.isFirst = true;
		lwpsettings.isFirst = true;
		// A null processBA makes the next service onCreate build a new one.
		wallpaperservice.processBA = null;
		wallpaperservice._process_globals();
		// The shadow player needs media info for any source: a 1000 ms duration and no preparation
		// delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void run(long millis) {
		// Advances the paused main looper's clock, which runs posted and delayed tasks such as the
		// 5 ms layout polls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts an activity as the launcher does and lets its first layout and Create run. */
	static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
		ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
		// 100 ms covers the layout polls, Create and the posted Resume.
		run(100);
		return controller;
	}

	static <T extends Activity> T open(Class<T> cls) {
		return launch(cls).get();
	}

	/**
	 * Kept so that restartService can destroy the same instance.
	 */
	private static ServiceController<wallpaperservice> module;

	/** Creates the module service that the app asked Android to start. */
	static void startService() {
		module = Robolectric.buildService(wallpaperservice.class).create();
	}

	/** Stops the module service and starts it again, as the settings screen's exit asks. */
	static void restartService() {
		module.destroy();
		startService();
	}

	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()), "UTF-8");
	}

	static void write(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes("UTF-8"));
	}

	static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void save(Bitmap bitmap, String name) throws Exception {
		// The path is relative to the working directory, and the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Binds the live wallpaper as the system does: the wallpaper service is created and starts the
	 * module, whose engine draws on a bitmap-backed surface of the given size and is then shown.
	 */
	static WallpaperService.Engine bindWallpaper(SurfaceBitmap surface) {
		WallpaperInternalService service = Robolectric.buildService(WallpaperInternalService.class).create().get();
		startService();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(surface);
		// The engine's screen size comes from the bitmap, so ticks draw across all of it.
		engine.onSurfaceChanged(surface, 0, surface.bitmap.getWidth(), surface.bitmap.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** A surface whose canvas draws on a bitmap. */
	static final class SurfaceBitmap implements SurfaceHolder {
		final Bitmap bitmap;

		SurfaceBitmap(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		public Canvas lockCanvas() {
			// Each lock gives a new canvas on the same bitmap, and unlocking does nothing, so
			// every tick's drawing stays in the bitmap.
			return new Canvas(bitmap);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
		}

		public void addCallback(Callback callback) {
		}

		public void removeCallback(Callback callback) {
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}

		public Surface getSurface() {
			return null;
		}
	}
}
