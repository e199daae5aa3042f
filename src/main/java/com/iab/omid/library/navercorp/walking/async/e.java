/*
 * Serializes the JSON object off the main thread. On completion it hands the string and timestamp
 * to m().m of every session from c.e().c() whose l() id is in this task's id set, and only
 * afterwards notifies the completion listener. Nothing is dispatched when c.e() returns null.
 */
package com.iab.omid.library.navercorp.walking.async;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.navercorp.walking.async.a_2 {
    public e(b.b_2 jsonHolder, HashSet pSessionIds, JSONObject jsonObject, long pTimestamp) {
        super(jsonHolder, pSessionIds, jsonObject, pTimestamp);
    }

    private void e(String jsonString) {

        // Dispatch session updates.
        com.iab.omid.library.navercorp.internal.c mOmidNativeAgent = com.iab.omid.library.navercorp.internal.c.e();

        if (mOmidNativeAgent != null) {
            for (com.iab.omid.library.navercorp.adsession.a_2 session : (Collection<com.iab.omid.library.navercorp.adsession.a_2>) mOmidNativeAgent.c()) {
                if (c_3.contains(session.l())) {
                    session.m().m(jsonString, e);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        e(result);
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        return d.toString();
    }
}
