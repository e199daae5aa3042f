package com.navercorp.nid.toast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A toast drawn inside the login modal (inflated from its ViewStub): show() displays the message
 * for two seconds, cancel() hides it at once.
 */
class NidCustomToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val hideRunnable = Runnable { visibility = View.GONE }

    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        removeCallbacks(hideRunnable)
        text = message
        visibility = View.VISIBLE
        announceForAccessibility(message)
        postDelayed(hideRunnable, DURATION_MS)
    }

    fun cancel() {
        removeCallbacks(hideRunnable)
        visibility = View.GONE
    }

    companion object {
        private const val DURATION_MS = 2000L
    }
}
