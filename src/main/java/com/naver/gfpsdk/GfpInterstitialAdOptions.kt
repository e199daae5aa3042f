package com.naver.gfpsdk

/**
 * 전면 광고 설정 정보를 제공합니다.
 */
class GfpInterstitialAdOptions internal constructor() {

    class Builder
}
