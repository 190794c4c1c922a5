/*
 * Positions a logo panel, label2 and three buttons in a centred column. All sizes, gaps and text
 * sizes are multiplied by one factor derived from how the screen's width plus height compare with
 * a reference size. The factor lives in a string and is parsed back on every use. Since each top
 * reads the previous view's top and height, reordering the statements shifts the layout. Text
 * sizes and the label2 height scale their current values, so the views should hold their designer
 * values on entry.
 */
package lanvato.springfloweryellowdandelion.lwp.designerscripts;

public class LS_mainlayout {

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
// size factor relative to a 320x240 reference screen, damped by iconreduction
String ratio = anywheresoftware.b4a.BA.NumberToString((((width)*1d + (height)*1d) / (320d*scale + 240d*scale))-1);
 double iconreduction = Double.parseDouble("0.2");
  // Example with width 720, height 1280 and scale 2: ratio = 2000/1120 - 1 = 0.7857, and
  // modified_base = 1 + 0.7857*0.2 = 1.157. A screen matching the reference yields 1, and a
  // smaller screen yields below 1.
  String modified_base = (anywheresoftware.b4a.BA.NumberToString(1d + Double.parseDouble(ratio) * iconreduction));
// Scale 2 and base 1.157 give a square logo of 100*2*1.157*1.1 = 254 pixels. The left is computed
// after the width so that it centres the resized panel.
views.get("panellogo").setHeight((int)((100d)*scale * (Double.parseDouble(modified_base)*1.1)));views.get("panellogo").setWidth((int)((100d)*scale * (Double.parseDouble(modified_base)*1.1)));views.get("panellogo").setLeft((int)((0.5)*width-(views.get("panellogo").getWidth())/2));views.get("panellogo").setTop((int)((0.01)*height));
// label2 keeps 5% margins on each side and grows from its own current height by 50 scaled units.
views.get("label2").setTop((int)(views.get("panellogo").getHeight()+views.get("panellogo").getTop()+5d*scale * Double.parseDouble(modified_base)));views.get("label2").setLeft((int)((0.05)*width));views.get("label2").setWidth((int)((0.95)*width-(0.05)*width));views.get("label2").setHeight((int)(views.get("label2").getHeight()+(50d)*scale*Double.parseDouble(modified_base)));((anywheresoftware.b4a.objects.TextViewWrapper)views.get("label2")).setTextSize((float)(((anywheresoftware.b4a.objects.TextViewWrapper)views.get("label2")).getTextSize()*Double.parseDouble(modified_base)));
// Each button is 250 by 50 scaled units times the base, centred on the screen, and 5 scaled units
// below its predecessor. In the example, that gives 578 by 115 pixels.
views.get("button1").setWidth((int)((250d)*scale * Double.parseDouble(modified_base)));views.get("button1").setHeight((int)((50d)*scale * Double.parseDouble(modified_base)));views.get("button1").setLeft((int)((0.5)*width-(views.get("button1").getWidth())/2));views.get("button1").setTop((int)(views.get("label2").getHeight()+views.get("label2").getTop()+5d*scale * Double.parseDouble(modified_base)));((anywheresoftware.b4a.objects.TextViewWrapper)views.get("button1")).setTextSize((float)(((anywheresoftware.b4a.objects.TextViewWrapper)views.get("button1")).getTextSize()*Double.parseDouble(modified_base)));
views.get("button2").setWidth((int)((250d)*scale * Double.parseDouble(modified_base)));views.get("button2").setHeight((int)((50d)*scale * Double.parseDouble(modified_base)));views.get("button2").setLeft((int)((0.5)*width-(views.get("button2").getWidth())/2));views.get("button2").setTop((int)(views.get("button1").getHeight()+views.get("button1").getTop()+5d*scale * Double.parseDouble(modified_base)));((anywheresoftware.b4a.objects.TextViewWrapper)views.get("button2")).setTextSize((float)(((anywheresoftware.b4a.objects.TextViewWrapper)views.get("button2")).getTextSize()*Double.parseDouble(modified_base)));
views.get("button3").setWidth((int)((250d)*scale * Double.parseDouble(modified_base)));views.get("button3").setHeight((int)((50d)*scale * Double.parseDouble(modified_base)));views.get("button3").setLeft((int)((0.5)*width-(views.get("button3").getWidth())/2));views.get("button3").setTop((int)(views.get("button2").getHeight()+views.get("button2").getTop()+5d*scale * Double.parseDouble(modified_base)));((anywheresoftware.b4a.objects.TextViewWrapper)views.get("button3")).setTextSize((float)(((anywheresoftware.b4a.objects.TextViewWrapper)views.get("button3")).getTextSize()*Double.parseDouble(modified_base)));
}
}
