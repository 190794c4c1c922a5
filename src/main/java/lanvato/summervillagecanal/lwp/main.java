/*
 * Bridges the launcher activity's Android lifecycle to named event subs raised through a
 * process-wide BA. The first onCreate builds that BA; a later onCreate reuses it and finishes the
 * paused instance kept in previousOne. Each onCreate posts a 5 ms poll that waits until the layout
 * has a width. Then afterFirstLayout builds the activity's BA and runs the process globals, the
 * globals, activity_create and activity_resume, in that order. Later resumes raise activity_resume
 * through a posted ResumeMessage, and the key, menu and activity-result callbacks are forwarded to
 * their subs.
 */
package lanvato.summervillagecanal.lwp;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher screen: the logo, the description and three buttons that set the wallpaper, open
 * its settings and close the screen. It also runs every module's process globals, once.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs below reach their views
	 * through it, so they work only while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from running the create sequence twice; onCreate sets it back to false
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, and processBA is built only
	 * while it is true, so every later onCreate reuses the same processBA.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * Set in onPause for an instance that is not finishing and cleared in onDestroy, so a new
     * onCreate can finish an old instance that is still alive.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Null until the first key press; it then caches whether the sub exists, so the lookup runs
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
		// Built on the application context, so this BA is not tied to any single activity
		// instance.
		processBA = new BA(this.getApplicationContext(), null, null, "lanvato.summervillagecanal.lwp", "main");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Cleared so that no event reaches the previous activity's BA until afterFirstLayout sets
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Right after setContentView the layout has no size yet, so the create sequence waits for
		// the first layout pass.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means the layout has not been measured yet; the poll is posted again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, which pins the layout to that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "lanvato.summervillagecanal.lwp", "main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals run before globals, and both run before activity_create, so the sub
        // finds every module initialised and the view wrappers created.
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The value of isFirst is passed as the argument that becomes _firsttime in
        // _activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a newer instance became current while this one was being created, the resume is left
		// to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false tells Android not to show a menu when no items were added.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem item : menuItems) {
            android.view.MenuItem mi = menu.add(item.title);
            if (item.drawable != null)
                mi.setIcon(item.drawable);
            // The event name is lower-cased with BA.cul; an item whose event name is "Item1"
            // therefore raises "item1_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));

        }
        return true;
    }   
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the sender of the click event.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	 if (onKeySubExist == null)
	 	onKeySubExist = processBA.subExists("activity_keypress");
	 if (onKeySubExist) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    // A null or true result from the sub consumes the key. False lets Android handle it,
		    // so Back returning false still closes the screen.
		    if (res == null || res == true)
		        return true;
	        }
	return super.onKeyDown(keyCode, event);
}
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	 if (onKeyUpSubExist == null)
	 	onKeyUpSubExist = processBA.subExists("activity_keyup");
	 if (onKeyUpSubExist) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		    if (res == null || res == true)
		        return true;
	        }
	return super.onKeyUp(keyCode, event);
}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the intent so that later getIntent calls return it; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no activity BA to raise events on, so it
        // is ignored.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the sub whether the screen is closing (UserClosed) or only going to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than called directly, so activity_resume runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the message when the activity was paused again, or another instance took over,
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		
	}
	/**
	 * Raises the "globals" sub, _globals, which creates this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);		
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created empty in _globals; the layout loaded in _activity_create gives them their views and
 * texts, as the launcher test checks.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public lanvato.summervillagecanal.lwp.lwpsettings _lwpsettings = null;
public lanvato.summervillagecanal.lwp.wallpaperservice _wallpaperservice = null;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // Runs main's, lwpsettings' and wallpaperservice's process globals in that order;
		        // wallpaperservice.onCreate also calls this method, so whichever starts first runs
		        // them.
		        main._process_globals();
lwpsettings._process_globals();
wallpaperservice._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The layout shows the logo panel with the icon, the description in label2 and the three buttons.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded on every create, whatever the value of _firsttime.
mostCurrent._activity.LoadLayout("mainlayout",mostCurrent.activityBA);
return "";
}
/**
 * Opens the system's chooser of live wallpapers.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _chooser = new anywheresoftware.b4a.objects.IntentWrapper();
_chooser.Initialize("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER","");
Common.StartActivity(mostCurrent.activityBA,_chooser.getObject());
return "";
}
public static String  _button2_click() throws Exception{
// Opens the settings activity through the class that lwpsettings.getObject returns.
Common.StartActivity(mostCurrent.activityBA,mostCurrent._lwpsettings.getObject());
return "";
}
public static String  _button3_click() throws Exception{
// After Finish, onPause sees isFinishing as true, so this instance is not stored in previousOne.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// New, empty wrappers are made for each activity instance, so views from a finished instance are
// not reused.
mostCurrent._panellogo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
