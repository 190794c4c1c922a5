package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * B4A core stand-in: the base of the view types. Left, Top, Width and Height are the view's layout
 * params, as the designer scripts and the modules set them, not its measured size.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Numbering of the views loaded by an activity. */
	public static int lastId;

	/** Hooks the events of this view whose subs exist; each type adds its own. */
	public void innerInitialize(final BA ba, final String eventName) {
		// Only Click is hooked in this stub; B4A also hooks LongClick when that sub exists.
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
	}

	private BALayout.LayoutParams position() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return position().left;
	}

	public void setLeft(int left) {
		position().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return position().top;
	}

	public void setTop(int top) {
		position().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	/** Takes the view out of its parent. A wrapper that no layout bound has nothing to remove. */
	public void RemoveView() {
		if (getObject() != null && getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
