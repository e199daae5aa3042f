package com.navercorp.nid.legacy.handler;

import android.content.Context;

/**
 * Handler the app registers with NidLoginManager.setGlobalLoginUIHandler. A login screen hands
 * over to it when getReadyStatus() is true. The base is ready and does nothing when run;
 * handlers override what they need (older callers call super.run).
 */
public abstract class NLoginGlobalUIHandlerOnActivityStarted {

    public boolean getReadyStatus() {
        return true;
    }

    public void run(Context context) {
    }
}
