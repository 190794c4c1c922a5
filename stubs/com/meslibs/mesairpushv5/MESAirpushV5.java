package com.meslibs.mesairpushv5;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Ad service stand-in, not rebuilt: it shows nothing and only logs each call. */
public class MESAirpushV5 {
	public void initialise(BA ba) {
		Common.Log("MESAirpushV5.initialise (ad stand-in: shows nothing)");
	}

	public void startSmartWall() {
		Common.Log("MESAirpushV5.startSmartWall (ad stand-in: shows nothing)");
	}
}
