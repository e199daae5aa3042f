package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.AbstractViewObserverContext
import com.naver.ads.visibility.ViewObserverCallback

/**
 * An observer context over the visible children of a view group.
 */
internal abstract class ViewGroupContext(
    callback: ViewObserverCallback<ViewGroupObserverEntry>
) : AbstractViewObserverContext<ViewGroupObserverEntry>(callback)
