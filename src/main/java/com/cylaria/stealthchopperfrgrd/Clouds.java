/*
 * Builds direct vertex, texture-coordinate and index buffers for a sky dome mesh and a plane mesh,
 * loads a sky texture chosen by the global sky type, and draws the dome around the camera. The
 * constructor calls initmesh, so the buffers exist before draw runs. loadtex needs a current GL
 * context and returns the texture name to its caller. draw reads the camera position from
 * Collision on each call, so the dome stays centred on the viewer.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Clouds
{
	private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    private ShortBuffer indexBuffer;
    
    private FloatBuffer cloudvertexBuffer;
    private FloatBuffer cloudtextureBuffer;
    private ShortBuffer cloudindexBuffer;
       
	private int indiceslength;

    private int[] textures = new int[3];         
 
 
    Context mycontext; 
    
    private float scale;
    public InputStream is;
    private Bitmap bmp;
    public int tex;
    
    private float twinkle=0.05f;
        
    public float rotation=0f;
    public float rotationrate=0f;
    
    public float rotatex;
    public float rotatey;
    
    float positionx;
    float positiony;
    float positionz;  
    
    Random myrandom;
       
    public Clouds(Context context)
    {
    mycontext = context;
    
    initmesh();
    myrandom = new Random(); 
    }	
    public void reset()
	{	
    // Scatters x and z uniformly over [-50, 50) and fixes the height at 1 and the scale at 6.
    positionz = myrandom.nextFloat()*100-50;
    positionx = myrandom.nextFloat()*100-50;     	
	positiony = 1;
	scale = 6;
	}
    
    public void drawclouds(GL10 gl)
	{
    	
	}
	
    
    public void draw(GL10 gl)
    {      	
    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);    
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
    
    gl.glPushMatrix();
    // Centring on the camera's x and z at height 190 keeps the dome at a constant offset from the
    // viewer as it moves.
    gl.glTranslatef(Collision.camera_x, 190, Collision.camera_z);
    
    // Flipping the sign on each call rocks the dome between +0.05 and -0.05 degrees about y on
    // alternate frames.
    twinkle=twinkle*-1;
    
    gl.glRotatef(twinkle, 0, 1 ,0);
    // The negative y scale flips the mesh vertically, while x and z multiply its horizontal extent
    // by 680.
    gl.glScalef(680, -200, 680);
  
    gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength , GL10.GL_UNSIGNED_SHORT, indexBuffer);
    gl.glPopMatrix();
    }
    
      
    
    public void initmesh()
    {
    SkyMesh skymesh;
    skymesh = new SkyMesh();

    indiceslength = skymesh.indices.length;
    
    Planemesh planemesh = new Planemesh(4, .75f, .5f);

    // Each buffer is direct and in native byte order, as GL requires. It is sized at 4 bytes per
    // float or 2 per short, then rewound to position 0 so GL reads from the first element.
    ByteBuffer vbb = ByteBuffer.allocateDirect(skymesh.vertices.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    vertexBuffer = vbb.asFloatBuffer();
    vertexBuffer.put(skymesh.vertices);
    ((Buffer) vertexBuffer).position(0);

    ByteBuffer ibb = ByteBuffer.allocateDirect(skymesh.indices.length * 2);
    ibb.order(ByteOrder.nativeOrder());
    indexBuffer = ibb.asShortBuffer();
    indexBuffer.put(skymesh.indices);
    ((Buffer) indexBuffer).position(0);

    ByteBuffer tbb = ByteBuffer.allocateDirect(skymesh.texcoords.length * 4);
    tbb.order(ByteOrder.nativeOrder());
    textureBuffer = tbb.asFloatBuffer();
    textureBuffer.put(skymesh.texcoords);
    ((Buffer) textureBuffer).position(0);
    
    //cloudmesh
    
    vbb = ByteBuffer.allocateDirect(planemesh.vertices.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    cloudvertexBuffer = vbb.asFloatBuffer();
    cloudvertexBuffer.put(planemesh.vertices);
    ((Buffer) cloudvertexBuffer).position(0);

    ibb = ByteBuffer.allocateDirect(planemesh.indices.length * 2);
    ibb.order(ByteOrder.nativeOrder());
    cloudindexBuffer = ibb.asShortBuffer();
    cloudindexBuffer.put(planemesh.indices);
    ((Buffer) cloudindexBuffer).position(0);

    tbb = ByteBuffer.allocateDirect(planemesh.texcoord.length * 4);
    tbb.order(ByteOrder.nativeOrder());
    cloudtextureBuffer = tbb.asFloatBuffer();
    cloudtextureBuffer.put(planemesh.texcoord);
    ((Buffer) cloudtextureBuffer).position(0);
    }
    public int loadtex (GL10 gl)
    {
    	if (Collision.skytype == Collision.DAYCLOUDS)
    	is = mycontext.getResources().openRawResource(R.raw.clouds); 
    	else if (Collision.skytype == Collision.NIGHT)
    	is = mycontext.getResources().openRawResource(R.raw.night); 
    	else if (Collision.skytype == Collision.DAYOVERCAST) 
    	is = mycontext.getResources().openRawResource(R.raw.snowclouds); 
    	bmp = null;
    	
    	try
    	{
    	bmp = BitmapFactory.decodeStream( is );
    	}
    	finally 
    	{
    	//Always clear and close
    	try 
    	{
    	// Closing in finally releases the resource stream even if decoding throws.
    	is.close();
    	is = null;
    	} 
    	catch (IOException e) 
    	{}
    	}
    	// Each ARGB pixel is repacked as A, B, G, R in an int. In a little-endian native buffer
    	// that lays the bytes out as R, G, B, A, the order GL_RGBA with GL_UNSIGNED_BYTE expects.
    	ByteBuffer texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
    	texbb.order(ByteOrder.nativeOrder());
    	IntBuffer texib = texbb.asIntBuffer();
    	for (int y = 0; y < bmp.getHeight(); y++) 
    	{
    	for (int x = 0; x < bmp.getWidth(); x++) 
    	{ 
    	int pixel = bmp.getPixel(x, y);
    	int A = (pixel >> 24) & 0xff;
    	int R = (pixel >> 16) & 0xff;
    	int G = (pixel >> 8) & 0xff;
    	int B = (pixel) & 0xff;
    	int color = (A << 24) | (B << 16) | (G << 8) | R; // swap red and blue
    	texib.put(color);
    	}
    	}
    	((Buffer) texib).position(0);
    	((Buffer) texbb).position(0);
    gl.glGenTextures(1, textures, 0);
    tex = textures[0];
    gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
    gl.glTexImage2D(GL10.GL_TEXTURE_2D,   //target
    0,            //level : Mip map level. Zero is base image level.
    GL10.GL_RGBA, //internalformat
    bmp.getWidth(),  //width
    bmp.getHeight(), //height
    0,            //border
    GL10.GL_RGBA, //format
    GL10.GL_UNSIGNED_BYTE, //type
    texbb);          //pixels
    gl.glDisable(GL10.GL_CULL_FACE);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D,
    GL10.GL_TEXTURE_MIN_FILTER,
    GL10.GL_LINEAR_MIPMAP_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D,
    GL10.GL_TEXTURE_MAG_FILTER,
    GL10.GL_LINEAR);
    // Mipmap generation is switched on before GLUtils.texImage2D uploads level 0 from the bitmap.
    // That upload therefore fills the mip chain needed by the LINEAR_MIPMAP_LINEAR min filter.
    gl.glTexParameterf(GL11.GL_TEXTURE_2D,
    GL11.GL_GENERATE_MIPMAP,
    GL11.GL_TRUE); 
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
    // The bitmap's pixels are freed here, so bmp must not be read again until loadtex decodes a
    // new one.
    bmp.recycle(); 
    return tex;
    }
}
