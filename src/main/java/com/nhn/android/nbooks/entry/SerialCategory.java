/*
 * Describes one serial category by a code, a name, a description and two image URLs, all strings.
 * Values are set on the nested Builder through chained setters and copied once into final public
 * fields. Any setter left uncalled leaves its field null. The constructor reads the builder's
 * private fields directly, which Java's nested-class rules allow.
 */
package com.nhn.android.nbooks.entry;

/**
 * 연재 관련한 카테고리를 나타내는 Entity
 *
 */
public class SerialCategory {
    
    public static class Builder {
        private String serialCategoryCode;
        private String serialCategoryName;
        private String serialCategoryDescription;
        private String thumbnailImageURL;
        private String bannerImageURL;
        
        public Builder setSerialCategoryCode(String serialCategoryCode) {
            this.serialCategoryCode = serialCategoryCode;
            return this;
        }  
        
        public Builder setSerialCategoryName(String serialCategoryName) {
            this.serialCategoryName = serialCategoryName;
            return this;
        } 
        
        public Builder setSerialCategoryDescription(String serialCategoryDescription) {
            this.serialCategoryDescription = serialCategoryDescription;
            return this;
        } 
        
        public Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        } 
        
        public Builder setBannerImageURL(String bannerImageURL) {
            this.bannerImageURL = bannerImageURL;
            return this;
        } 
        
        /**
         * Each call makes a new object, so one builder can produce several categories from the
         * values set so far.
         */
        public SerialCategory build() {
            return new SerialCategory(this);
        }
    }
    
    public final String serialCategoryCode;
    public final String serialCategoryName;
    public final String serialCategoryDescription;
    public final String thumbnailImageURL;
    public final String bannerImageURL;
    
    
    public SerialCategory(Builder builder) {
        this.serialCategoryCode = builder.serialCategoryCode;
        this.serialCategoryName = builder.serialCategoryName;
        this.serialCategoryDescription = builder.serialCategoryDescription;
        this.thumbnailImageURL = builder.thumbnailImageURL;
        this.bannerImageURL = builder.bannerImageURL;
                
        
    }
    
    
    @Override
    public String toString() {
        // Only the header is followed by a newline. The five labeled values are appended one after
        // another on the same line, and string concatenation prints a null value as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ SerialCategory +++++++++++++\n");
        sb.append("serialCategoryCode : " + serialCategoryCode);
        sb.append("serialCategoryName : " + serialCategoryName);
        sb.append("serialCategoryDescription : " + serialCategoryDescription);
        sb.append("thumbnailImageURL : " + thumbnailImageURL);
        sb.append("bannerImageURL : " + bannerImageURL);
        
        return sb.toString();
    }
    
    

}
