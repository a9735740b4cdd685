/*
 * Moves a chase camera toward a point behind and above a followed position, smoothing each axis
 * separately, then records the heading from the camera to that position and which axis-aligned
 * quadrant it lies in. A caller uses one of two update methods per frame: vupdate scales smoothing
 * by elapsed time, while update applies a fixed per-call moving average. Both write the same
 * volatile arrays and fields, where index 0 holds the new value and index 1 carries it into the
 * next call.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;

public class Camera
{
	//target offsets ([0]) and smoothed camera offsets ([1] holds the previous value)
	public volatile float cameraoffset_xa[]={0,0}; 
	public volatile float cameraoffset_xb[] = {0,0}; 
	public volatile float cameraoffset_ya[]={0,0}; 
	public volatile float cameraoffset_yb[] = {0,0};
	public volatile float cameraoffset_za[]= {0,0}; 
	public volatile float cameraoffset_zb[] = {0,0}; 
	public volatile float cameraheading; //heading from the camera to the followed position
	public float x_alpha=3f;
	public float y_alpha=2f;
	public float z_alpha=3f;
	public volatile int quadrant;
	public volatile int quadrant_offset;
	
	public Camera(Context context) 
	{
	}
	
	//time based smoothing, timestep is in milliseconds
	public void vupdate(double timestep,float positionx, float positiony, float positionz, float cosyaw, float sinyaw, int damage)
	{
		cameraoffset_xa[0]=positionx-20*cosyaw;
		cameraoffset_ya[0]=positiony+8;
		cameraoffset_za[0]=positionz+20*sinyaw;
		
		// Converting milliseconds to seconds makes the blend fraction alpha times timestep; with
		// x_alpha 3 and a 16 ms frame, the camera closes 4.8% of the gap on that axis per call.
		timestep=timestep/1000;
		
		cameraoffset_xb[0]= cameraoffset_xb[1]+(x_alpha*((float)timestep)*(cameraoffset_xa[0] - cameraoffset_xb[1]));
		cameraoffset_xb[1] = cameraoffset_xb[0];
		cameraoffset_yb[0]=cameraoffset_yb[1]+(y_alpha*((float)timestep)*(cameraoffset_ya[0] - cameraoffset_yb[1]));
		cameraoffset_yb[1] = cameraoffset_yb[0];		
		cameraoffset_zb[0]=cameraoffset_zb[1]+(z_alpha*((float)timestep)*(cameraoffset_za[0] - cameraoffset_zb[1]));
		cameraoffset_zb[1] = cameraoffset_zb[0];
			
		//Heading denotes hw the camera compares to the first person perspective
		cameraheading=(float)Math.atan2(positionx-cameraoffset_xb[0], positionz-cameraoffset_zb[0]);
		float dx;
		float dz;
	
		dx= positionx-cameraoffset_xb[0];

		dz= positionz-cameraoffset_zb[0];
		//quadrant of the camera
			float absdx;
			float absdz;
			absdx = Math.abs(dx);
			absdz = Math.abs(dz);
			// The larger of |dx| and |dz| picks the quadrant: 0 for +x, 2 for -x, 1 for +z and 3
			// for -z, with ties going to the x axis. quadrant_offset then records the sign of the
			// minor axis, 1 when it is non-negative.
			if (absdx >= absdz )
			{
			if (dx<0)
			quadrant =2;
			else
			quadrant = 0;
			if (dz<0)
			quadrant_offset = 0;
			else 
			quadrant_offset = 1; 
			}
			else
			{
			if (dz<0)
			quadrant= 3;
			else
			quadrant = 1;
			if (dx<0)
			quadrant_offset =0;
			else
			quadrant_offset = 1;
			}	
	}

	public void update(long timestep,float positionx, float positiony, float positionz, float cosyaw, float sinyaw)
	{
	// This method blends in the target saved by the previous call (index 1 of each a-array) at 5%
	// per call, so it lags one call behind and ignores frame time; it leaves quadrant_offset
	// unchanged.
	cameraoffset_xa[0]=positionx-10*cosyaw;
	cameraoffset_ya[0]=positiony+5;
	cameraoffset_za[0]=positionz+10*sinyaw;
	
	//offset moving average	
	cameraoffset_xb[0]=cameraoffset_xa[1]*.05f+ cameraoffset_xb[1]*.95f;
	cameraoffset_xb[1] = cameraoffset_xb[0];
	cameraoffset_xa[1] = cameraoffset_xa[0];	
	
	cameraoffset_yb[0]=cameraoffset_ya[1]*.05f+ cameraoffset_yb[1]*.95f;
	cameraoffset_yb[1] = cameraoffset_yb[0];
	cameraoffset_ya[1] = cameraoffset_ya[0];	
	
	cameraoffset_zb[0]=cameraoffset_za[1]*.05f+ cameraoffset_zb[1]*.95f;
	cameraoffset_zb[1] = cameraoffset_zb[0];
	cameraoffset_za[1] = cameraoffset_za[0];	
	
	//Heading denotes hw the camera compares to the first person perspective
	cameraheading=(float)Math.atan2(positionx - cameraoffset_xb[0], positionz - cameraoffset_zb[0]);
	float dx;
	float dz;
	
	dx= positionx-cameraoffset_xb[0];
	dz= positionz-cameraoffset_zb[0];
	
	//quadrant of the camera
	float absdx;
	float absdz;
	absdx = Math.abs(dx);
	absdz = Math.abs(dz);
	if (absdx >= absdz )
	{
	if (dx<0)
	quadrant =2 ;
	else
	quadrant = 0;
	}
	else
	{
	if (dz<0)
	quadrant= 3;
	else
	quadrant = 1;
	}	
	}	
}
