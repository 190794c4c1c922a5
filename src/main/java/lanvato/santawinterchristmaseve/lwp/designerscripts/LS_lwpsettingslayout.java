package lanvato.santawinterchristmaseve.lwp.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

/**
 * Stacks the settings controls top to bottom at full width. Every view named here must be in the
 * map, or the call fails with a NullPointerException.
 */
public class LS_lwpsettingslayout {

public static void LS_general(HashMap<String, ViewWrapper<?>> _vaa, int _width, int _height, float _scale) {
_vaa.get((Object)("checkboxinteraction")).setWidth((int) (1*_width));
_vaa.get((Object)("checkboxinteraction")).setHeight((int) (40.0*_scale));
// The first control sits 2% of the height below the top edge. Each later control is placed from
// the final top and height of the one above it, so these steps must stay in this order.
_vaa.get((Object)("checkboxinteraction")).setTop((int) (0.02*_height));
_vaa.get((Object)("labeltxtnumber")).setWidth((int) (1*_width));
_vaa.get((Object)("labeltxtnumber")).setHeight((int) (25.0*_scale));
_vaa.get((Object)("labeltxtnumber")).setTop((int) (_vaa.get((Object)("checkboxinteraction")).getTop()+_vaa.get((Object)("checkboxinteraction")).getHeight()+0.02*_height));
_vaa.get((Object)("edittextnumber")).setWidth((int) ( 1*_width));
_vaa.get((Object)("edittextnumber")).setHeight((int) (60.0*_scale));
_vaa.get((Object)("edittextnumber")).setTop((int) (_vaa.get((Object)("labeltxtnumber")).getTop()+_vaa.get((Object)("labeltxtnumber")).getHeight()+0.02*_height));
_vaa.get((Object)("labeldirection")).setWidth((int) (1*_width));
_vaa.get((Object)("labeldirection")).setHeight((int) (25.0*_scale));
// The gap above each label is 1% of the height, while the gap between a label and its control is
// 2%.
_vaa.get((Object)("labeldirection")).setTop((int) (_vaa.get((Object)("edittextnumber")).getTop()+_vaa.get((Object)("edittextnumber")).getHeight()+0.01*_height));
_vaa.get((Object)("spinnerdirection")).setWidth((int) (1*_width));
_vaa.get((Object)("spinnerdirection")).setHeight((int) (50.0*_scale));
_vaa.get((Object)("spinnerdirection")).setTop((int) (_vaa.get((Object)("labeldirection")).getTop()+_vaa.get((Object)("labeldirection")).getHeight()+0.02*_height));
_vaa.get((Object)("labelspeed")).setWidth((int) (1*_width));
_vaa.get((Object)("labelspeed")).setHeight((int) (25.0*_scale));
_vaa.get((Object)("labelspeed")).setTop((int) (_vaa.get((Object)("spinnerdirection")).getTop()+_vaa.get((Object)("spinnerdirection")).getHeight()+0.01*_height));
_vaa.get((Object)("spinnerspeed")).setWidth((int) (1*_width));
_vaa.get((Object)("spinnerspeed")).setHeight((int) (50.0*_scale));
_vaa.get((Object)("spinnerspeed")).setTop((int) (_vaa.get((Object)("labelspeed")).getTop()+_vaa.get((Object)("labelspeed")).getHeight()+0.02*_height));
// Centering uses the button's existing width, which this method never sets, so the width comes
// from the layout itself.
_vaa.get((Object)("btnexit")).setLeft((int) ((0.5*_width)-(_vaa.get((Object)("btnexit")).getWidth()/2)));
// The button's centre lands at 98% of the height, using the height it has at this point, before
// the next line resets it.
_vaa.get((Object)("btnexit")).setTop((int) ((0.98*_height)-(_vaa.get((Object)("btnexit")).getHeight()/2)));
_vaa.get((Object)("btnexit")).setHeight((int) (50.0*_scale));
return;
}
}
