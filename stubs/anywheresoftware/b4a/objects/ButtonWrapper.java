package anywheresoftware.b4a.objects;

import android.widget.Button;

/** B4A core stand-in: the Button type; its Click event comes from ViewWrapper. */
public class ButtonWrapper extends TextViewWrapper<Button> {
}
