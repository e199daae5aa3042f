/*
 * Mutable holder of rendition settings that are filled in through setters. Every string starts as
 * null and rightToLeft starts as false, so a package that never sets the layout is not fixed
 * layout for Metadata.isFixedLayout.
 */
package com.naver.epub3.opf;

/** The package's rendition settings: layout ("pre-paginated" or "reflowable"), orientation, direction. */
public class Rendition {
    private String source;
    private String layout;
    private String orientation;
    /**
     * With no direction set this stays false, so the book reads left to right.
     */
    private boolean rightToLeft;

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getLayout() { return layout; }
    public void setLayout(String layout) { this.layout = layout; }
    public String getOrientation() { return orientation; }
    public void setOrientation(String orientation) { this.orientation = orientation; }
    public boolean isRightToLeft() { return rightToLeft; }
    public void setRightToLeft(boolean rightToLeft) { this.rightToLeft = rightToLeft; }
}
