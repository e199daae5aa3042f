/*
 * Checks that ProvideNovelReadLocationUseCase takes the user ID from the login repository's state
 * and asks the read-location repository for a volume's place. The fake repository labels each
 * answer with the method that produced it and with the user, contents and volume it was asked for.
 * Each assertion therefore shows which method was called and with which arguments.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.repository.viewer.NovelReadLocationRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProvideNovelReadLocationUseCaseTest {
    /**
     * getLocalLastReadLocation returns Local and getLastReadLocation returns Speech, so the type
     * of the result shows which method was called.
     */
    private val repository = object : NovelReadLocationRepository {
        override suspend fun getLocalLastReadLocation(userId: String, contentsNo: Int, volumeNo: Int) =
            NovelViewerLastReadLocation.Local("device $userId $contentsNo/$volumeNo")

        override suspend fun getLastReadLocation(userId: String, contentsNo: Int, volumeNo: Int) =
            NovelViewerLastReadLocation.Speech("tts $userId $contentsNo/$volumeNo")
    }
    private val login = object : SingleStateRepository<LoginControl, LoginState> {
        // A flow with one LoginState whose user ID is "reader". That ID shows up in each result,
        // and the other fields are fixed and not varied here.
        override val state = flowOf(LoginState("reader", true, true, true, LoginProcessStatus.DONE, true))
        override suspend fun handle(input: LoginControl) = Unit
    }

    /** The viewer's set-up weighs the server's and the TTS place; the sync after background TTS asks the device's only. */
    @Test
    fun theSetUpGetsTheWeighedPlaceAndLocalOnlyTheDevicesPlace() = runBlocking {
        // Without localOnly, the use case returns the Speech place from getLastReadLocation. With
        // localOnly = true, it returns the Local place from getLocalLastReadLocation. Both are for
        // user reader, contents 1001 and volume 2.
        val useCase = ProvideNovelReadLocationUseCase(login, repository)
        assertEquals(NovelViewerLastReadLocation.Speech("tts reader 1001/2"),
            useCase(ProvideNovelReadLocationUseCase.Parameters(1001, 2)).dataOrNull())
        assertEquals(NovelViewerLastReadLocation.Local("device reader 1001/2"),
            useCase(ProvideNovelReadLocationUseCase.Parameters(1001, 2, localOnly = true)).dataOrNull())
    }
}
