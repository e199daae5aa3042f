/*
 * Registers an injector for DownloadNotificationBroadCastReceiver. The subcomponent's Factory is
 * bound into a map keyed by the receiver class, so a map-driven injector can look it up by that
 * class and inject the receiver.
 */
package com.naver.series.di;

import com.naver.series.download.DownloadNotificationBroadCastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 다운로드 알림 Broadcast receiver
 */
@dagger.Module(subcomponents = BroadcastReceiverModule_ContributesDownloadNoti.DownloadNotificationBroadCastReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_ContributesDownloadNoti {

    private BroadcastReceiverModule_ContributesDownloadNoti() {
    }

    @Binds
    @IntoMap
    @ClassKey(DownloadNotificationBroadCastReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadNotificationBroadCastReceiverSubcomponent.Factory builder);

    /**
     * No scope annotation, so nothing it supplies is cached per receiver.
     */
    @Subcomponent
    public interface DownloadNotificationBroadCastReceiverSubcomponent extends AndroidInjector<DownloadNotificationBroadCastReceiver> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DownloadNotificationBroadCastReceiver> {
        }
    }
}
