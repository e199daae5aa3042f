/*
 * Wraps an activity as a zero-argument function reference to finish(); invoking it casts the
 * stored receiver back and calls finish on it.
 */
package com.naver.series.viewer

import kotlin.jvm.internal.FunctionReferenceImpl

private class FinishActivityReference(viewMethod: ViewerSchemeProxyActivity) :
    FunctionReferenceImpl(0, viewMethod, ViewerSchemeProxyActivity::class.java, "finish", "finish()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (this.receiver as ViewerSchemeProxyActivity).finish()
    }
}
