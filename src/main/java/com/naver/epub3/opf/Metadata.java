package com.naver.epub3.opf;

/** Package metadata the viewer uses: the rendition settings. */
public class Metadata {
    private Rendition rendition = new Rendition();

    public Rendition getRendition() { return rendition; }

    public void setRendition(Rendition rendition) { this.rendition = rendition; }

    /** Fixed layout means the rendition layout is "pre-paginated". */
    public boolean isFixedLayout() {
        return "pre-paginated".equals(rendition.getLayout());
    }
}
