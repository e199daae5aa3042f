/*
 * Carries what a share needs: id, name, service type, title, thumbnail address, description, age
 * restriction, part and purchase modes, and call type. All of these are fixed after construction.
 * Values are gathered with the nested Builder's chained setters. build then passes the builder to
 * the private constructor, which copies each field out through the builder's static getters.
 * Fields the builder never set keep Java defaults: ints are 0, the boolean is false and object
 * fields are null. toString gives a multi-line debug dump of every field.
 */
package old.com.nhn.android.nbooks.sns.data;

import old.com.nhn.android.nbooks.constants.PurchaseMode;

public class SNSData {

    public final String serviceType;
    public final int ageRestrictionType;
    public final String title;
    public final String thumbnailUrl;
    public final String description;
    public final int id;
    public final String name;
    
    public final boolean partMode;
    public final PurchaseMode purchaseMode;
    public final SNSConstants.CallType callType;
    
    /**
     * Only reachable through Builder.build, so every instance reflects a builder's values at the
     * moment build ran.
     */
    private SNSData(Builder builder) {
        this.id = Builder.getId(builder);
        this.serviceType = Builder.getServiceType(builder);
        this.title = Builder.getTitle(builder);
        this.thumbnailUrl= Builder.getThumbnailUrl(builder);
        this.description = Builder.getDescription(builder);
        this.name = Builder.getName(builder);
        this.partMode = Builder.isPartMode(builder);
        this.purchaseMode = Builder.getPurchaseMode(builder);
        this.ageRestrictionType = Builder.getAgeRestrictionType(builder);
        this.callType = Builder.getCallType(builder);
    }

    @Override
    public String toString() {
        // Fields are appended as label : value lines and the banner is prepended last, so the
        // result starts with the banner and each field sits on its own line. For example, id 42
        // produces a line reading id : 42, and a null title reads title : null.
        String text = "";
        
        text += "\nid : " + id;
        text += "\nname : " + name;
        text += "\nserviceType : " + serviceType;
        text += "\ntitle : " + title;
        text += "\nthumbnailUrl : " + thumbnailUrl;
        text += "\ndescription : " + description;
        text += "\npartMode : " + partMode;
        text += "\npurchaseMode : " + purchaseMode;
        text += "\nagerestrictionType : " + ageRestrictionType;
        text += "\ncallType : " + callType;
        text = "+++++++++++++ SNS Data +++++++++++++" + text;
        
        return text;
    }
    
    /**
     * Mutable and reusable. Each setter overwrites one value and returns this for chaining. Each
     * build call makes a new SNSData from whatever is stored at that moment, so later setter calls
     * do not change objects already built.
     */
    public static class Builder {

        private String serviceType;
        private int ageRestrictionType;
        private String title;
        private String thumbnailUrl;
        private String description;
        private int id;
        private String name;
        
        private boolean partMode;
        private PurchaseMode purchaseMode;
        private SNSConstants.CallType callType;
        
        /**
         * Stored as given, with no range check.
         */
        public Builder setAgeRestrictionType(int i) {
            ageRestrictionType = i;
            return this;
        }

        public Builder setCallType(SNSConstants.CallType type) {
            callType = type;
            return this;
        }

        public Builder setId(int i) {
            id = i;
            return this;
        }

        public Builder setDescription(String str) {
            description = str;
            return this;
        }

        public Builder setServiceType(String str) {
            serviceType = str;
            return this;
        }

        public Builder setThumbnailUrl(String str) {
            thumbnailUrl = str;
            return this;
        }

        public Builder setName(String str) {
            name = str;
            return this;
        }

        public Builder setTitle(String str) {
            title = str;
            return this;
        }

        public SNSData build() {
            return new SNSData(this);
        }

        /**
         * These static getters hand the private values to the SNSData constructor and return them
         * unchanged.
         */
        static int getAgeRestrictionType(Builder builder) {
            return builder.ageRestrictionType;
        }

        static String getName(Builder builder) {
            return builder.name;
        }

        static SNSConstants.CallType getCallType(Builder builder) {
            return builder.callType;
        }

        static int getId(Builder builder) {
            return builder.id;
        }

        static String getDescription(Builder builder) {
            return builder.description;
        }

        static boolean isPartMode(Builder builder) {
            return builder.partMode;
        }

        static PurchaseMode getPurchaseMode(Builder builder) {
            return builder.purchaseMode;
        }

        static String getServiceType(Builder builder) {
            return builder.serviceType;
        }

        static String getThumbnailUrl(Builder builder) {
            return builder.thumbnailUrl;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }
        
    }
    
}
