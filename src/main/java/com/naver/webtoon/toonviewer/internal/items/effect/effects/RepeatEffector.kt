/*
 * Repeats a main-looper message on a fixed delay while a Repeatable asks for it. start posts the
 * first message, and each handled message posts the next after delayMillis only while the
 * Repeatable is still reachable and shouldRepeat is true. stop removes pending messages with that
 * id, and release removes all of them. The weak reference lets the loop end once the Repeatable is
 * collected.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

internal class RepeatEffector(repeatable: Repeatable) {
    private val messageWhat = repeatable.messageWhat
    private val delayMillis = repeatable.delayMillis

    private val repeatableRef: WeakReference<Repeatable>
    private val handler: Handler

    init {
        repeatableRef = WeakReference(repeatable)
        handler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            val repeatable = repeatableRef.get()
            if (repeatable != null && repeatable.shouldRepeat()) {
                msg.target.sendEmptyMessageDelayed(messageWhat, delayMillis)
            }
            false
        })
    }

    fun start() {
        handler.sendEmptyMessage(messageWhat)
    }

    fun stop() {
        handler.removeMessages(messageWhat)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }
}
