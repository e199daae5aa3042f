/*
 * Creates RewardFortuneViewModel from three use-case providers and resolves them only when get()
 * is called.
 */
package com.naver.series.common.ui.viewer;

import com.naver.series.domain.viewer.usecase.GetRewardFortunePopupDataUseCase;
import com.naver.series.domain.viewer.usecase.GetRewardFortunePopupResultUseCase;
import com.naver.series.domain.viewer.usecase.SaveNotificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardFortuneViewModel_Factory implements Factory<RewardFortuneViewModel> {
    private Provider<GetRewardFortunePopupDataUseCase> grfpduc;
    private Provider<GetRewardFortunePopupResultUseCase> grfpruc;
    private Provider<SaveNotificationUseCase> snuc;

    /**
     * The providers are stored, not resolved, so building the factory creates none of the use
     * cases.
     */
    public RewardFortuneViewModel_Factory(Provider<GetRewardFortunePopupDataUseCase> grfpduc, Provider<GetRewardFortunePopupResultUseCase> grfpruc, Provider<SaveNotificationUseCase> snuc) {
        this.grfpduc = grfpduc;
        this.grfpruc = grfpruc;
        this.snuc = snuc;
    }

    /**
     * Builds the ViewModel from ready instances without any provider, passing popup data, popup
     * result and notification saving in the ViewModel constructor's order.
     */
    public static RewardFortuneViewModel newInstance(GetRewardFortunePopupDataUseCase grfpduc, GetRewardFortunePopupResultUseCase grfpruc, SaveNotificationUseCase snuc) {
        return new RewardFortuneViewModel(grfpduc, grfpruc, snuc);
    }

    @Override
    public RewardFortuneViewModel get() {
        // Each call fetches all three dependencies again and returns a new ViewModel; a provider
        // that throws stops the build.
        return newInstance(this.grfpduc.get(), this.grfpruc.get(), this.snuc.get());
    }
}
