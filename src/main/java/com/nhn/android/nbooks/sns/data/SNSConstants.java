/*
 * Shared constants for the SNS data package: two int type codes, string keys, and the CallType
 * enum that SNSData carries as its callType field.
 */
package com.nhn.android.nbooks.sns.data;

public class SNSConstants {
    /**
     * The type codes are plain ints and only need to differ from each other.
     */
    public static final int TYPE_FACEBOOK = 7101;
    public static final int TYPE_TWITTER = 7102;

    /**
     * Each key's value equals its own constant name.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_MESSAGE = "KEY_MESSAGE";
    public static final String KEY_THUMBNAIL_PATH = "KEY_THUMBNAIL_PATH";
    public static final String KEY_VOLUME = "KEY_VOLUME";
    public static final String KEY_VOLUME_NAME = "KEY_VOLUME_NAME";
    
    public static final String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    public static final String KEY_AGERESTRICTIONTYPE = "KEY_AGERESTRICTIONTYPE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_AUTHOR = "KEY_AUTHOR";
    public static final String KEY_CONTENT_DESC = "KEY_CONTENT_DESC";
    public static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";

    // sns call type
    public enum CallType {
        /**
         * These names are used as written. Renaming one changes its enum name, which
         * SNSData.toString() prints.
         */
        TITILE_END, VIEWER, LIBRARY, VIEWR_SCRAP, VIEWER_END_POPUP
    }

}
