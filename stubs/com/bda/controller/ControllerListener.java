/*
 * Stand-in for the MOGA game pad's listener interface: the three events a pad delivers.
 */
package com.bda.controller;

public interface ControllerListener {
	void onKeyEvent(KeyEvent event);

	void onMotionEvent(MotionEvent event);

	void onStateEvent(StateEvent event);
}
