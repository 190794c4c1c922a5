package lanvato.glowingredlantern.lwp.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

/**
 * Designer-script layout for mainlayout. Every size, gap and text size is scaled by one factor,
 * caMin, taken from the screen size.
 */
public class LS_mainlayout {

/**
 * The views map must hold panellogo, label2, button1, button2 and button3. A missing key makes get
 * return null, and the first call on it throws. The order of the steps matters. Each Left reads
 * the width just set, and each Top stacks on the Top and Height of the view above it. Label2
 * height and all text sizes multiply their current values, so running this twice compounds the
 * scaling.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
// caMin: 1 plus a 0.2 share of how far (width + height) exceeds the 320x240dip reference
String delta = BA.NumberToString((1d*width+1d*height)/(240d*scale+320d*scale) -1);
// The 0.2 weight damps the effect of screen size. Only a fifth of the size excess over the
// reference reaches caMin.
double rate = Double.parseDouble("0.2");
// Example: width 720, height 1280 and scale 2 give 2000/1120 - 1 = 0.786, so caMin = 1.157 and the
// button width is (int)(250*2*1.157) = 578. At exactly 320x240dip, caMin is 1. Smaller screens
// give caMin below 1.
String caMin = BA.NumberToString(Double.parseDouble(delta)*rate+1);
//BA.debugLineNum = 2;BA.debugLine="PanelLogo.Height =  100dip * 1.1 * caMin"[mainlayout/General script]
views.get("panellogo").setHeight((int) (100*scale*(Double.parseDouble(caMin)*1.1)));
//BA.debugLineNum = 3;BA.debugLine="PanelLogo.Width =  100dip * 1.1 * caMin"[mainlayout/General script]
views.get("panellogo").setWidth((int) (100*scale*(Double.parseDouble(caMin)*1.1)));
//BA.debugLineNum = 4;BA.debugLine="PanelLogo.Left = (sv.Width/2 - PanelLogo.Width/2)"[mainlayout/General script]
views.get("panellogo").setLeft((int) ((width/2d)-(views.get("panellogo").getWidth()/2)));
//BA.debugLineNum = 5;BA.debugLine="PanelLogo.Top = sv.Height*0.01"[mainlayout/General script]
views.get("panellogo").setTop((int) ((height*0.01)));
//BA.debugLineNum = 6;BA.debugLine="Label2.Top =  PanelLogo.Top + PanelLogo.Height + 5d"[mainlayout/General script]
views.get("label2").setTop((int) ((views.get("panellogo").getTop())+(views.get("panellogo").getHeight())+(5d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 7;BA.debugLine="Label2.Left = sv.Width*0.05"[mainlayout/General script]
views.get("label2").setLeft((int) ((width*0.05)));
//BA.debugLineNum = 8;BA.debugLine="Label2.Width = sv.width* 0.95 - sv.Width*0.05"[mainlayout/General script]
views.get("label2").setWidth((int) ((width*0.95)-(width*0.05)));
//BA.debugLineNum = 9;BA.debugLine="Label2.Height = Label2.Height + 50dip * 1 * caMin"[mainlayout/General script]
views.get("label2").setHeight((int) ((views.get("label2").getHeight())+(50d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 10;BA.debugLine="Label2.TextSize = Label2.TextSize * 1 * caMin"[mainlayout/General script]
((TextViewWrapper) views.get("label2")).setTextSize((float) ((((TextViewWrapper) views.get("label2")).getTextSize())*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 11;BA.debugLine="Button1.Width = 250dip * 1 * caMin"[mainlayout/General script]
views.get("button1").setWidth((int) ((250d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 12;BA.debugLine="Button1.Height = 50dip * 1 * caMin"[mainlayout/General script]
views.get("button1").setHeight((int) ((50d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 13;BA.debugLine="Button1.Left = (sv.Width/2 - Button1.Width/2)"[mainlayout/General script]
views.get("button1").setLeft((int) ((width/2d)-(views.get("button1").getWidth()/2)));
//BA.debugLineNum = 14;BA.debugLine="Button1.top= Label2.Top + Label2.Height + 5dip*1*ca"[mainlayout/General script]
views.get("button1").setTop((int) ((views.get("label2").getTop())+(views.get("label2").getHeight())+(5d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 15;BA.debugLine="Button1.TextSize = Button1.TextSize*1*caMin"[mainlayout/General script]
((TextViewWrapper) views.get("button1")).setTextSize((float) ((((TextViewWrapper) views.get("button1")).getTextSize())*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 16;BA.debugLine="Button2.Width = 250dip * 1 * caMin"[mainlayout/General script]
views.get("button2").setWidth((int) ((250d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 17;BA.debugLine="Button2.Height = 50dip * 1 * caMin"[mainlayout/General script]
views.get("button2").setHeight((int) ((50d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 18;BA.debugLine="Button2.Left = (sv.Width/2 - Button2.Width/2)"[mainlayout/General script]
views.get("button2").setLeft((int) ((width/2d)-(views.get("button2").getWidth()/2)));
//BA.debugLineNum = 19;BA.debugLine="Button2.top= 1* Button1.top + 1* Button1.Height + 5"[mainlayout/General script]
views.get("button2").setTop((int) ((1)*(views.get("button1").getTop())+(1)*(views.get("button1").getHeight())+(5d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 20;BA.debugLine="Button2.TextSize = Button2.TextSize*1*caMin"[mainlayout/General script]
((TextViewWrapper) views.get("button2")).setTextSize((float) ((((TextViewWrapper) views.get("button2")).getTextSize())*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 21;BA.debugLine="Button3.Width = 250dip * 1 * caMin"[mainlayout/General script]
views.get("button3").setWidth((int) ((250d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 22;BA.debugLine="Button3.Height = 50dip * 1 * caMin"[mainlayout/General script]
views.get("button3").setHeight((int) ((50d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 23;BA.debugLine="Button3.Left = (sv.Width/2 - Button3.Width/2)"[mainlayout/General script]
views.get("button3").setLeft((int) ((width/2d)-(views.get("button3").getWidth()/2)));
//BA.debugLineNum = 24;BA.debugLine="Button3.top= 1* Button2.top + 1* Button2.Height + 5"[mainlayout/General script]
views.get("button3").setTop((int) ((1)*(views.get("button2").getTop())+(1)*(views.get("button2").getHeight())+(5d*scale)*(1)*Double.parseDouble(caMin)));
//BA.debugLineNum = 25;BA.debugLine="Button3.TextSize = Button3.TextSize*1*caMin"[mainlayout/General script]
((TextViewWrapper) views.get("button3")).setTextSize((float) ((((TextViewWrapper) views.get("button3")).getTextSize())*(1)*Double.parseDouble(caMin)));
}
}
