/*
 * Checks that ConfirmDialogSecondaryOnClickListener answers a negative-button click by resuming
 * its continuation with DialogResult.Cancel and dismissing the dialog.
 */
package com.naver.series.common.ui

import android.content.DialogInterface
import com.naver.series.extension.android.ui.DialogResult
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfirmDialogSecondaryOnClickListenerTest {
    @Test
    fun theSecondaryButtonAnswersCancelAndDismisses() = runBlocking {
        var dismissed = false
        val dialog = object : DialogInterface {
            override fun cancel() = Unit
            override fun dismiss() { dismissed = true }
        }
        // The listener must resume the continuation from inside onClick. If it never did,
        // suspendCancellableCoroutine would not return and runBlocking would wait forever.
        val result = suspendCancellableCoroutine { continuation ->
            ConfirmDialogSecondaryOnClickListener().apply { this.continuation = continuation }
                .onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        assertEquals(DialogResult.Cancel, result)
        assertTrue(dismissed)
    }
}
