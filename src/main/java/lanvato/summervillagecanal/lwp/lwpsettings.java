/*
 * Runs a settings screen for the wallpaperservice module: it lays out checkboxes, a number field,
 * spinners and a volume bar inside a scroll panel, fills them from small text files in the
 * internal directory, and on most changes writes the new value back and calls a named sub on
 * wallpaperservice. The Android lifecycle methods drive the B4A runtime. onCreate builds a
 * BALayout, WaitForLayout polls until it has a size, and afterFirstLayout then creates the
 * activity BA, runs the globals and raises activity_create and activity_resume by name to the
 * static underscore subs. The static mostCurrent is shared by the instance methods and those subs,
 * and onPause sets it to null.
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
 * Android activity that hosts B4A event subs; its instance callbacks turn lifecycle, key and menu
 * events into named events raised through processBA.
 */
public class lwpsettings extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static subs act on; set in onCreate and onResume and cleared in
	 * onPause, so the subs assume a live, unpaused activity.
	 */
	public static lwpsettings mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; reset to false before each
	 * new layout wait.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; decides whether
	 * processBA is built and is passed to activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created once on the first onCreate and reused by later instances; it raises
	 * every event and holds the shared activityBA reference.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout; it stays null until the layout has a size, which
	 * onResume checks before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem, created lazily; null means no options menu is
     * shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it without keeping it from being collected.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return lwpsettings.class;
	}
	/**
	 * Cached results of subExists for the key subs; null means not looked up yet, so the lookup
	 * happens at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA, loads the event sub table and
		// sets the device scale; later creations instead finish a stale earlier instance if one is
		// still held.
		if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "lanvato.summervillagecanal.lwp", "lwpsettings");
		processBA.loadHtSubs(this.getClass());
        // Density is the dip-to-pixel factor, for example 2.0 on a device where 1 dip is 2 pixels.
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps an instance from finishing itself when it is the one held
			// in previousOne.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (lwpsettings).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout sets the new one, so nothing uses
        // the old instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Layout size is unknown until Android measures the view, so creation continues in
		// WaitForLayout, 5 ms later.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes its size in its layout
	 * params and calls afterFirstLayout on mostCurrent.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the layout keeps that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout has a size: sets up the activity BA and
	 * wrapper, runs process and activity globals, then raises activity_create followed by
	 * activity_resume.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "lanvato.summervillagecanal.lwp", "lwpsettings");
        // Only a weak reference is shared, so the process BA does not keep a finished activity's
        // BA alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Globals must run before activity_create because _globals creates the view wrappers that
        // _activity_create loads the layout into.
        initializeProcessGlobals();		
        initializeGlobals();
        // Resets the view id counter so the views created for this instance get ids counting from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (lwpsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received it, so the first create sees true and
		// any later one sees false.
		isFirst = false;
		// If activity_create replaced or dropped this instance as mostCurrent, the resume event is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (lwpsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	/**
	 * Collects menu items before the options menu is built; duplicates are added again, not
	 * merged.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

    /**
     * Adds each collected item to the menu with its title and optional icon; returns false when
     * nothing was registered so no menu is shown.
     */
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menuItems == null)
            return false;
        for (final B4AMenuItem item : menuItems) {
            android.view.MenuItem mi = menu.add(item.title);
            if (item.drawable != null)
                mi.setIcon(item.drawable);
            // Event names are lowercased with the runtime's culture so the raised name matches the
            // lowercase sub names, e.g. "Save" becomes save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));

        }
        return true;
    }   
	/**
	 * Raises eventName_click with the clicked item's title as the sender and always reports the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
/**
 * Passes key presses to activity_keypress when that sub exists; a null or true result consumes the
 * key, while false lets Android handle it.
 */
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	 if (onKeySubExist == null)
	 	onKeySubExist = processBA.subExists("activity_keypress");
	 if (onKeySubExist) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    // Null counts as consumed, so the key only reaches super when the sub returns false.
		    if (res == null || res == true)
		        return true;
	        }
	return super.onKeyDown(keyCode, event);
}
/**
 * Same rule as onKeyDown for activity_keyup: only an explicit false from the sub lets Android
 * handle the key.
 */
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
	/**
	 * Stores the newer intent so getIntent returns it; no event is raised for it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks the process as paused
     * and clears mostCurrent; returns early if afterFirstLayout never ran.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Any open message box is closed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (lwpsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	/**
	 * Drops the remembered instance whenever any instance is destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this instance current again; the resume event is posted, not raised directly, so it
     * runs after onResume returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume for the activity it was made for, but only if that activity is still
     * mostCurrent when the message runs, so a resume queued for a replaced or paused instance is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        Common.Log("** Activity (lwpsettings) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands activity results to processBA, which routes them to whatever started the request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		
	}
	/**
	 * Runs the _globals sub through the event system; _globals creates fresh view wrappers for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);		
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxinteraction = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltxtnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextnumber = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldirection = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdirection = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelspeed = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerspeed = null;
/**
 * Static, so the ad object created in _process_globals outlives each activity instance.
 */
public static com.meslibs.mesairpushv5.MESAirpushV5 _airpushads = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexit = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * Set to 0 in _globals and not read by the subs in this class.
 */
public static int _height = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labelstar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerstar = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrotatespeed = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerrotatespeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvolume = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _volumebar = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelfog = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerfog = null;
public com.meslibs.messtartapp.startapp _startapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelanim = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinneranim = null;
public lanvato.summervillagecanal.lwp.main _main = null;
public lanvato.summervillagecanal.lwp.wallpaperservice _wallpaperservice = null;
/**
 * Loads the layout, moves the settings views into the scroll panel in a vertical stack and sets
 * each control from its saved file or a default.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lwpsettingslayout",mostCurrent.activityBA);
// The ad object is initialised with processBA and the other ad object with the activity BA.
_airpushads.initialise(processBA);
mostCurrent._startapp.initialise(mostCurrent.activityBA);
// The panel is made tall enough for twelve rows of 55 dip; at density 2 that is 110 px times 12,
// or 1320 px.
mostCurrent._scrollview1.getPanel().setHeight(Common.DipToCurrent((int) (55))*12);
// Each view is detached from its layout parent first, since it has to be removed before it can be
// added to the scroll panel.
mostCurrent._checkboxinteraction.RemoveView();
mostCurrent._checkboxitem.RemoveView();
mostCurrent._labeltxtnumber.RemoveView();
mostCurrent._edittextnumber.RemoveView();
mostCurrent._labeldirection.RemoveView();
mostCurrent._spinnerdirection.RemoveView();
mostCurrent._labelspeed.RemoveView();
mostCurrent._spinnerspeed.RemoveView();
mostCurrent._labelstar.RemoveView();
mostCurrent._spinnerstar.RemoveView();
mostCurrent._labelrotatespeed.RemoveView();
mostCurrent._spinnerrotatespeed.RemoveView();
mostCurrent._labelvolume.RemoveView();
mostCurrent._volumebar.RemoveView();
mostCurrent._labelfog.RemoveView();
mostCurrent._spinnerfog.RemoveView();
mostCurrent._labelanim.RemoveView();
mostCurrent._spinneranim.RemoveView();
// Every row is 5 dip from the left and 10 dip narrower than the scroll view, leaving a 5 dip
// margin on each side; this first checkbox sits 5 dip from the top.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._checkboxinteraction.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
// Each top is 5 dip plus the current height of this view and of every view added above it; for
// example a 40 px label with 5 dip at 10 px gets a top of 50 px.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labeltxtnumber.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
// Heights are read from the views before their own AddView, so the stacking depends on the sizes
// the layout file gave them.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._edittextnumber.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5)))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (60)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labeldirection.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._spinnerdirection.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5)))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labelspeed.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._spinnerspeed.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5)))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labelvolume.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5))))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
// The volume bar row is 30 dip high; the number field and the last checkbox are 60 dip and the
// others 50 dip.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._volumebar.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5)))))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (30)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labelanim.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._labelanim.getHeight()+(mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5))))))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._spinneranim.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._spinneranim.getHeight()+(mostCurrent._labelanim.getHeight()+(mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5)))))))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._checkboxitem.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._checkboxitem.getHeight()+(mostCurrent._spinneranim.getHeight()+(mostCurrent._labelanim.getHeight()+(mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+Common.DipToCurrent((int) (5))))))))))))),(int) (mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (60)));
// Interaction checkbox: a saved "False" or any other text, or no file, leaves it unchecked; only
// the exact text "True" checks it.
if (Common.File.Exists(Common.File.getDirInternal(),"svcinteraction.txt") && Common.File.ReadString(Common.File.getDirInternal(),"svcinteraction.txt").equals("False")) { 
mostCurrent._checkboxinteraction.setChecked(Common.False);
 }else {
if (Common.File.Exists(Common.File.getDirInternal(),"svcinteraction.txt") && Common.File.ReadString(Common.File.getDirInternal(),"svcinteraction.txt").equals("True")) { 
mostCurrent._checkboxinteraction.setChecked(Common.True);
 }else {
mostCurrent._checkboxinteraction.setChecked(Common.False);
 };
 };
// The visibility checkbox follows the same rule, reading svcvisible.txt.
if (Common.File.Exists(Common.File.getDirInternal(),"svcvisible.txt") && Common.File.ReadString(Common.File.getDirInternal(),"svcvisible.txt").equals("False")) { 
mostCurrent._checkboxitem.setChecked(Common.False);
 }else {
if (Common.File.Exists(Common.File.getDirInternal(),"svcvisible.txt") && Common.File.ReadString(Common.File.getDirInternal(),"svcvisible.txt").equals("True")) { 
mostCurrent._checkboxitem.setChecked(Common.True);
 }else {
mostCurrent._checkboxitem.setChecked(Common.False);
 };
 };
// Options are added before the saved index is applied, since an index can only select an existing
// item.
mostCurrent._spinnerdirection.AddAll(Common.ArrayToList(new String[]{"Set direction as left","Set direction as up","Set direction as right","Set direction as down"}));
if (Common.File.Exists(Common.File.getDirInternal(),"svcdirection.txt")) { 
// Saved indexes are parsed as double and truncated, so "2" or "2.0" both select index 2; text that
// is not a number makes parseDouble throw NumberFormatException.
mostCurrent._spinnerdirection.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"svcdirection.txt"))));
 }else {
// Without a saved file the direction spinner starts at index 1.
mostCurrent._spinnerdirection.setSelectedIndex(1);
 };
mostCurrent._spinnerdirection.setPrompt("Set dust movement direction");
mostCurrent._spinnerspeed.AddAll(Common.ArrayToList(new String[]{"Grandma","Normal","Fastest man on Earth"}));
if (Common.File.Exists(Common.File.getDirInternal(),"svcmovingspeed.txt")) { 
mostCurrent._spinnerspeed.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"svcmovingspeed.txt"))));
 }else {
mostCurrent._spinnerspeed.setSelectedIndex(1);
 };
mostCurrent._spinnerspeed.setPrompt("Set dust movement speed");
// The volume bar starts at the saved value or at 40 when no file exists.
if (Common.File.Exists(Common.File.getDirInternal(),"svcvolume.txt")) { 
mostCurrent._volumebar.setValue((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"svcvolume.txt"))));
 }else {
mostCurrent._volumebar.setValue((int) (40));
 };
// Defaults without a saved file are index 0 for this spinner and index 2 for the animation
// spinner.
mostCurrent._spinnerfog.AddAll(Common.ArrayToList(new String[]{"Grandma","Normal","Fastest man on Earth"}));
if (Common.File.Exists(Common.File.getDirInternal(),"svcfogspeed.txt")) { 
mostCurrent._spinnerfog.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"svcfogspeed.txt"))));
 }else {
mostCurrent._spinnerfog.setSelectedIndex(0);
 };
mostCurrent._spinnerfog.setPrompt("Set Cloud movement speed");
mostCurrent._spinneranim.AddAll(Common.ArrayToList(new String[]{"Slowest","Slow","Normal","Fast","Fastest"}));
if (Common.File.Exists(Common.File.getDirInternal(),"svcanimsspeed.txt")) { 
mostCurrent._spinneranim.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"svcanimsspeed.txt"))));
 }else {
mostCurrent._spinneranim.setSelectedIndex(2);
 };
mostCurrent._spinneranim.setPrompt("Set Animation speed");
return "";
}
/**
 * The back key resets several wallpaperservice fields, restarts that service and finishes the
 * screen; it always returns false, so the key is never reported as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// The ad call comes before the reset and the service restart.
_airpushads.startSmartWall();
mostCurrent._wallpaperservice._bganimindex = (int) (0);
mostCurrent._wallpaperservice._isdone = (int) (0);
mostCurrent._wallpaperservice._xyinit = Common.False;
mostCurrent._wallpaperservice._bgtimer = (int) (0);
// Stopping and then starting the service makes it run again with the reset field values.
Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Any pause finishes the activity, so leaving the screen always closes it and the next visit
 * starts with a new creation.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Does the same reset, service restart and finish as the back key.
 */
public static String  _btnexit_click() throws Exception{
_airpushads.startSmartWall();
mostCurrent._wallpaperservice._bganimindex = (int) (0);
mostCurrent._wallpaperservice._isdone = (int) (0);
mostCurrent._wallpaperservice._xyinit = Common.False;
mostCurrent._wallpaperservice._bgtimer = (int) (0);
Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves the checkbox state as "True" or "False" and in both cases calls getdisableinteraction on
 * the service so it can read the new value.
 */
public static String  _checkboxinteraction_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
Common.File.WriteString(Common.File.getDirInternal(),"svcinteraction.txt","True");
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getdisableinteraction");
 }else {
Common.File.WriteString(Common.File.getDirInternal(),"svcinteraction.txt","False");
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getdisableinteraction");
 };
return "";
}
/**
 * Same pattern for the visibility checkbox, saving to svcvisible.txt and calling getvisible.
 */
public static String  _checkboxitem_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
Common.File.WriteString(Common.File.getDirInternal(),"svcvisible.txt","True");
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getvisible");
 }else {
Common.File.WriteString(Common.File.getDirInternal(),"svcvisible.txt","False");
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getvisible");
 };
return "";
}
/**
 * Handles the number field: empty input is set to 10 and saved, a value from 10 to 100 is saved as
 * typed, and any other number only shows a message and a hint without saving.
 */
public static String  _edittextnumber_enterpressed() throws Exception{
if (mostCurrent._edittextnumber.getText().length()==0) { 
Common.Msgbox("Input box cannot be empty, Number of dust will be set to minimum","Dust",mostCurrent.activityBA);
mostCurrent._edittextnumber.setText((Object)(10));
Common.File.WriteString(Common.File.getDirInternal(),"svcnumber.txt",mostCurrent._edittextnumber.getText());
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getnumber");
 }else if((Double.parseDouble(mostCurrent._edittextnumber.getText())<10) || (Double.parseDouble(mostCurrent._edittextnumber.getText())>100)) { 
Common.Msgbox("Input a number between 10-100","Dust",mostCurrent.activityBA);
mostCurrent._edittextnumber.setHint("Input the number of dust (Min 10, Max 100)");
 }else {
Common.File.WriteString(Common.File.getDirInternal(),"svcnumber.txt",mostCurrent._edittextnumber.getText());
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getnumber");
 };
// Runs after every branch, so the service is asked to reload the number even when nothing was
// saved.
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getnumber");
return "";
}
public static String  _edittextnumber_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _edittextnumber_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Process-wide globals are set up through main.initializeProcessGlobals.
 */
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * Creates new, empty wrappers for every view field of the current instance; the layout load in
 * _activity_create then fills them from the layout file.
 */
public static String  _globals() throws Exception{
mostCurrent._checkboxinteraction = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labeltxtnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labeldirection = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerdirection = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._labelspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerspeed = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_height = 0;
mostCurrent._labelstar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerstar = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._checkboxitem = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labelrotatespeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerrotatespeed = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._labelvolume = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._volumebar = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._labelfog = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerfog = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._startapp = new com.meslibs.messtartapp.startapp();
mostCurrent._labelanim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinneranim = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Creates the shared ad object, which is kept for the whole process.
 */
public static String  _process_globals() throws Exception{
_airpushads = new com.meslibs.mesairpushv5.MESAirpushV5();
return "";
}
/**
 * Each spinner handler saves the selected index as text, clears the service's _xyinit flag and
 * calls the matching get sub, e.g. index 3 writes "3" to svcanimsspeed.txt and calls getanimspeed.
 */
public static String  _spinneranim_itemclick(int _position,Object _value) throws Exception{
// The index is read from the spinner itself, not from the position argument.
Common.File.WriteString(Common.File.getDirInternal(),"svcanimsspeed.txt",BA.NumberToString(mostCurrent._spinneranim.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = Common.False;
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getanimspeed");
return "";
}
public static String  _spinnerdirection_itemclick(int _position,Object _value) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"svcdirection.txt",BA.NumberToString(mostCurrent._spinnerdirection.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = Common.False;
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getdirection");
return "";
}
public static String  _spinnerfog_itemclick(int _position,Object _value) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"svcfogspeed.txt",BA.NumberToString(mostCurrent._spinnerfog.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = Common.False;
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getfogspeed");
return "";
}
public static String  _spinnerrotatespeed_itemclick(int _position,Object _value) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"starrotatespeed.txt",BA.NumberToString(mostCurrent._spinnerrotatespeed.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = Common.False;
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getrotatespeed");
return "";
}
public static String  _spinnerspeed_itemclick(int _position,Object _value) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"svcmovingspeed.txt",BA.NumberToString(mostCurrent._spinnerspeed.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = Common.False;
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getspeed");
return "";
}
public static String  _spinnerstar_itemclick(int _position,Object _value) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"svcpattern.txt",BA.NumberToString(mostCurrent._spinnerstar.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = Common.False;
Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getpattern");
return "";
}
/**
 * Saves the bar's value and sets the service player's volume right away.
 */
public static String  _volumebar_valuechanged(int _value,boolean _userchanged) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"svcvolume.txt",BA.NumberToString(mostCurrent._volumebar.getValue()));
// The value is scaled from the 0 to 100 bar to a 0 to 1 volume and applied to both channels, e.g.
// 40 gives 0.4 left and right.
mostCurrent._wallpaperservice._mp.SetVolume((float) (mostCurrent._volumebar.getValue()/(double)100),(float) (mostCurrent._volumebar.getValue()/(double)100));
return "";
}
}
