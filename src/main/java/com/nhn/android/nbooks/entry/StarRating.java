/*
 * Holds a star-rating result: an int code and count, a score kept as a string, a message and a
 * join flag. A nested Builder collects them with chained setters, and build() copies them into
 * final public fields through a private constructor. Anything not set stays 0, false or null.
 */
package com.nhn.android.nbooks.entry;

public class StarRating {
    
    public static class Builder {
        private int code;
        private int count;
        private String score;
        private String msg;
        private boolean join;
        
        public Builder setCode(int code) {
            this.code = code;
            return this;
        }  
        
        public Builder setCount(int count) {
            this.count = count;
            return this;
        } 
        
        /**
         * The score is kept as the string given, with no parsing, so a caller that needs a number
         * must convert it.
         */
        public Builder setScore(String score) {
            this.score = score;
            return this;
        } 
        
        /**
         * Stores into the field msg, so the built object exposes the message as msg, not as
         * message.
         */
        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        } 
        
        public Builder setJoin(boolean join) {
            this.join = join;
            return this;
        } 
        
        public StarRating build() {
            return new StarRating(this);
        } 
    }
    
    public final int code;
    public final int count;
    public final String score;
    public final String msg;
    public final boolean join;
    
    
    private StarRating(Builder builder) {
        this.code = builder.code;
        this.count = builder.count;
        this.score = builder.score;
        this.msg = builder.msg;
        this.join = builder.join;
        
    }
    
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("+++++++++++++ StarRating Data +++++++++++++");
        sb.append("\ncode : " + code);
        sb.append("\ncount : " + count);
        sb.append("\nscore : " + score);
        sb.append("\nmsg : " + msg);
        sb.append("\njoin : " + join);
        
        return sb.toString();
        
    }
    
    

}
