package com.naver.series.common.ui.viewer;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.data.viewer.repository.ViewerInfoRepositoryImpl;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.comment.GetCommentCountUseCase;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase;
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase;
import com.naver.series.domain.contents.home.ParticipateDailyFreeUseCase;
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase;
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase;
import com.naver.series.domain.recentread.SyncRecentReadListUseCase;
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase;
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase;
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;
import com.naver.series.domain.viewer.CheckLicenseValidationUseCase;
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase;
import com.naver.series.domain.viewer.usecase.CheckAgeRestrictionUseCase;
import com.naver.series.domain.viewer.usecase.CheckContentsPassMissionPushReceivedUseCase;
import com.naver.series.domain.viewer.usecase.GetComicViewerTypeUseCase;
import com.naver.series.domain.viewer.usecase.GetDownloadVolumeUseCase;
import com.naver.series.domain.viewer.usecase.HasContentsRightsUseCase;
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase;
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase;
import com.naver.series.domain.viewer.usecase.comic.GetComicReadingStartPositionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerViewModel_Factory implements Factory<ViewerViewModel> {
    private Provider<CheckAgeRestrictionUseCase> checkAgeRestrictionUseCase;
    private Provider<CheckContentsPassMissionPushReceivedUseCase> checkContentsPassMissionPushReceivedUseCase;
    private Provider<CheckLicenseValidationUseCase> checkLicenseValidationUseCase;
    private Provider<GetComicReadingStartPositionUseCase> getComicReadingStartPositionUseCase;
    private Provider<GetComicViewerTypeUseCase> getComicViewerTypeUseCase;
    private Provider<GetCommentCountUseCase> getCommentCountUseCase;
    private Provider<GetDownloadVolumeUseCase> getDownloadVolumeUseCase;
    private Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCase;
    private Provider<GetRewardMissionViewerCloseUseCase> getRewardMissionViewerCloseUseCase;
    private Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCase;
    private Provider<HasContentsRightsUseCase> hasContentsRightsUseCase;
    private Provider<IsDailyFreeDialogVisibleUseCase> isDailyFreeDialogVisibleUseCase;
    private Provider<IsViewerStatusBarVisibleUseCase> isViewerStatusBarVisibleUseCase;
    private Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCase;
    private Provider<ListenLoginStateUseCase> listenLoginStateUseCase;
    private Provider<NetworkStateChecker> networkStateChecker;
    private Provider<ParticipateContentsPassMissionUseCase> participateContentsPassMissionUseCase;
    private Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCase;
    private Provider<PrepareDrmFileReplacementIfRecoverableUseCase> prepareDrmFileReplacementIfRecoverableUseCase;
    private Provider<SaveReadRecordUseCase> saveReadRecordUseCase;
    /**
     * SavedStateHandle is bound per view model in the view model component, so each
     * ViewerViewModel gets the handle for its own owner.
     */
    private Provider<SavedStateHandle> savedStateHandle;
    private Provider<ServiceClock> serviceClock;
    private Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCase;
    private Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCase;
    private Provider<SetRewardMissionViewerCloseSuppressedUseCase> setRewardMissionViewerCloseSuppressedUseCase;
    private Provider<SyncRecentReadListUseCase> syncRecentReadListUseCase;
    private Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCase;
    private Provider<UpdatePushSettingUseCase> updatePushSettingUseCase;
    /**
     * Injected as the concrete ViewerInfoRepositoryImpl rather than through an interface, so
     * binding a different implementation requires changing this type.
     */
    private Provider<ViewerInfoRepositoryImpl> viewerInfoRepository;

    @Override
    public ViewerViewModel get() {
        return newInstance(this.listenLoginStateUseCase.get(), this.checkContentsPassMissionPushReceivedUseCase.get(), this.checkLicenseValidationUseCase.get(), this.getComicViewerTypeUseCase.get(), this.getCommentCountUseCase.get(), this.getSafetyMeasureUrlUseCase.get(), this.getDownloadVolumeUseCase.get(), this.getRewardMissionViewerCloseUseCase.get(), this.setRewardMissionViewerCloseSuppressedUseCase.get(), this.listenExistPendingReadRecordUseCase.get(), this.participateContentsPassMissionUseCase.get(), this.getPushSettingsPreferenceUseCase.get(), this.getComicReadingStartPositionUseCase.get(), this.hasContentsRightsUseCase.get(), this.isDailyFreeDialogVisibleUseCase.get(), this.networkStateChecker.get(), this.participateDailyFreeUseCase.get(), this.prepareDrmFileReplacementIfRecoverableUseCase.get(), this.saveReadRecordUseCase.get(), this.savedStateHandle.get(), this.serviceClock.get(), this.setDailyFreeDialogVisibilityUseCase.get(), this.setResponsiveI2IDataUseCase.get(), this.syncRecentReadListUseCase.get(), this.updateMobileDataAlertSettingUseCase.get(), this.updatePushSettingUseCase.get(), this.viewerInfoRepository.get(), this.isViewerStatusBarVisibleUseCase.get(), this.checkAgeRestrictionUseCase.get());
    }

    /**
     * Static entry that takes ready-made instances. The parameter order must mirror the
     * ViewerViewModel constructor; adding a dependency means updating this signature, the field
     * list and get().
     */
    public static ViewerViewModel newInstance(ListenLoginStateUseCase listenLoginStateUseCase, CheckContentsPassMissionPushReceivedUseCase checkContentsPassMissionPushReceivedUseCase, CheckLicenseValidationUseCase checkLicenseValidationUseCase, GetComicViewerTypeUseCase getComicViewerTypeUseCase, GetCommentCountUseCase getCommentCountUseCase, GetSafetyMeasureUrlUseCase getSafetyMeasureUrlUseCase, GetDownloadVolumeUseCase getDownloadVolumeUseCase, GetRewardMissionViewerCloseUseCase getRewardMissionViewerCloseUseCase, SetRewardMissionViewerCloseSuppressedUseCase setRewardMissionViewerCloseSuppressedUseCase, ListenExistPendingReadRecordUseCase listenExistPendingReadRecordUseCase, ParticipateContentsPassMissionUseCase participateContentsPassMissionUseCase, GetPushSettingsPreferenceUseCase getPushSettingsPreferenceUseCase, GetComicReadingStartPositionUseCase getComicReadingStartPositionUseCase, HasContentsRightsUseCase hasContentsRightsUseCase, IsDailyFreeDialogVisibleUseCase isDailyFreeDialogVisibleUseCase, NetworkStateChecker networkStateChecker, ParticipateDailyFreeUseCase participateDailyFreeUseCase, PrepareDrmFileReplacementIfRecoverableUseCase prepareDrmFileReplacementIfRecoverableUseCase, SaveReadRecordUseCase saveReadRecordUseCase, SavedStateHandle savedStateHandle, ServiceClock serviceClock, SetDailyFreeDialogVisibilityUseCase setDailyFreeDialogVisibilityUseCase, SetResponsiveI2IDataUseCase setResponsiveI2IDataUseCase, SyncRecentReadListUseCase syncRecentReadListUseCase, UpdateMobileDataAlertSettingUseCase updateMobileDataAlertSettingUseCase, UpdatePushSettingUseCase updatePushSettingUseCase, ViewerInfoRepositoryImpl viewerInfoRepository, IsViewerStatusBarVisibleUseCase isViewerStatusBarVisibleUseCase, CheckAgeRestrictionUseCase checkAgeRestrictionUseCase) {
        return new ViewerViewModel(listenLoginStateUseCase, checkContentsPassMissionPushReceivedUseCase, checkLicenseValidationUseCase, getComicViewerTypeUseCase, getCommentCountUseCase, getSafetyMeasureUrlUseCase, getDownloadVolumeUseCase, getRewardMissionViewerCloseUseCase, setRewardMissionViewerCloseSuppressedUseCase, listenExistPendingReadRecordUseCase, participateContentsPassMissionUseCase, getPushSettingsPreferenceUseCase, getComicReadingStartPositionUseCase, hasContentsRightsUseCase, isDailyFreeDialogVisibleUseCase, networkStateChecker, participateDailyFreeUseCase, prepareDrmFileReplacementIfRecoverableUseCase, saveReadRecordUseCase, savedStateHandle, serviceClock, setDailyFreeDialogVisibilityUseCase, setResponsiveI2IDataUseCase, syncRecentReadListUseCase, updateMobileDataAlertSettingUseCase, updatePushSettingUseCase, viewerInfoRepository, isViewerStatusBarVisibleUseCase, checkAgeRestrictionUseCase);
    }
}
