package com.naver.ads

import android.content.Context
import android.os.Bundle
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import com.naver.ads.inspector.EventHub
import com.naver.ads.util.UserAgentFactory

/**
 * An implementation supplies initialization, user agent construction and optional NELO settings. A
 * null from getNeloReportOptions means none are given.
 */
public interface NasInitializer {
    public interface InitializerListener {
        public fun onIgnoredFragmentStatesReceived(ignoreFragmentLifecycleStates: Set<FragmentLifecycleState>)

        /*
            A function that adds extras during the SDK initialization process.
         */
        public fun onExtrasReady(extras: Bundle)
    }

    /**
     * The listener passed here receives the ignored fragment lifecycle states and the extras
     * Bundle.
     */
    public fun create(
        context: Context,
        userId: String,
        eventHub: EventHub,
        initializerListener: InitializerListener,
    )

    /*
        Used to create the User-Agent string.
    */
    public fun getUserAgentFactory(): UserAgentFactory
    // You can retrieve the NELO configuration information used within the SDK.
    public fun getNeloReportOptions(): NeloReportOptions?
}
