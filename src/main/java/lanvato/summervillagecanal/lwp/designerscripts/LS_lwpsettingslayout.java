/*
 * Fills the screen with scrollview1 apart from a strip the height of btnexit, then centres btnexit
 * horizontally with its middle at 95% of height. btnexit's own size is left unchanged.
 */
package lanvato.summervillagecanal.lwp.designerscripts;

public class LS_lwpsettingslayout {

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
views.get("scrollview1").setLeft((int)((0)*width));views.get("scrollview1").setWidth((int)((1)*width-(0)*width));views.get("scrollview1").setTop((int)((0)*height));views.get("scrollview1").setHeight((int)((1)*height-views.get("btnexit").getHeight()-(0)*height));
views.get("btnexit").setLeft((int)((0.5)*width-(views.get("btnexit").getWidth())/2));views.get("btnexit").setTop((int)((0.95)*height-(views.get("btnexit").getHeight())/2));
}
}
