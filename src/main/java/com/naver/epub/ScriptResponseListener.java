/*
 * Callback that receives a script's result or error together with an offset.
 */
package com.naver.epub;

public interface ScriptResponseListener {
    void onResponse(String originalScript, String result, String error, int offset);
}
