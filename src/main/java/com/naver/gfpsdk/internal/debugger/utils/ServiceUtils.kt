/*
 * Copies text to the system clipboard as plain text under a label. Null text is stored as an empty
 * string, and nothing is set if the clipboard service is missing.
 */
package com.naver.gfpsdk.internal.debugger.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal object ServiceUtils {
    fun copyToClipboard(context: Context, text: CharSequence?, label: String = "text copied to clipboard") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, text ?: "")
        clipboard?.setPrimaryClip(clip)
    }
}
