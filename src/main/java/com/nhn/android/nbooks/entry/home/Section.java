/*
 * Describes one home screen section: its card layout, its "more" link type, name, title,
 * description, a parameter string, and four item lists of content groups, contents, events and
 * reviews. Section.Builder turns the card type and more type strings into enum constants, falling
 * back to UNKNOWN when a name has no match, and stores everything else as given. build() passes
 * the Builder to a private constructor that copies each value into a final field. toString prints
 * every field and expands the lists through their elements' toString.
 */
package com.nhn.android.nbooks.entry.home;

import java.util.List;

public class Section {
    public final HomeCardType cardType;
    public final HomeMoreType moreType;
    public final String sectionName;
    public final String sectionTitle;
    public final String sectionDescription;
    public final String parameter;
    public final List<ContentGroup> contentGroupList;
    public final List<Content> contentList;
    public final List<Event> eventList;
    public final List<Review> reviewList;

    /**
     * List fields keep the Builder's references, so a list changed after build() is also changed
     * in the Section. The enum and String fields are fixed once copied.
     */
    private Section(Builder builder) {
        cardType = builder.cardType;
        moreType = builder.moreType;
        sectionName = builder.sectionName;
        sectionTitle = builder.sectionTitle;
        sectionDescription = builder.sectionDescription;
        parameter = builder.parameter;
        contentGroupList = builder.contentGroupList;
        contentList = builder.contentList;
        eventList = builder.eventList;
        reviewList = builder.reviewList;
    }

    @Override
    public String toString() {
        final String cardTypeStr = "cardType : " + cardType + "\n";
        final String moreTypeStr = "moreType : " + moreType + "\n";
        final String sectionNameStr = "sectionName : " + sectionName + "\n";
        final String sectionTitleStr = "sectionTitle : " + sectionTitle + "\n";
        final String sectionDescriptionStr = "sectionDescripton : " + sectionDescription + "\n";
        final String parameterStr = "parameter : " + parameter + "\n";
        // Lists print through each element's toString, so the reviewList line expands into full
        // Review blocks. A list that was never set prints as "null".
        final String contentGroupStr = "contentGroupList : " + contentGroupList + "\n";
        final String contentListStr = "contentList : " + contentList + "\n";
        final String eventListStr = "eventList : " + eventList + "\n";
        final String reviewListStr = "reviewList : " + reviewList + "\n";
        return "+++++++++++++ Section +++++++++++++\n"
                + cardTypeStr
                + moreTypeStr
                + sectionNameStr
                + sectionTitleStr
                + sectionDescriptionStr
                + parameterStr
                + contentGroupStr
                + contentListStr
                + eventListStr
                + reviewListStr;
    }

    /**
     * Unset fields stay null. This includes cardType and moreType when their setters are never
     * called, so readers must handle null as well as UNKNOWN.
     */
    public static class Builder {
        private HomeCardType cardType;
        private HomeMoreType moreType;
        private String sectionName;
        private String sectionTitle;
        private String sectionDescription;
        private String parameter;
        private List<ContentGroup> contentGroupList;
        private List<Content> contentList;
        private List<Event> eventList;
        private List<Review> reviewList;

        /**
         * Enum.valueOf needs an exact, case-sensitive constant name. "BANNER" gives BANNER, while
         * "banner" or an unlisted name such as "NEW_CARD" is caught and becomes UNKNOWN. A null
         * argument makes valueOf throw NullPointerException, which this catch does not handle.
         */
        public Builder setCardType(String cardType) {
            try {
                this.cardType = HomeCardType.valueOf(cardType);
            } catch (IllegalArgumentException e) {
                this.cardType = HomeCardType.UNKNOWN;
            }
            return this;
        }

        /**
         * Follows the same exact-name rule as setCardType. "SPECIAL" gives SPECIAL, "special"
         * gives UNKNOWN, and null raises NullPointerException out of this setter.
         */
        public Builder setMoreType(String moreType) {
            try {
                this.moreType = HomeMoreType.valueOf(moreType);
            } catch (IllegalArgumentException e) {
                this.moreType = HomeMoreType.UNKNOWN;
            }
            return this;
        }

        public Builder setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public Builder setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
            return this;
        }

        public Builder setSectionDescription(String sectionDescription) {
            this.sectionDescription = sectionDescription;
            return this;
        }

        public Builder setParameter(String parameter) {
            this.parameter = parameter;
            return this;
        }

        public Builder setContentGroupList(List<ContentGroup> contentGroupList) {
            this.contentGroupList = contentGroupList;
            return this;
        }

        public Builder setContentList(List<Content> contentList) {
            this.contentList = contentList;
            return this;
        }

        public Builder setEventList(List<Event> eventList) {
            this.eventList = eventList;
            return this;
        }

        public Builder setReviewList(List<Review> reviewList) {
            this.reviewList = reviewList;
            return this;
        }

        public Section build() {
            return new Section(this);
        }
    }
}
