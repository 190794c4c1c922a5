package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/** B4A core stand-in: the List type, over a java.util.List. */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
}
