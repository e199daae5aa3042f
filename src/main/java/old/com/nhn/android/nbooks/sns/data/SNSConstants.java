/*
 * Holds only the nested CallType enum, whose five constants SNSData keeps in its callType field.
 */
package old.com.nhn.android.nbooks.sns.data;

public class SNSConstants {
    public static enum CallType {
          TITLE_END
        , VIEWER
        , LIBRARY
        , VIEWER_SCRAP
        , VIEWER_END_POPUP
    }
}
