/*
 * One-shot UI commands that the my-page fragment turns into error-view and loading-indicator
 * changes.
 */
package co.vellezo.offerwall.ui.mypage

sealed interface AOMyPageEvent {
    data object HideNetworkErrorView : AOMyPageEvent
    data object ShowNetworkErrorView : AOMyPageEvent
    data object ShowProgress : AOMyPageEvent
    data object HideProgress : AOMyPageEvent
}
