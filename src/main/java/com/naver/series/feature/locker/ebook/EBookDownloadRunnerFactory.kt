/*
 * Builds a download runner for one content, tied to the given LifecycleOwner.
 */
package com.naver.series.feature.locker.ebook

import androidx.lifecycle.LifecycleOwner

import com.naver.series.domain.model.locker.RightContents

interface EBookDownloadRunnerFactory {
    fun create(owner: LifecycleOwner, content: RightContents): EBookDownloadRunner
}
