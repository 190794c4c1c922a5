/*
 * Lays out a centred logo panel, a wide label and three equal buttons in one column. Sizes, gaps
 * and text sizes are all scaled by one shared factor, computed from the screen's width plus
 * height. The factor is kept as text and parsed back with Double.parseDouble at every use. Each
 * view's top is the bottom of the view above plus a 5-dip gap times the factor, so the order of
 * the statements matters.
 */
package lanvato.santawinterchristmaseve.lwp.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_mainlayout {

public static void LS_general(HashMap<String, ViewWrapper<?>> _views, int _width, int _height, float _scale) {
 // size factor relative to a 240x320 baseline screen, damped to 20%
String _resize = BA.NumberToString(((1*_width)+(1*_height))/((240.0*_scale)+(320.0*_scale))-1);
// Example at 480x800 with scale 2: 1280/1120 - 1 ≈ 0.1429, times 0.2 ≈ 0.0286, which gives a
// factor ≈ 1.0286. A screen equal to the baseline at scale 1 gives exactly 1.
_resize = BA.NumberToString(1+Double.parseDouble(_resize)*Double.parseDouble("0.2"));
_views.get("panellogo").setHeight((int) (100.0*_scale*(1.1*Double.parseDouble(_resize))));
_views.get("panellogo").setWidth((int) (100.0*_scale*(1.1*Double.parseDouble(_resize))));
// At that factor the panel is (int)(100*2*1.1*1.0286) = 226 wide, so its left is 240 - 113 = 127.
_views.get("panellogo").setLeft((int) (0.5*_width-(_views.get("panellogo").getWidth()/2)));
_views.get("panellogo").setTop((int) (0.01*_height));
_views.get("label2").setTop((int) (_views.get("panellogo").getTop()+_views.get("panellogo").getHeight()+5.0*_scale*Double.parseDouble(_resize)));
_views.get("label2").setLeft((int) (0.05*_width));
// Spans the middle 90% of the width, from 5% to 95%.
_views.get("label2").setWidth((int) (0.95*_width-(0.05*_width)));
// The new height and, on the next line, the new text size are built from the values the label
// already holds. Calling this method again on the same views therefore compounds them.
_views.get("label2").setHeight((int) (_views.get("label2").getHeight()+50.0*_scale*Double.parseDouble(_resize)));
((TextViewWrapper)(_views.get("label2"))).setTextSize((float) (((TextViewWrapper)(_views.get("label2"))).getTextSize()*Double.parseDouble(_resize)));
_views.get("button1").setWidth((int) (250.0*_scale*Double.parseDouble(_resize)));
_views.get("button1").setHeight((int) (50.0*_scale*Double.parseDouble(_resize)));
_views.get("button1").setLeft((int) (0.5*_width-(_views.get("button1").getWidth()/2)));
_views.get("button1").setTop((int) (_views.get("label2").getTop()+_views.get("label2").getHeight()+5.0*_scale*Double.parseDouble(_resize)));
((TextViewWrapper)(_views.get("button1"))).setTextSize((float) (((TextViewWrapper)(_views.get("button1"))).getTextSize()*Double.parseDouble(_resize)));
_views.get("button2").setWidth((int) (250.0*_scale*Double.parseDouble(_resize)));
_views.get("button2").setHeight((int) (50.0*_scale*Double.parseDouble(_resize)));
_views.get("button2").setLeft((int) (0.5*_width-(_views.get("button2").getWidth()/2)));
_views.get("button2").setTop((int) (_views.get("button1").getTop()+_views.get("button1").getHeight()+5.0*_scale*Double.parseDouble(_resize)));
((TextViewWrapper)(_views.get("button2"))).setTextSize((float) (((TextViewWrapper)(_views.get("button2"))).getTextSize()*Double.parseDouble(_resize)));
_views.get("button3").setWidth((int) (250.0*_scale*Double.parseDouble(_resize)));
_views.get("button3").setHeight((int) (50.0*_scale*Double.parseDouble(_resize)));
_views.get("button3").setLeft((int) (0.5*_width-(_views.get("button3").getWidth()/2)));
_views.get("button3").setTop((int) (_views.get("button2").getTop()+_views.get("button2").getHeight()+5.0*_scale*Double.parseDouble(_resize)));
((TextViewWrapper)(_views.get("button3"))).setTextSize((float) (((TextViewWrapper)(_views.get("button3"))).getTextSize()*Double.parseDouble(_resize)));
return;
}
}
