/*
 * Loads the native megjb library when the application process starts.
 */
package com.selvovex.pay;

import android.app.Application;

public class CmgameApplication extends Application {
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
