/*
 * Immutable spine entry whose fields are set once in the constructor. The properties array is the
 * caller's own array, so changing it later also changes what getProperties returns.
 */
package com.naver.epub3.opf;

/** One spine entry, in reading order, as reported by the package parser. */
public class Itemref {
    private final int index;
    private final String href;
    private final boolean mandatory;
    private final String[] properties;
    private final String mediaType;

    public Itemref(int index, String href, boolean mandatory, String[] properties, String mediaType) {
        this.index = index;
        this.href = href;
        this.mandatory = mandatory;
        this.properties = properties;
        this.mediaType = mediaType;
    }

    /**
     * The index is the value the parser passed in, not one computed here.
     */
    public int getIndex() { return index; }
    public String getHref() { return href; }
    public boolean isMandatory() { return mandatory; }
    public String[] getProperties() { return properties; }
    public String getMediaType() { return mediaType; }
}
