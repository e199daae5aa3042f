/*
 * Fixed user-facing messages for the video detail screen, each constant holding its text in
 * message.
 */
package co.vellezo.offerwall.ui.videodetail

enum class AODetailErrorMessage(val message: String) {
    ALREADY_DONE("이미 참여한 이벤트입니다."),
    ALREADY_INSTALLED("앱이 이미 설치되어 있습니다."),
    NOT_FOUND_PLAYSTORE("최신버전의 google play가 설치되어 있어야 쿠키오븐 참여가 가능합니다."),
    EXCEED_TIME_CAP("준비된 쿠키가 소진되었습니다.\n쿠키 준비가 완료되면\n다시 참여하실 수 있습니다.")
}
