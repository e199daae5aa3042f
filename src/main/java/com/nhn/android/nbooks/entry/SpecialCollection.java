/*
 * Describes one special collection by a sequence number, a name and a content count. These are set
 * through the nested Builder's chained setters and copied into final public fields by the private
 * constructor that build() calls. Unset ints stay 0 and an unset name stays null. No value is
 * checked, so a negative count passes through unchanged.
 */
package com.nhn.android.nbooks.entry;

public class SpecialCollection {

    public static class Builder {

        private int sequence;
        private String name;
        private int contentCount;
        
        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }  
        
        public Builder setName(String name) {
            this.name = name;
            return this;
        } 
        
        public Builder setContentCount(int contentCount) {
            this.contentCount = contentCount;
            return this;
        } 
        
        /**
         * Each call builds a fresh object from the current values, so the builder can be reused.
         */
        public SpecialCollection build() {
            return new SpecialCollection(this);
        }  
    }
    
    public final int sequence;
    public final String name;
    public final int contentCount;
    
    private SpecialCollection(Builder builder) {
        this.sequence = builder.sequence;
        this.name = builder.name;
        this.contentCount = builder.contentCount;
    }
    
    @Override
    public String toString() {
        
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ SpecialCollection +++++++++++++");
        sb.append("\nsequence : " + sequence);
        sb.append("\nname : " + name);
        sb.append("\ncontentCount : " + contentCount);
      
        return sb.toString();
    }
    
}
