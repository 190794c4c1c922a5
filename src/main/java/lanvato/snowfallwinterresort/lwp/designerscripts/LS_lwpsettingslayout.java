/*
 * Stacks seven settings views across the full screen width and pins btnexit near the bottom,
 * sizing each from the width, height and density scale passed in. Heights are fixed amounts times
 * scale. Each top is the previous view's top plus its height plus a gap of 1% or 2% of height, so
 * the statements must keep this order.
 */
package lanvato.snowfallwinterresort.lwp.designerscripts;

public class LS_lwpsettingslayout {

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
views.get("checkboxinteraction").setWidth((int)((1)*width));views.get("checkboxinteraction").setHeight((int)((40d)*scale));views.get("checkboxinteraction").setTop((int)((0.02)*height));

// Example with height 800 and scale 1.5: checkboxinteraction gets top 16 and height 60, so
// labeltxtnumber lands at 16+60+16 = 92 with height 37, because the int cast drops 37.5 to 37.
views.get("labeltxtnumber").setWidth((int)((1)*width));views.get("labeltxtnumber").setHeight((int)((25d)*scale));views.get("labeltxtnumber").setTop((int)((0.02)*height+views.get("checkboxinteraction").getHeight()+views.get("checkboxinteraction").getTop()));
views.get("edittextnumber").setWidth((int)((1)*width));views.get("edittextnumber").setHeight((int)((60d)*scale));views.get("edittextnumber").setTop((int)((0.02)*height+views.get("labeltxtnumber").getHeight()+views.get("labeltxtnumber").getTop()));
views.get("labeldirection").setWidth((int)((1)*width));views.get("labeldirection").setHeight((int)((25d)*scale));views.get("labeldirection").setTop((int)((0.01)*height+views.get("edittextnumber").getHeight()+views.get("edittextnumber").getTop()));
views.get("spinnerdirection").setWidth((int)((1)*width));views.get("spinnerdirection").setHeight((int)((50d)*scale));views.get("spinnerdirection").setTop((int)((0.02)*height+views.get("labeldirection").getHeight()+views.get("labeldirection").getTop()));
views.get("labelspeed").setWidth((int)((1)*width));views.get("labelspeed").setHeight((int)((25d)*scale));views.get("labelspeed").setTop((int)((0.01)*height+views.get("spinnerdirection").getHeight()+views.get("spinnerdirection").getTop()));
views.get("spinnerspeed").setWidth((int)((1)*width));views.get("spinnerspeed").setHeight((int)((50d)*scale));views.get("spinnerspeed").setTop((int)((0.02)*height+views.get("labelspeed").getHeight()+views.get("labelspeed").getTop()));
// Left centres btnexit's current width on the middle of the screen. Top puts its centre at 98% of
// height using the height btnexit holds before the setHeight at the end of this line.
views.get("btnexit").setLeft((int)((0.5)*width-(views.get("btnexit").getWidth())/2));views.get("btnexit").setTop((int)((0.98)*height-(views.get("btnexit").getHeight())/2));views.get("btnexit").setHeight((int)((50d)*scale));
}
}
