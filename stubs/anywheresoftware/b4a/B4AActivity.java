package anywheresoftware.b4a;

/** B4A core stand-in: what an activity module offers to the runtime. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
