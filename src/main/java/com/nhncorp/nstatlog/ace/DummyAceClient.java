/*
 * No-op AceClient that Ace uses as its default instance. It passes an empty URL, an empty
 * ClientInfo and no executor, skips init, and its send only logs a warning.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;

public class DummyAceClient extends AceClient {

	public DummyAceClient() {
		super(null, "", new ClientInfo(), null, false);
	}
	
	@Override
	protected String buildUserAgent(ClientInfo clientInfo) {
		return "";
	}
	
	@Override
	public void send(AceFields fe) {
		Log.w("DummyAceClient", "dummy aceClient");
	}

	@Override
	protected void init(Context context) {		
	}
}
