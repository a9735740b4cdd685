/*
 * Stand-in for the MOGA game pad's stick event: one value for each axis, indexed by
 * android.view.MotionEvent's AXIS_ numbers.
 */
package com.bda.controller;

public class MotionEvent {
	private final float[] axes = new float[64];

	public MotionEvent(float x, float y, float z, float rz) {
		axes[android.view.MotionEvent.AXIS_X] = x;
		axes[android.view.MotionEvent.AXIS_Y] = y;
		axes[android.view.MotionEvent.AXIS_Z] = z;
		axes[android.view.MotionEvent.AXIS_RZ] = rz;
	}

	public float getAxisValue(int axis) {
		return axes[axis];
	}
}
