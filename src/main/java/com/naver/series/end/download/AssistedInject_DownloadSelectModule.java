/*
 * An empty abstract Dagger module that contributes no bindings, and its private constructor blocks
 * instantiation.
 */
package com.naver.series.end.download;

@dagger.Module
public abstract class AssistedInject_DownloadSelectModule {
    private AssistedInject_DownloadSelectModule() {}

}
