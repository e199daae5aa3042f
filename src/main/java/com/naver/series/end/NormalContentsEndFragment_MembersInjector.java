/*
 * Fills five fields of a NormalContentsEndFragment: a login manager, a download manager, an item
 * click handler, an EndViewModelFactory and a SeriesPreference. One provider per field is stored
 * when the injector is built, through the constructor or create. injectMembers looks each provider
 * up once per call and hands the value to the matching static method. Each static method writes
 * one field and can be used by itself. The injector keeps no state besides the providers, so one
 * instance can serve many fragments.
 */
package com.naver.series.end;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.download.DownloadManager;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.login.SeriesLoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NormalContentsEndFragment_MembersInjector implements MembersInjector<NormalContentsEndFragment> {
    private final Provider<SeriesLoginManager> seriesLoginManagerProvider;

    private final Provider<DownloadManager> downloadManagerProvider;

    private final Provider<ItemClickHandler> itemClickHandlerProvider;

    private final Provider<EndViewModel.EndViewModelFactory> endViewModelFactoryProvider;

    private final Provider<SeriesPreference> seriesPreferenceProvider;

    /**
     * The argument order here must match create() and the five provider fields; because each
     * provider has a distinct type, two arguments passed in the wrong places fail to compile.
     */
    public NormalContentsEndFragment_MembersInjector(
            Provider<SeriesLoginManager> seriesLoginManagerProvider,
            Provider<DownloadManager> downloadManagerProvider,
            Provider<ItemClickHandler> itemClickHandlerProvider,
            Provider<EndViewModel.EndViewModelFactory> endViewModelFactoryProvider,
            Provider<SeriesPreference> seriesPreferenceProvider) {
        this.seriesLoginManagerProvider = seriesLoginManagerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.itemClickHandlerProvider = itemClickHandlerProvider;
        this.endViewModelFactoryProvider = endViewModelFactoryProvider;
        this.seriesPreferenceProvider = seriesPreferenceProvider;
    }

    public static MembersInjector<NormalContentsEndFragment> create(
            Provider<SeriesLoginManager> seriesLoginManagerProvider,
            Provider<DownloadManager> downloadManagerProvider,
            Provider<ItemClickHandler> itemClickHandlerProvider,
            Provider<EndViewModel.EndViewModelFactory> endViewModelFactoryProvider,
            Provider<SeriesPreference> seriesPreferenceProvider) {
        return new NormalContentsEndFragment_MembersInjector(seriesLoginManagerProvider, downloadManagerProvider, itemClickHandlerProvider, endViewModelFactoryProvider, seriesPreferenceProvider);
    }

    @Override
    public void injectMembers(NormalContentsEndFragment instance) {
        // The fields are filled in a fixed order: login manager, download manager, click handler,
        // end view model factory, then preference. Each provider is looked up once per call.
        injectSeriesLoginManager(instance, seriesLoginManagerProvider.get());
        injectDownloadManager(instance, downloadManagerProvider.get());
        injectItemClickHandler(instance, itemClickHandlerProvider.get());
        injectEndViewModelFactory(instance, endViewModelFactoryProvider.get());
        injectSeriesPreference(instance, seriesPreferenceProvider.get());
    }

    /**
     * Direct field write: NormalContentsEndFragment.seriesLoginManager must be reachable from this
     * package for this to compile.
     */
    @InjectedFieldSignature("com.naver.series.end.NormalContentsEndFragment.seriesLoginManager")
    public static void injectSeriesLoginManager(NormalContentsEndFragment instance,
                                                SeriesLoginManager seriesLoginManager) {
        instance.seriesLoginManager = seriesLoginManager;
    }

    @InjectedFieldSignature("com.naver.series.end.NormalContentsEndFragment.downloadManager")
    public static void injectDownloadManager(NormalContentsEndFragment instance,
                                             DownloadManager downloadManager) {
        instance.downloadManager = downloadManager;
    }

    @InjectedFieldSignature("com.naver.series.end.NormalContentsEndFragment.itemClickHandler")
    public static void injectItemClickHandler(NormalContentsEndFragment instance,
                                              ItemClickHandler itemClickHandler) {
        instance.itemClickHandler = itemClickHandler;
    }

    @InjectedFieldSignature("com.naver.series.end.NormalContentsEndFragment.endViewModelFactory")
    public static void injectEndViewModelFactory(NormalContentsEndFragment instance,
                                                 EndViewModel.EndViewModelFactory endViewModelFactory) {
        instance.endViewModelFactory = endViewModelFactory;
    }

    /**
     * Last in injectMembers, so if an earlier provider throws, this field is left unset; the
     * writes happen one by one, not all at once.
     */
    @InjectedFieldSignature("com.naver.series.end.NormalContentsEndFragment.seriesPreference")
    public static void injectSeriesPreference(NormalContentsEndFragment instance,
                                              SeriesPreference seriesPreference) {
        instance.seriesPreference = seriesPreference;
    }
}
