/*
 * Groups a list of Content entries under a code, a title and a target type. The nested Builder
 * assembles them and they are exposed as public final fields; toString prints the three strings
 * and then the list.
 */
package com.nhn.android.nbooks.entry.home;

import java.util.List;

public class ContentGroup {
    public final String groupCode;
    public final String groupTitle;
    public final String groupTargetType;
    public final List<Content> contentList;

    private ContentGroup(Builder builder) {
        groupCode = builder.groupCode;
        groupTitle = builder.groupTitle;
        groupTargetType = builder.groupTargetType;
        // The list reference from setContentList is kept, not copied, so later changes made
        // through that list show here too.
        contentList = builder.contentList;
    }

    @Override
    public String toString() {
        String output = "+++++++++++++ ContentGroup +++++++++++++\n";
        output += "groupCode : " + groupCode + "\n";
        output += "groupTitle : " + groupTitle + "\n";
        output += "groupTargetType : " + groupTargetType + "\n";
        // String concatenation calls the list's toString, which in turn prints each Content's full
        // dump; a list that was never set prints as null.
        output += "contentList : " + contentList + "\n";

        return output;
    }

    public static class Builder {
        private String groupCode;
        private String groupTitle;
        private String groupTargetType;
        private List<Content> contentList;

        public Builder setGroupCode(String groupCode) {
            this.groupCode = groupCode;
            return this;
        }

        public Builder setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
            return this;
        }

        public Builder setContentList(List<Content> contentList) {
            this.contentList = contentList;
            return this;
        }

        public Builder setGroupTargetType(String groupTargetType) {
            this.groupTargetType = groupTargetType;
            return this;
        }

        public ContentGroup build() {
            return new ContentGroup(this);
        }
    }
}
