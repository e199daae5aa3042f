/*
 * Stores a selection rectangle with its highlight URI and index, parses it from a space-separated
 * string in device units, and tests touch points against the rectangle enlarged by fractions of
 * its size. The coordinate fields are public floats, and the int getters truncate them. An empty
 * boundary has a zero rectangle, an empty URI and visible set to false.
 */
package com.naver.epub;

import com.naver.epub.selection.HighlightStackable;

public class SelectionBoundary implements HighlightStackable {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public String uri;
    public int index;
    private boolean visible = true;


    public SelectionBoundary(boolean visible) {
        // A zero rectangle with an empty URI; the visible flag is changeable only through this
        // constructor.
        this(0, 0, 0, 0, "");
        this.visible = visible;
    }

    public SelectionBoundary(float left, float top, float right, float bottom, String uri) {
        this(left, top, right, bottom, uri, 0);
    }

    public SelectionBoundary(float left, float top, float right, float bottom, String uri, int index) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.uri = uri;
        this.index = index;
    }

    /**
     * Expects at least six space-separated fields: URI, index, left, top, right and bottom. For
     * example, with an identity converter, "u 2 10 20 30 40" gives index 2 and the rectangle 10,20
     * to 30,40. Fewer fields throw ArrayIndexOutOfBoundsException, and a null or empty argument
     * returns an invisible empty boundary.
     */
    public static SelectionBoundary parse(String arg, DeviceResolutionConvertable converter) {
        if (arg != null && arg.length() > 0) {
            String[] parts = arg.split(" ");

            float left = Float.parseFloat(parts[2]);
            // Each coordinate arrives in device units and is converted back with fromDevice.
            left = converter.fromDevice(left);

            float top = Float.parseFloat(parts[3]);
            top = converter.fromDevice(top);

            float right = Float.parseFloat(parts[4]);
            right = converter.fromDevice(right);

            float bottom = Float.parseFloat(parts[5]);
            bottom = converter.fromDevice(bottom);

            return new SelectionBoundary(left, top, right, bottom, parts[0], Integer.parseInt(parts[1]));
        } else {
            return empty();
        }
    }

    public static SelectionBoundary empty() {
        return new SelectionBoundary(false);
    }

    public int getBottom() {
        // The int getters cast toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
        return (int) bottom;
    }

    public String getUri() {
        return uri;
    }

    public int getLeft() {
        return (int) left;
    }

    public int getRight() {
        return (int) right;
    }

    public int getTop() {
        return (int) top;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Each margin argument is a fraction of the rectangle's own width or height. For example, with
     * left 10, right 30 (width 20) and xLeft and xRight both 0.5, x is accepted from 0 to 40;
     * edges count as hits.
     */
    public boolean hitTest(float x, float y, float xLeft, float xRight, float yTop, float yBottom) {
        float left = this.left - xLeft * (this.right - this.left);
        float right = this.right + xRight * (this.right - this.left);
        float top = this.top - yTop * (this.bottom - this.top);
        float bottom = this.bottom + yBottom * (this.bottom - this.top);

        return (x >= left && x <= right && y >= top && y <= bottom);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSize(float width, float height) {
        // The top-left corner stays fixed and only right and bottom move.
        this.right = left + width;
        this.bottom = top + height;
    }

    @Override
    public String[] stackedHLURIs() {
        // A single boundary stacks exactly one URI, its own.
        return new String[]{uri};
    }
}
