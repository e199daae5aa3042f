/*
 * Bundles one home screen payload: the section list, two banner lists, the serial category list
 * and a lastUpdate string. A Builder gathers the values through chained setters, and build()
 * passes itself to the constructor, which copies each reference into a final field. toString
 * prints a labelled block whose list lines expand through each element's own toString.
 */
package com.nhn.android.nbooks.entry.home;

import com.nhn.android.nbooks.entry.NovelSerialCategory;

import java.util.List;

public class HomeContents {
    public final List<Section> sectionList;
    public final List<HomeBanner> floatingBannerList;
    public final List<HomeBanner> fullBannerList;
    public final List<NovelSerialCategory> novelSerialCategoryList;
    public final String lastUpdate;

    /**
     * Protected rather than private, so code in this package or a subclass can also construct from
     * a Builder. The lists are the same references the Builder received, so any later change to
     * those lists shows through this object.
     */
    protected HomeContents(Builder builder) {
        lastUpdate = builder.lastUpdate;
        sectionList = builder.sectionList;
        floatingBannerList = builder.floatingBannerList;
        fullBannerList = builder.fullBannerList;
        novelSerialCategoryList = builder.novelSerialCategoryList;
    }

    @Override
    public String toString() {
        final String lastUpdateString = "lastUpdate : " + lastUpdate + "\n";
        final String novelSerialCategoryListString = "novelSerialCategoryList : " + novelSerialCategoryList + "\n";
        // A List prints its elements through their toString, so this line and the two banner lines
        // nest full Section and HomeBanner blocks. A list that was never set prints as "null".
        final String sectionListString = "sectionList : " + sectionList + "\n";
        final String floatingBannerListString = "floatingBannerList : " + floatingBannerList + "\n";
        final String fullBannerListString = "fullBannerList : " + fullBannerList + "\n";
        return "+++++++++++++ HomeContents +++++++++++++\n"
                + lastUpdateString
                + novelSerialCategoryListString
                + sectionListString
                + floatingBannerListString
                + fullBannerListString;
    }

    /**
     * Every setter returns this for chaining. Fields that are never set reach the built object as
     * null.
     */
    public static class Builder {
        private String lastUpdate;
        private List<Section> sectionList;
        private List<HomeBanner> floatingBannerList;
        private List<HomeBanner> fullBannerList;
        private List<NovelSerialCategory> novelSerialCategoryList;

        public Builder setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public Builder setSectionList(List<Section> sectionList) {
            this.sectionList = sectionList;
            return this;
        }

        public Builder setFloatingBannerList(List<HomeBanner> floatingBannerList) {
            this.floatingBannerList = floatingBannerList;
            return this;
        }

        public Builder setFullBannerList(List<HomeBanner> fullBannerList) {
            this.fullBannerList = fullBannerList;
            return this;
        }

        public Builder setNovelSerialCategoryList(List<NovelSerialCategory> novelSerialCategories) {
            this.novelSerialCategoryList = novelSerialCategories;
            return this;
        }

        public HomeContents build() {
            return new HomeContents(this);
        }
    }
}
