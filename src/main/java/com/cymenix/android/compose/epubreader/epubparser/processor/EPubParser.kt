package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile

/*
 * EPub 파싱을 시작하기 위한 인터페이스를 제공하는 파일입니다.
 * 빌더로 콜백을 설정해 파서를 만든 뒤 전달받은 파일을 파싱합니다.
 *
 * 전자책 파일 파싱 절차
 * 1) 빌더 설정 - 전달받은 람다로 빌더에 콜백을 설정합니다.
 * 2) 파서 인스턴스 생성 - 빌더의 설정을 기반으로 실제 파싱을 수행할 객체를 생성합니다.
 * 3) 콘텐츠 해석 - 생성된 파서로 전달받은 파일을 파싱합니다.
 */
internal interface EPubParser {

    companion object {
        fun parseWith(
            contentFile: WebtoonEPubContentsFile,
            lambda: EPubParserBuilder.() -> Unit,
        ) {
            val builder = EPubParserBuilder()
            // build() reads the callbacks once, after the lambda runs, so callbacks must be set
            // inside the lambda.
            lambda.invoke(builder)
            builder.build().parse(contentFile)
        }
    }

    fun parse(contentFile: WebtoonEPubContentsFile)
}
