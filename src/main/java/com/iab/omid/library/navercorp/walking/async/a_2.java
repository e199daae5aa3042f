/*
 * Base for update tasks carrying a JSON object, a timestamp and a private copy of the target
 * session id set.
 */
package com.iab.omid.library.navercorp.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b {

    protected final HashSet c_3;
    protected final JSONObject d;
    protected final long e;

    public a_2(b.b_2 jsonHolder, HashSet sessionIds, JSONObject jsonObject, long timestamp) {
        super(jsonHolder);
        this.c_3 = new HashSet(sessionIds);
        this.d = jsonObject;
        this.e = timestamp;
    }
}
