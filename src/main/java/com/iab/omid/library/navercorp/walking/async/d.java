/*
 * Task that clears the shared JSON holder by storing null in the background.
 */
package com.iab.omid.library.navercorp.walking.async;

public class d extends b {

    public d(b_2 jsonHolder) {
        super(jsonHolder);
    }

    @Override
    protected String doInBackground(Object... params) {
        b.a(null);

        return null;
    }
}
