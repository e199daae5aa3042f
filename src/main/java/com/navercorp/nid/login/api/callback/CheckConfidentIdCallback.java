/*
 * Confident-id callback that adds nothing to its parent: its constructor ignores the given
 * context, and onResult only defers to the parent implementation.
 */
package com.navercorp.nid.login.api.callback;

import android.content.Context;

import com.navercorp.nid.login.api.model.ResponseData;

import java.util.HashMap;

public class CheckConfidentIdCallback extends CommonConnectionCallBack {

    private final HashMap requestMap = new HashMap();

    public CheckConfidentIdCallback(Context context) {
        super();
    }

    @Override
    public void onResult(ResponseData responseData) {
        super.onResult(responseData);
    }
}
