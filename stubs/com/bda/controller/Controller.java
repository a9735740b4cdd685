/*
 * Stand-in for the MOGA game pad's controller service (a device, not rebuilt here). No pad is
 * connected: the pad's events reach the game only when a run hands them to the listener.
 */
package com.bda.controller;

import android.content.Context;
import android.os.Handler;

public class Controller {
	public static final int STATE_CONNECTION = StateEvent.STATE_CONNECTION;
	public static final int ACTION_DISCONNECTED = StateEvent.ACTION_DISCONNECTED;
	public static final int ACTION_CONNECTED = StateEvent.ACTION_CONNECTED;
	public static final int ACTION_CONNECTING = StateEvent.ACTION_CONNECTING;

	private ControllerListener listener;

	public static Controller getInstance(Context context) {
		return new Controller();
	}

	public void init() {
	}

	public void setListener(ControllerListener listener, Handler handler) {
		this.listener = listener;
	}

	public int getState(int state) {
		return state == STATE_CONNECTION ? ACTION_DISCONNECTED : 0;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void exit() {
		listener = null;
	}
}
