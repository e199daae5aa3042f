/*
 * Stores a new JSON object in the shared holder in the background, but only when utils.c.w(d,
 * current holder value) returns false; when it returns true, the task stores nothing and returns
 * null. On completion a non-empty string is sent with the timestamp to m().s of each session from
 * c.e().c() whose l() id is in the id set.
 */
package com.iab.omid.library.navercorp.walking.async;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.navercorp.walking.async.a_2 {
    public f(b.b_2 jsonHolder, HashSet pSessionIds, JSONObject jsonObject, long pTimestamp) {
        super(jsonHolder, pSessionIds, jsonObject, pTimestamp);
    }

    private void e(String jsonString) {

        // Dispatch session updates.
        com.iab.omid.library.navercorp.internal.c mOmidNativeAgent = com.iab.omid.library.navercorp.internal.c.e();


        if (mOmidNativeAgent != null) {
            for (com.iab.omid.library.navercorp.adsession.a_2 session : (Collection<com.iab.omid.library.navercorp.adsession.a_2>) mOmidNativeAgent.c()) {
                if (c_3.contains(session.l())) {
                    session.m().s(jsonString, e);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result means nothing was stored, so dispatch is skipped, yet super still runs so
        // a waiting queue moves on.
        if (!TextUtils.isEmpty(result)) {
            e(result);
        }

        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        if (com.iab.omid.library.navercorp.utils.c.w(d, b.a())) {
            return null;
        }

        // Save changes.
        b.a(d);

        return d.toString();
    }
}
