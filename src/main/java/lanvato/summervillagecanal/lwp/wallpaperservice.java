package lanvato.summervillagecanal.lwp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LWEngine;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * The wallpaper's service module. It reads the settings that lwpsettings saves, draws each tick of
 * the live wallpaper (background frames, clouds, dust and the item) and plays the music while the
 * wallpaper is visible.
 */
public class wallpaperservice extends android.app.Service {
	public static BA processBA;

	public static Class<?> getObject() {
		return wallpaperservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Built once per process. initializeProcessGlobals makes _mp, _bg and _rect, unless the
		// launcher already ran it, before Service_Create uses them.
		if (processBA == null) {
			processBA = new BA(this, null, null, "lanvato.summervillagecanal.lwp", "wallpaperservice");
			processBA.loadHtSubs(this.getClass());
			main.initializeProcessGlobals();
		}
		processBA.setActivityPaused(false);
		Common.Log("** Service (wallpaperservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		Common.Log("** Service (wallpaperservice) Start **");
		processBA.raiseEvent(null, "service_start");
		// Android does not recreate the service after killing the process unless it is started
		// again.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Common.Log("** Service (wallpaperservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.setActivityPaused(true);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.LWManager _lwm = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static int _bganimindex = 0;
public static int _isdone = 0;
public static int _bgtimer = 0;
public static boolean _xyinit = false;
public static boolean _disableinteraction = false;
public static boolean _itemvisible = false;
public static int _number = 0;
public static int _direction = 0;
public static int _speed = 0;
public static int _fogspeed = 0;
public static int _animspeed = 0;
public static CanvasWrapper.BitmapWrapper[] _bg = null;
public static CanvasWrapper.BitmapWrapper _cloud = null;
public static CanvasWrapper.BitmapWrapper _dust = null;
public static CanvasWrapper.BitmapWrapper _item = null;
public static CanvasWrapper.RectWrapper _rect = null;
public static float _cloudx = 0f;
public static float[] _dustx = null;
public static float[] _dusty = null;
public lanvato.summervillagecanal.lwp.main _main = null;
public lanvato.summervillagecanal.lwp.lwpsettings _lwpsettings = null;
public static String  _process_globals() throws Exception{
_lwm = new anywheresoftware.b4a.objects.LWManager();
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_bganimindex = 0;
_isdone = 0;
_bgtimer = 0;
_xyinit = Common.False;
// Four frames, loaded in Service_Create as bg0.png to bg3.png.
_bg = new CanvasWrapper.BitmapWrapper[4];
_rect = new CanvasWrapper.RectWrapper();
_cloudx = 0;
return "";
}
/**
 * Loads the art and the music, reads every setting, then joins the wallpaper's engines, which tick
 * every 50 ms while visible.
 */
public static String  _service_create() throws Exception{
int _i = 0;
int _volume = 0;
_mp.Initialize();
_mp.Load(Common.File.getDirAssets(),"music.wav");
_mp.setLooping(Common.True);
_volume = _readsetting("svcvolume.txt",40);
// The saved volume 0-100 becomes 0-1 for both channels. For example, the default 40 gives 0.4.
_mp.SetVolume((float) (_volume/100d),(float) (_volume/100d));
for (_i = 0; _i <= _bg.length-1; _i++) {
_bg[_i] = Common.LoadBitmap(Common.File.getDirAssets(),"bg"+BA.NumberToString(_i)+".png");
}
_cloud = Common.LoadBitmap(Common.File.getDirAssets(),"cloud.png");
_dust = Common.LoadBitmap(Common.File.getDirAssets(),"dust.png");
_item = Common.LoadBitmap(Common.File.getDirAssets(),"item.png");
// Every setting is read before ticking starts, so the first frame already uses them.
_getdisableinteraction();
_getvisible();
_getnumber();
_getdirection();
_getspeed();
_getfogspeed();
_getanimspeed();
_lwm.Initialize(processBA,"lwm",Common.True);
// 50 ms per tick is about 20 frames a second.
_lwm.StartTicking(50);
return "";
}
/**
 * A stopped service lets its player go; the next Service_Create makes a new one.
 */
public static String  _service_destroy() throws Exception{
_mp.Release();
return "";
}
/**
 * The saved index or number in the file, or the default when there is no file.
 */
public static int  _readsetting(String _filename,int _default) throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),_filename)) { 
// The text is parsed as a double and truncated, so "55.0" gives 55. Text that is not a number
// throws NumberFormatException.
return (int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),_filename)));
 };
return _default;
}
/**
 * Only the text "True" sets a checkbox setting; no file means False.
 */
public static boolean  _readflag(String _filename) throws Exception{
return Common.File.Exists(Common.File.getDirInternal(),_filename) && Common.File.ReadString(Common.File.getDirInternal(),_filename).equals("True");
}
public static String  _getdisableinteraction() throws Exception{
_disableinteraction = _readflag("svcinteraction.txt");
return "";
}
public static String  _getvisible() throws Exception{
_itemvisible = _readflag("svcvisible.txt");
return "";
}
/**
 * A new number of dust is placed afresh on the next tick.
 */
public static String  _getnumber() throws Exception{
_number = _readsetting("svcnumber.txt",10);
// The dust arrays must be rebuilt at the new size on the next tick.
_xyinit = Common.False;
return "";
}
public static String  _getdirection() throws Exception{
_direction = _readsetting("svcdirection.txt",1);
return "";
}
public static String  _getspeed() throws Exception{
_speed = _readsetting("svcmovingspeed.txt",1);
return "";
}
public static String  _getfogspeed() throws Exception{
_fogspeed = _readsetting("svcfogspeed.txt",0);
return "";
}
public static String  _getanimspeed() throws Exception{
_animspeed = _readsetting("svcanimsspeed.txt",2);
return "";
}
public static String  _lwm_sizechanged(LWEngine _engine) throws Exception{
// The dust is placed again across the new width and height.
_xyinit = Common.False;
return "";
}
/**
 * The music plays while the wallpaper is shown and pauses while it is hidden.
 */
public static String  _lwm_visibilitychanged(LWEngine _engine,boolean _visible) throws Exception{
if (_visible) { 
_mp.Play();
 }else if(_mp.IsPlaying()) { 
_mp.Pause();
 };
return "";
}
/**
 * A touch plays the background frames again, unless interaction is disabled.
 */
public static String  _lwm_touch(LWEngine _engine,int _action,float _x,float _y) throws Exception{
// Only a finger going down restarts the frames. Moves and lifts do nothing.
if (_disableinteraction==Common.False && _action==android.view.MotionEvent.ACTION_DOWN) { 
_bganimindex = 0;
_isdone = 0;
_bgtimer = 0;
 };
return "";
}
/**
 * One frame: the background frame moves on every (5 - animation speed) * 4 ticks and holds at the
 * last one with isdone 1; the clouds drift right and come back from the left; the dust moves by
 * direction (0 left, 1 up, 2 right, 3 down) and speed, wrapping at the edges; the item sits at the
 * bottom centre when it is visible.
 */
public static String  _lwm_tick(LWEngine _engine) throws Exception{
int _w = _engine.getScreenWidth();
int _h = _engine.getScreenHeight();
int _step = 0;
int _i = 0;
_bgtimer = _bgtimer+1;
// Ticks per frame are (5 - animspeed) * 4: the default 2 gives 12 ticks (600 ms), 4 gives 4. At 5
// or above the limit is 0 or less, so the frame advances every tick.
if (_isdone==0 && _bgtimer>=(5-_animspeed)*4) { 
_bgtimer = 0;
_bganimindex = _bganimindex+1;
// With four frames the index stops at 3 after three advances. isdone 1 then holds it until a touch
// or the settings screen resets it.
if (_bganimindex>=_bg.length-1) { 
_bganimindex = _bg.length-1;
_isdone = 1;
 };
 };
_rect.Initialize(0,0,_w,_h);
_engine.getCanvas().DrawBitmap(_bg[_bganimindex].getObject(),null,_rect.getObject());
// fogspeed 0 moves the cloud 1 dip per tick. Past the right edge it restarts at minus its width,
// wholly off-screen on the left.
_cloudx = _cloudx+Common.DipToCurrent(_fogspeed+1);
if (_cloudx>_w) { 
_cloudx = -_cloud.getWidth();
 };
_rect.Initialize((int) (_cloudx),(int) (_h*0.1),(int) (_cloudx+_cloud.getWidth()),(int) (_h*0.1+_cloud.getHeight()));
_engine.getCanvas().DrawBitmap(_cloud.getObject(),null,_rect.getObject());
if (_xyinit==Common.False) { 
// The arrays are sized from _number, so 0 draws no dust and a negative number throws.
_dustx = new float[_number];
_dusty = new float[_number];
for (_i = 0; _i <= _number-1; _i++) {
_dustx[_i] = Common.Rnd(0,_w);
_dusty[_i] = Common.Rnd(0,_h);
}
_xyinit = Common.True;
 };
// speed 1 gives a step of 4 dip per tick.
_step = Common.DipToCurrent((_speed+1)*2);
for (_i = 0; _i <= _dustx.length-1; _i++) {
if (_direction==0) { 
_dustx[_i] = _dustx[_i]-_step;
 }else if(_direction==1) { 
_dusty[_i] = _dusty[_i]-_step;
 }else if(_direction==2) { 
_dustx[_i] = _dustx[_i]+_step;
 }else { 
_dusty[_i] = _dusty[_i]+_step;
 };
// Adding the size before % keeps a coordinate that stepped past 0 positive. For example, x 3 with
// step 8 and w 720 gives -5 + 720 = 715. This holds only while the step is smaller than the
// screen.
_dustx[_i] = (_dustx[_i]+_w)%_w;
_dusty[_i] = (_dusty[_i]+_h)%_h;
_rect.Initialize((int) (_dustx[_i]),(int) (_dusty[_i]),(int) (_dustx[_i]+_dust.getWidth()),(int) (_dusty[_i]+_dust.getHeight()));
_engine.getCanvas().DrawBitmap(_dust.getObject(),null,_rect.getObject());
}
if (_itemvisible) { 
// The item is centred: w 720 and an item 100 wide give left 310 and right 410. Its top sits at 75%
// of the height.
_rect.Initialize((int) ((_w-_item.getWidth())/2d),(int) (_h*0.75),(int) ((_w+_item.getWidth())/2d),(int) (_h*0.75+_item.getHeight()));
_engine.getCanvas().DrawBitmap(_item.getObject(),null,_rect.getObject());
 };
_engine.RefreshAll();
return "";
}
}
