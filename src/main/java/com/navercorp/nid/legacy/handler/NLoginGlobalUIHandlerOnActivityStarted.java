package com.navercorp.nid.legacy.handler;

import android.content.Context;

/**
 * Handler the app registers with NidLoginManager.setGlobalLoginUIHandler. A login screen hands
 * over to it when getReadyStatus() is true.
 */
public abstract class NLoginGlobalUIHandlerOnActivityStarted {

    public abstract boolean getReadyStatus();

    public abstract void run(Context context);
}
