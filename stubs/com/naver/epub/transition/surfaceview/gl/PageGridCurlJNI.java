/* Stand-in for the engine's native page-curl library (loaded through JNI), which is not available: the same mesh work in plain Java. */
package com.naver.epub.transition.surfaceview.gl;

/**
 * Mesh maths for PageGridCurl. Positions are x, y, z triples. rotate turns the flat page about the
 * z axis; fold wraps the part of the page right of the curl position around a cylinder of the
 * curl radius, writing the normals and the shadow (the curled positions dropped onto the page).
 */
public final class PageGridCurlJNI {

    private static float curlRadius = 100.f;

    private PageGridCurlJNI() {
    }

    public static void initialize(int columns, int rows, int gridRows, int gridColumns, int radius, int shadowWidth) {
        curlRadius = radius > 0 ? radius : 1;
    }

    public static void rotate(float angle, float[] base, float[] rotated) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        for (int i = 0; i + 2 < base.length; i += 3) {
            float x = base[i];
            float y = base[i + 1];
            rotated[i] = x * cos - y * sin;
            rotated[i + 1] = x * sin + y * cos;
            rotated[i + 2] = base[i + 2];
        }
    }

    public static void fold(float position, float angle, float[] curled, float[] normals, float[] shadow) {
        float r = curlRadius;
        for (int i = 0; i + 2 < curled.length; i += 3) {
            float x = curled[i];
            float nx = 0.f;
            float nz = 1.f;
            float z = curled[i + 2];
            if (x > position) {
                float distance = x - position;
                float theta = distance / r;
                if (theta < Math.PI) {
                    x = position + r * (float) Math.sin(theta);
                    z = r * (1.f - (float) Math.cos(theta));
                    nx = -(float) Math.sin(theta);
                    nz = (float) Math.cos(theta);
                } else {
                    x = position - (distance - (float) Math.PI * r);
                    z = 2.f * r;
                    nz = -1.f;
                }
            }
            curled[i] = x;
            curled[i + 2] = z;
            normals[i] = nx;
            normals[i + 1] = 0.f;
            normals[i + 2] = nz;
            shadow[i] = x;
            shadow[i + 1] = curled[i + 1];
            shadow[i + 2] = 0.f;
        }
    }
}
