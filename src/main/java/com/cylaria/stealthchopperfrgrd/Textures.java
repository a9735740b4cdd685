package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads the shadow texture and keeps its GL name in shadowtex.
 */
public class Textures {

	public int shadowtex;
	
	
	public InputStream is;
	private IntBuffer texib;
	private ByteBuffer texbb;
	private Bitmap bmp;
	
	private int[] textures = new int[1];
	
	
	Context mycontext;
	
	public Textures(Context context)
	{
		mycontext = context;
	}
	public int loadshadowtex(GL10 gl)
	{
		is=mycontext.getResources().openRawResource(R.raw.shadowtex);
		
	       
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
        // we want to hold the bitmap inside a buffer,
        // so we create the IntBuffer
        texbb = ByteBuffer.allocateDirect(bmp.getHeight()*bmp.getWidth() * 4);
        texbb.order(ByteOrder.nativeOrder());
        texib = texbb.asIntBuffer();
        
        // Go through each pixel of the bitmap and repack its ARGB color
        // into the RGBA byte order that opengl es understands
        for (int y = 0; y < bmp.getHeight(); y++){
                for (int x = 0; x < bmp.getWidth(); x++){
                        int pixel = bmp.getPixel(x, y);
                        int r = (pixel >> 16) & 0xFF;
                        int g = (pixel >> 8) & 0xFF;
                        int b = pixel & 0xFF;
                        int a = (pixel >> 24) & 0xFF;
                        // ARGB is repacked as ABGR ints, which little-endian memory stores as
                        // R,G,B,A bytes.
                        texib.put((a << 24) + (b << 16) + (g << 8) + r);
                }
        }
        // we move the position to 0 so we can
        // read the data starting from 0 (otherwise no data is read)
        texib.position(0);
        // The upload reads texbb, so its position must be reset to 0 as well.
        texbb.position(0);
        gl.glGenTextures(1, textures, 0);
        
		shadowtex = textures[0];
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, shadowtex);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
				bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texbb);

		 // Minification uses nearest sampling while magnification is linear.
		 gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					   GL10.GL_NEAREST);
		 gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					   GL10.GL_LINEAR);

		// The bitmap is recycled here, so it must not be read after this point.
		bmp.recycle();
		
		return shadowtex;

	}
}
