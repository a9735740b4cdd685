package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The menu background: the title image over the whole 2D unit-square view, with the line-art
 * layers blended over it.
 */
public class Splashscreen {

	private FloatBuffer vertexBuffer;				// buffer for vertices
	private FloatBuffer normalBuffer;               // buffer for normals
	private FloatBuffer textureBuffer;				// buffer for texture coords
	private ShortBuffer indexBuffer;                // buffer for vertex-array

	private int tex;
	private int[] vectortex = new int[2];
	private int indexlength;

	Context mycontext;
	public Splashscreen(Context context)
	{
		mycontext = context;
		// The unit square with its corner at the origin, v 0 at the top of the image.
		float[] vertices = {
				0.0f,0.0f,0.0f,
				1.0f,0.0f,0.0f,
				1.0f,1.0f,0.0f,
				0.0f,0.0f,0.0f,
				1.0f,1.0f,0.0f,
				0.0f,1.0f,0.0f };
		// One +Z normal per vertex, six in all, matching the six unshared vertices.
		float[] normals = {
				0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f,
				0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f,  0.0f,0.0f,1.0f };
		// v 1 at y 0, so the image's bottom row lands along the bottom edge of the square.
		float[] texcoord = {
				0.0f,1.0f,  1.0f,1.0f,  1.0f,0.0f,
				0.0f,1.0f,  1.0f,0.0f,  0.0f,0.0f };
		short[] indices = {0,1,2,3,4,5};
		// Kept for glDrawElements, which needs the count on every draw.
		indexlength = indices.length;
		vertexBuffer = floatbuffer(vertices);
		normalBuffer = floatbuffer(normals);
		textureBuffer = floatbuffer(texcoord);
		// Two bytes a short, in native order since GL reads the buffer memory as it is.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}

	/**
	 * Direct, native-order and rewound to 0, as the GL pointer calls read from the buffer's
	 * position. The values are copied into the buffer.
	 */
	static FloatBuffer floatbuffer(float[] values)
	{
		// float has 4 bytes
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = bb.asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	/**
	 * Draws the title, then the first layers line-art layers (at most two) over it.
	 */
	public void draw(GL10 gl, int layers)
	{
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		// tex is 0 until loadtex has run.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
		gl.glDrawElements(GL10.GL_TRIANGLES, indexlength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
		// The pointers set above stay bound, so each layer redraws the same square with only the
		// texture changed. layers above 2 are capped by vectortex's length; 0 or less draws the
		// title alone.
		for (int count = 0; count < layers && count < vectortex.length; count++)
		{
			gl.glBindTexture(GL10.GL_TEXTURE_2D, vectortex[count]);
			gl.glDrawElements(GL10.GL_TRIANGLES, indexlength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
		}
	}

	public int loadtex(GL10 gl)
	{
		tex = loadtexture(gl, mycontext, R.raw.maintitle);
		return tex;
	}

	public void loadVector(GL10 gl)
	{
		// Both layers load together; draw uses them in this order.
		vectortex[0] = loadtexture(gl, mycontext, R.raw.vectorgraphic);
		vectortex[1] = loadtexture(gl, mycontext, R.raw.vectorgraphic2);
	}

	/**
	 * Decodes a raw image and uploads it as a new RGBA texture, the same way Splash.loadtex does.
	 */
	static int loadtexture(GL10 gl, Context context, int resource)
	{
		// The stream is closed in the finally block even when decoding throws.
		InputStream is = context.getResources().openRawResource(resource);
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				// A close failure is ignored; the bitmap has already been decoded.
				is.close();
			} catch (IOException e) {
			}
		}
		// Four bytes a pixel: a 256 x 256 image needs 262144 bytes.
		ByteBuffer texbb = ByteBuffer.allocateDirect(bmp.getHeight()*bmp.getWidth() * 4);
		texbb.order(ByteOrder.nativeOrder());
		IntBuffer texib = texbb.asIntBuffer();
		// ARGB is repacked as ABGR ints, which little-endian memory stores as R,G,B,A bytes.
		for (int y = 0; y < bmp.getHeight(); y++){
			for (int x = 0; x < bmp.getWidth(); x++){
				int pixel = bmp.getPixel(x, y);
				int r = (pixel >> 16) & 0xFF;
				int g = (pixel >> 8) & 0xFF;
				int b = pixel & 0xFF;
				int a = (pixel >> 24) & 0xFF;
				texib.put((a << 24) + (b << 16) + (g << 8) + r);
			}
		}
		texbb.position(0);
		int[] textures = new int[1];
		// Each call makes a new texture name; the caller keeps the returned one.
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
				bmp.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, texbb);
		// Linear filters with no mipmaps. GL's default min filter uses mipmaps, and a texture with
		// only level 0 would then be incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// The pixels are already copied into texbb, so the bitmap can be freed.
		bmp.recycle();
		return textures[0];
	}
}
