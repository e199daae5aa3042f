/*
 * Checks the result that invoking a CoroutineUseCase returns. Parse is a minimal use case with
 * three outcomes: it throws IOException for "io", returns null for text that isn't a number, and
 * returns the parsed Int otherwise. This lets each part of the result API be reached.
 */
package com.naver.series.core.architecture.usecase

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class CoroutineUseCaseResultTest {
    private class Parse : CoroutineUseCase<String, Int?>() {
        override suspend fun execute(parameters: String): Int? =
            if (parameters == "io") throw IOException("offline") else parameters.toIntOrNull()
    }

    @Test
    fun successCarriesDataAndErrorCarriesTheThrownException() = runBlocking {
        val ok = Parse()("42")
        assertTrue(ok.isSuccess)
        assertEquals(42, ok.requireData())
        assertNull(ok.errorOrNull())

        // Invoking the use case catches the IOException and wraps it, so failed holds a result
        // rather than the call throwing.
        val failed = Parse()("io")
        assertFalse(failed.isSuccess())
        assertNull(failed.dataOrNull)
        val error = failed.exceptionOrNull()
        assertTrue(error is IOException)
        // requireData rethrows the very exception the use case caught.
        val thrown = runCatching { failed.requireData() }.exceptionOrNull()
        assertSame(error, thrown)
    }

    @Test
    fun successWithNullDataIsSuccessButNotSucceeded() = runBlocking {
        // Here execute returns null without throwing. isSuccess is true, but succeeded() is false,
        // so succeeded also depends on the data not being null.
        val result = Parse()("not a number")
        assertTrue(result.isSuccess)
        assertFalse(result.succeeded())
        assertNull(result.requireData())
        // Loading holds neither data nor an error, and reading requireData from it throws
        // IllegalStateException.
        val loading: DataResult<Int> = DataResult.Loading
        assertTrue(runCatching { loading.requireData }.exceptionOrNull() is IllegalStateException)
    }
}
