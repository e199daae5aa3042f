package com.naver.series.download

import java.util.concurrent.CancellationException

/**
 * 다운로드 중 pause를 감지할 경우 발생하는 interrupt exception.
 */
class PauseInterruptException : CancellationException()
