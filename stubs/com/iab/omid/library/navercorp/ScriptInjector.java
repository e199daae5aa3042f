/* Stand-in for the IAB Open Measurement SDK (OMID), which the registry does not serve: it keeps the
 * session state the SDK calls drive (activation, registered views, started/finished, events sent) and
 * measures nothing. */
package com.iab.omid.library.navercorp;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    /** Puts the script into the html's head (or at its start when it has none). */
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || html == null) throw new IllegalArgumentException("Script and html cannot be null");
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        int head = html.toLowerCase(java.util.Locale.ROOT).indexOf("<head>");
        if (head >= 0) {
            int at = head + "<head>".length();
            return html.substring(0, at) + tag + html.substring(at);
        }
        return tag + html;
    }
}
