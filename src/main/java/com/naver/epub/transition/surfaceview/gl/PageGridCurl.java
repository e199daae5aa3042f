/*
 * Renders a page-curl transition with OpenGL ES 1.x, and it needs a GL11 context because every GL
 * method casts to it. buildMesh builds a grid mesh of the page once. Each frame, draw has
 * PageGridCurlJNI rotate and fold the grid's vertex positions, then draws a translucent gradient
 * quad, the page with its front and back textures, and a shadow layer. createTexture must run
 * before buildMesh, because buildMesh reads the texture ratios that createTexture sets to compute
 * texture coordinates. buildMesh must run before draw, which uses the buffers and GL buffer
 * objects it creates. Indices, texture coordinates and quad geometry live in GL buffer objects,
 * while the curled positions, shadow positions and normals stay in direct client-side buffers that
 * are rewritten on every draw.
 */
package com.naver.epub.transition.surfaceview.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class PageGridCurl implements PageGrid {

    /**
     * Four corners of a unit square centred on the origin at z = 1, as x, y, z triples; draw
     * scales it to the quad's final size.
     */
    private static final float QUAD_POSITIONS[] = {
            0.5f, 0.5f, 1.0f, 0.5f, -0.5f, 1.0f, -0.5f, -0.5f, 1.0f, -0.5f, 0.5f, 1.0f
    };

    /**
     * Two triangles over the four corners in QUAD_POSITIONS, (0, 1, 3) and (1, 2, 3), which
     * together cover the square.
     */
    private static final short QUAD_INDICES[] = {
            0, 1, 3, 1, 2, 3
    };

    /**
     * One RGBA colour per quad corner, all black: corners 0 and 1 (x = +0.5) have alpha 0 and
     * corners 2 and 3 (x = -0.5) have alpha 0.5, so the quad fades across its width.
     */
    private static final float QUAD_ATTRIBUTES[] = {
            0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.5f, 0.f, 0.f, 0.f, 0.5f
    };

    /**
     * Flat grid positions, three floats per vertex, written once by buildMesh; rotatePositions
     * reads them on each draw.
     */
    private ByteBuffer basePositions;
    /**
     * Rotated positions that foldPositions then folds in place; rewritten on each draw and handed
     * to glVertexPointer as a client-side array.
     */
    private ByteBuffer curledPositions;
    /**
     * Per-vertex positions for the shadow layer, read into and written back from the native fold
     * on each draw.
     */
    private ByteBuffer shadowPositions;
    /**
     * Per-vertex normals, same size as the position buffers, filled by the native fold and used
     * for the curled page's normal array.
     */
    private ByteBuffer normals;

    /**
     * Number of triangle indices in each mesh index buffer: six per grid cell, so gridRows *
     * gridColumns * 6.
     */
    private int indexCount;

    private int pageWidth;
    private int pageHeight;

    /**
     * Texture names from glGenTextures in createTexture; the first two take the page images and
     * the third takes the 64x64 shadow bitmap.
     */
    private int frontTexture;
    private int backTexture;
    private int shadowTexture;

    /**
     * Both index buffers cover the same grid but split each cell along opposite diagonals; draw
     * picks one from the curl angle.
     */
    private int frontIndexBuffer;
    private int backIndexBuffer;

    /**
     * The front buffer holds the flat page texture coordinates and the back buffer holds the curl
     * coordinates that drawShadow uses against the shadow texture.
     */
    private int frontTexCoordBuffer;
    private int backTexCoordBuffer;
    
    /**
     * Buffer objects for the gradient quad, uploaded at the end of buildMesh from the three static
     * QUAD arrays.
     */
    private int quadPositionBuffer;
    private int quadIndexBuffer;
    private int quadColorBuffer;

    /**
     * Fraction of the power-of-two texture the page image fills, set in createTexture; for example
     * a 600-pixel-wide page in a 1024-pixel texture gives 600 / 1024 = 0.586.
     */
    private float textureRatioX;
    private float textureRatioY;

    private float curlAngle;
    private float curlPosition;
    /**
     * Replaced by buildMesh's curl argument; draw uses it to place the gradient quad.
     */
    private float curlRadius = 100.f;

    /**
     * Cell counts of the grid: gridRows runs along the outer loop of the fill methods (x) and
     * gridColumns along the inner loop (y), each two more than the requested count because of the
     * duplicated border lines.
     */
    private int gridRows;
    private int gridColumns;

    /**
     * Page-space spacing between interior grid lines, width / columns and height / rows, set in
     * buildMesh before fillPagePositions reads them.
     */
    private float stepX;
    private float stepY;

    /**
     * Builds the 64x64 ARGB bitmap for the shadow texture; its gradient bands are 30 pixels deep,
     * which is 15/32 of 64 and matches the curl coordinates from fillCurlTexCoords.
     */
    private Bitmap createShadowBitmap() {
        int width = 64;
        int height = 64;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawEdgeGradients(canvas);

        return bitmap;
    }

    /**
     * Rounds each side up to a power of two no smaller than 256; for example minWidth 600 goes
     * 256, 512, 1024, and minWidth 100 stays at 256.
     */
    private Bitmap createTextureBitmap(int minWidth, int minHeight) {
        int width = 256;
        while (width < minWidth) {
            width = width * 2;
        }

        int height = 256;
        while (height < minHeight) {
            height = height * 2;
        }

        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    /**
     * Draws the translucent gradient quad from its three buffer objects; the indexBuffer argument
     * is not read.
     */
    private void drawQuad(GL10 gl10, int indexBuffer) {

        GL11 gl = (GL11) gl10;
        // Lighting is turned off so the per-vertex colours from quadColorBuffer are used directly.
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glFrontFace(GL10.GL_CCW);
        gl.glCullFace(GL10.GL_BACK);

        // glVertexPointer and glColorPointer take offset 0 into whichever buffer is bound to
        // GL_ARRAY_BUFFER at the time of the call, so each bind must come right before its pointer
        // call.
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, quadPositionBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, quadColorBuffer);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, quadIndexBuffer);
        // Six indices is the fixed length of QUAD_INDICES: two triangles.
        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, 0);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        gl.glDisable(GL10.GL_CULL_FACE);
        // Leaves lighting enabled on return, whatever its state was on entry.
        gl.glEnable(GL10.GL_LIGHTING);
    }

    /**
     * Draws the shadow layer: shadowPositions as vertices, the shadow texture sampled with the
     * curl coordinates, and only triangles that face away from the viewer, because front faces are
     * culled.
     */
    private void drawShadow(GL10 gl10, int indexBuffer) {

        GL11 gl = (GL11) gl10;
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glActiveTexture(GL10.GL_TEXTURE0);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glFrontFace(GL10.GL_CCW);
        gl.glCullFace(GL10.GL_FRONT);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Unbinding the array buffer makes the next glVertexPointer read from the client-side
        // shadowPositions buffer rather than from a buffer object.
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, shadowPositions);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, shadowTexture);
        // backTexCoordBuffer holds the curl coordinates, which map the outer two rings of vertices
        // onto the shadow bitmap's edge bands.
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, backTexCoordBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);
        // indexCount must match the size of the bound index buffer; both index buffers from
        // buildMesh hold exactly indexCount entries.
        gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, 0);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
    }

    /**
     * Fills four mitred trapezoid bands, each 30 pixels deep, along the canvas edges; each band
     * runs from alpha 0 at the outer edge to alpha 45 black 30 pixels inward. On the 64x64 shadow
     * bitmap this leaves the 4-pixel square from 30 to 34 unpainted.
     */
    private void drawEdgeGradients(Canvas c) {
        int width = c.getWidth();
        int height = c.getHeight();

        Paint paint = new Paint();
        Path path = new Path();

        int shadow = Color.argb(45, 0, 0, 0);
        int noshadow = Color.argb(0, 0, 0, 0);

        // Left edge.
        paint.setStyle(Paint.Style.FILL);
        // Gradient runs from transparent at x = 0 to shadow at x = 30; CLAMP holds the end colours
        // beyond that range, but the path only covers the band.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 30.0f, 0.0f, noshadow, shadow, Shader.TileMode.CLAMP));
        path.moveTo(0.0f, 0.0f);
        path.lineTo(30.0f, 30.0f);
        path.lineTo(30.0f, (float) height - 30.0f);
        path.lineTo(0.0f, (float) height);
        path.lineTo(0.0f, 0.0f);
        path.close();
        c.drawPath(path, paint);

        // Top edge.
        path.reset();
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 30.0f, noshadow, shadow, Shader.TileMode.CLAMP));
        path.moveTo(0.0f, 0.0f);
        path.lineTo((float) width, 0.0f);
        path.lineTo((float) width - 30.0f, 30.0f);
        path.lineTo(30.0f, 30.0f);
        path.lineTo(0.0f, 0.0f);
        path.close();
        c.drawPath(path, paint);

        // Right edge.
        path.reset();
        // The right and bottom gradients list the colours in reverse, so every band is still
        // darkest on its inner side.
        paint.setShader(new LinearGradient((float) width - 30.0f, 0.0f, (float) width, 0.0f, shadow, noshadow,
                Shader.TileMode.CLAMP));
        path.moveTo((float) width, 0.0f);
        path.lineTo((float) width, (float) height);
        path.lineTo((float) width - 30.0f, (float) height - 30.0f);
        path.lineTo((float) width - 30.0f, 30.0f);
        path.lineTo((float) width, 0.0f);
        path.close();
        c.drawPath(path, paint);

        // Bottom edge.
        path.reset();
        paint.setShader(new LinearGradient(0.0f, (float) height - 30.0f, 0.0f, (float) height, shadow, noshadow,
                Shader.TileMode.CLAMP));
        path.moveTo(0.0f, (float) height);
        path.lineTo((float) width, (float) height);
        path.lineTo((float) width - 30.0f, (float) height - 30.0f);
        path.lineTo(30.0f, (float) height - 30.0f);
        path.lineTo(0.0f, (float) height);
        path.close();
        c.drawPath(path, paint);

    }

    /**
     * Draws the curled grid twice with the same vertices and texture coordinates: front-facing
     * triangles get the front texture and back-facing triangles get the back texture.
     */
    private void drawCurledPage(GL10 gl10, int indexBuffer) {

        GL11 gl = (GL11) gl10;

        // With depth testing off, the two culled passes decide what shows instead of the depth
        // buffer; depth testing is turned back on at the end.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glActiveTexture(GL10.GL_TEXTURE0);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Position and normal pointers are taken while no array buffer is bound, so they read the
        // client-side curledPositions and normals.
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, curledPositions);
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);

        gl.glNormalPointer(GL10.GL_FLOAT, 0, normals);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);

        // First pass culls back faces, so only triangles wound counter-clockwise on screen get
        // frontTexture.
        gl.glCullFace(GL10.GL_BACK);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, frontTexture);
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, frontTexCoordBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
        gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, 0);

        // Second pass culls front faces, so the triangles turned away by the curl get backTexture;
        // both passes bind frontTexCoordBuffer for texture coordinates.
        gl.glCullFace(GL10.GL_FRONT);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, backTexture);
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, frontTexCoordBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
        gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, 0);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_DEPTH_TEST);

    }

    /**
     * Calls JNI implemented native function for page folding.
     * 페이지 접기를 위한 JNI 구현 기본 함수를 호출합니다.
     * 
     * @param pos curl position
     * @param angle curl angle
     */
    private void foldPositions(float pos, float angle) {
        // The native fold works on Java float arrays, so all three direct buffers are copied out,
        // folded, and copied back.
        FloatBuffer curledBuffer = curledPositions.asFloatBuffer();
        FloatBuffer shadowBuffer = shadowPositions.asFloatBuffer();
        FloatBuffer normalBuffer = this.normals.asFloatBuffer();

        curledBuffer.rewind();
        shadowBuffer.rewind();
        normalBuffer.rewind();

        // All three buffers were allocated with positionCount * 3 floats, so one count sizes every
        // array.
        int count = curledBuffer.remaining();
        float[] curled = new float[count];
        float[] normals = new float[count];
        float[] shadow = new float[count];

        curledBuffer.get(curled);
        shadowBuffer.get(shadow);
        normalBuffer.get(normals);

        // Reads the rotated positions already in curled and overwrites curled, normals and shadow
        // in place; rotatePositions must have run first in the same frame.
        PageGridCurlJNI.fold(pos, angle, curled, normals, shadow);

        // Rewinding after the reads makes the puts overwrite from the first float instead of
        // throwing BufferOverflowException at the end.
        curledBuffer.rewind();
        shadowBuffer.rewind();
        normalBuffer.rewind();

        curledBuffer.put(curled);
        shadowBuffer.put(shadow);
        normalBuffer.put(normals);
    }

    /**
     * Writes six indices per grid cell into both buffers; vertices are numbered with a stride of
     * gridColumns + 1 along the inner axis. Indices are stored as unsigned shorts, so
     * positionCount must not exceed 65536.
     */
    private void fillIndices(ShortBuffer indices, ShortBuffer shadowIndices) {
        short[] tmp = new short[6];

        for (int j = 0; j <= gridRows; j++) {
            int offset = j * (gridColumns + 1);

            for (int i = 0; i <= gridColumns; i++) {

                // The last line on each axis only closes the cells before it, so the loop makes
                // gridRows * gridColumns cells, which matches indexCount.
                if (j == gridRows || i == gridColumns) {
                    continue;
                }

                // With a = offset + i and stride s = gridColumns + 1, this splits the cell along
                // the a to a + s + 1 diagonal; for example gridColumns 4, j 0, i 0 gives 0, 1, 6
                // and 0, 6, 5.
                tmp[0] = (short) (offset + i);
                tmp[1] = (short) (offset + i + 1);
                tmp[2] = (short) (offset + gridColumns + i + 2);
                tmp[3] = (short) (offset + i);
                tmp[4] = (short) (offset + gridColumns + i + 2);
                tmp[5] = (short) (offset + gridColumns + i + 1);

                indices.put(tmp);

                // The same cell split along the other diagonal, a + 1 to a + s; the same example
                // gives 0, 1, 5 and 1, 6, 5.
                tmp[0] = (short) (offset + i);
                tmp[1] = (short) (offset + i + 1);
                tmp[2] = (short) (offset + gridColumns + i + 1);
                tmp[3] = (short) (offset + i + 1);
                tmp[4] = (short) (offset + gridColumns + i + 2);
                tmp[5] = (short) (offset + gridColumns + i + 1);

                shadowIndices.put(tmp);
            }
        }
    }

    /**
     * Writes one (u, v) pair per vertex in the same order as fillPagePositions, so texture
     * coordinates line up with positions. The first two and last two lines on each axis share a
     * coordinate: u runs 0, 0, stepX, 2 * stepX, ..., textureRatioX, textureRatioX.
     */
    private void fillFlatTexCoords(float stepX, float stepY, FloatBuffer texCoordsFlat) {
        float[] texCoordTmp = new float[2];

        for (int i = 0; i <= gridRows; i++) {

            // Border vertices are duplicated.
            if (i == 0 || i == 1) {
                texCoordTmp[0] = 0;
            } else if (i == gridRows) {
                // The line before this one also reaches textureRatioX, because stepX * (gridRows -
                // 2) equals stepX * columns, which is textureRatioX.
                texCoordTmp[0] = textureRatioX;
            } else {
                texCoordTmp[0] = stepX * (i - 1);
            }

            texCoordTmp[1] = 0;
            texCoordsFlat.put(texCoordTmp);

            texCoordTmp[1] = 0;
            texCoordsFlat.put(texCoordTmp);

            // Writes gridColumns - 3 interior values; with the two leading and two trailing
            // entries each line has gridColumns + 1 vertices. For example rows 2 gives v = 0, 0,
            // 0.5 * ratioY, ratioY, ratioY.
            for (int k = 2; k < gridColumns - 1; k++) {
                texCoordTmp[1] = stepY * (k - 1);
                texCoordsFlat.put(texCoordTmp);
            }

            texCoordTmp[1] = textureRatioY;
            texCoordsFlat.put(texCoordTmp);

            texCoordTmp[1] = textureRatioY;
            texCoordsFlat.put(texCoordTmp);
        }
    }

    /**
     * Maps the grid onto the shadow bitmap: the outer ring samples its edge, the second ring sits
     * curlStep in from it, and every interior vertex samples the centre 0.5. With 15/32 on a
     * 64-pixel texture the second ring lands 30 pixels in, where the gradient bands end.
     */
    private void fillCurlTexCoords(float curlStepX, float curlStepY, FloatBuffer texCoordsCurl) {
        float[] texCoordTmp = new float[2];

        for (int i = 0; i <= gridRows; i++) {

            if (i == 0) {
                texCoordTmp[0] = 0;
            } else if (i == 1) {
                texCoordTmp[0] = curlStepX;
            } else if (i == gridRows) {
                texCoordTmp[0] = 1;
            } else if (i == gridRows - 1) {
                texCoordTmp[0] = 1 - curlStepX;
            } else {
                texCoordTmp[0] = 0.5f;
            }

            texCoordTmp[1] = 0;
            texCoordsCurl.put(texCoordTmp);

            texCoordTmp[1] = curlStepY;
            texCoordsCurl.put(texCoordTmp);

            for (int k = 2; k < gridColumns - 1; k++) {
                texCoordTmp[1] = 0.5f;
                texCoordsCurl.put(texCoordTmp);
            }

            texCoordTmp[1] = 1 - curlStepY;
            texCoordsCurl.put(texCoordTmp);

            texCoordTmp[1] = 1;
            texCoordsCurl.put(texCoordTmp);
        }
    }

    /**
     * Writes flat page positions at z = 0, in the same vertex order as the texture coordinate
     * fills. x falls from startX to startX - pageWidth and y from startY to startY - pageHeight,
     * with the border lines duplicated. The buffer argument receives positions despite its name.
     */
    private void fillPagePositions(int startX, int startY, FloatBuffer texCoordsFlat) {

        float[] positionTmp = new float[3];
        positionTmp[2] = 0.f;

        for (int i = 0; i <= gridRows; i++) {

            // Border vertices are duplicated.
            if (i == 0 || i == 1) {
                positionTmp[0] = startX;
            } else if (i == gridRows) {
                // For example startX 0, width 400 and columns 4 give x = 0, 0, -100, -200, -300,
                // -400, -400 across the seven lines.
                positionTmp[0] = startX - pageWidth;
            } else {
                positionTmp[0] = startX - stepX * (i - 1);
            }

            positionTmp[1] = startY;
            texCoordsFlat.put(positionTmp);

            positionTmp[1] = startY;
            texCoordsFlat.put(positionTmp);

            // Interior y lines step down by stepY; the final two entries place the bottom edge
            // exactly at startY - pageHeight.
            for (int k = 2; k < gridColumns - 1; k++) {
                positionTmp[1] = startY - stepY * (k - 1);
                texCoordsFlat.put(positionTmp);
            }
            positionTmp[1] = startY - pageHeight;
            texCoordsFlat.put(positionTmp);

            positionTmp[1] = startY - pageHeight;
            texCoordsFlat.put(positionTmp);
        }
    }

    /**
     * Rotates the base positions by the curl angle into the curled positions.
     * 기본 위치를 접힘 각도만큼 회전시켜 접힌 위치에 저장한다.
     * @param angle The angle of the curl. 페이지가 겹쳐진 각도를 전달한다.
     */
    private void rotatePositions(float angle) {

        // Copies the flat positions into an array for the native rotation; the base buffer itself
        // is never written here, so every frame starts from the unrotated grid.
        FloatBuffer baseBuffer = basePositions.asFloatBuffer();
        FloatBuffer curledBuffer = curledPositions.asFloatBuffer();

        baseBuffer.rewind();
        curledBuffer.rewind();

        int count = baseBuffer.remaining();
        float[] base = new float[count];
        float[] rotated = new float[count];

        baseBuffer.get(base);

        // Calculate the rotation effect in the JNI.
        PageGridCurlJNI.rotate(angle, base, rotated);

        // curledBuffer was rewound above, so the rotated floats fill it from the start.
        curledBuffer.put(rotated);
    }

    // Interface methods.

    @Override
    public void createTexture(GL10 gl10, int width, int height) {

        // Generates the three texture names, sets their sampling parameters, then uploads tinted
        // placeholder page images and the shadow bitmap.
        GL11 gl = (GL11) gl10;

        int[] textures = new int[3];

        gl.glGenTextures(3, textures, 0);
        frontTexture = textures[0];
        backTexture = textures[1];
        shadowTexture = textures[2];

        gl10.glBindTexture(GL10.GL_TEXTURE_2D, frontTexture);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        gl10.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, backTexture);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        gl10.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, shadowTexture);
        // The shadow texture uses nearest filtering; the page textures use linear filtering.
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        gl10.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);

        // One power-of-two bitmap is allocated for both page textures; later updateTexture
        // sub-images must fit inside this size.
        Bitmap bitmap = createTextureBitmap(width, height);

        bitmap.eraseColor(Color.rgb(255, 230, 230));
        // Only the page-sized corner of the larger texture holds page content; buildMesh scales
        // the flat texture coordinates by these ratios.
        textureRatioX = (float) width / bitmap.getWidth();
        textureRatioY = (float) height / bitmap.getHeight();
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, frontTexture);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);

        // The same bitmap is refilled and uploaded again; texImage2D has already copied the front
        // contents to GL, so the front texture is unaffected.
        bitmap.eraseColor(Color.rgb(230, 255, 230));
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, backTexture);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);

        // Texture for the shadow.
        bitmap.recycle();
        // The shadow bitmap is uploaded at its fixed 64x64 size, and the curl texture coordinates
        // cover its full 0 to 1 range.
        bitmap = createShadowBitmap();
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, shadowTexture);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl10.glBindTexture(GL10.GL_TEXTURE_2D, 0);

        bitmap.recycle();
    }

    @Override
    public void setCurlPosition(float newCurlPosition) {
        // Only stored; the next draw call reads it.
        this.curlPosition = newCurlPosition;
    }

    @Override
    public void setCurlAngle(float newCurlAngle) {
        this.curlAngle = newCurlAngle;
    }

    @Override
    public void updateTexture(GL10 gl10, PageGrid.TextureFace face, int x, int y, Bitmap newBitmap) {

        // Any face other than FRONT or BACK leaves texture 0, the default texture binding.
        int texture = 0;

        switch (face) {
            case FRONT:
                texture = frontTexture;
                break;
            case BACK:
                texture = backTexture;
                break;
            default:
                break;
        }

        gl10.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        // Writes the bitmap at offset (x, y) into the already allocated texture; the texture stays
        // bound after return.
        GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, x, y, newBitmap);
    }

    @Override
    public void buildMesh(GL10 gl10, int width, int height, int columns, int rows, int originX, int originY, float curl) {

        // Allocates the mesh buffers, fills positions, indices and texture coordinates, and
        // uploads the static parts to new GL buffer objects. For example columns 4 and rows 3 give
        // gridRows 6, gridColumns 5, positionCount 7 * 6 = 42 and indexCount 6 * 5 * 6 = 180.
        GL11 gl = (GL11) gl10;

        pageWidth = width;
        pageHeight = height;
        curlRadius = curl;

        // The two extra lines on each axis are the duplicated border lines written by the fill
        // methods.
        gridRows = columns + 2; // Max x-position.
        gridColumns = rows + 2; // Max y-position.

        int positionCount = (gridRows + 1) * (gridColumns + 1);
        indexCount = gridRows * gridColumns * 6;

        // Allocate buffers.
        ByteBuffer vbb1 = ByteBuffer.allocateDirect(positionCount * 3 * 4);
        // Native byte order is needed because GL reads these buffers as raw native floats and
        // shorts.
        vbb1.order(ByteOrder.nativeOrder());

        basePositions = vbb1;

        ByteBuffer vbb2 = ByteBuffer.allocateDirect(positionCount * 3 * 4);
        vbb2.order(ByteOrder.nativeOrder());

        curledPositions = vbb2;

        ByteBuffer vbb3 = ByteBuffer.allocateDirect(positionCount * 3 * 4);
        vbb3.order(ByteOrder.nativeOrder());

        shadowPositions = vbb3;

        ByteBuffer vbb4 = ByteBuffer.allocateDirect(positionCount * 3 * 4);
        vbb4.order(ByteOrder.nativeOrder());

        normals = vbb4;

        ByteBuffer vbb5 = ByteBuffer.allocateDirect(positionCount * 2 * 4);
        vbb5.order(ByteOrder.nativeOrder());

        FloatBuffer texCoordsFlat = vbb5.asFloatBuffer();

        ByteBuffer vbb6 = ByteBuffer.allocateDirect(positionCount * 2 * 4); // Two floats per vertex
        vbb6.order(ByteOrder.nativeOrder());

        FloatBuffer texCoordsCurl = vbb6.asFloatBuffer();

        ByteBuffer ibb1 = ByteBuffer.allocateDirect(indexCount * 2); // Two bytes per index.
        ibb1.order(ByteOrder.nativeOrder());

        ShortBuffer indices = ibb1.asShortBuffer();

        ByteBuffer ibb2 = ByteBuffer.allocateDirect(indexCount * 2);
        ibb2.order(ByteOrder.nativeOrder());

        ShortBuffer shadowIndices = ibb2.asShortBuffer();

        // Initialize buffers.
        PageGridCurlJNI.initialize(columns, rows, gridRows, gridColumns, (int) curlRadius, 50);

        // stepX and stepY must be set before fillPagePositions, which reads them as fields.
        stepX = (float) width / columns;
        stepY = (float) height / rows;

        fillPagePositions(originX, originY, basePositions.asFloatBuffer());

        fillIndices(indices, shadowIndices);

        // Flat texture steps are fractions of textureRatioX and textureRatioY, so createTexture
        // must already have run or every coordinate is 0.
        fillFlatTexCoords(textureRatioX / columns, textureRatioY / rows, texCoordsFlat);

        // 15/32 of the 64-pixel shadow texture is 30 pixels, the band depth drawn by
        // drawEdgeGradients.
        fillCurlTexCoords(15f / 32f, 15f / 32f, texCoordsCurl);

        // Puts went through float and short views, so the byte buffers' own positions are reset
        // explicitly before they are handed to glBufferData.
        basePositions.rewind();
        ibb1.rewind();
        ibb2.rewind();
        normals.rewind();
        vbb5.rewind();
        vbb6.rewind();

        int[] buffers = new int[4];
        gl.glGenBuffers(4, buffers, 0);
        frontIndexBuffer = buffers[0];
        backIndexBuffer = buffers[1];
        frontTexCoordBuffer = buffers[2];
        backTexCoordBuffer = buffers[3];

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, frontIndexBuffer);
        // glBufferData takes a size in bytes, so the byte buffer's capacity is passed, not the
        // element count.
        gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, ibb1.capacity(), ibb1, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, backIndexBuffer);
        gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, ibb2.capacity(), ibb2, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, frontTexCoordBuffer);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, vbb5.capacity(), vbb5, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, backTexCoordBuffer);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, vbb6.capacity(), vbb6, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        // The data has been copied into GL buffer objects, so these buffers are only reset here
        // and are not used again.
        ibb1.clear();
        ibb2.clear();
        vbb5.clear();
        vbb6.clear();

        ByteBuffer vbb7 = ByteBuffer.allocateDirect(QUAD_POSITIONS.length * 4);
        vbb7.order(ByteOrder.nativeOrder());

        ByteBuffer ibb3 = ByteBuffer.allocateDirect(QUAD_INDICES.length * 2);
        ibb3.order(ByteOrder.nativeOrder());

        ByteBuffer vbb8 = ByteBuffer.allocateDirect(QUAD_ATTRIBUTES.length * 4);
        vbb8.order(ByteOrder.nativeOrder());

        FloatBuffer quadPositions = vbb7.asFloatBuffer();
        quadPositions.put(QUAD_POSITIONS);
        quadPositions.rewind();

        ShortBuffer quadIndices = ibb3.asShortBuffer();
        quadIndices.put(QUAD_INDICES);
        quadIndices.rewind();

        FloatBuffer quadColors = vbb8.asFloatBuffer();
        quadColors.put(QUAD_ATTRIBUTES);
        quadColors.rewind();

        // The same int array is reused; its first three entries are overwritten with the quad
        // buffer names.
        gl.glGenBuffers(3, buffers, 0);
        quadPositionBuffer = buffers[0];
        quadIndexBuffer = buffers[1];
        quadColorBuffer = buffers[2];

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, quadPositionBuffer);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, vbb7.capacity(), vbb7, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, quadIndexBuffer);
        gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, ibb3.capacity(), ibb3, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, quadColorBuffer);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, vbb8.capacity(), vbb8, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        vbb7.clear();
        ibb3.clear();
        vbb8.clear();

    }

    @Override
    public void draw(GL10 gl10) {

        // Depth testing is on for the gradient quad, while drawCurledPage turns it off for its own
        // passes and back on when it finishes.
        gl10.glEnable(GL10.GL_DEPTH_TEST);

        float pos = curlPosition;
        float angle = curlAngle;

        // Rotates the current modelview matrix by the curl angle, converted from radians and
        // negated; this method does not undo it.
        gl10.glRotatef((float) -Math.toDegrees(angle), 0, 0, 1);


        // Rotation must come first: foldPositions reads the rotated positions it leaves in
        // curledPositions.
        rotatePositions(curlAngle);

        foldPositions(curlPosition, curlAngle);


        // Shift back by an eighth of the curl circle's circumference.
        int translateX = (int) (pos - curlRadius * Math.PI / 4.0);

        // Offset is pos - curlRadius * PI / 4; for example pos 300 and radius 100 give 300 - 78.54
        // = 221.46, truncated to 221.
        gl10.glTranslatef(translateX, 0.f, 0.f);

        // Stretches the unit quad to 150 units wide and 2 * pageHeight tall, centred on
        // translateX, so it spans -pageHeight to +pageHeight in y.
        gl10.glScalef(150f, pageHeight * 2, 1.f);
        
        drawQuad(gl10, (int) pos);
        // Scale and translation are undone in reverse order so the page draws in the rotated frame
        // without them.
        gl10.glScalef(1f / 150f, 1f / (pageHeight * 2), 1.f);

        gl10.glTranslatef(-translateX, 0.f, 0.f);


        // Number of whole quarter turns in the angle, truncated toward zero; for example 2.0 rad /
        // 1.5708 = 1.27 gives 1.
        int index = (int) (angle / (Math.PI / 2));

        // Java keeps the sign of the remainder, so a negative odd count such as -1 gives -1, which
        // still counts as odd.
        boolean odd = (index % 2 != 0);

        // Draw page curl.
        int indexBufferTmp = odd ? backIndexBuffer : frontIndexBuffer;

        // Odd quarter-turn counts draw with the alternate-diagonal triangulation in
        // backIndexBuffer; the shadow pass that follows uses the same choice.
        drawCurledPage(gl10, indexBufferTmp);

        // Draw page shadow.
        drawShadow(gl10, indexBufferTmp);

    }

    @Override
    public int getHeight() {
        return pageHeight;
    }

    @Override
    public int getWidth() {
        return pageWidth;
    }

}
