package com.naver.series.core.exception

/**
 * Nelo 에러 코드를 User Exception 에 부여할 수 있도록 형식을 정의한 interface
 */
interface NeloErrorCode {
    /**
     * Nelo2LogTree sends this code with the log; other throwables send an empty code.
     */
    val errorCode: String
}
