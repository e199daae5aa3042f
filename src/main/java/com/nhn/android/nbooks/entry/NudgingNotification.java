/*
 * Extends the push message type with a title, message, link and two image URLs. Its Builder
 * extends the parent builder, so values set through the parent's setters on the same builder reach
 * the parent through super(builder). All five text fields default to empty strings.
 */
package com.nhn.android.nbooks.entry;

import com.nhn.android.nbooks.pushnoti.PushNotiMessage;

public class NudgingNotification extends PushNotiMessage {

    public final String title;
    public final String message;
    public final String url;
    public final String pushImageUrl;
    public final String titleImageUrl;

    /**
     * super(builder) runs first so the parent's part is filled from the same builder before the
     * fields added here are copied.
     */
    private NudgingNotification(Builder builder) {
        super(builder);
        this.title = builder.title;
        this.message = builder.message;
        this.url = builder.url;
        this.pushImageUrl = builder.pushImageUrl;
        this.titleImageUrl = builder.titleImageUrl;
    }

    public static class Builder extends PushNotiMessage.Builder {
        private String title = "";
        private String message = "";
        private String url = "";
        private String pushImageUrl = "";
        private String titleImageUrl = "";


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPushImageUrl(String pushImageUrl) {
            this.pushImageUrl = pushImageUrl;
            return this;
        }

        public Builder setTitleImageUrl(String titleImageUrl) {
            this.titleImageUrl = titleImageUrl;
            return this;
        }

        /**
         * Sets the version before constructing, so every NudgingNotification carries the version
         * "2", which is String.valueOf(2). Any version set earlier on this builder is overwritten.
         */
        @Override
        public NudgingNotification build() {
            super.setVersion(String.valueOf(2));
            return new NudgingNotification(this);
        }

    }

    /**
     * Starts with the parent's toString and then adds this class's banner and fields, so the
     * parent's values come first.
     */
    @Override
    public String toString() {
        String str = super.toString();
        String fields = "";

        fields += "\ntitle : " + title;
        fields += "\nmessage : " + message;
        fields += "\nurl : " + url;
        fields += "\npushImageUrl :" + pushImageUrl;
        fields += "\ntitleImageUrl :" + titleImageUrl;

        return str + "+++++++++++++ NudgingNotification +++++++++++++" + fields;
    }

}
