/*
 * Hilt module that binds the three AIRS log repositories as singletons, each under its own
 * qualifier. Two of them share the type SingleStateRepository<ControlAirsLog, Unit>, so injection
 * sites must give the qualifier to get the right one. The qualifier annotations have the same
 * simple names as the repository classes, so the classes are written with their full package
 * names.
 */
package com.naver.series.data.airs.repository

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.architecture.qualifier.CommonClickAirsLogRepository
import com.naver.series.core.architecture.qualifier.CommonImpressionAirsLogRepository
import com.naver.series.core.architecture.qualifier.ViewerImpressionAirsLogRepository
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule {

    /**
     * Exposes the click repository as a repository of SendClick commands only.
     */
    @Binds
    @Singleton
    @CommonClickAirsLogRepository
    abstract fun bindCommonClickAirsLogRepository(impl: com.naver.series.data.airs.repository.CommonClickAirsLogRepository):
            SingleStateRepository<ControlAirsLog.SendClick, Unit>

    /**
     * Exposes the impression repository for all ControlAirsLog commands, under its own qualifier.
     */
    @Binds
    @Singleton
    @CommonImpressionAirsLogRepository
    abstract fun bindCommonImpressionAirsLogRepository(impl: com.naver.series.data.airs.repository.CommonImpressionAirsLogRepository):
            SingleStateRepository<ControlAirsLog, Unit>

    /**
     * Has the same bound type as the common impression binding, so only the qualifier tells the
     * two apart.
     */
    @Binds
    @Singleton
    @ViewerImpressionAirsLogRepository
    abstract fun bindViewerImpressionAirsLogRepository(impl: com.naver.series.data.airs.repository.ViewerImpressionAirsLogRepository):
            SingleStateRepository<ControlAirsLog, Unit>
}
