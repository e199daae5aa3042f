/*
 * Models a favorite-content push notification and turns it into popup text. The parser hands the
 * comma-split payload to Builder.setPayloadData, which maps each position to a field. It splits
 * the colon-separated volume and volume-name lists and parses the numeric, flag and lookup fields
 * with fallbacks; build then copies everything into final fields. getDisplayPopupVolume later
 * reads volumes, volumeNames and serialYn to pick one of several string resources and returns the
 * result as styled HTML text. PushNotiMessageDataType maps a one-letter data-type code to a
 * constant with a display title.
 */
package com.nhn.android.nbooks.pushnoti;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PushAppId;
import old.com.nhn.android.nbooks.utils.StringUtils;

public class PushNotiFavoriteMessage extends PushNotiMessage {

    /**
     * Payload positions for this layout after the shared version at 0; elements past index 10 are
     * ignored.
     */
    private static final int PUSHNOTI_PAYLOAD_IDX_DATATYPE = 1;
    private static final int PUSHNOTI_PAYLOAD_IDX_SERVICETYPE = 2;
    private static final int PUSHNOTI_PAYLOAD_IDX_CONTENTID = 3;
    private static final int PUSHNOTI_PAYLOAD_IDX_SERIALYN = 4;
    private static final int PUSHNOTI_PAYLOAD_IDX_AUTHOR = 5;
    private static final int PUSHNOTI_PAYLOAD_IDX_TITLE = 6;
    private static final int PUSHNOTI_PAYLOAD_IDX_VOLUMES = 7;
    private static final int PUSHNOTI_PAYLOAD_IDX_VOLUME_NAMES = 8;
    private static final int PUSHNOTI_PAYLOAD_IDX_USER_ID = 9;
    private static final int PUSHNOTI_PAYLOAD_IDX_PUSH_APP_ID = 10;

    public final PushNotiMessageDataType dataType;
    public final NaverBooksServiceType serviceType;
    public final int contentId;
    public final boolean serialYn;
    public final String author;
    public final String title;
    public final String[] volumes;
    public final String[] volumeNames;
    public final String userId;
    public final PushAppId pushAppId;

    /**
     * Unlike the other fields this is neither final nor filled by the builder, so it stays null
     * until assigned from outside.
     */
    public String thumbnailImageUrl;

    private PushNotiFavoriteMessage(Builder builder) {
        super(builder);
        dataType = builder.dataType;
        serviceType = builder.serviceType;
        contentId = builder.contentId;
        serialYn = builder.serialYn;
        author = builder.author;
        title = builder.title;
        volumes = builder.volumes;
        volumeNames = builder.volumeNames;
        userId = builder.userId;
        pushAppId = builder.pushAppId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(super.toString());
        sb.append("********** PushNotiMessage **********\n");
        sb.append("[NAVERBOOKS] dataType = " + dataType + "\n");
        sb.append("[NAVERBOOKS] serviceType = " + serviceType + "\n");
        sb.append("[NAVERBOOKS] serialYn = " + serialYn + "\n");
        sb.append("[NAVERBOOKS] author = " + author + "\n");
        sb.append("[NAVERBOOKS] title = " + title + "\n");
        sb.append("[NAVERBOOKS] contentId = " + contentId + "\n");

        // Volumes and volume names are printed space-separated with a trailing space; a null array
        // prints as an empty value.
        String log = "";
        if (volumes != null) {
            for (String volume : volumes) {
                log += volume + " ";
            }
        }
        sb.append("[NAVERBOOKS] volumes = " + log + "\n");

        log = "";
        if (volumeNames != null) {
            for (String volumeName : volumeNames) {
                log += volumeName + " ";
            }
        }
        sb.append("[NAVERBOOKS] volumeNames = " + log + "\n");
        sb.append("[NAVERBOOKS] userId = " + userId + "\n");
        sb.append("[NAVERBOOKS] pushAppId = " + pushAppId + "\n");

        return sb.toString();
    }

    /**
     * Context is unused; the payload title is returned unchanged and may be null.
     */
    public String getDisplayPopupTitle(Context context) {
        return title;
    }

    /**
     * Builds the volume part of the popup. One volume gives a single-volume message and more than
     * one gives a first-to-last range, using volume names when present and otherwise the raw
     * volume numbers with serial or non-serial wording.
     */
    public CharSequence getDisplayPopupVolume(Context context) {
        // Volumes stay null when the payload field was missing or empty, and then no text is
        // produced at all.
        if (volumes == null) {
            return null;
        }

        // If volumes is an empty array, as when the field held only colons, neither branch below
        // runs and an empty Spanned is returned.
        String msg = "";
        Resources res = context.getResources();

        if (1 == volumes.length) {
            // A name is used only when the names array exists and its first entry is non-empty:
            // volumes [3] with names [Prologue] formats the name, while names [""] falls back to
            // the number 3.
            if (volumeNames != null && !TextUtils.isEmpty(volumeNames[0])) {
                msg += String.format(res.getString(R.string.display_noti_popup_msg_single_volume_name),
                        volumeNames[0]);
            } else {
                if (serialYn) {
                    msg += String.format(res.getString(R.string.display_noti_popup_msg_single_serial),
                            volumes[0]);
                } else {
                    msg += String.format(res.getString(R.string.display_noti_popup_msg_single),
                            volumes[0]);
                }
            }
        } else if (1 < volumes.length) {
            // Names are used if either end of the names list is non-empty; only the first and last
            // volumes are shown, so volumes [1, 2, 5] produce a range covering 1 and 5.
            if (volumeNames != null
                    && (!TextUtils.isEmpty(volumeNames[0]) || !TextUtils.isEmpty(volumeNames[volumeNames.length - 1]))) {
                // A volume that is not an integer throws here and the catch leaves msg empty, so
                // the popup volume text comes out blank instead of falling back to the numeric
                // range.
                try {
                    String volumeName1 = StringUtils.getVolumeText(Integer.valueOf(volumes[0]), volumeNames[0], serialYn);
                    String volumeName2 = StringUtils.getVolumeText(Integer.valueOf(volumes[volumes.length - 1]),
                        volumeNames[volumeNames.length - 1], serialYn);
                    msg += String.format(res.getString(R.string.display_noti_popup_msg_multi_volume_name), volumeName1.trim(),
                        volumeName2.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                if (serialYn) {
                    msg += String.format(res.getString(R.string.display_noti_popup_msg_multi_serial),
                            volumes[0], volumes[volumes.length - 1]);
                } else {
                    msg += String.format(res.getString(R.string.display_noti_popup_msg_multi),
                            volumes[0], volumes[volumes.length - 1]);
                }
            }
        }

        // The resource strings go through Html.fromHtml, so markup in them becomes styling in the
        // returned text.
        return Html.fromHtml(msg);
    }

    /**
     * Each constant's toString returns the one-letter wire code that valueOfString compares
     * against; Unknown keeps the default name, so only the literal string Unknown maps to it
     * directly.
     */
    public static enum PushNotiMessageDataType {
        Unknown {
            @Override
            public String title(String tag) {
                return "";
            }
        },
        FavoriteContent {
            @Override
            public String title(String tag) {
                return "관심작품";
            }

            @Override
            public String toString() {
                return "B";
            }
        },
        FavoriteAuthor {
            @Override
            public String title(String tag) {
                return "관심작가 신작";
            }

            @Override
            public String toString() {
                return "W";
            }
        },
        FavoriteTag {
            @Override
            public String title(String tag) {
                // This constant's title is the caller-supplied tag itself, while the other
                // constants return fixed text and ignore the tag.
                return tag;
            }

            @Override
            public String toString() {
                return "T";
            }
        },;

        public abstract String title(String tag);

        /**
         * Linear search over the constants by wire code. Null, empty or unmatched input returns
         * Unknown, so the result is never null; W returns FavoriteAuthor and X returns Unknown.
         */
        public static PushNotiMessageDataType valueOfString(String dataType) {
            PushNotiMessageDataType type = Unknown;

            if (!TextUtils.isEmpty(dataType)) {
                PushNotiMessageDataType[] types = PushNotiMessageDataType.values();
                for (PushNotiMessageDataType t : types) {
                    if (t.toString().equals(dataType)) {
                        return t;
                    }
                }
            }

            return type;
        }
    }

    public static class Builder extends PushNotiMessage.Builder {
        private PushNotiMessageDataType dataType;
        private NaverBooksServiceType serviceType;
        private int contentId;
        private boolean serialYn;
        private String author;
        private String title;
        private String[] volumes;
        private String[] volumeNames;
        private String userId;
        private PushAppId pushAppId;

        public Builder setPayloadData(String[] payloads) {
            if (payloads != null) {
                for (int i = 0; i < payloads.length; i++) {
                    final String payload = payloads[i];

                    // As in the other builders, the loop index picks the field, so a short payload
                    // leaves the later fields at null, 0 or false.
                    switch (i) {
                        case PUSHNOTI_PAYLOAD_IDX_VERSION:
                            setVersion(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_DATATYPE:
                            setDateType(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_SERVICETYPE:
                            setServiceType(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_CONTENTID:
                            setContentId(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_SERIALYN:
                            setSerialYn(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_AUTHOR:
                            author = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_TITLE:
                            title = payload;
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_VOLUMES:
                            setVolumes(payload);
                            break;
                        case PUSHNOTI_PAYLOAD_IDX_VOLUME_NAMES:
                            // Passes the raw volumes field as well so the names split can be
                            // capped at the volume count; index 7 exists here because this case
                            // runs only when the array has more than 8 elements.
                            setVolumeNames(payload, payloads[PUSHNOTI_PAYLOAD_IDX_VOLUMES]);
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
         * Only a string that parses to 1 sets true; 0, Y, empty, null or any non-numeric text
         * leave v at 0 and give false.
         */
        private void setSerialYn(String payload) {
            int v = 0;
            try {
                v = Integer.valueOf(payload);
            } catch (NumberFormatException e) {
            }

            if ( v == 1) {
                serialYn = true;
            } else {
                serialYn = false;
            }
        }

        private void setDateType(String dataType) {
            try {
                this.dataType = PushNotiMessageDataType.valueOfString(dataType);
            } catch (Exception ignored) {
                this.dataType = null;
            }
        }

        /**
         * Looks the value up by its exact name; if that lookup throws, serviceType stays null and
         * readers must handle that.
         */
        private void setServiceType(String serviceType) {
            try {
                this.serviceType = NaverBooksServiceType.valueOf(serviceType);
            } catch (Exception e) {
                this.serviceType = null;
            }
        }

        /**
         * Parses a decimal int; any failure, including null input, stores 0.
         */
        private void setContentId(String payload) {
            try {
                contentId = Integer.valueOf(payload);
            } catch (NumberFormatException e) {
                contentId = 0;
            }
        }

        /**
         * Splits on colons, so 3:4:5 gives [3, 4, 5]; an empty or absent field leaves volumes
         * null. String.split drops trailing empty entries, so 3:4: gives [3, 4].
         */
        private void setVolumes(String payload) {
            if (!TextUtils.isEmpty(payload)) {
                try {
                    volumes = payload.split(":");
                } catch (NullPointerException ignored) {
                    volumes = null;
                }
            }
        }

        /**
         * Caps the names split at the number of volumes, so extra colons stay in the last name:
         * volumes 1:2 with names a:b:c gives [a, b:c]. A positive limit keeps trailing empties, so
         * names a: gives [a, ""]. Names are set only when both fields are non-empty.
         */
        private void setVolumeNames(String payload, String volumesPayload) {
            if (!TextUtils.isEmpty(payload) && !TextUtils.isEmpty(volumesPayload)) {
                try {
                    volumeNames = payload.split(":", volumesPayload.split(":").length);
                } catch (NullPointerException ignored) {
                    // 발생하지 않음
                    volumeNames = null;
                }
            }
        }

        /**
         * Same swallow-and-null rule as the other lookups, so an unknown app id never stops the
         * remaining fields from being read.
         */
        private void setPushAppId(String pushAppId) {
            try {
                this.pushAppId = PushAppId.valueOf(pushAppId);
            } catch (Exception e) {
                this.pushAppId = null;
            }
        }

        /**
         * Covariant override so the parser's caller gets the favorite type directly.
         */
        @Override
        public PushNotiFavoriteMessage build() {
            return new PushNotiFavoriteMessage(this);
        }
    }
}
