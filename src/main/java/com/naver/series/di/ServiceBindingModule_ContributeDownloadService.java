/*
 * Ties DownloadService to a Dagger subcomponent that has no modules and no scope. Its Factory
 * takes the service instance and returns the injector that fills its fields.
 */
package com.naver.series.di;

import com.naver.series.download.DownloadService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 다운로드 서비스
 */
@dagger.Module(subcomponents = ServiceBindingModule_ContributeDownloadService.DownloadServiceSubcomponent.class)
public abstract class ServiceBindingModule_ContributeDownloadService {

    private ServiceBindingModule_ContributeDownloadService() {
    }

    @Subcomponent
    public interface DownloadServiceSubcomponent extends AndroidInjector<DownloadService> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DownloadService> {
        }
    }
}
