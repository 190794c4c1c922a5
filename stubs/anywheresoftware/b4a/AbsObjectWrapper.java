package anywheresoftware.b4a;

/** B4A core stand-in: the base of every wrapper, holding the Android object that it wraps. */
public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
