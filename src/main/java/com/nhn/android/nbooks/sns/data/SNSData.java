/*
 * Holds an immutable set of content details, created only through the nested Builder. Callers
 * chain setters on a Builder, each of which returns that same Builder, and then call build().
 * build() passes the Builder to the private constructor, which copies every builder field into a
 * matching public final field. Fields that are never set keep Java defaults: 0 for ints, false for
 * partMode and null for references. No validation is done, so build() may be called at any time
 * and more than once, each call making a new SNSData from the builder's current values.
 */
package com.nhn.android.nbooks.sns.data;

import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.sns.data.SNSConstants.CallType;

public class SNSData {

    /**
     * This is 0 when setContentId was never called.
     */
    public final int contentId;

    public final String serviceType;
    public final String title;

    // thumbnail url
    public final String thumbnailUrl;
    public final String description;
    public final String authorName;
    public final boolean partMode;
    /**
     * This may be null, and toString() then prints it as "null".
     */
    public final PurchaseMode purchaseMode;
    public final int agerestrictionType;
    public final CallType callType;

    /**
     * Only Builder.build() reaches this. It copies values and references, so later setter calls on
     * the same Builder do not change an SNSData that has already been built.
     */
    private SNSData(final Builder builder) {
        this.contentId = builder.contentId;
        this.serviceType = builder.serviceType;
        this.title = builder.title;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.description = builder.description;
        this.authorName = builder.authorName;
        this.partMode = builder.partMode;
        this.purchaseMode = builder.purchaseMode;
        this.agerestrictionType = builder.agerestrictionType;
        this.callType = builder.callType;
    }

    @Override
    public String toString() {

        // Each part begins with a newline, so the header line comes first and each field then sits
        // on its own line as "label : value".
        String separator = "\n";

        String contentIdStr = separator + "id : " + this.contentId;
        // The label "name" shows authorName. The next part, labeled "serviceType", shows
        // serviceType, and they are joined in that order.
        String serviceTypeStr = separator + "name : " + this.authorName;
        String nickNameStr = separator + "serviceType : " + this.serviceType;
        String titleStr = separator + "title : " + this.title;
        String thumbnailUrlStr = separator + "thumbnailUrl : " + this.thumbnailUrl;
        String descStr = separator + "description : " + this.description;
        String partModeStr = separator + "partMode : " + this.partMode;
        String purchaseModeStr = separator + "purchaseMode : " + this.purchaseMode;
        String rrestrictionTypeStr = separator + "agerestrictionType : " + this.agerestrictionType;
        String callTypeStr = separator + "callType : " + this.callType;
        // For example, a Builder with only setContentId(12) yields the header, then "id : 12",
        // "name : null", "serviceType : null", and so on, through "partMode : false",
        // "agerestrictionType : 0" and "callType : null".
        return "+++++++++++++ SNS Data +++++++++++++" + contentIdStr + serviceTypeStr + nickNameStr + titleStr + thumbnailUrlStr
                + descStr + partModeStr + purchaseModeStr + rrestrictionTypeStr + callTypeStr;
    }

    /**
     * Setters overwrite, so the last call for a field wins. The same Builder can be reused to
     * build several objects.
     */
    public static class Builder {

        private int contentId;
        private String serviceType;
        private String title;
        private String thumbnailUrl;
        private String description;
        private String authorName;
        private boolean partMode;
        private PurchaseMode purchaseMode;

        private int agerestrictionType;
        private CallType callType;

        public Builder setCallType(CallType callType) {
            this.callType = callType;
            return this;
        }

        public Builder setAgerestrictionType(int agerestrictionType) {
            this.agerestrictionType = agerestrictionType;
            return this;
        }

        public Builder setContentId(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAuthorName(String authorName) {
            this.authorName = authorName;
            return this;
        }

        public Builder setPartMode(boolean partMode) {
            this.partMode = partMode;
            return this;
        }

        public Builder setPurchaseMode(PurchaseMode purchaseMode) {
            this.purchaseMode = purchaseMode;
            return this;
        }

        /**
         * Each call returns a new instance, even if no setter was called in between.
         */
        public SNSData build() {
            return new SNSData(this);
        }
    }
}
