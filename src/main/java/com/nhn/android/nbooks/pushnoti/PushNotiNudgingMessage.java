/*
 * Models a nudging push notification carrying a sequence string, user id and push app id after the
 * shared version field. Builder.setPayloadData maps array positions 0 to 3 onto these fields, and
 * build copies them into final fields.
 */
package com.nhn.android.nbooks.pushnoti;

import com.nhn.android.nbooks.constants.PushAppId;

public class PushNotiNudgingMessage extends PushNotiMessage {

    /**
     * Positions after the shared version; elements beyond index 3 are ignored.
     */
    private static final int PUSHNOTI_PAYLOAD_IDX_SEQUENCE = 1;
    private static final int PUSHNOTI_PAYLOAD_IDX_USER_ID = 2;
    private static final int PUSHNOTI_PAYLOAD_IDX_PUSH_APP_ID = 3;

    public final String sequence;
    public final String userId;
    public final PushAppId pushAppId;

    private PushNotiNudgingMessage(Builder builder) {
        super(builder);
        sequence = builder.sequence;
        userId = builder.userId;
        pushAppId = builder.pushAppId;
    }

    @Override
    public String toString() {
        // Starts from the base text, which already carries a version line before this section's
        // own lines.
        String message = super.toString();

        message += "********** PushNotiNudgingMessage **********\n";
        message += "[NAVERBOOKS] version = " + version + "\n";
        message += "[NAVERBOOKS] sequence = " + sequence + "\n";
        message += "[NAVERBOOKS] userId = " + userId + "\n";
        message += "[NAVERBOOKS] pushAppId = " + pushAppId + "\n";

        return message;
    }

    public static class Builder extends PushNotiMessage.Builder {
        private String sequence;
        private String userId;
        private PushAppId pushAppId;

        /**
         * A null array or one shorter than four elements leaves the unreached fields null; the
         * sequence is kept as a raw string with no parsing.
         */
        public PushNotiNudgingMessage.Builder setPayloadData(String[] payloads) {
            if (payloads != null) {
                for (int i = 0; i < payloads.length; i++) {
                    final String payload = payloads[i];

                    switch (i) {
                        case PUSHNOTI_PAYLOAD_IDX_VERSION:
                            setVersion(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_SEQUENCE:
                            sequence = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_USER_ID:
                            userId = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_PUSH_APP_ID:
                            setPushAppId(payload);
                            break;
                    }
                }
            }
            return this;
        }
        /**
         * A throwing PushAppId lookup is swallowed, leaving pushAppId null so the other fields are
         * still built.
         */
        private void setPushAppId(String pushAppId) {
            try {
                this.pushAppId = PushAppId.valueOf(pushAppId);
            } catch (Exception e) {
                this.pushAppId = null;
            }
        }
        /**
         * Covariant override so callers get the nudging type directly.
         */
        @Override
        public PushNotiNudgingMessage build() {
            return new PushNotiNudgingMessage(this);
        }
    }
}
