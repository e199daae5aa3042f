/*
 * Holds one novel serial category: a code, a name and a display flag. The constructor is private,
 * so objects come only from Builder.build(). Code and name stay null if never set, and the flag
 * stays false. toString prints each field on its own line under a banner.
 */
package com.nhn.android.nbooks.entry;

public class NovelSerialCategory {

    public final String categoryCode;
    public final String categoryName;
    public final boolean isDisplayCategory;

    private NovelSerialCategory(Builder builder) {
        categoryCode = builder.categoryCode;
        categoryName =  builder.categoryName;
        isDisplayCategory = builder.isDisplayCategory;
    }

    public String toString() {
        String str = "";

        str += "categoryCode : " +  this.categoryCode + "\n";
        str += "categoryName : " +  this.categoryName + "\n";
        str += "isDisplayCategory : " + this.isDisplayCategory + "\n";

        return "+++++++++++++ NovelSerialCategory +++++++++++++\n" + str;
    }

    public static class Builder {
        private String categoryCode;
        private String categoryName;
        private boolean isDisplayCategory;


        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        /**
         * Writes isDisplayCategory. If this is never called, the built category has the flag
         * false.
         */
        public Builder setDisplayCategory(boolean displayCategory) {
            isDisplayCategory = displayCategory;
            return this;
        }

        public NovelSerialCategory build() {
            return new NovelSerialCategory(this);
        }
    }

}
