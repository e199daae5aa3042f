/*
 * Tells Hilt which concrete TTS repository to supply when the qualified generic repository types
 * are requested. The qualifier annotations are written with full names because they share simple
 * names with the implementation classes imported here.
 */
package com.naver.series.data.novelviewer

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.data.novelviewer.tts.NovelViewerTTSControlEventRepository
import com.naver.series.data.novelviewer.tts.NovelViewerTTSStateRepository
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import dagger.Binds
import javax.inject.Singleton

/**
 * This Hilt module is installed in the singleton component and binds the novel viewer TTS state and control-event repositories under their qualifiers.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule {
    /**
     * The binding and the implementation are both singletons, so every injection site using this
     * qualifier shares one TTS state holder.
     */
    @Binds
    @Singleton
    @com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository
    internal abstract fun bindNovelViewerTTSStateRepository(
        impl: NovelViewerTTSStateRepository
    ): SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>

    /**
     * Injection sites must carry this same qualifier to receive the shared control-event stream.
     */
    @Binds
    @Singleton
    @com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository
    internal abstract fun bindNovelViewerTTSControlEventRepository(
        impl: NovelViewerTTSControlEventRepository
    ): SingleEventRepository<NovelViewerTTSControl>
}
