/*
 * Declares a fragment-scoped Dagger subcomponent that injects ConcernSuggestionPopup. The
 * subcomponent is created through its nested AndroidInjector.Factory when injection for that popup
 * type is dispatched.
 */
package com.naver.series.end;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ContentsEndModule_ContributeFavoriteAlarmPopup.ConcernSuggestionPopupSubcomponent.class)
public abstract class ContentsEndModule_ContributeFavoriteAlarmPopup {
    private ContentsEndModule_ContributeFavoriteAlarmPopup() {}

    /**
     * Fragment scope ties any scoped bindings to this one popup's subcomponent instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface ConcernSuggestionPopupSubcomponent extends AndroidInjector<ConcernSuggestionPopup> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConcernSuggestionPopup> {}
    }

}
