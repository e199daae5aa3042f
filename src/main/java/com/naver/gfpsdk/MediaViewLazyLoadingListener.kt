package com.naver.gfpsdk

/**
 * Told when the media of a native ad that loads its media lazily starts, finishes or fails loading.
 */
interface MediaViewLazyLoadingListener {
    fun onStart()

    fun onSuccess()

    fun onFailure(errorMessage: String)
}
