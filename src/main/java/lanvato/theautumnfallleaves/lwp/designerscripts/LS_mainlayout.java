/*
 * Sizes and positions a logo panel, a text label and three buttons for the current screen, scaling
 * each by one factor built from screen width, height and density scale. Each view is placed below
 * the one before it, so the steps must run in this order, and the map must hold all five names or
 * a lookup returns null and fails.
 */
package lanvato.theautumnfallleaves.lwp.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_mainlayout{

public static void LS_general(HashMap<String, ViewWrapper<?>> _views, int _width, int _height, float _scale){
String _modulo = "";
String _porcentaje = "";
// relative screen size compared to a 240x320 reference, turned into a scale factor
_modulo = BA.NumberToString((1.0*_width+1.0*_height)/(240*_scale+320*_scale)-1.0);
// The 0.2 weight softens the change: at 720x1280 with scale 2, modulo is 2000/1120-1 ≈ 0.786 and
// porcentaje ≈ 1.157, while 480x640 at scale 2 gives exactly 1.
_porcentaje = BA.NumberToString(Double.parseDouble(_modulo)*0.2+1);
// The logo is a square 10% larger than the shared factor, so 1.157 at scale 2 gives 100*2*1.273 ≈
// 254 pixels.
_views.get("panellogo").setHeight((int) (100*_scale*(Double.parseDouble(_porcentaje)*1.1)));
_views.get("panellogo").setWidth((int) (100*_scale*(Double.parseDouble(_porcentaje)*1.1)));
// Centres the panel from the width just set, and the integer halving drops an odd pixel.
_views.get("panellogo").setLeft((int) ((0.5*_width)-(_views.get("panellogo").getWidth()/2)));
_views.get("panellogo").setTop((int) (0.01*_height));
_views.get("label2").setTop((int) (_views.get("panellogo").getTop()+_views.get("panellogo").getHeight()+5*_scale*Double.parseDouble(_porcentaje)));
_views.get("label2").setLeft((int) (0.05*_width));
// This is 0.9 of the width, leaving equal 5% margins on both sides.
_views.get("label2").setWidth((int) (0.95*_width-0.05*_width));
// Adds to the label's current height, so each call grows it again, as with the text sizes below.
_views.get("label2").setHeight((int) (_views.get("label2").getHeight()+50*_scale*Double.parseDouble(_porcentaje)));
((TextViewWrapper<?>)_views.get("label2")).setTextSize((float) (((TextViewWrapper<?>)_views.get("label2")).getTextSize()*Double.parseDouble(_porcentaje)));
_views.get("button1").setWidth((int) (250*_scale*Double.parseDouble(_porcentaje)));
_views.get("button1").setHeight((int) (50*_scale*Double.parseDouble(_porcentaje)));
_views.get("button1").setLeft((int) ((0.5*_width)-(_views.get("button1").getWidth()/2)));
// Depends on label2's final top and height, so it must follow the label steps.
_views.get("button1").setTop((int) (_views.get("label2").getTop()+_views.get("label2").getHeight()+5*_scale*Double.parseDouble(_porcentaje)));
((TextViewWrapper<?>)_views.get("button1")).setTextSize((float) (((TextViewWrapper<?>)_views.get("button1")).getTextSize()*Double.parseDouble(_porcentaje)));
_views.get("button2").setWidth((int) (250*_scale*Double.parseDouble(_porcentaje)));
_views.get("button2").setHeight((int) (50*_scale*Double.parseDouble(_porcentaje)));
_views.get("button2").setLeft((int) ((0.5*_width)-(_views.get("button2").getWidth()/2)));
_views.get("button2").setTop((int) (_views.get("button1").getTop()+_views.get("button1").getHeight()+5*_scale*Double.parseDouble(_porcentaje)));
((TextViewWrapper<?>)_views.get("button2")).setTextSize((float) (((TextViewWrapper<?>)_views.get("button2")).getTextSize()*Double.parseDouble(_porcentaje)));
_views.get("button3").setWidth((int) (250*_scale*Double.parseDouble(_porcentaje)));
_views.get("button3").setHeight((int) (50*_scale*Double.parseDouble(_porcentaje)));
_views.get("button3").setLeft((int) ((0.5*_width)-(_views.get("button3").getWidth()/2)));
_views.get("button3").setTop((int) (_views.get("button2").getTop()+_views.get("button2").getHeight()+5*_scale*Double.parseDouble(_porcentaje)));
((TextViewWrapper<?>)_views.get("button3")).setTextSize((float) (((TextViewWrapper<?>)_views.get("button3")).getTextSize()*Double.parseDouble(_porcentaje)));
return;
}
}
