package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;

/**
 * Live wallpaper library stand-in: one wallpaper engine as the module sees it. Its Canvas draws on
 * a bitmap of the surface's size; RefreshAll puts that bitmap on the surface.
 */
public class LWEngine {
	/** The engines that the system has made and not yet destroyed. */
	static final ArrayList<LWEngine> live = new ArrayList<LWEngine>();
	private SurfaceHolder holder;
	private Bitmap bitmap;
	private final CanvasWrapper canvas = new CanvasWrapper();
	boolean visible;

	void setSurface(SurfaceHolder holder, int width, int height) {
		this.holder = holder;
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas.setObject(new Canvas(bitmap));
	}

	boolean hasSurface() {
		return bitmap != null;
	}

	public CanvasWrapper getCanvas() {
		return canvas;
	}

	public int getScreenWidth() {
		return bitmap.getWidth();
	}

	public int getScreenHeight() {
		return bitmap.getHeight();
	}

	public void RefreshAll() {
		Canvas surface = holder.lockCanvas();
		if (surface == null)
			return;
		surface.drawBitmap(bitmap, 0, 0, null);
		holder.unlockCanvasAndPost(surface);
	}
}
