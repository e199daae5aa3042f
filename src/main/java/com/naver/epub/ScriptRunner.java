/*
 * Runs scripts, either reporting each response to a listener or running silently.
 */
package com.naver.epub;

public interface ScriptRunner {
    void runScript(String script, ScriptResponseListener callback);

    void runScriptSilently(String url);
}
