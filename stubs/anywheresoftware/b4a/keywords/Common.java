package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

/** B4A core stand-in: the keywords that the modules call. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	private static final Random random = new Random();

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	/** Text files in a folder, and the app's assets under the folder name that getDirAssets gives. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static String getDirAssets() {
			return ASSETS;
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(ASSETS))
				return BA.applicationContext.getAssets().open(fileName);
			return new java.io.FileInputStream(new java.io.File(dir, fileName));
		}

		public static String ReadString(String dir, String fileName) throws IOException {
			try (InputStream in = OpenInput(dir, fileName)) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}

		public static void WriteString(String dir, String fileName, String text) throws IOException {
			try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
				out.write(text.getBytes(StandardCharsets.UTF_8));
			}
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	/** A random whole number from min up to, not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.show(ba.context, message, title);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	/** A component is a module's class or an Intent. */
	private static Intent intentOf(BA ba, Object component) {
		if (component instanceof Intent)
			return (Intent) component;
		return new Intent(ba.context, (Class<?>) component);
	}

	public static void StartActivity(BA ba, Object component) {
		ba.context.startActivity(intentOf(ba, component));
	}

	public static void StartService(BA ba, Object component) {
		ba.context.startService(intentOf(ba, component));
	}

	public static void StopService(BA ba, Object component) {
		ba.context.stopService(intentOf(ba, component));
	}

	/**
	 * Runs a sub of another module through that module's process BA. A module that has not been
	 * created, or is paused or stopped, runs nothing and null is returned.
	 */
	public static Object CallSub(BA ba, Object component, String sub) throws Exception {
		Field field = ((Class<?>) component).getField("processBA");
		BA target = (BA) field.get(null);
		if (target == null)
			return null;
		return target.raiseEvent(null, sub.toLowerCase(BA.cul));
	}
}
