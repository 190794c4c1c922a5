package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** B4A core stand-in: the Label type. */
public class LabelWrapper extends TextViewWrapper<TextView> {
}
