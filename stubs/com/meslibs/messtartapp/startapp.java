package com.meslibs.messtartapp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Ad service stand-in, not rebuilt: it shows nothing and only logs the call. */
public class startapp {
	public void initialise(BA ba) {
		Common.Log("startapp.initialise (ad stand-in: shows nothing)");
	}
}
