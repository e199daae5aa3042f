/*
 * Value object for one book file or spine entry: its path, media type, property keywords, a
 * mandatory flag and a spread side. Keyword queries such as isSvg and isPageSpreadLeft use exact
 * matching against the properties array, which the constructor keeps non-null.
 */
package com.naver.epub3.opf;

public class Item {

    private String id = "";
    private String mediaType;
    private String fallback;
    private String href;
    private String[] properties;
    private boolean mandatory;

    /**
     * Spread side, 0 until setSpread is called; OPFPackage.fillSpineItems stores 0 for a left page
     * and 1 for a right one.
     */
    private int spread;


    public Item(String href, boolean mandatory, String[] properties, String mediaType) {
        this.mediaType = mediaType;
        this.fallback = "";
        this.href = href;
        this.mandatory = mandatory;
        // A null array becomes an empty one, so hasProperty and toString can loop without a null
        // check.
        if (properties == null) {
            this.properties = new String[] {};
        } else {
            this.properties = properties;
        }
    }

    private boolean hasProperty(String propName) {
        for (String property : this.properties) {
            if (property.equals(propName)) return true;
        }
        return false;
    }

    public String getHref() { return this.href; }
    public String getMediaType() { return this.mediaType; }
    public int getSpread() { return this.spread; }
    public String[] getProperties() { return this.properties; }

    public boolean isSvg() {
        return ("image/svg+xml".equals(this.mediaType) || this.hasProperty("svg")) ;
    }
    public boolean isMandatory() { return mandatory; }
    public boolean isPageSpreadLeft() {return hasProperty("page-spread-left"); }
    public boolean isPageSpreadRight() {return hasProperty("page-spread-right"); }


    public void setSpread(int spread) { this.spread = spread; }

    @Override
    public String toString() {
        String propStr = "";
        // Each property gets a trailing colon, e.g. {"nav","svg"} gives "nav:svg:".
        for (String property : this.properties) propStr += property + ":";
        return "id=" + id + ", href=" + href + ", mediaType=" + mediaType + ", fallback=" + fallback + ", properties=" + propStr + ", mandatory=" + mandatory;
    }

}
