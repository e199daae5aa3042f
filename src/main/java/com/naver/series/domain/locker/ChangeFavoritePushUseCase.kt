/*
 * Switches the favorite push setting for one content number by forwarding the number and the flag
 * to FavoriteContentsRepository in a suspending use case.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.locker.FavoriteContentsRepository
import javax.inject.Inject

class ChangeFavoritePushUseCase @Inject constructor(
    private val repository: FavoriteContentsRepository
) : CoroutineUseCase<ChangeFavoritePushUseCase.Parameters, String>() {

    /**
     * Goes through changeFavoritePush with the new push flag; the result is the repository's
     * String.
     */
    override suspend fun execute(parameters: Parameters) =
        repository.changeFavoritePush(
            parameters.contentsNo,
            parameters.enableFavoritePush
        )

    /**
     * Both values reach the repository unchanged; contentsNo is not checked here.
     */
    data class Parameters(val contentsNo: Int, val enableFavoritePush: Boolean)
}
