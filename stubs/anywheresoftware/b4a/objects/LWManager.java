package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Live wallpaper library stand-in: raises the engines' events to the module that initialised it
 * last: (name)_sizechanged, _visibilitychanged, _touch and, while an engine is visible, _tick.
 */
public class LWManager {
	static LWManager current;
	private BA ba;
	private String eventName;
	boolean touchEvents;
	int tickInterval;

	/** Engines that are already running are announced at once: their size and visibility. */
	public void Initialize(BA ba, String eventName, boolean touchEvents) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.touchEvents = touchEvents;
		current = this;
		for (LWEngine engine : LWEngine.live) {
			if (engine.hasSurface())
				raise("_sizechanged", engine);
			raise("_visibilitychanged", engine, engine.visible);
		}
	}

	/** Ticks every interval milliseconds while an engine is visible. */
	public void StartTicking(int interval) {
		tickInterval = interval;
	}

	static void raise(String event, Object... params) {
		if (current != null)
			current.ba.raiseEvent(null, current.eventName + event, params);
	}
}
