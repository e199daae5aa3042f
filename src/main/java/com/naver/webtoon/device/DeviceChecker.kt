package com.naver.webtoon.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

/**
 * 기기 정보(빌드 정보, 태그 정보, 서명 해시 등)를 조회하고 문자열로 제공하는 유틸리티 객체
 */
internal object DeviceChecker {

    /**
     * 빌드 태그에 포함되어 있으면 유효한 빌드로 판단하는 키워드 목록
     */
    private val releaseTags = arrayOf("release")

    /**
     * 기기의 전체 정보(빌드 태그 + 기기 states + SignatureHash)를 하나의 문자열로 반환한다
     *
     * @param context SignatureHash 조회에 사용할 [Context]
     * @param deviceId 기기 식별자
     * @return 빌드 태그 정보, 기기 states, SignatureHash를 줄바꿈으로 연결한 문자열
     */
    fun getDeviceInfo(
        context: Context,
        deviceId: String?,
    ): String = "device info load success!\n" +
        "${buildTagInfo()}\n" +
        "DeviceInfo :\n" +
        "${describeBuild()}\n" +
        "DeviceId : $deviceId\n" +
        "SignatureHash : ${getSignatureHash(context)}"

    /**
     * 빌드 태그가 유효한지 검사하고 결과 문자열을 반환한다
     *
     * 유효한 경우 "InvalidBuildTag : false"를, 변조된 경우
     * "InvalidBuildTag : true, Reason : [빌드 태그]"를 반환한다
     */
    private fun buildTagInfo(): String {
        // True here means Build.TAGS contains no releaseTags keyword, so the raw tags are reported
        // as the reason.
        return if (isReleaseBuild()) {
            "InvalidBuildTag : true, Reason : ${Build.TAGS}"
        } else {
            "InvalidBuildTag : false"
        }
    }

    /**
     * 기기의 states 관련 정보를 조회해 문자열로 반환한다
     *
     * @return Build 정보를 줄바꿈으로 연결한 문자열
     */
    private fun describeBuild(): String = "Build.PRODUCT: ${Build.PRODUCT}\n" +
        "Build.MANUFACTURER: ${Build.MANUFACTURER}\n" +
        "Build.BRAND: ${Build.BRAND}\n" +
        "Build.DEVICE: ${Build.DEVICE}\n" +
        "Build.MODEL: ${Build.MODEL}\n" +
        "Build.HARDWARE: ${Build.HARDWARE}\n" +
        "Build.FINGERPRINT: ${Build.FINGERPRINT}\n" +
        "Build.TAGS: ${Build.TAGS}\n" +
        "Build.SUPPORTED_ABIS: ${Build.SUPPORTED_ABIS.contentToString()}"

    /**
     * 설치된 앱의 서명 정보에서 첫 번째 서명을 SHA-1 해시로 변환해 반환한다
     *
     * @param context 패키지 정보 접근에 사용할 [Context]
     * @return 서명 SHA-1 해시(Base64 인코딩 문자열) 또는 조회 실패 시 "unknown"
     */
    private fun getSignatureHash(context: Context): String {
        // Any failure, such as the package lookup throwing, yields "unknown" instead of
        // propagating to getDeviceInfo.
        try {
            val signatures = mutableListOf<Signature>()
            val packageManager = context.packageManager
            // From API 28 signers are read from signingInfo; older releases use the deprecated
            // signatures field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo: PackageInfo = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES,
                )
                // A null signingInfo or signer array adds nothing and leaves the list empty.
                signatures.addAll(
                    packageInfo.signingInfo?.apkContentsSigners?.toList() ?: emptyList(),
                )
            } else {
                @Suppress("DEPRECATION")
                val packageInfo: PackageInfo =
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                signatures.addAll(packageInfo.signatures?.toList() ?: emptyList())
            }
            // Only the first signature is hashed because the loop returns on its first pass; an
            // empty list falls through to "unknown".
            for (signature in signatures) {
                // The JCA algorithm name "SHA" selects SHA-1.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT ends the encoded string with a newline.
                return Base64.encodeToString(md.digest(), Base64.DEFAULT)
            }
        } catch (_: Exception) {
            return "unknown"
        }
        return "unknown"
    }

    /**
     * [Build.TAGS]에 [releaseTags]의 키워드가 하나도 포함되어 있지 않은지 검사한다
     *
     * @return 키워드가 없으면(유효하지 않은 빌드 태그) true, 포함되어 있으면 false
     */
    private fun isReleaseBuild(): Boolean {
        // Build.TAGS is lowercased before matching, so every keyword in releaseTags must stay
        // lowercase to ever match.
        releaseTags.forEach { keyword ->
            if (Build.TAGS.lowercase().contains(keyword)) return false
        }
        return true
    }
}
