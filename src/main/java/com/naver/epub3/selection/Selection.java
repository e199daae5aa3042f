/*
 * Models a text selection: a type, a start and end CFI pair, the rectangles of the lines it
 * covers, its text, and a highlight URI applied later. The edge accessors and boundary() read only
 * the first line's rectangle, so they need isValid() to be true. Comparison with a highlight goes
 * through the CFIs parsed from its URI, and intersect walks two line lists in step to find
 * overlap.
 */
package com.naver.epub3.selection;

import com.naver.epub.SelectionBoundary;

public class Selection {
    public String type;
    public CFIPath cfipath;
    public Line[] positions;
    public String text;

    /**
     * Volatile, so a URI applied on one thread is seen by readers on others; isMemo parses this
     * value and needs a well-formed URI to have been applied.
     */
    private volatile String hluri = "";

    public void applyUri(String uri) {
        hluri = uri;
    }

    /**
     * Reads only the first line, as the other edge accessors do.
     */
    public float bottom() {
        return positions[0].rect.bottom;
    }

    public static class CFIPath {
        public String start;
        public String end;

        public CFIPath() {
        }

        public CFIPath(String start, String end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            // Compares both ends ignoring case; a non-CFIPath argument throws ClassCastException,
            // and a null argument or null start throws NullPointerException.
            CFIPath another = (CFIPath) o;

            return (start.equalsIgnoreCase(another.start) && end.equalsIgnoreCase(another.end));
        }
    }

    public static class LineRect {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public LineRect() {
        }

        public LineRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

    }

    public static class Line {
        public String currentPage;
        public LineRect rect;
    }

    public SelectionBoundary boundary() {
        // Uses the first line's rectangle and the URI applied so far.
        return new SelectionBoundary(left(), top(), right(), bottom(), hluri);
    }

    public boolean equalsWith(String uri) {
        // A malformed URI throws here instead of returning false.
        EPub3HighlightURI hluri2 = EPub3HighlightUtility.parseFromUri(uri);
        return this.cfipath.equals(hluri2.cfi());
    }

    public boolean intersect(Selection selection) {
        int thisIndex = 0;
        int argumentIndex = 0;
        boolean ret = false;

        // Both lists are taken as sorted by top. The side with the smaller top advances, and lines
        // with equal tops are tested for horizontal overlap. E.g. this [top 0; top 20, 10..60]
        // against the other [top 20, 50..90]: top 0 < 20 moves this ahead, then the tops match and
        // 10..60 meets 50..90, so the result is true.
        while (thisIndex < positions.length && argumentIndex < selection.positions.length && !ret) {
            LineRect thisRect = positions[thisIndex].rect;
            LineRect argumentRect = selection.positions[argumentIndex].rect;

            if (thisRect.top <= argumentRect.top) {
                if (thisRect.top < argumentRect.top) {
                    ++thisIndex;
                } else {
                    // Edges that only touch count as overlap, since both comparisons are
                    // inclusive.
                    ret = (thisRect.left <= argumentRect.right && thisRect.right >= argumentRect.left);
                    ++thisIndex;
                    ++argumentIndex;
                }
            } else { // thisRect.top > argumentRect.top
                ++argumentIndex;
            }
        }

        return ret;
    }

    public boolean isMemo() {
        EPub3HighlightURI uri = EPub3HighlightUtility.parseFromUri(hluri);
        // Type 2 is the same value SelectionCallbackHandler checks before opening a memo.
        return (uri.type() == 2);
    }

    public boolean isValid() {
        // left(), top(), right() and bottom() index positions[0], so they need this to be true.
        return (positions != null && positions.length > 0);
    }

    public float left() {
        return positions[0].rect.left;
    }

    public float right() {
        return positions[0].rect.right;
    }

    @Override
    public String toString() {
        return "type: " + type + " start: " + cfipath.start + " end: " + cfipath.end;
    }

    public float top() {
        return positions[0].rect.top;
    }

    public String uri() {
        return hluri;
    }
}
