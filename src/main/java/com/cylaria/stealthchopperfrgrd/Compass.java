/*
 * Draws flat on-screen display elements with OpenGL ES 1.x by reusing one mesh: every element
 * shares the same vertex and index buffers and picks its image by pointing the texture-coordinate
 * array at one of many prebuilt buffers. Each element is then placed with translate, rotate and
 * scale between a push and a pop of the matrix. The constructor calls initmesh once to fill these
 * direct buffers. After that, draw, drawtargeting and drawhostagemarker read live game values from
 * static fields of Collision and Explosion on every call: heading, throttle, fuel, damage, weapon
 * choice and missile and hostage counts. None of the draw methods enables client arrays or binds a
 * texture, so the caller must have done so.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Compass
{
	private FloatBuffer vertexBuffer; // buffer holding the vertices
	private FloatBuffer textureBuffer; // buffer holding the texture coordinates
	private FloatBuffer textureBufferBar; // buffer holding the texture coordinates of the percentage bar
	private FloatBuffer textureGunsBuffer; // buffer holding the texture coordinates of the guns
	private FloatBuffer textureFireBuffer; // buffer holding the texture coordinates of the fire
	private FloatBuffer textureAirBuffer; // buffer holding the texture coordinates of the air missile
	private FloatBuffer textureGroundBuffer; // buffer holding the texture coordinates of the ground missile
	
	/**
	 * Like the buffers above, each of these holds texture coordinates for the shared mesh built in
	 * initmesh, so swapping the pointer between them changes which image region the same geometry
	 * shows.
	 */
	private FloatBuffer textureThrottleBuffer;
	private FloatBuffer textureThrottleMarkerBuffer;
	private FloatBuffer textureHomeMarkerBuffer;
	private FloatBuffer textureWaypointBuffer;

	private FloatBuffer textureMissileButtonBuffer;
	private FloatBuffer textureMissileEmptyBuffer;
	
	private FloatBuffer textureSoilderBuffer;
	private FloatBuffer textureMissileBuffer;
	private FloatBuffer textureFuelBuffer;
	private FloatBuffer textureDamageBuffer;

	private FloatBuffer textureHaloBuffer;
	private FloatBuffer textureTargetMarkerBuffer;
	private FloatBuffer textureAirTargetMarkerBuffer;

	private ShortBuffer indexBuffer; // buffer holding the indices
	/**
	 * Number of indices passed to every glDrawElements call; it comes from the first mesh, so
	 * every texture buffer must stay matched to that mesh's vertex count and order.
	 */
	private int indiceslength;
	public float rotatex;
	public float rotatey;
	/**
	 * Overwritten on each drawhostagemarker call with the angle computed there, so a value set
	 * from outside is lost by the next such draw.
	 */
	public float rotation=0f;

	public float rotationrate=0f;
	Context mycontext;

	public InputStream is;


	/**
	 * Builds every buffer up front; initmesh makes no GL calls, so construction needs no current
	 * GL context, though the draw methods do.
	 */
	public Compass(Context context)
	{
		this.mycontext=context;
		// build the vertex, index and texture coordinate buffers
		initmesh();
	}

	/**
	 * Draws the targeting marker at a world position rather than in screen space: its image
	 * depends on Collision.targeting, its position on whether the indicator is locked, and its
	 * size on the target distance.
	 */
	public void drawtargeting(GL10 gl)
	{
        gl.glPushMatrix();

        // Point to our vertex buffer
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        
        // Value 1 selects the target marker image; any other value falls back to the air target
        // marker.
        if(Collision.targeting==1)
        {
        	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureTargetMarkerBuffer);
        }
        else
        {
        	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureAirTargetMarkerBuffer);
        }

        // Translate the plane displacement vector
        if(Collision.indicator_locked==true)
        {
        	// While locked, the stored locked coordinates are used instead of the live indicator
        	// coordinates.
        	gl.glTranslatef(Collision.aircraft_target_ind_locked_x, Collision.aircraft_target_ind_locked_y,Collision.aircraft_target_ind_locked_z);
        }
        else
        {
        	gl.glTranslatef(Collision.aircraft_target_ind_x, Collision.aircraft_target_ind_y,Collision.aircraft_target_ind_z);
        }
        // Turns the flat marker about the vertical axis with the camera heading, offset by a half
        // turn.
        gl.glRotatef(Collision.camera_heading_deg+180, 0, 1f, 0f); 
        // Scale grows linearly with distance: distance 0 gives 0.5, distance 100 gives 1.0,
        // distance 300 gives 2.0. The zero z scale flattens the mesh into its plane.
        gl.glScalef(0.5f+Collision.aircraft_target_distance/200f, 0.5f+Collision.aircraft_target_distance/200f, 0f);

        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

        // Popping restores the matrix so the translate, rotate and scale above do not carry into
        // later draws.
        gl.glPopMatrix();
	}
	
	public void draw(GL10 gl)
	{

        // Compass size grows with the compass_size setting: 0 gives 0.1, 2 gives 0.18. The home
        // and waypoint markers at the end reuse this value to sit at the compass radius.
        float size=0.1f+Collision.compass_size*0.04f;

        // Point to our vertex buffer
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        // Base texture coordinates for the element rotated by aircraft heading; later elements
        // replace this pointer before drawing.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

        gl.glPushMatrix();

        // Translate the plane displacement vector
        gl.glTranslatef(0.5f, 1.03f ,0.0f);
        // Rotates about the screen z axis by the aircraft heading in degrees, around the point
        // (0.5, 1.03) set just above.
        gl.glRotatef(Collision.aircraft_heading, 0, 0, 1f);
        gl.glScalef(size,size, 0f);

        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

        gl.glPopMatrix();


        // The fire and halo elements are drawn only while controller_active is false.
        if(Collision.controller_active==false) {
            // The fire element follows the gun aim: x moves one unit per unit of gunyaw and y
            // drops by a hundredth per unit of gunpitch, so gunyaw 0.05 and gunpitch 10 put it at
            // (0.17, 0.4).
            gl.glPushMatrix();

            // Point to the texture coordinates
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFireBuffer);

            // Translate the plane displacement vector
            gl.glTranslatef(0.12f + Collision.gunyaw, 0.5f - Collision.gunpitch / 100f, 0f);

            gl.glScalef(0.02f, 0.032f, 0f);

            // Draw the vertices as triangles, based on the Index Buffer information
            gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

            gl.glPopMatrix();
            // The halo stays at a fixed spot, (0.1, 0.5), beside the fire element.
            gl.glPushMatrix();

            // Point to the texture coordinates
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHaloBuffer);

            // Translate the plane displacement vector
            gl.glTranslatef(0.1f , 0.5f, 0f);

            gl.glScalef(0.0488f, 0.081f, 0f);

            // Draw the vertices as triangles, based on the Index Buffer information
            gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

            gl.glPopMatrix();
        }

        // The missile button shows its available image only when missiles remain and
        // Explosion.isTargetingVisible is true; in every other case the empty image is used.
        gl.glPushMatrix();

        // Point to the texture coordinates
        if(Collision.missilesavailable!=0 && Explosion.isTargetingVisible) {
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureMissileButtonBuffer);
        }
        else
        {
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureMissileEmptyBuffer);
        }
        // Translate the plane displacement vector
        gl.glTranslatef(0.1f, 0.85f ,0.0f);

        gl.glScalef(0.045f,0.0375f, 0f);

        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

        gl.glPopMatrix();

        // The weapon icon follows weaponselect; if it matches none of the three constants no new
        // pointer is set, and the missile button coordinates chosen above are drawn here again.
        gl.glPushMatrix();

        // Point to the texture coordinates
        if(Collision.weaponselect==Collision.CANNON)
        {
        	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGunsBuffer);
        }
        else if(Collision.weaponselect==Collision.SIDEWINDER)
        {
        	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureAirBuffer);
        }
        else if(Collision.weaponselect==Collision.MAVERICK)
        {
           gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGroundBuffer);
        }
        
        // Translate the plane displacement vector
        gl.glTranslatef(0.095f, 0.14f ,0.0f);

        gl.glScalef(0.03f,0.0825f, 0f);

        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

        gl.glPopMatrix();
        gl.glPushMatrix();
	    

	    // Throttle bar at a fixed place near the right edge, scaled tall and narrow.
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureThrottleBuffer);
	    
	    // Translate the plane displacement vector
	    gl.glTranslatef(0.9700f, 0.5f ,0.0f);
	    
	    gl.glScalef(0.0375f,0.3f, 0f);
	    
	    // Draw the vertices as triangles, based on the Index Buffer information
	    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    // The marker climbs the bar with Collision.Throttle: y = 0.16 + (Throttle - 1) * 0.6, so
	    // Throttle 1 gives 0.16, 1.5 gives 0.46 and 2 gives 0.76.
	    gl.glPushMatrix();
	    

	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureThrottleMarkerBuffer);
	    
	    // Translate the plane displacement vector
	    gl.glTranslatef(0.9700f, 0.16f+(Collision.Throttle-1.0f)*0.6f ,0.0f);
	    
	    gl.glScalef(0.03000f,0.05f, 0f);
	    
	    // Draw the vertices as triangles, based on the Index Buffer information
	    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    // Fuel bar width scale is 0.0001 * fuel, and its centre shifts right by 0.0055 * fuel /
	    // 55, the same amount, so width and offset grow together; fuel 55 gives 0.0055 for both,
	    // and fuel 0 collapses the bar to zero width.
	    gl.glPushMatrix();
	    

	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFuelBuffer);
	    
	    // Translate the plane displacement vector
	    gl.glTranslatef(0.8f+0.0055f*Collision.aircraft_fuel/55f, 0.95f ,0.0f);
	    
	    gl.glScalef(0.0001f*Collision.aircraft_fuel,0.010f, 0f);
	    
	    // Draw the vertices as triangles, based on the Index Buffer information
	    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    // Damage bar offset and width scale are both 0.0055 * damage, so damage 10 gives 0.055 for
	    // each and damage 0 draws nothing visible.
	    gl.glPushMatrix();
	    

	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureDamageBuffer);
	    
	    // Translate the plane displacement vector
	    gl.glTranslatef(0.8f+0.0055f*Collision.aircraft_damage, 0.920f ,0.0f);
	    
	    gl.glScalef(0.0055f*Collision.aircraft_damage,0.010f, 0f);
	    
	    // Draw the vertices as triangles, based on the Index Buffer information
	    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    
	    // The pointer is set once before the loop because it is not part of the matrix stack; only
	    // each icon's transform is pushed and popped.
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureMissileBuffer);
	    
	    // One icon per available missile, stepping right by 0.015 from x 0.05: three missiles sit
	    // at 0.05, 0.065 and 0.08. A count of zero or less draws none.
	    for(int i=0;i<Collision.missilesavailable;i++)
	    {
	     gl.glPushMatrix();
	    

	     
	    // Translate the plane displacement vector
	     gl.glTranslatef(0.05f+i*0.015f, 0.95f ,0.0f);
	   
	    gl.glScalef(0.015f,0.030f, 0f);
	    
	    // Draw the vertices as triangles, based on the Index Buffer information
	    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    }
	    
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureSoilderBuffer);
	    
	    // One icon per hostage on board, stepping left by 0.03 from x 0.95 along y 0.10: two
	    // hostages sit at 0.95 and 0.92.
	    for(int i=0;i<Collision.hostagesincopter;i++)
	    {
	     gl.glPushMatrix();
	    

	     
	    // Translate the plane displacement vector
	     gl.glTranslatef(0.95f-i*0.030f, 0.10f ,0.0f);
	   
	    gl.glScalef(0.020f,0.040f, 0f);
	    
	    // Draw the vertices as triangles, based on the Index Buffer information
	    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	    
	    gl.glPopMatrix();
	    }
	    
	    gl.glPushMatrix();
        

        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHomeMarkerBuffer);
        
        // Translate the plane displacement vector
        gl.glTranslatef(0.5f, 1.03f ,0.0f);
        // The home bearing is negated, then wrapped into -180..180 by whole turns: homemarker 300
        // gives -300, which wraps to 60.
        float rotheading=-Collision.homemarker;
        while(rotheading>180)
    	{
   		 rotheading-=360;
    	}
    	while(rotheading<-180)
    	{
   		 rotheading+=360;
    	}
        
        // Clamping to 70 degrees either side keeps the marker within that arc of its unrotated
        // spot straight below the compass centre; a wrapped value of -110 becomes -70.
        if(rotheading>70)
        {
        	rotheading=70;
        }
        if(rotheading<-70)
        {
        	rotheading=-70;
        }
        
        // Rotating before translating by -size swings the marker around the compass centre at
        // radius size instead of spinning it in place; the scale then shrinks it to a tenth of
        // size in width and a twentieth in height.
        gl.glRotatef(rotheading, 0, 0, 1f);
        gl.glTranslatef(0f, -size ,0.0f);
        
        gl.glScalef(size/10.0f,size/20f, 0f);
        
        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        
        gl.glPopMatrix();
        
        gl.glPushMatrix();
        

        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureWaypointBuffer);
        
        // Translate the plane displacement vector
        gl.glTranslatef(0.5f, 1.03f ,0.0f);
        // Unlike the home marker, the waypoint angle is used without negation; it gets the same
        // wrap and clamp, so 250 wraps to -110 and clamps to -70.
        float waypointdirection=Collision.waypoint;
        while(waypointdirection>180)
    	{
   		 waypointdirection-=360;
    	}
    	while(waypointdirection<-180)
    	{
   		 waypointdirection+=360;
    	}
        
        if(waypointdirection>70)
        {
        	waypointdirection=70;
        }
        if(waypointdirection<-70)
        {
        	waypointdirection=-70;
        }
        
        gl.glRotatef(waypointdirection, 0, 0, 1f);
        gl.glTranslatef(0f, -size ,0.0f);
        
        gl.glScalef(size/10.0f,size/20f, 0f);
        
        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        
        gl.glPopMatrix();
	    
	}
	
	/**
	 * Draws the base-textured mesh at the compass position, rotated by Collision.waypoint read as
	 * radians; its size uses 0.05 per compass_size step rather than the 0.04 used in draw.
	 */
	public void drawhostagemarker(GL10 gl)
	{

        float size=0.1f+Collision.compass_size*0.05f;

        // Point to our vertex buffer
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
        
        
        gl.glPushMatrix();
        
        // Translate the plane displacement vector
        gl.glTranslatef(0.5f, 1.03f ,0.0f);
        rotation=Collision.waypoint;

		 // Converts radians to degrees, negates, then subtracts a half turn: waypoint 0 gives -180
		 // and waypoint pi/2 gives -270.
		 rotation=(float)(-rotation*180f/Math.PI);
		 rotation-=180f;
       
        gl.glRotatef(rotation,0, 0, 1f);
        
        gl.glScalef(size,size, 0f);

        // Draw the vertices as triangles, based on the Index Buffer information
        gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

        gl.glPopMatrix();
        
	    
	}
	

	/**
	 * Only the first Planemesh supplies vertices and indices; every later one contributes texture
	 * coordinates only, and these are read through the shared index buffer, so each must list its
	 * vertices in the same count and order.
	 */
	public void initmesh()
	{
		// Hand-written coordinates for two triangles: six u,v pairs, twelve floats in all.
		float texcoordbar[]={0.1f,0.6f,0.2f,0.6f,0.2f,0.4f,
	                         0.1f,0.6f,0.2f,0.4f,0.1f,0.4f};
		Planemesh plane=new Planemesh(4.05f,4.05f,0.5005f,0.0005f);
		indiceslength=plane.indices.length;
		// GL reads these buffers outside the Java heap, so they are allocated as direct buffers in
		// native byte order; each float takes 4 bytes.
		ByteBuffer vbb = ByteBuffer.allocateDirect(plane.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(plane.vertices);
		// Rewinding to 0 after put makes GL read from the first element; without it the pointer
		// would start past the end of the data.
		vertexBuffer.position(0);
		
        ByteBuffer ibb = ByteBuffer.allocateDirect(plane.indices.length * 2); // (# of coordinate values * 2 bytes per short)
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(plane.indices);
        indexBuffer.position(0);
        
        
        ByteBuffer tbb = ByteBuffer.allocateDirect(plane.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		
		textureBuffer.put(plane.texcoord);
		textureBuffer.position(0);
		
		// Each later Planemesh differs only in its constructor arguments, giving texture
		// coordinates for another image, and repeats the same allocate, order, put and rewind
		// steps.
		Planemesh plane1=new Planemesh(8f,8f,0.752f,0.249f);
        
        tbb = ByteBuffer.allocateDirect(plane1.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureFireBuffer = tbb.asFloatBuffer();
        textureFireBuffer.put(plane1.texcoord);
        textureFireBuffer.position(0);
        
        Planemesh plane2=new Planemesh(4f,8f,0.5f,0.376f);
        
        tbb = ByteBuffer.allocateDirect(plane2.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureGunsBuffer = tbb.asFloatBuffer();
        textureGunsBuffer.put(plane2.texcoord);
        textureGunsBuffer.position(0);
        
        Planemesh plane3=new Planemesh(8f,4f,0.5f,0.75f);
        
        tbb = ByteBuffer.allocateDirect(plane3.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureAirBuffer = tbb.asFloatBuffer();
        textureAirBuffer.put(plane3.texcoord);
        textureAirBuffer.position(0);
        
        Planemesh plane4=new Planemesh(8f,4f,0.625f,0.75f);
        
        tbb = ByteBuffer.allocateDirect(plane4.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureGroundBuffer = tbb.asFloatBuffer();
        textureGroundBuffer.put(plane4.texcoord);
        textureGroundBuffer.position(0);
        
        Planemesh plane5=new Planemesh(8f,4f,0.875f,0.000f);
        
        tbb = ByteBuffer.allocateDirect(plane5.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureThrottleBuffer = tbb.asFloatBuffer();
        textureThrottleBuffer.put(plane5.texcoord);
        textureThrottleBuffer.position(0);
        
        Planemesh plane6=new Planemesh(8f,16f,0.750f,0.0625f);
        
        tbb = ByteBuffer.allocateDirect(plane6.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureThrottleMarkerBuffer = tbb.asFloatBuffer();
        textureThrottleMarkerBuffer.put(plane6.texcoord);
        textureThrottleMarkerBuffer.position(0);
        
        Planemesh plane7=new Planemesh(28f,40f,0.750f,0.215f);
        
        tbb = ByteBuffer.allocateDirect(plane7.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureHomeMarkerBuffer = tbb.asFloatBuffer();
        textureHomeMarkerBuffer.put(plane7.texcoord);
        textureHomeMarkerBuffer.position(0);
        
        Planemesh plane8=new Planemesh(28f,40f,0.790f,0.215f);
        
        tbb = ByteBuffer.allocateDirect(plane8.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureWaypointBuffer = tbb.asFloatBuffer();
        textureWaypointBuffer.put(plane8.texcoord);
        textureWaypointBuffer.position(0);
        
        tbb = ByteBuffer.allocateDirect(texcoordbar.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBufferBar = tbb.asFloatBuffer();
		
		textureBufferBar.put(texcoordbar);
		textureBufferBar.position(0);
		
		Planemesh plane9=new Planemesh(4f,8f,0.5f,0.5f);
        
        tbb = ByteBuffer.allocateDirect(plane9.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureMissileButtonBuffer = tbb.asFloatBuffer();
        textureMissileButtonBuffer.put(plane9.texcoord);
        textureMissileButtonBuffer.position(0);
        
        Planemesh plane10=new Planemesh(4f,8f,0.5f,0.625f);
        
        tbb = ByteBuffer.allocateDirect(plane10.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureMissileEmptyBuffer = tbb.asFloatBuffer();
        textureMissileEmptyBuffer.put(plane10.texcoord);
        textureMissileEmptyBuffer.position(0);
        
        Planemesh plane11=new Planemesh(16f,17f,0.0625f,0.192f);
        
        tbb = ByteBuffer.allocateDirect(plane11.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureSoilderBuffer = tbb.asFloatBuffer();
        textureSoilderBuffer.put(plane11.texcoord);
        textureSoilderBuffer.position(0);
        
        Planemesh plane12=new Planemesh(16f,17f,0.125f,0.192f);
        
        tbb = ByteBuffer.allocateDirect(plane12.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureMissileBuffer = tbb.asFloatBuffer();
        textureMissileBuffer.put(plane12.texcoord);
        textureMissileBuffer.position(0);
        
        Planemesh plane13=new Planemesh(128f,64f,0.090f,0.3125f);
        
        tbb = ByteBuffer.allocateDirect(plane13.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureFuelBuffer = tbb.asFloatBuffer();
        textureFuelBuffer.put(plane13.texcoord);
        textureFuelBuffer.position(0);
        
        Planemesh plane14=new Planemesh(128f,64f,0.090f,0.3425f);
        
        tbb = ByteBuffer.allocateDirect(plane14.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureDamageBuffer = tbb.asFloatBuffer();
        textureDamageBuffer.put(plane14.texcoord);
        textureDamageBuffer.position(0);
        
        Planemesh plane15=new Planemesh(8f,8f,0.0f,0.375f);
        
        tbb = ByteBuffer.allocateDirect(plane15.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureHaloBuffer = tbb.asFloatBuffer();
        textureHaloBuffer.put(plane15.texcoord);
        textureHaloBuffer.position(0);
        
        Planemesh plane16=new Planemesh(16f,15f,0.0f,0.5f);
        
        tbb = ByteBuffer.allocateDirect(plane16.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureTargetMarkerBuffer = tbb.asFloatBuffer();
        textureTargetMarkerBuffer.put(plane16.texcoord);
        textureTargetMarkerBuffer.position(0);
        
        Planemesh plane17=new Planemesh(16f,15f,0.0625f,0.5f);
        
        tbb = ByteBuffer.allocateDirect(plane17.texcoord.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        textureAirTargetMarkerBuffer = tbb.asFloatBuffer();
        textureAirTargetMarkerBuffer.put(plane17.texcoord);
        textureAirTargetMarkerBuffer.position(0);
	}
}
