/*
 * Turns a raw comma-separated push payload into a typed message. The first field is read as the
 * version and selects which builder parses the whole array. The result is null when the payload is
 * empty or the version is unreadable or not between 1 and 4.
 */
package com.nhn.android.nbooks.pushnoti;

import android.text.TextUtils;

import com.nhn.android.nbooks.utils.DebugLogger;

public class PushNotiMessageParser {

    public static final int VER_1 = 1;
    public static final int VER_2 = 2;
    public static final int VER_3 = 3;
    public static final int VER_4 = 4;

    private static final String TAG = "PushNotiMessageParser";

    public static PushNotiMessage parse(String payload) {
        if (!TextUtils.isEmpty(payload)) {
            String[] payloads = null;
            try {
                // Fields therefore cannot contain commas, and split drops trailing empty fields,
                // so a payload ending in commas yields a shorter array whose later fields keep
                // their defaults.
                payloads = payload.split(",");
            } catch (NullPointerException e) {
                DebugLogger.e(TAG, "parse() NullPointerException: " + e.getMessage() + ", message = " + payload);
                return null;
            }

            int version;
            try {
                // A payload made only of commas splits to an empty array; that index error and any
                // non-numeric version are both caught and return null.
                version = Integer.valueOf(payloads[0]);
            } catch (Exception ignored) {
                return null;
            }

            // Each builder re-reads element 0 as its own version, so for input starting with 3 the
            // coupon layout is used and the built message reports version 3.
            switch (version) {
                case VER_1: {
                    PushNotiFavoriteMessage.Builder builder = new PushNotiFavoriteMessage.Builder();
                    builder.setPayloadData(payloads);
                    return builder.build();
                }
                case VER_2: {
                    PushNotiNudgingMessage.Builder builder = new PushNotiNudgingMessage.Builder();
                    builder.setPayloadData(payloads);
                    return builder.build();
                }
                case VER_3: {
                    PushNotiCouponMessage.Builder builder = new PushNotiCouponMessage.Builder();
                    builder.setPayloadData(payloads);
                    return builder.build();
                }
                case VER_4: {
                    PushNotiUriMoveMessage.Builder builder = new PushNotiUriMoveMessage.Builder();
                    builder.setPayloadData(payloads);
                    return builder.build();
                }
            }
        }
        return null;
    }
}
