package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** B4A core stand-in: an options menu item that an activity module adds. */
public class B4AMenuItem {
	public final String title;
	public final Drawable drawable;
	public final String eventName;

	public B4AMenuItem(String title, Drawable drawable, String eventName) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
	}
}
