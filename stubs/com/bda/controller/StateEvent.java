/*
 * Stand-in for the MOGA game pad's state event: the connection state, or the battery state
 * (action 1 low, 0 restored).
 */
package com.bda.controller;

public class StateEvent {
	public static final int STATE_CONNECTION = 1;
	public static final int STATE_POWER_LOW = 2;
	public static final int ACTION_DISCONNECTED = 0;
	public static final int ACTION_CONNECTED = 1;
	public static final int ACTION_CONNECTING = 2;

	private final int state;
	private final int action;

	public StateEvent(int state, int action) {
		this.state = state;
		this.action = action;
	}

	public int getState() {
		return state;
	}

	public int getAction() {
		return action;
	}
}
