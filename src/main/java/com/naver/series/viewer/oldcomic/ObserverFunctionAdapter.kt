/*
 * Bridges a plain lambda to a LiveData Observer, passing each changed value through unchanged.
 */
package com.naver.series.viewer.oldcomic

import androidx.lifecycle.Observer

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
