/*
 * Carries a short URL together with a url and a message string. They are filled through the
 * chained setters of a nested Builder and fixed into final public fields by build(). A setter not
 * called leaves its field null. toString prints one labeled line per field after a header, showing
 * null as the text null.
 */
package com.nhn.android.nbooks.entry;

public class ShortUrl {
    
    public static class Builder {
        private String shortUrl;
        private String url;
        private String message;
        
        public Builder setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
            return this;
        }  
        
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        } 
        
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        } 
        
        public ShortUrl build() {
            return new ShortUrl(this);
        }

    }
    
    public final String shortUrl;
    public final String message;
    public final String url;
    
    /**
     * Private, so the builder is the only way to create an instance.
     */
    private ShortUrl(Builder builder) {
        this.shortUrl = builder.shortUrl;
        this.message = builder.message;
        this.url = builder.url;
    }
    
    @Override
    public String toString() {
        
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ ShortUrl +++++++++++++");
        sb.append("\nshortUrl : " + shortUrl);
        sb.append("\nmessage : " + message);
        sb.append("\nurl : " + url);
        
        return sb.toString();
    }
    
}
