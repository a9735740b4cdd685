/*
 * Renders a flat textured quad for the splash screen with OpenGL ES 1.x. loadtex must run first,
 * on the thread that owns the GL context: it fills the direct vertex, normal, texture-coordinate
 * and index buffers and uploads the splash image as a texture, whose name it stores in tex. draw
 * then reuses that state on every frame, using state to pick which horizontal band of the image
 * appears and growing scale a little on each call.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Splash {
	
	public float offsetx;
	public float offsety;
	/**
	 * Float offset into textureBuffer at which draw starts reading. Each band uses 12 floats (six
	 * vertices times two coordinates), so 0 shows v 0.4 to 0.6, 12 shows v 0.0 to 0.2 and 48 shows
	 * v 0.8 to 1.0.
	 */
	public int state;
	
	public float rotation;
	public float rotationrate;
	public float scale;
	
	float[] light0Ambient = { 2.5f, 2.5f, 2.0f, 1.0f }; 

	private FloatBuffer vertexBuffer;				// buffer for vertices
	private FloatBuffer normalBuffer;               // buffer for normals
	private FloatBuffer textureBuffer;				// buffer for texture coords
	private ShortBuffer indexBuffer;                // buffer for vertex-array

	public InputStream is;
	private Bitmap bmp;
	
	private int tex;
	private int indexlength;
	private int[] textures = new int[3];
	

	Context mycontext;
	public Splash(Context context)
	{
		state = 0;
		offsetx = 0.1f;
		offsety = 0.0f;
		rotation = 0.0f;
		rotationrate = 0.0f;
		mycontext = context;
		scale = 0.5f;
		
	}
	
	public void draw(GL10 gl)
	{	

		gl.glPushMatrix();
		gl.glTranslatef(offsetx, offsety, 0.0f);
		// Grows by 0.0001 per call, so from 0.5 it reaches 0.6 after 1000 draws.
		scale+=0.0001f;
		// Height is a quarter of width, turning the unit square into a 4:1 strip.
		gl.glScalef(scale, scale/4.0f, 1.0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);

		textureBuffer.position(state);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

		gl.glDrawElements(GL10.GL_TRIANGLES, indexlength, GL10.GL_UNSIGNED_SHORT, indexBuffer);

		// Face culling stays disabled after this call for anything drawn later.
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
	}
	public int loadtex(GL10 gl)
	{
		
		// Two triangles covering the unit square from (0,0) to (1,1) in the z=0 plane; indices 0
		// to 5 draw them in order.
		float[] vertices = {
				0.0f,0.0f,0.0f, 
				1.0f,0.0f,0.0f, 
				1.0f,1.0f,0.0f, 
				0.0f,0.0f,0.0f,
				1.0f,1.0f,0.0f,
				0.0f,1.0f,0.0f };
	    float[] normals= {
	    			0.0f, 1.0f, 0.0f,
	    			0.0f, 1.0f, 0.0f,
	    			0.0f, 1.0f, 0.0f,
	    			0.0f, 1.0f, 0.0f,
	    			0.0f, 1.0f, 0.0f,
	    			0.0f, 1.0f, 0.0f };

	    // Five frames of six UV pairs each, every frame mapping the whole quad onto one fifth of
	    // the image height; draw selects a frame through state.
	    float[] texcoord = {
	    		0.0f, 0.6f, 1f, 0.6f, 1f, 0.4f,
	    		0.0f, 0.6f, 1f, 0.4f, 0f, 0.4f,
	    		0.0f, 0.2f, 1f, 0.2f, 1f, 0.0f,
	    		0.0f, 0.2f, 1f, 0.0f, 0f, 0.0f,
	    		0.0f, 0.4f, 1f, 0.4f, 1f, 0.2f,
	    		0.0f, 0.4f, 1f, 0.2f, 0f, 0.2f,
	    		0.0f, 0.8f, 1f, 0.8f, 1f, 0.6f,
	    		0.0f, 0.8f, 1f, 0.6f, 0f, 0.6f,
	    		0.0f, 1f, 1f, 1f, 1f, 0.8f,
	    		0.0f, 1f, 1f, 0.8f, 0f, 0.8f};

	    short[] indices = new short[] {
			0, 1, 2, 3, 4, 5
			};
		indexlength = indices.length;
	        // float has 4 bytes
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		// Direct buffers in native byte order let GL read the data without conversion, and each is
		// rewound to position 0 after put so GL starts at the first element.
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);

		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		
		ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBuffer = nbb.asFloatBuffer();
		normalBuffer.put(normals);
		normalBuffer.position(0);
		
	    ByteBuffer tbb = ByteBuffer.allocateDirect(texcoord.length * 4);
	    tbb.order(ByteOrder.nativeOrder());
	    textureBuffer = tbb.asFloatBuffer();
	    textureBuffer.put(texcoord);
	    textureBuffer.position(0);
		
		is=mycontext.getResources().openRawResource(R.raw.splash);
	       
		bmp = null;
        try {
            bmp = BitmapFactory.decodeStream(is);
        } finally {
            try {
                is.close();
                is = null;
            } catch (IOException e) {
            }
        }		
        // just like before, we create a buffer but we want to
        // hold the bitmap inside the buffer, so we create the IntBuffer
        ByteBuffer texbb = ByteBuffer.allocateDirect(bmp.getHeight()*bmp.getWidth() * 4);
        texbb.order(ByteOrder.nativeOrder());
        IntBuffer texib = texbb.asIntBuffer();
        
        // Go through each pixel of the bitmap and repack its ARGB color
        // into the RGBA byte order that opengl es understands
        for (int y = 0; y < bmp.getHeight(); y++){
                for (int x = 0; x < bmp.getWidth(); x++){
                        int pixel = bmp.getPixel(x, y);
                        int r = (pixel >> 16) & 0xFF;
                        int g = (pixel >> 8) & 0xFF;
                        int b = pixel & 0xFF;
                        int a = (pixel >> 24) & 0xFF;
                        // On a little-endian device this int is stored as bytes r, g, b, a,
                        // matching GL_RGBA with GL_UNSIGNED_BYTE; for example, opaque red
                        // 0xFFFF0000 gives r=255 and a=255 and becomes 0xFF0000FF.
                        texib.put((a << 24) + (b << 16) + (g << 8) + r);
                }
        }
        //same as before, we move the position to 0 so we can
        // read the data starting from 0 (otherwise no data is read)
        texib.position(0);
        texbb.position(0);
        
        gl.glGenTextures(1, textures, 0);
		tex = textures[0];
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
				bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texbb);

		 // Only level 0 is uploaded, so the minification filter must not use mipmaps or the
		 // texture would be incomplete; GL_LINEAR meets that.
		 gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					   GL10.GL_LINEAR);
		 gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					   GL10.GL_LINEAR);

		// The pixels now live in texbb and the GL texture, so the bitmap's memory can be released.
		bmp.recycle();
		return tex;
	}
	
}
