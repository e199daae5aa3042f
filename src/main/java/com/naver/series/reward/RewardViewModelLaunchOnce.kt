/*
 * Runs an action and removes its action key from state afterwards, whether it succeeds or throws.
 */
package com.naver.series.reward

private suspend inline fun RewardViewModel.launchOnce(
    crossinline action: suspend () -> Unit,
    key: RewardUiState.ActionKey
) {
    try {
        action()
    } catch (e: Throwable) {
        removeActionKeyState(key)
        throw e
    }
    removeActionKeyState(key)
}
