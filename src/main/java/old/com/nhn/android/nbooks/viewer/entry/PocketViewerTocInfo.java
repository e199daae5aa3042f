/*
 * Holds one table-of-contents entry as an immutable title and anchor pair. Values are chained into
 * the nested builder, and the private constructor copies them out through its static accessors.
 * Either one stays null if its setter was never called.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public class PocketViewerTocInfo {
    
    // public field
    public final String title;
    public final String anchor;
    
    // private constructor
    private PocketViewerTocInfo(Builder builder) {
        title = Builder.getTitle(builder);
        anchor = Builder.getAnchor(builder);
    }
    
    /**
     * Each build() call takes a snapshot of the current title and anchor, so later setter calls do
     * not change entries that were already built.
     */
    public static class Builder {
        
        private String title = null;
        private String anchor = null;
        
        static String getTitle(Builder builder) {
            return builder.title;
        }
        
        static String getAnchor(Builder builder) {
            return builder.anchor;
        }
        
        public PocketViewerTocInfo build() {
            return new PocketViewerTocInfo(Builder.this);
        }
        
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        
        public Builder setAnchor(String anchor) {
            this.anchor = anchor;
            return this;
        }
    }
}
