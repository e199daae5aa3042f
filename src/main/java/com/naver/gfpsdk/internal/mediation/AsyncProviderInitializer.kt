/*
 * Runs initActual and sends anything it throws to onInitActualFail; it never reports success
 * itself.
 */
package com.naver.gfpsdk.internal.mediation

abstract class AsyncProviderInitializer<Request> : AbstractProviderInitializer<Request>() {
    override fun startInitActual(request: Request) {
        try {
            initActual(request)
        } catch (throwable: Throwable) {
            onInitActualFail(throwable)
        }
    }
}
