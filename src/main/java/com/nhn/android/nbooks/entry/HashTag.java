/*
 * Pairs a tag name with a sequence number, both set through the Builder and then fixed in final
 * fields. The constructor taking a Builder is public, so it can be called directly as well as
 * through build().
 */
package com.nhn.android.nbooks.entry;

/**
 * 해쉬 태그 구성 클래스
 */
public class HashTag {
    public final String name;
    public final int seq;
    public HashTag(Builder builder) {
        this.name = builder.name;
        this.seq = builder.seq;
    }
    public static class Builder {
        private String name;
        private int seq;
        public Builder setName(String name) {
            this.name = name;
            return this;
        }
        public Builder setSeq(int seq) {
            this.seq = seq;
            return this;
        }
        /**
         * An unset seq is 0 and an unset name is null.
         */
        public HashTag build() {
            return new HashTag(this);
        }
    }
    
    @Override
    public String toString() {
        String name = "\nname : " + this.name;
        String seq = "\nseq : " + this.seq;

        return "+++++++++++++ HashTag +++++++++++++" +
                name +
                seq;
    }
}
