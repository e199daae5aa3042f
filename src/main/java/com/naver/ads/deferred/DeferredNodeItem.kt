/*
 * Base item carrying an optional cancellation token that nodes register on.
 */
package com.naver.ads.deferred

open class DeferredNodeItem internal constructor(internal open val cancellationToken: CancellationToken?)
