package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;

/**
 * B4A core stand-in: the message box. It shows an AlertDialog with an OK button and does not
 * block; dismiss closes the one open.
 */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog open;

	public static void show(Context context, String message, String title) {
		dismiss(true);
		open = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static void dismiss(boolean onlyMsgboxes) {
		if (open != null)
			open.dismiss();
		open = null;
	}
}
