package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.DefaultViewObserverEntry

/**
 * Observer entry of a view group item, paired with the item's position.
 */
data class ViewObserverEntryWithId(val id: Int, val entry: DefaultViewObserverEntry)
