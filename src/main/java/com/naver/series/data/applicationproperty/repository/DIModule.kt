/*
 * Declares the Hilt binding that exposes the singleton build properties repository through its
 * interface type.
 */
package com.naver.series.data.applicationproperty.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.common.model.BuildProperties
import dagger.Binds

/**
 * Installed in the singleton component; binds the build properties repository under @ApplicationPropertiesRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule {
    /**
     * Callers must request the exact type SingleStateRepository<Any, BuildProperties> with this
     * qualifier. Hilt then supplies the singleton ApplicationPropertiesRepository.
     */
    @Binds
    @com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository
    abstract fun bindApplicationPropertiesRepository(
        impl: ApplicationPropertiesRepository
    ): SingleStateRepository<Any, BuildProperties>
}
