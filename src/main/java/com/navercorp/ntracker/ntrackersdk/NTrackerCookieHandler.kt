package com.navercorp.ntracker.ntrackersdk

import java.net.URI

interface NTrackerCookieHandler {

    /**
     * NTracker SDK에서 사용하는 쿠키를 설정합니다.
     * 호스트 앱은 이 메서드를 구현하여 쿠키를 저장해야 합니다.
     *
     * @param cookieString 저장할 쿠키 문자열
     */
    fun setCookie2(cookieString: String)

    /**
     * NTracker SDK에서 사용하는 쿠키를 반환합니다.
     * 호스트 앱은 이 메서드를 구현하여 쿠키를 반환해야 합니다.
     *
     * @return 쿠키 문자열 또는 null
     */
    fun getCookie2(): String?

    companion object {
        // 2단 공식 TLD의 두 번째 레이블 (예: co.kr, com.au)
        private val KNOWN_SLD = setOf(
            "co", "com", "net", "org", "ac", "go", "ne", "or", "pe", "gov", "edu", "re", "hs", "mil"
        )

        /**
         * 쿠키 저장용 도메인을 산출한다.
         *
         * @param urlOrHost 전체 URL 또는 호스트형
         * @return 등록 도메인 또는 null(호스트 파싱 실패·등록 도메인 추출 불가)
         */
        fun getCookieDomain(urlOrHost: String): String? {
            // 해석 전략
            // 1) 입력이 URL처럼 생겼으면 java.net.URI로 호스트만 뽑는다.
            // 2) 스킴이 없어도 호스트형이라면 "https://{host}"로 임시 감싸 URI가 호스트를 읽게 한다.
            // 3) URL 형태인데 호스트가 없으면 null을 반환한다.
            val host = when {
                // Returns null when a URL-shaped input has no parseable host.
                urlOrHost.contains("://") -> runCatching { URI(urlOrHost).host }.getOrNull() ?: return null
                else -> {
                    // 스킴 없는 "a.b.c" 형태도 안전하게 호스트로 처리
                    val guessed = runCatching { URI("https://$urlOrHost").host }.getOrNull()
                    // When the input can't be parsed as a host, the raw input is used as-is.
                    guessed ?: urlOrHost
                }
            }

            // PSL 간략화: 점 단위로 분해해 등록 도메인(eTLD+1)을 근사 산출한다.
            // - 일반 TLD(com, net…): 마지막 2레이블
            // - 2단 공식 TLD(co.kr, com.au…): 마지막 3레이블
            val labels = host.split(".")
            // A single label such as "localhost" has no registrable domain.
            if (labels.size < 2) return null
            // An IPv4 address is used as is.
            if (labels.size == 4 && labels.all { it.isNotEmpty() && it.all(Char::isDigit) }) return host

            val tld = labels.last()
            val sld = labels[labels.size - 2].lowercase()

            // For example, "a.b.co.kr" gives "b.co.kr" and "x.example.com" gives "example.com".
            // "co.kr" alone has only two labels and is returned as is.
            val registrable = if (tld.length == 2 && sld in KNOWN_SLD && labels.size >= 3) {
                // 2단 공식 TLD(co.kr 등): 3레이블을 사용해 등록 도메인을 구성
                labels.takeLast(3).joinToString(".")
            } else {
                // 그 외: 마지막 2레이블(TLD+SLD)로 구성
                labels.takeLast(2).joinToString(".")
            }

            return registrable
        }
    }
}
