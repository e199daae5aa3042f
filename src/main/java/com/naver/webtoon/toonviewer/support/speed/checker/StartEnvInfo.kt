package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

/**
 * 컨텐트를 보여주기 시작할 때의 환경 정보
 *
 */
internal class StartEnvInfo {
    /**
     * Same shape as TerminationEnvInfo, so start and end network states line up.
     */
    @SerializedName("networkInfo")
    private var networkInfo: NetworkInfo? = null
}
