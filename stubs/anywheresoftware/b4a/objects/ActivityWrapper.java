package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.HashMap;

/** B4A core stand-in: the Activity object of an activity module, over its BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/**
	 * Inflates res/layout/(name).xml into the activity. Each view that has a designer name as its
	 * tag is bound to the module field _(name) and gets its events; then the layout's designer
	 * script places the views for the activity's size.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		Context context = ba.context;
		BALayout root = getObject();
		int first = root.getChildCount();
		LayoutInflater.from(context).inflate(
				context.getResources().getIdentifier(name, "layout", ba.packageName), root, true);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		for (int i = first; i < root.getChildCount(); i++)
			bind(root.getChildAt(i), ba, views);
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, root.getLayoutParams().width, root.getLayoutParams().height,
						BALayout.getDeviceScale());
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba, HashMap<String, ViewWrapper<?>> views) throws Exception {
		if (view.getTag() instanceof String) {
			String name = ((String) view.getTag()).toLowerCase(BA.cul);
			Field field = ba.activity.getClass().getField("_" + name);
			ViewWrapper<View> wrapper = (ViewWrapper<View>) field.get(ba.activity);
			view.setId(++lastId);
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, name);
			views.put(name, wrapper);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, views);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
