/*
 * Runs initActual on the calling thread and reports the outcome.
 */
package com.naver.gfpsdk.internal.mediation

internal abstract class SyncProviderInitializer<Request> : AbstractProviderInitializer<Request>() {

    override fun startInitActual(request: Request) {
        try {
            initActual(request)
            // This call sits inside the try, so an exception it throws is also reported through
            // onInitActualFail.
            onInitActualSuccess()
        } catch (t: Throwable) {
            onInitActualFail(t)
        }
    }
}
