/*
 * Global build flags: debugMode starts false and, when set, makes LogInHelper.isLoggedIn report
 * true; hostType resolves GATEWAY by name.
 */
package old.com.nhn.android.nbooks.constants;

public class NaverBooksBuild {

    public static boolean debugMode;
    public static ServerAPIConstants.HostType hostType = ServerAPIConstants.HostType.valueOf("GATEWAY");

}
