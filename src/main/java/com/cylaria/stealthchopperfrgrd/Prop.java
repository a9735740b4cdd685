/*
 * Draws the aircraft's two spinning rotors and a flattened shadow of the first one. draw advances
 * one shared angle, rotatey, by Collision.aircraft_state: it spools down in OUTOFFUEL, spools up
 * in STARTING, follows rotationvalue in ONGROUND and FLYING, and freezes in any other state.
 * States whose value is above STARTING show a single textured square; the others show the Propmesh
 * blade mesh drawn twice, mirrored. drawshadow does not advance the angle, so it reuses whatever
 * the latest draw left. The constructor calls initmesh to fill every buffer once.
 */
package com.cylaria.stealthchopperfrgrd;

import android.content.Context;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Prop {
    
	private FloatBuffer vertexBuffer;
	private FloatBuffer vertexPropBuffer;
	private ShortBuffer indexBuffer;  	            
	private ShortBuffer indexPropBuffer;  	          
    private FloatBuffer textureBuffer; 
    private FloatBuffer texturePropBuffer;
    private FloatBuffer texturePropShadowBuffer;
    private FloatBuffer normalBuffer;  	            
	Context mycontext;

    /**
     * Spin step in degrees per draw for the spool phases; it persists across state changes, so
     * spool-down starts from whatever spool-up reached.
     */
    private float proprate;  
    public float rotation = 0, rotationrate = 0;    
    private int indicesproplength;
    /**
     * Accumulated rotor angle in degrees; it is never wrapped, and glRotatef accepts any value.
     */
    private float rotatey;
    public InputStream is;

    public Prop(Context context)
    {
    	mycontext = context;    	
    	initmesh();
    }
    
    public void draw(GL10 gl, float positionx, float positiony, float positionz, float pitch, float yaw, float roll, float rotationvalue)
    {
    	gl.glPushMatrix();

    	gl.glTranslatef(positionx, positiony, positionz);
    	
    	switch (Collision.aircraft_state)
    	{
       	case Collision.OUTOFFUEL:
       		// Out of fuel, the step falls 0.05 per draw and stops at 0, so from 1.0 the rotor
       		// halts after 20 draws.
       		rotatey += proprate;
       		proprate -= 0.05f;    
       		if (proprate < 0) proprate = 0;
       		break;
       	case Collision.STARTING:
       		// While starting, the step grows 0.05 per draw with no cap, and 20 draws bring it to
       		// 1.0 degree per draw.
       		rotatey += proprate;
       		proprate += 0.05f;    
       		break;
       	case Collision.ONGROUND:	
       	case Collision.FLYING:       		
       		// Running speed is 25 degrees per draw times rotationvalue, so 0.8 turns it 20
       		// degrees.
       		rotatey += 50*rotationvalue/2; 
       		break;
    	}
    	
    	// Aircraft attitude comes first and the spin last, so the rotor turns about its own axis
    	// in the tilted frame.
    	gl.glRotatef(yaw, 0, 1, 0);
    	gl.glRotatef(roll, 0, 0, 1);
    	gl.glRotatef(pitch, 1, 0, 0);
        gl.glRotatef(rotatey, 0, 1, 0);

        if (Collision.aircraft_state > Collision.STARTING) //prop
        {
        	gl.glScalef(3.0f, 3.0f, 3.0f);
            
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);            
        	// Six indices are the two triangles of the square.
        	gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);        
        }
        else
        {
        	gl.glScalef(0.36f, 0.3f, 0.36f);
                                             	    
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexPropBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texturePropBuffer);            
            gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
            // Negating x and z equals a 180-degree turn about y, so the second draw places the
            // opposite blade.
            gl.glScalef(-1.0f, 1f, -1.0f);
            gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);    
        }

        gl.glPopMatrix();    
        
        gl.glPushMatrix();
        
    	// The second rotor has the same position and attitude, is tilted a further 80 degrees
    	// about x, then is moved by (-3.7, 0, -1) in that tilted frame and spun by the same angle
    	// at a smaller scale.
    	gl.glTranslatef(positionx, positiony, positionz);
  		gl.glRotatef(yaw, 0, 1, 0);
    	gl.glRotatef(roll, 0, 0, 1);    		
    	gl.glRotatef(80+pitch, 1, 0, 0);
        
    	gl.glTranslatef(-3.7f, 0, -1f);
        gl.glRotatef(rotatey, 0, 1, 0);
    	
    	if (Collision.aircraft_state > Collision.STARTING)
    	{
    		gl.glScalef(0.6f, 0.7f, 0.6f);  

            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);       
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        }
        else
        {	
 		   	gl.glScalef(0.1f, 0.07f, 0.1f);  

            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexPropBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texturePropBuffer);         
		    gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
		    gl.glScalef(-1.0f, 1.0f, -1.0f);
		    gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);    
        }
    	
    	gl.glPopMatrix();    
    }

    public void drawshadow(GL10 gl, float positiony)
    {
    	gl.glPushMatrix();
    	
 		// Placed at Collision.aircraft_x and aircraft_z, 0.8 below the given height, with no
 		// attitude applied; the zero y scale below flattens the rotor onto that plane.
 		gl.glTranslatef(Collision.aircraft_x, positiony-0.8f, Collision.aircraft_z);
 		gl.glRotatef(rotatey, 0, 1, 0);
    	
 		if (Collision.aircraft_state > Collision.STARTING) //prop
 		{
 			gl.glScalef(3.0f, 0f, 3.0f);
            
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);            
        	gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);        
        }
        else
        {
        	gl.glScalef(0.36f, 0f, 0.36f);
                                             	    
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexPropBuffer);
            // The blade shadow uses its own texture coordinates from Propmesh, while the square
            // keeps its normal ones.
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texturePropShadowBuffer);            
            gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
            gl.glScalef(-1.0f, 1f, -1.0f);
            gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);    
        }
    	
 		gl.glPopMatrix();
    }

    public void initmesh()
    {		
    	// A square of side 2 at y = 0.3, split into two triangles with six unshared vertices; draw
    	// scales it by 3.
    	float[] prop_vertices = {-1.0f, 0.3f, 1.0f,   1.0f, 0.3f, 1.0f,   1.0f, 0.3f, -1.0f,   -1.0f, 0.3f, 1.0f,   1.0f, 0.3f, -1.0f,    -1.0f, 0.3f, -1.0f };
                // top
    	
        float[] prop_normals = { 0.0f, 1.0f, 0.0f,   0.0f, 1.0f, 0.0f,    0.0f, 1.0f, 0.0f,    0.0f, 1.0f, 0.0f,    0.0f, 1.0f, 0.0f,    0.0f, 1.0f, 0.0f  // top 
        };
                
        // Both triangles sample the same corner region of the texture, with u and v from 0.751 to
        // 1.
        float[] propshadow_tex = {0.751f, 1.0f,    1f, 1f,    1f, 0.751f,   0.751f, 1.0f,    1f, 0.751f,    0.751f, 0.751f }; 
                
        //prop body
        Propmesh mypropmesh = new Propmesh();
        // Cached so draw and drawshadow can pass the blade mesh's index count.
        indicesproplength = mypropmesh.indices.length;
        
        // Short array used to create the index buffer.            
        short[] proplarge_indices = new short[6];
        // Element 0 keeps Java's default of 0, so the indices run 0 to 5, one per vertex.
        proplarge_indices[1] = 1; proplarge_indices[2] = 2; proplarge_indices[3] = 3; proplarge_indices[4] = 4; proplarge_indices[5] = 5;
        
        //large prop (one surface)
        ByteBuffer vbb2 = ByteBuffer.allocateDirect(prop_vertices.length * 4); //(number of coordinate values * 4 bytes per float)
        // GL pointer calls need direct, native-order buffers, and each is rewound to 0 before use.
        vbb2.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb2.asFloatBuffer();
        vertexBuffer.put(prop_vertices);
        vertexBuffer.position(0);   
        
        ByteBuffer ibb = ByteBuffer.allocateDirect(proplarge_indices.length * 2); //(the number of vertices * 2 bytes per short)
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(proplarge_indices);
        indexBuffer.position(0);
        
        ByteBuffer nbb = ByteBuffer.allocateDirect(prop_normals.length * 4); //(number of coordinate values * 4 bytes per float)
        nbb.order(ByteOrder.nativeOrder());
        normalBuffer = nbb.asFloatBuffer();
        normalBuffer.put(prop_normals);
        normalBuffer.position(0); 
        
        ByteBuffer tbb2 = ByteBuffer.allocateDirect(propshadow_tex.length * 4); //(number of coordinate values * 4 bytes per float)
        tbb2.order(ByteOrder.nativeOrder());
        textureBuffer = tbb2.asFloatBuffer();
        textureBuffer.put(propshadow_tex);
        textureBuffer.position(0);      
        
        //small prop (two surfaces)
        ByteBuffer vbb3 = ByteBuffer.allocateDirect(mypropmesh.vertices.length * 4); //(number of coordinate values * 4 bytes per float)
        vbb3.order(ByteOrder.nativeOrder());
        vertexPropBuffer = vbb3.asFloatBuffer();
        vertexPropBuffer.put(mypropmesh.vertices);
        vertexPropBuffer.position(0);   
        
        ByteBuffer ibb2 = ByteBuffer.allocateDirect(mypropmesh.indices.length * 2); //(the number of vertices * 2 bytes per short)
        ibb2.order(ByteOrder.nativeOrder());
        indexPropBuffer = ibb2.asShortBuffer();
        indexPropBuffer.put(mypropmesh.indices);
        indexPropBuffer.position(0);
        
        ByteBuffer tbb3 = ByteBuffer.allocateDirect(mypropmesh.texcoords.length * 4); //(number of coordinate values * 4 bytes per float)
        tbb3.order(ByteOrder.nativeOrder());
        texturePropBuffer = tbb3.asFloatBuffer();
        texturePropBuffer.put(mypropmesh.texcoords);
        texturePropBuffer.position(0);      
        
        ByteBuffer tbb6 = ByteBuffer.allocateDirect(mypropmesh.shadowtexcoords.length * 4); //(number of coordinate values * 4 bytes per float)
        tbb6.order(ByteOrder.nativeOrder());
        texturePropShadowBuffer = tbb6.asFloatBuffer();
        texturePropShadowBuffer.put(mypropmesh.shadowtexcoords);
        texturePropShadowBuffer.position(0);              
	}     
}
