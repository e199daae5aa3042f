/*
 * Builds a push message that carries a title, body, URL, user id and push app id, taken by
 * position from a received payload array. Builder.setPayloadData walks the array and puts each
 * index into its own builder field, sending index 0 to the inherited setVersion. build passes the
 * builder to the private constructor, which first runs the parent constructor and then copies the
 * fields into public final ones. toString adds these fields after the parent's text.
 */
package com.nhn.android.nbooks.pushnoti;

import com.nhn.android.nbooks.constants.PushAppId;

public class PushNotiUriMoveMessage extends PushNotiMessage {

    /**
     * Positions within the payload array, where position 0 holds the version. Changing a number
     * moves which array entry fills that field.
     */
    private static final int PUSHNOTI_PAYLOAD_IDX_TITLE = 1;
    private static final int PUSHNOTI_PAYLOAD_IDX_MESSAGE = 2;
    private static final int PUSHNOTI_PAYLOAD_IDX_URL = 3;
    private static final int PUSHNOTI_PAYLOAD_IDX_USER_ID = 4;
    private static final int PUSHNOTI_PAYLOAD_IDX_PUSH_APP_ID = 5;

    public final String title;
    public final String message;
    public final String url;
    public final String userId;
    public final PushAppId pushAppId;

    /**
     * Reachable only through Builder.build. Fields never set on the builder stay null here.
     */
    private PushNotiUriMoveMessage(Builder builder) {
        super(builder);
        this.title = builder.title;
        this.message = builder.message;
        this.url = builder.url;
        this.userId = builder.userId;
        this.pushAppId = builder.pushAppId;
    }

    public static class Builder extends PushNotiMessage.Builder {
        private String title;
        private String message;
        private String url;
        private String userId;
        private PushAppId pushAppId;

        /**
         * A null array leaves every field unset, and a short array leaves the later fields null.
         * Entries past index 5 fall to default and are dropped. For
         * {"1","Hi","Body","url","u1","X"}, version gets "1", title "Hi", message "Body", url
         * "url", userId "u1", and "X" goes through setPushAppId.
         */
        public Builder setPayloadData(String[] receivedPayloadData) {
            if (receivedPayloadData != null) {
                for (int i = 0; i < receivedPayloadData.length; i++) {
                    String data = receivedPayloadData[i];

                    switch (i) {
                        case 0:
                            setVersion(data);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_TITLE:
                            title = data;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_MESSAGE:
                            message = data;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_URL:
                            url = data;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_USER_ID:
                            userId = data;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_PUSH_APP_ID:
                            setPushAppId(data);
                            break;
                        default:
                            // do nothing.
                            break;
                    }
                }
            }
            return this;
        }

        /**
         * Enum valueOf needs the exact constant name. An unknown name throws
         * IllegalArgumentException and null throws NullPointerException, and both are caught,
         * leaving pushAppId null instead of failing the build.
         */
        private void setPushAppId(String pushAppIdStr) {
            try {
                pushAppId = PushAppId.valueOf(pushAppIdStr);
            } catch (Exception e) {
                pushAppId = null;
            }
        }

        @Override
        public PushNotiUriMoveMessage build() {
            return new PushNotiUriMoveMessage(this);
        }
    }

    @Override
    public String toString() {
        // The version field is inherited from PushNotiMessage. The parent's text comes first, then
        // the banner line, then one line per field.
        String superStr = super.toString();

        String versionStr = "[NAVERBOOKS] version = " + version + "\n";
        String titleStr = "[NAVERBOOKS] title = " + title + "\n";
        String messageStr = "[NAVERBOOKS] message = " + message + "\n";
        String urlStr = "[NAVERBOOKS] url = " + url + "\n";
        String userIdStr = "[NAVERBOOKS] userId = " + userId + "\n";
        String pushAppIdStr = "[NAVERBOOKS] pushAppId = " + pushAppId + "\n";
        String thisStr = "********** PushNotiUriMoveMessage **********\n";

        return superStr + thisStr + versionStr + titleStr + messageStr + urlStr + userIdStr + pushAppIdStr;
    }
}
