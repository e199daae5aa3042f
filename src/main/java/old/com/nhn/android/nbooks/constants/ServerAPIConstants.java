/*
 * Lists three host types and returns a fixed license-sync URL from a static getter.
 */
package old.com.nhn.android.nbooks.constants;

public class ServerAPIConstants {
    public enum HostType {
        DEV_GATEWAY,
        GATEWAY,
        STAGING,
    };

    public static String getLicenseSyncUrl() {
        return "http://license-sync.example/dls/xsynclicense.do";
    }
}
