/*
 * Keeps a stack of handlers for each event name. trigger calls them newest first until one returns
 * true. Each handler is removed when its lifecycle is destroyed, and the observer then unregisters
 * itself.
 */
package com.naver.series.navigator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class StackPriorityHandlerManager @Inject constructor() {

    object EventName {
    }

    private data class Key(val eventName: String)

    private val eventToHandler: MutableMap<Key, MutableList<() -> Boolean>> = mutableMapOf()

    fun registerHandler(
        eventName: String,
        lifecycle: Lifecycle,
        onClick: () -> Boolean
    ) {
        val key = Key(eventName)

        eventToHandler[key] = (eventToHandler[key] ?: mutableListOf()).apply {
            add(onClick)
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                (eventToHandler[key] ?: mutableListOf()).also { handlerList ->
                    handlerList.remove(onClick)
                    if (handlerList.isNotEmpty()) {
                        eventToHandler[key] = handlerList
                    } else {
                        // Dropping the key once its list is empty makes trigger do nothing for a
                        // drained or unknown event.
                        eventToHandler.remove(key)
                    }
                }
                lifecycle.removeObserver(this)
            }
        })
    }

    fun trigger(eventName: String) {
        val key = Key(eventName)
        // Handlers run newest first: if A then B were registered, B runs, and A runs only when B
        // returns false.
        eventToHandler[key]?.reversed()?.forEach { onClick ->
            // 버튼 이벤트의 경우 true를 리턴하여 스택내에 최상위에 있는 한번만 클릭되게 한다.
            if (onClick()) return
        }
    }
}
