package com.naver.series.core.exception

// 오프라인 상태를 의미하는 예외
class LimitOfflineException : Exception("Not supported offline")
