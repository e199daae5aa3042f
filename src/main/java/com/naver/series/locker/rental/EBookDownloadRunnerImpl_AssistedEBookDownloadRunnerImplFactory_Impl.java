/*
 * Implements the assisted factory interface by forwarding each create call, with its owner and
 * rights contents, to EBookDownloadRunnerImpl_Factory, which adds the injected dependencies.
 */
package com.naver.series.locker.rental;

import androidx.lifecycle.LifecycleOwner;

import com.naver.series.domain.model.locker.RightContents;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EBookDownloadRunnerImpl_AssistedEBookDownloadRunnerImplFactory_Impl implements EBookDownloadRunnerImpl.AssistedEBookDownloadRunnerImplFactory {
    private EBookDownloadRunnerImpl_Factory delegateFactory;

    @Override
    public EBookDownloadRunnerImpl create(LifecycleOwner owner, RightContents rightContents) {
        return this.delegateFactory.get(owner, rightContents);
    }
}
