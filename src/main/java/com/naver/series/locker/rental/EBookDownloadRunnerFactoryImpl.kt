/*
 * Adapts the Dagger assisted factory to the EBookDownloadRunnerFactory interface. Callers supply
 * the lifecycle owner and contents, and Dagger injects the runner's other dependencies.
 */
package com.naver.series.locker.rental

import androidx.lifecycle.LifecycleOwner
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.feature.locker.ebook.EBookDownloadRunner
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerFactory
import javax.inject.Inject

class EBookDownloadRunnerFactoryImpl @Inject constructor(private val assistedFactory: EBookDownloadRunnerImpl.AssistedEBookDownloadRunnerImplFactory) : EBookDownloadRunnerFactory {
    override fun create(lifecycleOwner: LifecycleOwner, rightContents: RightContents): EBookDownloadRunner {
        return assistedFactory.create(lifecycleOwner, rightContents)
    }
}
