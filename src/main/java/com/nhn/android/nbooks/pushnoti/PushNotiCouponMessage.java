/*
 * Models a coupon push notification built from the comma-split payload by a Builder that assigns
 * each field by its array position. The parser passes the split array to setPayloadData, which
 * walks it once, storing strings as they are and parsing the date, discount value and push app id.
 * build then copies the builder's state into final fields. Index 0 is the shared version handled
 * by the base builder, and missing trailing fields keep Java defaults (null or 0).
 */
package com.nhn.android.nbooks.pushnoti;

import com.nhn.android.nbooks.constants.PushAppId;

public class PushNotiCouponMessage extends PushNotiMessage {

    /**
     * Payload positions for the coupon layout; position 0 holds the version, so fields start at 1,
     * and any element past index 9 is ignored by setPayloadData.
     */
    private static final int PUSHNOTI_PAYLOAD_IDX_DATE = 1;
    private static final int PUSHNOTI_PAYLOAD_IDX_TITLE = 2;
    private static final int PUSHNOTI_PAYLOAD_IDX_MESSAGE = 3;
    private static final int PUSHNOTI_PAYLOAD_IDX_DEFAULT_MESSAGE = 4;
    private static final int PUSHNOTI_PAYLOAD_IDX_URL = 5;
    private static final int PUSHNOTI_PAYLOAD_IDX_USER_ID = 6;
    private static final int PUSHNOTI_PAYLOAD_IDX_DISCOUNT_TYPE = 7;
    private static final int PUSHNOTI_PAYLOAD_IDX_DISCOUNT_VALUE = 8;
    private static final int PUSHNOTI_PAYLOAD_IDX_PUSH_APP_ID = 9;

    public final long date;
    public final String title;
    public final String message;
    public final String defaultMessage;
    public final String url;
    public final String userId;
    public final String discountType;
    public final int discountValue;
    public final PushAppId pushAppId;

    /**
     * Reached only through build; super(builder) copies the version before the coupon fields are
     * copied.
     */
    private PushNotiCouponMessage(Builder builder) {
        super(builder);
        date = builder.date;
        title = builder.title;
        message = builder.message;
        defaultMessage = builder.defaultMessage;
        url = builder.url;
        userId = builder.userId;
        discountType = builder.discountType;
        discountValue = builder.discountValue;
        pushAppId = builder.pushAppId;
    }

    @Override
    public String toString() {
        // Starts from the base text so the version line comes first; this local shadows the
        // message field, which is why this.message is used below.
        String message = super.toString();

        message += "********** PushNotiCouponMessage **********\n";
        message += "[NAVERBOOKS] date = " + date + "\n";
        message += "[NAVERBOOKS] title = " + title + "\n";
        message += "[NAVERBOOKS] message = " + this.message + "\n";
        message += "[NAVERBOOKS] defaultMessage = " + defaultMessage + "\n";
        message += "[NAVERBOOKS] url = " + url + "\n";
        message += "[NAVERBOOKS] userId = " + userId + "\n";
        message += "[NAVERBOOKS] discountType = " + discountType + "\n";
        message += "[NAVERBOOKS] discountValue = " + discountValue + "\n";
        message += "[NAVERBOOKS] pushAppId = " + pushAppId + "\n";

        return message;
    }

    /**
     * Mutable holder filled by setPayloadData and read by the private constructor; build copies
     * its current values into a new message each time.
     */
    public static class Builder extends PushNotiMessage.Builder {
        private long date;
        private String title;
        private String message;
        private String defaultMessage;
        private String url;
        private String userId;
        public String discountType;
        public int discountValue;
        private PushAppId pushAppId;

        public Builder setPayloadData(String[] payloads) {
            // A null array leaves every field at its default, so build then yields version 0, date
            // 0 and null strings.
            if (payloads != null) {
                for (int i = 0; i < payloads.length; i++) {
                    final String payload = payloads[i];

                    // The loop index picks the field, so a short payload never reaches the later
                    // cases; a four-element array sets only version, date, title and message.
                    switch (i) {
                        case PUSHNOTI_PAYLOAD_IDX_VERSION:
                            setVersion(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_DATE:
                            try {
                                // Expects a decimal long; text such as abc, an empty field or null
                                // lands in the catch and stores 0.
                                date = Long.valueOf(payload);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                date = 0;
                            }
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_TITLE:
                            title = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_MESSAGE:
                            message = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_DEFAULT_MESSAGE:
                            defaultMessage = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_URL:
                            url = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_USER_ID:
                            userId = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_DISCOUNT_TYPE:
                            discountType = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_DISCOUNT_VALUE:
                            try {
                                // Same fallback as the date: a non-integer or out-of-int-range
                                // string such as 3000000000 stores 0.
                                discountValue = Integer.parseInt(payload);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                discountValue = 0;
                            }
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
         * Any exception from the PushAppId lookup is swallowed and leaves pushAppId null, so a bad
         * id never stops the other fields from being parsed.
         */
        private void setPushAppId(String pushAppId) {
            try {
                this.pushAppId = PushAppId.valueOf(pushAppId);
            } catch (Exception e) {
                this.pushAppId = null;
            }
        }

        /**
         * Overrides the base build with a covariant return so callers get the coupon type without
         * a cast.
         */
        @Override
        public PushNotiCouponMessage build() {
            return new PushNotiCouponMessage(this);
        }
    }
}
