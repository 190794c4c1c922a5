/*
 * Stacks the settings views top to bottom at full screen width. Each view's top is the top and
 * height of the view above plus a gap of 1% or 2% of the screen height, and the exit button is
 * then centred horizontally near the bottom edge. Heights are fixed dip sizes times _scale, and
 * the stacked views keep their existing left positions. Each step reads the geometry the previous
 * step just set, so the statements must stay in this order.
 */
package lanvato.santawinterchristmaseve.lwp.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_lwpsettingslayout {

/**
 * Every key must be present in _views, because HashMap.get returns null for a missing key and the
 * chained call would then throw.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> _views, int _width, int _height, float _scale) {
_views.get("checkboxinteraction").setWidth((int) (1*_width));
_views.get("checkboxinteraction").setHeight((int) (40.0*_scale));
_views.get("checkboxinteraction").setTop((int) (0.02*_height));
_views.get("labeltxtnumber").setWidth((int) (1*_width));
_views.get("labeltxtnumber").setHeight((int) (25.0*_scale));
// Example at height 800 and scale 2: the checkbox sits at 16 with height 80, so this label starts
// at 16+80+16 = 112.
_views.get("labeltxtnumber").setTop((int) (_views.get("checkboxinteraction").getTop()+_views.get("checkboxinteraction").getHeight()+0.02*_height));
_views.get("edittextnumber").setWidth((int) ( 1*_width));
_views.get("edittextnumber").setHeight((int) (60.0*_scale));
_views.get("edittextnumber").setTop((int) (_views.get("labeltxtnumber").getTop()+_views.get("labeltxtnumber").getHeight()+0.02*_height));
_views.get("labeldirection").setWidth((int) (1*_width));
_views.get("labeldirection").setHeight((int) (25.0*_scale));
_views.get("labeldirection").setTop((int) (_views.get("edittextnumber").getTop()+_views.get("edittextnumber").getHeight()+0.01*_height));
_views.get("spinnerdirection").setWidth((int) (1*_width));
_views.get("spinnerdirection").setHeight((int) (50.0*_scale));
_views.get("spinnerdirection").setTop((int) (_views.get("labeldirection").getTop()+_views.get("labeldirection").getHeight()+0.02*_height));
_views.get("labelspeed").setWidth((int) (1*_width));
_views.get("labelspeed").setHeight((int) (25.0*_scale));
_views.get("labelspeed").setTop((int) (_views.get("spinnerdirection").getTop()+_views.get("spinnerdirection").getHeight()+0.01*_height));
_views.get("spinnerspeed").setWidth((int) (1*_width));
_views.get("spinnerspeed").setHeight((int) (50.0*_scale));
_views.get("spinnerspeed").setTop((int) (_views.get("labelspeed").getTop()+_views.get("labelspeed").getHeight()+0.02*_height));
// getWidth()/2 is integer division, so an odd width of 201 gives an offset of 100.
_views.get("btnexit").setLeft((int) ((0.5*_width)-(_views.get("btnexit").getWidth()/2)));
_views.get("btnexit").setTop((int) ((0.98*_height)-(_views.get("btnexit").getHeight()/2)));
_views.get("btnexit").setHeight((int) (50.0*_scale));
return;
}
}
