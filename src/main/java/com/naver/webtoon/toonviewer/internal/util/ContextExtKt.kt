package com.naver.webtoon.toonviewer.internal.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

// Walks the ContextWrapper chain; only wrappers are checked for being a LifecycleOwner.
internal tailrec fun Context?.findLifecycleOwner(): LifecycleOwner? = when (this) {
    is ContextWrapper -> if (this is LifecycleOwner) this else baseContext.findLifecycleOwner()
    else -> null
}
