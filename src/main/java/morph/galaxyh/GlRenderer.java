/*
 * Renders an animated particle cloud over textured sphere backdrops for an OpenGL ES 1.0 live
 * wallpaper. The constructor turns seventeen Spiral3 point sets into arrays of flat quads in the
 * xy plane and builds two sphere meshes, all in direct native-order buffers. Textures are uploaded
 * in onSurfaceCreated, once a GL context exists, and onSurfaceChanged sets the projection. Each
 * onDrawFrame calls drawScene, which blends two chosen quad arrays by a counter that sweeps up and
 * down, orders the quads through a TreeSet, uploads them and draws them with additive blending. It
 * then layers the backdrops picked by the static background field. Size, speed, color mode and
 * transparency come from static fields of MyWallpaperService.
 */
package morph.galaxyh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlRenderer implements GLWallpaperService.Renderer {

	/**
	 * Surface size stored by onSurfaceChanged; movez uses cheight to split the screen into four
	 * horizontal bands.
	 */
	int cwidth, cheight;

	/**
	 * Divisor on vertices for the quad count, the morph loop bound and the draw counts. At 1, all
	 * 1200 points become quads.
	 */
	int notAsManyPoints = 1;

	/**
	 * Backdrop selector read by drawScene. Value 0 draws every layer, 6 draws the sp3 sphere and
	 * the galaxy, and values outside 0 to 6 draw no backdrop. It is static so setBackground can
	 * change it without an instance.
	 */
	static int background = 6;

	Bitmap bitmapIndex;
	Bitmap bitmapTrance1;
	Bitmap bitmapL11;
	Bitmap bitmapMag;
	Bitmap bitmapParticle3;
	Bitmap bitmapPn6;
	Bitmap bitmapWwf;
	Bitmap bitmapYel;
	Bitmap bitmapStar2;

	Bitmap bitmapSp1;
	Bitmap bitmapSp3;
	Bitmap bitmapSpace2;

	/**
	 * Holds 22 generated texture names. Only indices 0 to 6, 13 and 17 to 20 receive images in
	 * loadGLTexture.
	 */
	private int[] textures = new int[22];
	
	FloatBuffer vertexBuffer; 
	FloatBuffer textureBuffer;
	FloatBuffer quadVertexBuffer;
	FloatBuffer quadTextureBuffer;
	FloatBuffer backgroundVertexBuffer;
	FloatBuffer backgroundVertexBuffer2;
	FloatBuffer backgroundTextureBuffer;
	FloatBuffer backgroundTextureBuffer2;

	ShortBuffer indiceBuffer;
	ShortBuffer backgroundIndiceBuffer;
	ByteBuffer indexBytes;
	ShortBuffer indexBuffer;

	/**
	 * Triangle indices for one shape's vertex count. They serve every shape because all plane
	 * arrays come from equally sized spirals.
	 */
	short[] indices;
	short[] backgroundIndices;
	
	/**
	 * Points per spiral, from which every quad count, buffer size and draw count is derived.
	 * morphPositions reads vertices*12/notAsManyPoints floats from each shape, so each Spiral3
	 * must return three floats per point.
	 */
	int vertices = 1200;

	/**
	 * One reusable quad per point, overwritten every frame so morphing allocates no new objects.
	 */
	Quadhtc[] mQuad;

	/**
	 * Emptied and refilled each frame so the quads come out in Quadhtc's ordering. As a TreeSet,
	 * it does not add a quad that compares equal to one already present.
	 */
	TreeSet<Quadhtc> treeset;

	int[] textureOffsetsA;
	int[] textureOffsetsB;
	int[] colorOffsetsA;
	int[] colorOffsetsB;
	int[] colorOffsetsC;

	/**
	 * Weight of shapeFrom in the blend, kept between 0 and morphLength; shapeTo gets the
	 * remainder.
	 */
	int morphcount;
	/**
	 * Indices of the current from and to shapes. Each new pick excludes the other chooser value.
	 */
	int chooser1, chooser2;

	/**
	 * Direction of the morph counter: true while morphcount counts down toward 0.
	 */
	boolean down = false;

	/**
	 * mlInv must stay equal to 1/morphLength so the two blend weights sum to one; initialize sets
	 * 100 and 0.01 together.
	 */
	int morphLength;
	float mlInv;

	/**
	 * Rotation angles in degrees for two galaxy copies. Both decrease each frame, at different
	 * rates.
	 */
	float mangle, mangle2;

	/**
	 * Float count, not vertex count, of the most recent planeInits result; each call overwrites
	 * it.
	 */
	int numberOfQuadVertices;

	/**
	 * Hold references to planePositions arrays, not copies, so the blend reads the precomputed
	 * shapes directly.
	 */
	float shapeFrom[];
	float shapeTo[];
	float planePositions1[];
	float planePositions2[];
	float planePositions3[];
	float planePositions4[];
	float planePositions5[];
	float planePositions6[];
	float planePositions7[];
	float planePositions8[];
	float planePositions9[];
	float planePositions12[];
	float planePositions13[];
	float planePositions14[];
	float planePositions15[];
	float planePositions16[];
	float planePositions17[];
	float planePositions18[];
	float planePositions19[];
	/**
	 * Scratch array, sized like planePositions1, that receives the blended quads in sorted order
	 * before upload.
	 */
	float morphedPositions[];

	/**
	 * Galaxy rotation angle, increased each frame by drawScene.
	 */
	float angle;
	/**
	 * Scene offset applied before every draw. movez changes z in steps of 200 and x in steps of 5.
	 */
	float zplace = -5500;
	float xplace = 0;
	float start  = 0;

	/**
	 * Seeded from the current time, so shape choices differ between runs.
	 */
	Random rand;

	private Context context;

	/**
	 * Builds all geometry up front with no GL calls; GL objects wait for onSurfaceCreated.
	 */
	public GlRenderer(Context context) {

		this.context = context;

		rand = new Random(System.currentTimeMillis());

		initialize();
	}


	/**
	 * Resets the shared static background, so constructing a renderer overrides any earlier
	 * setBackground call.
	 */
	public void setDefaultValues() {

		background = 6;
	}

	float spiralPositions0[];
	float spiralPositions1[];
	float spiralPositions2[];
	float spiralPositions3[];
	float spiralPositions4[];
	float spiralPositions5[];
	float spiralPositions6[];
	float spiralPositions7[];
	float spiralPositions8[];
	float spiralPositions11[];
	float spiralPositions12[];
	float spiralPositions13[];
	float spiralPositions14[];
	float spiralPositions15[];
	float spiralPositions16[];
	float spiralPositions17[];
	float spiralPositions18[];
	float spiralPositions19[];
	float spiralPositions20[];
	float spiralPositions21[];
	float spiralPositions22[];

	/**
	 * Order matters here: the plane arrays must exist before chooseShape1 and chooseShape2 return
	 * references to them. chooseShape1 runs while chooser2 is still 0, so its pick excludes 0, and
	 * chooseShape2 then excludes chooser1.
	 */
	private final void initialize() {

		setDefaultValues();

		float adjustC = 350;
		// Half the side length of each quad, scaled from MyWallpaperService.size and truncated by
		// the cast. For example, size 10 gives (short)(550*0.1f) = 55, so quads are 110 units
		// wide.
		short planeSize = (short)((55 * MyWallpaperService.size)*0.1f);

		treeset = new TreeSet<Quadhtc>();
		mQuad = new Quadhtc[(vertices/notAsManyPoints)];
		for(int i = 0; i < vertices/notAsManyPoints; i++) {
			mQuad[i] = new Quadhtc();
		}

		// Each Spiral3 gets the point count, an integer and a float scaled by adjustC. For
		// example, 0.00002f * 350 gives 0.007.
		Spiral3 spiral1 = new Spiral3(vertices, 8, 0.00002f * adjustC,notAsManyPoints);
		Spiral3 spiral2 = new Spiral3(vertices, 44, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral3 = new Spiral3(vertices, 46, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral4 = new Spiral3(vertices, 11, 0.000009f * adjustC,notAsManyPoints);
		Spiral3 spiral5 = new Spiral3(vertices, 50, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral6 = new Spiral3(vertices, 15, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral7 = new Spiral3(vertices, 16, 0.0000009f * adjustC,notAsManyPoints);
		Spiral3 spiral8 = new Spiral3(vertices, 17, 0.0003f * adjustC,notAsManyPoints);
		Spiral3 spiral9 = new Spiral3(vertices, 21, 0.000009f * adjustC,notAsManyPoints);
		Spiral3 spiral12 = new Spiral3(vertices, 12, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral13 = new Spiral3(vertices, 13, 0.000009f * adjustC,notAsManyPoints);
		Spiral3 spiral14 = new Spiral3(vertices, 22, 0.000009f * adjustC,notAsManyPoints);
		Spiral3 spiral15 = new Spiral3(vertices, 29, 0.000009f * adjustC,notAsManyPoints);
		Spiral3 spiral16 = new Spiral3(vertices, 7, 0.000006f * adjustC,notAsManyPoints);
		Spiral3 spiral17 = new Spiral3(vertices, 42, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral18 = new Spiral3(vertices, 43, 0.000003f * adjustC,notAsManyPoints);
		Spiral3 spiral19 = new Spiral3(vertices, 47, 0.000003f * adjustC,notAsManyPoints);


		spiralPositions0 = spiral1.getVertices();
		spiralPositions1 = spiral2.getVertices();
		spiralPositions2 = spiral3.getVertices();
		spiralPositions3 = spiral4.getVertices();
		spiralPositions4 = spiral5.getVertices();
		spiralPositions5 = spiral6.getVertices();
		spiralPositions6 = spiral7.getVertices();
		spiralPositions7 = spiral8.getVertices();
		spiralPositions8 = spiral9.getVertices();
		spiralPositions11 = spiral12.getVertices();
		spiralPositions12 = spiral13.getVertices();
		spiralPositions13 = spiral14.getVertices();
		spiralPositions14 = spiral15.getVertices();
		spiralPositions15 = spiral16.getVertices();
		spiralPositions16 = spiral17.getVertices();
		spiralPositions17 = spiral18.getVertices();
		spiralPositions18 = spiral19.getVertices();

		// Expands every spiral into quads, so each plane array holds four times the floats of its
		// spiral.
		planePositions1 = planeInits(planeSize, spiralPositions0);
		planePositions2 = planeInits(planeSize, spiralPositions1);
		planePositions3 = planeInits(planeSize, spiralPositions2);
		planePositions4 = planeInits(planeSize, spiralPositions3);
		planePositions5 = planeInits(planeSize, spiralPositions4);
		planePositions6 = planeInits(planeSize, spiralPositions5);
		planePositions7 = planeInits(planeSize, spiralPositions6);
		planePositions8 = planeInits(planeSize, spiralPositions7);
		planePositions9 = planeInits(planeSize, spiralPositions8);
		planePositions12 = planeInits(planeSize, spiralPositions11);
		planePositions13 = planeInits(planeSize, spiralPositions12);
		planePositions14 = planeInits(planeSize, spiralPositions13);
		planePositions15 = planeInits(planeSize, spiralPositions14);
		planePositions16 = planeInits(planeSize, spiralPositions15);
		planePositions17 = planeInits(planeSize, spiralPositions16);
		planePositions18 = planeInits(planeSize, spiralPositions17);
		planePositions19 = planeInits(planeSize, spiralPositions18);

		// 1200 points give 14400 floats, which is 4800 vertices. That stays below the 65536 limit
		// of the unsigned short indices used by glDrawElements.
		indices = TheLibrary.createQuadIndices(planePositions1.length/3);
		// GL reads client arrays outside the Java heap, so the buffer is direct and in native byte
		// order; each short takes 2 bytes.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indiceBuffer = ibb.asShortBuffer();
		indiceBuffer.put(indices);
		// Rewinds so GL reads from the first element rather than from the end left by put.
		indiceBuffer.position(0);

		// One set of texture coordinates per quad: 14400 floats / 12 = 1200 quads.
		float[] texelsB = TheLibrary.createQuadTexels(planePositions1.length/12);
		ByteBuffer byteBuffer =  ByteBuffer.allocateDirect(texelsB.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		quadTextureBuffer = byteBuffer.asFloatBuffer();
		quadTextureBuffer.put(texelsB);
		quadTextureBuffer.position(0);

		morphedPositions = new float[planePositions1.length];

		// Starts filled with shape 1 to give the buffer its capacity; morphPositions overwrites it
		// every frame.
		byteBuffer = ByteBuffer.allocateDirect(planePositions1.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		quadVertexBuffer = byteBuffer.asFloatBuffer();
		quadVertexBuffer.put(planePositions1);
		quadVertexBuffer.position(0);

		shapeFrom = chooseShape1();
		shapeTo = chooseShape2();

		// Blend takes 100 steps per direction.
		morphLength = 100;
		mlInv = 0.01f;

		// Each call overwrites backgroundTextureBuffer and backgroundIndiceBuffer, so the second
		// call's texels and indices serve both spheres. The indices match because both spheres use
		// the same sphereVertices and kmax.
		backgroundVertexBuffer = createSphereBackground(4850f,0);
		backgroundVertexBuffer2 = createSphereBackground(4860f, 84);
	}

	/**
	 * Turns each point (x, y, z) into four corners at plus or minus size in x and y, with z
	 * unchanged, in the order top left, bottom left, bottom right, top right. That order is
	 * counterclockwise, matching glFrontFace(GL_CCW). For example, (10, 20, -5) with size 55 gives
	 * a top left corner of (-45, 75, -5).
	 */
	private float[]  planeInits(short size, float[] positions) {

		int pcounter = 0;
		numberOfQuadVertices = positions.length * 4;//*3 is coordinates per vertex, another *4 is for creating 4 vertices from 1
		float[] positionsQuad =  new float[numberOfQuadVertices] ;

		// Writes 12 floats, four vertices, per quad while reading 3 floats per source point.
		for(int i = 0; i < numberOfQuadVertices; i+=12) {

			// Top Left
			positionsQuad[0 + i] = positions[0 + pcounter] - size;
			positionsQuad[1 + i] = positions[1 + pcounter] + size;
			positionsQuad[2 + i] = positions[2 + pcounter];
			// Bottom Left
			positionsQuad[3 + i] = positions[0 + pcounter] - size;
			positionsQuad[4 + i] = positions[1 + pcounter] - size;
			positionsQuad[5 + i] = positions[2 + pcounter];
			// Bottom Right
			positionsQuad[6 + i] = positions[0 + pcounter] + size;
			positionsQuad[7 + i] = positions[1 + pcounter] - size;
			positionsQuad[8 + i] = positions[2 + pcounter];
			// Top Right
			positionsQuad[9 + i] = positions[0 + pcounter] + size;
			positionsQuad[10 + i] = positions[1 + pcounter] + size;
			positionsQuad[11 + i] = positions[2 + pcounter];
			pcounter += 3;
		}
		return positionsQuad;
	}

	/**
	 * Returns a new vertex buffer for the sphere, but stores its texels and indices in the shared
	 * background fields.
	 */
	private final FloatBuffer createSphereBackground(float adjust, int type) {

		int formula = 0;
		int sphereVertices = 400;
		int kmax = 20;
		float radieAdjust =6f;

		SphereSmooth sphere = new SphereSmooth(sphereVertices,kmax, adjust, radieAdjust);

		// Type 0 uses create; any other type uses createDetailedTexture.
		if(type == 0) {
			sphere.create(type,formula);
		}
		else {
			sphere.createDetailedTexture(type,formula);
		}

		float[] positions = sphere.getVertices();
		float[] texelsB = sphere.getTexels();

		ByteBuffer byteBuffer =  ByteBuffer.allocateDirect(positions.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(positions);
		vertexBuffer.position(0);

		byteBuffer =  ByteBuffer.allocateDirect(texelsB.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		backgroundTextureBuffer = byteBuffer.asFloatBuffer();
		backgroundTextureBuffer.put(texelsB);
		backgroundTextureBuffer.position(0);

		// Indices depend only on sphereVertices and kmax, so they come out the same on every call.
		backgroundIndices = TheLibrary.createIndices(sphereVertices, kmax);

		ByteBuffer ibb = ByteBuffer.allocateDirect(backgroundIndices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		backgroundIndiceBuffer = ibb.asShortBuffer();
		backgroundIndiceBuffer.put(backgroundIndices);
		backgroundIndiceBuffer.position(0);

		return vertexBuffer;
	}

	/**
	 * Fills five per-point arrays with small random integers. Integer division by 10 shrinks each
	 * draw, so a draw of 57 gives 5.
	 */
	private void iniTextureNumbers() {

		textureOffsetsA = new int[vertices];
		textureOffsetsB = new int[vertices];
		colorOffsetsA = new int[vertices];
		colorOffsetsB = new int[vertices];
		colorOffsetsC = new int[vertices];

		for(int i = 0; i < vertices; i++) {

			textureOffsetsA[i] = RandomLibrary.Intervall(rand, 0, 60)/10;
			textureOffsetsB[i] = RandomLibrary.Intervall(rand, 0, 60)/10;
			colorOffsetsA[i] = RandomLibrary.Intervall(rand, 0, 80)/10;
			colorOffsetsB[i] = RandomLibrary.Intervall(rand, 0, 80)/10;
			colorOffsetsC[i] = RandomLibrary.Intervall(rand, 0, 80)/10;
		}
	}

	/**
	 * Maps the touch y to four bands of the surface height: top quarter pushes the scene away,
	 * second quarter pulls it closer, third shifts it left and the rest shifts it right. The
	 * conditions use strict comparisons, so a y exactly on a boundary falls to the last branch.
	 * With cheight 800, y = 200 shifts right.
	 */
	public void movez(int x, int y) {

		if(y < cheight/4) {
			zplace -= 200;
		}
		else if(y > cheight/4 && y < (cheight*2)/4) {
			zplace += 200;
		}
		else if(y > (cheight*2)/4 && y < (cheight*3)/4) {
			xplace -= 5;
		}
		else {
			xplace += 5;
		}
	}

	/**
	 * Draws Intervall(rand, 0, 160)/10, so a draw of 73 gives 7. It recurses until the result
	 * differs from chooserCompare, with one stack frame per retry.
	 */
	private int getChooser(int chooserCompare) {

		int theChooser;

		int chooserX = RandomLibrary.Intervall(rand, 0, 160)/10;

		if(chooserX != chooserCompare) {

			theChooser = chooserX;
		}
		else {

			theChooser = getChooser(chooserCompare);
		}

		return theChooser;
	}

	/**
	 * Reads chooser2, so shapeTo's chooser must already be set; it stores its pick in chooser1.
	 * Values 10 and 11 map to the same array, so different chooser values do not always mean
	 * different shapes. A value with no case leaves the result null.
	 */
	private float[] chooseShape1() {

		float positionsM[] = null;

		chooser1 = getChooser(chooser2);

		switch (chooser1) {
		case 0:
			positionsM = planePositions19;
			break;
		case 1:
			positionsM = planePositions1;
			break;
		case 2:
			positionsM = planePositions2;
			break;
		case 3:
			positionsM = planePositions3;
			break;
		case 4:
			positionsM = planePositions4;
			break;
		case 5:
			positionsM = planePositions5;
			break;
		case 6:
			positionsM = planePositions6;
			break;
		case 7:
			positionsM = planePositions17;
			break;
		case 8:
			positionsM = planePositions8;
			break;
		case 9:
			positionsM = planePositions9;
			break;
		case 10:
			positionsM = planePositions18;
			break;
		case 11:
			positionsM = planePositions18;
			break;
		case 12:
			positionsM = planePositions16;
			break;
		case 13:
			positionsM = planePositions13;
			break;
		case 14:
			positionsM = planePositions14;
			break;
		case 15:
			positionsM = planePositions15;
			break;

		}

		return positionsM;
	}

	/**
	 * Mirror of chooseShape1 with the choosers swapped: it excludes chooser1 and stores its pick
	 * in chooser2.
	 */
	private float[] chooseShape2() {

		float positionsM[] = null;

		chooser2 = getChooser(chooser1);

		switch (chooser2) {
		case 0:
			positionsM = planePositions19;
			break;
		case 1:
			positionsM = planePositions1;
			break;
		case 2:
			positionsM = planePositions2;
			break;
		case 3:
			positionsM = planePositions3;
			break;
		case 4:
			positionsM = planePositions4;
			break;
		case 5:
			positionsM = planePositions5;
			break;
		case 6:
			positionsM = planePositions6;
			break;
		case 7:
			positionsM = planePositions17;
			break;
		case 8:
			positionsM = planePositions8;
			break;
		case 9:
			positionsM = planePositions9;
			break;
		case 10:
			positionsM = planePositions18;
			break;
		case 11:
			positionsM = planePositions18;
			break;
		case 12:
			positionsM = planePositions16;
			break;
		case 13:
			positionsM = planePositions13;
			break;
		case 14:
			positionsM = planePositions14;
			break;
		case 15:
			positionsM = planePositions15;
			break;

		}

		return positionsM;
	}


	/**
	 * Each coordinate is morphcount/morphLength of shapeFrom plus the rest of shapeTo. With
	 * morphcount 25, a from x of 100 and a to x of -100, the result is 25 - 75 = -50. At 0 the
	 * quads match shapeTo exactly; at 100 they match shapeFrom.
	 */
	private void morphPositions() {

		int quadcount = 0;   

		treeset.clear();

		for(int i = 0; i < (vertices*12)/notAsManyPoints; i+=12) {

			//Quad
			mQuad[quadcount].positionsQuad[0] = (morphcount * shapeFrom[i + 0] * mlInv)+((morphLength - morphcount) * shapeTo[i + 0] * mlInv);
			mQuad[quadcount].positionsQuad[1] = (morphcount * shapeFrom[i + 1] * mlInv)+((morphLength - morphcount) * shapeTo[i + 1] * mlInv);
			mQuad[quadcount].positionsQuad[2] = (morphcount * shapeFrom[i + 2] * mlInv)+((morphLength - morphcount) * shapeTo[i + 2] * mlInv);

			mQuad[quadcount].positionsQuad[3] = (morphcount * shapeFrom[i + 3] * mlInv)+((morphLength - morphcount) * shapeTo[i + 3] * mlInv);
			mQuad[quadcount].positionsQuad[4] = (morphcount * shapeFrom[i + 4] * mlInv)+((morphLength - morphcount) * shapeTo[i + 4] * mlInv);
			mQuad[quadcount].positionsQuad[5] = (morphcount * shapeFrom[i + 5] * mlInv)+((morphLength - morphcount) * shapeTo[i + 5] * mlInv);

			mQuad[quadcount].positionsQuad[6] = (morphcount * shapeFrom[i + 6] * mlInv)+((morphLength - morphcount) * shapeTo[i + 6] * mlInv);
			mQuad[quadcount].positionsQuad[7] = (morphcount * shapeFrom[i + 7] * mlInv)+((morphLength - morphcount) * shapeTo[i + 7] * mlInv);
			mQuad[quadcount].positionsQuad[8] = (morphcount * shapeFrom[i + 8] * mlInv)+((morphLength - morphcount) * shapeTo[i + 8] * mlInv);

			mQuad[quadcount].positionsQuad[9] = (morphcount * shapeFrom[i +  9] * mlInv)+((morphLength - morphcount) * shapeTo[i + 9] * mlInv);
			mQuad[quadcount].positionsQuad[10] = (morphcount * shapeFrom[i + 10] * mlInv)+((morphLength - morphcount) * shapeTo[i + 10] * mlInv);
			mQuad[quadcount].positionsQuad[11] = (morphcount * shapeFrom[i + 11] * mlInv)+((morphLength - morphcount) * shapeTo[i + 11] * mlInv);

			treeset.add(mQuad[quadcount]);

			quadcount++;
		}

		// The counter moves after the blend, so on each turnaround frame it stays put and the same
		// blend is drawn twice. One full cycle takes 202 frames.
		if(down) {

			// Downward the count stops at 0. At that point the weight of shapeFrom is zero,
			// which is when shapeFrom is replaced.
			if(morphcount > 0) {
				morphcount--;
			}
			else {

				shapeFrom = chooseShape1();
				down = false;
			}
		}
		else {
			// Upward, the count stops at morphLength, where shapeTo's weight is zero, so replacing
			// shapeTo causes no visible jump.
			if(morphcount < morphLength) {
				morphcount++;
			}
			else {

				shapeTo = chooseShape2();
				down = true;
			}
		}

		// Copies the quads in the TreeSet's order, so the draw order follows Quadhtc's comparison
		// rather than array order.
		int icount = 0;

		Quadhtc theQuad;
		Iterator<Quadhtc> iter = treeset.iterator();

		while(iter.hasNext()) {

			theQuad = iter.next();

			morphedPositions[0 +icount] = theQuad.positionsQuad[0];
			morphedPositions[1 +icount] = theQuad.positionsQuad[1];
			morphedPositions[2 +icount] = theQuad.positionsQuad[2];

			morphedPositions[3 +icount] = theQuad.positionsQuad[3];
			morphedPositions[4 +icount] = theQuad.positionsQuad[4];
			morphedPositions[5 +icount] = theQuad.positionsQuad[5];

			morphedPositions[6 +icount] = theQuad.positionsQuad[6];
			morphedPositions[7 +icount] = theQuad.positionsQuad[7];
			morphedPositions[8 +icount] = theQuad.positionsQuad[8];

			morphedPositions[9 +icount] = theQuad.positionsQuad[9];
			morphedPositions[10 +icount] = theQuad.positionsQuad[10];
			morphedPositions[11 +icount] = theQuad.positionsQuad[11];

			icount += 12;
		}

		// put starts at position 0 because the buffer was rewound after the last upload; the
		// rewind after it readies the buffer for GL.
		quadVertexBuffer.put(morphedPositions);
		quadVertexBuffer.position(0);
	}

	/**
	 * 10 is stored as 6; any other value is stored unchanged.
	 */
	public static void setBackground(int _background) {

		if(_background == 10) {
			background = 6;
		}
		else {
			background = _background;
		}
	}

	public void drawScene(GL10 gl) {

		// onSurfaceCreated normally loads the textures first. The recycled bitmaps keep their
		// references, so this check is true only if no load has run on this instance.
		if(bitmapYel == null || bitmapSp3 == null || bitmapStar2 == null || bitmapSpace2 == null) {

			loadGLTexture(gl, context);
		}

		// Angles advance in proportion to backgroundSpeed; with speed 1, angle gains 0.02675
		// degrees per frame.
		angle += 0.02675*MyWallpaperService.backgroundSpeed;
		mangle -= 0.028*MyWallpaperService.backgroundSpeed;
		mangle2 -= 0.023*MyWallpaperService.backgroundSpeed;

		/** Particles */

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		morphPositions();

		//Below: Draws the Squares Here
		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glFrontFace(GL10.GL_CCW);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glEnable(GL10.GL_BLEND);
		// Additive blending: each texel adds its color scaled by alpha, so overlapping particles
		// brighten.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		// onDrawFrame has just reset the modelview matrix, so this translation is the only
		// transform on the particles.
		gl.glTranslatef(xplace, 0f, zplace); 

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, quadTextureBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, quadVertexBuffer);

		// Mode 0 binds the yel texture and modes 1 to 7 bind textures 0 to 6. Any other value
		// leaves the last bound texture in place.
		if(MyWallpaperService.colorMode == 0) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);//=yel 13    4=part3   
		}
		else if(MyWallpaperService.colorMode == 1) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		}
		else if(MyWallpaperService.colorMode == 2) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		}
		else if(MyWallpaperService.colorMode == 3) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		}
		else if(MyWallpaperService.colorMode == 4) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
		}
		else if(MyWallpaperService.colorMode == 5) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		}
		else if(MyWallpaperService.colorMode == 6) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		}
		else if(MyWallpaperService.colorMode == 7) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		}

		// With GL_MODULATE, texels are multiplied by this color. An adjuster of 4 gives alpha 0.2.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 0.05f*MyWallpaperService.ttransparensAdjuster);

		// 1200 quads times 2 triangles times 3 indices gives 7200 indices.
		gl.glDrawElements(GL10.GL_TRIANGLES, (vertices*6)/notAsManyPoints, GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		// Second additive pass over the same quads with the star texture and the same color.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[17]);//Star
		gl.glDrawElements(GL10.GL_TRIANGLES, (vertices*6)/notAsManyPoints, GL10.GL_UNSIGNED_SHORT, indiceBuffer);

		/** The backdrops */

		gl.glDisable(GL10.GL_ALPHA_TEST);

		float alphaBackground = 0.49f;
		float alphaBackground3 = 0.49f;

		// Each layer resets the modelview matrix and reapplies the translation, so rotations never
		// carry over between layers.
		if(background == 0 || background == 1 || background == 4 || background == 5){

			gl.glColor4f(1.0f, 1.0f, 1.0f, alphaBackground);
			gl.glLoadIdentity();
			gl.glTranslatef(xplace, 0, zplace);
			// glRotatef normalizes the axis, so this turns 103 degrees about the diagonal between
			// x and z.
			gl.glRotatef(103, 1, 0, 1);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, backgroundVertexBuffer2);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, backgroundTextureBuffer);
			// Uses the texels and indices left by the second createSphereBackground call, shared
			// by every backdrop.
			gl.glDrawElements(GL10.GL_TRIANGLES, backgroundIndices.length, GL10.GL_UNSIGNED_SHORT, backgroundIndiceBuffer);
		}

		if(background == 0 || background == 2 || background == 4 || background == 6){

			gl.glColor4f(1.0f, 1.0f, 1.0f, alphaBackground);
			gl.glLoadIdentity();
			gl.glTranslatef(xplace, 0, zplace);
			gl.glRotatef(90, 1, 0, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[19]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, backgroundVertexBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, backgroundTextureBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLES, backgroundIndices.length, GL10.GL_UNSIGNED_SHORT, backgroundIndiceBuffer);
		}

		// Draws the galaxy sphere three times at different rotations: angle increases while mangle
		// and mangle2 decrease at other rates, so the copies at alpha 0.49 drift against each
		// other.
		if(background == 0 || background == 3 || background == 5 || background == 6) {

			gl.glColor4f(1.0f, 1.0f, 1.0f, alphaBackground3);
			gl.glLoadIdentity();
			gl.glTranslatef(xplace, 0, zplace);//THE GALAXY
			gl.glRotatef(90, 1, 0, 0);
			gl.glRotatef(angle, 0, 1, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, backgroundVertexBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, backgroundTextureBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLES, backgroundIndices.length, GL10.GL_UNSIGNED_SHORT, backgroundIndiceBuffer);

			gl.glColor4f(1.0f, 1.0f, 1.0f, alphaBackground3);
			gl.glLoadIdentity();
			gl.glTranslatef(xplace, 0, zplace);//THE GALAXY
			gl.glRotatef(90, 1, 0, 0);
			gl.glRotatef(mangle, 0, 1, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, backgroundVertexBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, backgroundTextureBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLES, backgroundIndices.length, GL10.GL_UNSIGNED_SHORT, backgroundIndiceBuffer);

			gl.glColor4f(1.0f, 1.0f, 1.0f, alphaBackground3);
			gl.glLoadIdentity();
			gl.glTranslatef(xplace, 0, zplace);//THE GALAXY
			gl.glRotatef(90, 1, 0, 0);
			gl.glRotatef(mangle2, 0, 1, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, backgroundVertexBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, backgroundTextureBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLES, backgroundIndices.length, GL10.GL_UNSIGNED_SHORT, backgroundIndiceBuffer);
		}

		// Turns off the states this method enabled so they do not leak into the next frame's
		// setup.
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);

	}

	/**
	 * Stores the size for movez and rebuilds the projection each time the surface changes.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		// Keeps the aspect ratio below finite for a zero-height surface.
		if (height == 0)
			height = 1;

		cwidth = width;
		cheight = height;

		gl.glViewport(0, 0, width, height);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A far plane of 88000 keeps the scene at z -5500 and the spheres around it inside the
		// view volume.
		GLU.gluPerspective(gl, 45.0f, (float) width / (float) height, 0.1f, 88000.0f);
		// Switching back to the modelview matrix keeps later translations and rotations off the
		// projection.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Texture names belong to a GL context, so they are created here each time a surface and
	 * context are made.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		loadGLTexture(gl, context);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glClearColor(0f,0f, 0f, 0.5f);

		gl.glClearDepthf(1.0f);
		
		// With depth testing off, overlap is decided by draw order and blending alone.
		gl.glDisable(GL10.GL_DEPTH_TEST);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST); 
	}

	/**
	 * Decodes twelve drawables and uploads each into its fixed texture slot with nearest
	 * minification and linear magnification, without mipmaps.
	 */
	public void loadGLTexture(GL10 gl,Context context) {

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		bitmapIndex = BitmapFactory.decodeResource(context.getResources(), R.drawable.indexs);
		bitmapTrance1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.trance1);
		bitmapL11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.l11);
		bitmapMag = BitmapFactory.decodeResource(context.getResources(), R.drawable.mag);
		bitmapParticle3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.particle3);
		bitmapPn6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.pn6);
		bitmapWwf = BitmapFactory.decodeResource(context.getResources(), R.drawable.wwf);
		bitmapYel = BitmapFactory.decodeResource(context.getResources(), R.drawable.yel);
		bitmapStar2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.star2);
		bitmapSp1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.sp1);
		bitmapSp3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.sp3);
		bitmapSpace2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.space2);

		// Generates all 22 names even though only twelve slots receive images.
		gl.glGenTextures(22, textures, 0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); 
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapIndex, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapTrance1, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST); 
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapL11, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapMag, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapParticle3, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapPn6, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapWwf, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapYel, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[17]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapStar2, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapSp1, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[19]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapSp3, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmapSpace2, 0);         
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);

		// texImage2D has already copied the pixels into GL, so these two bitmaps can be recycled;
		// the other ten stay in memory.
		bitmapYel.recycle();
		bitmapStar2.recycle();
	}

	public void release() {}

	/**
	 * The identity reset is needed because drawScene translates the particles without resetting
	 * the matrix first.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		drawScene(gl);
	}
}
