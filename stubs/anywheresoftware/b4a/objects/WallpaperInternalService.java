package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import anywheresoftware.b4a.BA;

/**
 * Live wallpaper library stand-in: the WallpaperService that the manifest declares. It starts the
 * app's wallpaperservice module and hands each engine's callbacks to the module's LWManager.
 */
public class WallpaperInternalService extends WallpaperService {
	@Override
	public void onCreate() {
		super.onCreate();
		startService(new Intent().setClassName(this, getPackageName() + ".wallpaperservice"));
	}

	@Override
	public Engine onCreateEngine() {
		return new InternalEngine();
	}

	private class InternalEngine extends Engine implements Runnable {
		private final LWEngine engine = new LWEngine();

		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			setTouchEventsEnabled(true);
			LWEngine.live.add(engine);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			engine.setSurface(holder, width, height);
			LWManager.raise("_sizechanged", engine);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			engine.visible = visible;
			LWManager.raise("_visibilitychanged", engine, visible);
			BA.handler.removeCallbacks(this);
			if (visible)
				BA.handler.post(this);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (LWManager.current != null && LWManager.current.touchEvents)
				LWManager.raise("_touch", engine, event.getAction(), event.getX(), event.getY());
		}

		/** One tick, then the next after the module's interval. */
		public void run() {
			LWManager manager = LWManager.current;
			if (manager != null && manager.tickInterval > 0 && engine.hasSurface())
				LWManager.raise("_tick", engine);
			BA.handler.postDelayed(this, manager != null && manager.tickInterval > 0 ? manager.tickInterval : 100);
		}

		@Override
		public void onDestroy() {
			BA.handler.removeCallbacks(this);
			LWEngine.live.remove(engine);
			super.onDestroy();
		}
	}
}
