package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

/** B4A core stand-in: the Canvas type and the Bitmap and Rect types that it draws with. */
public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	/** Draws the source part of the bitmap (all of it when null) scaled into the destination. */
	public void DrawBitmap(Bitmap bitmap, Rect srcRect, Rect destRect) {
		getObject().drawBitmap(bitmap, srcRect, destRect, null);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
