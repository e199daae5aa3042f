package com.naver.series.auth

import android.app.Activity
import timber.log.Timber

/**
 * 로그인 정책 적용 Helper
 */
object LoginPolicyHelper {
    // 로그인 SDK 패키지의 activity는 로그인 요구 대상에서 제외
    private val loginSdkPackages = listOf(
        "com.navercorp.nid",
        "androidx.credentials.playservices",
        "com.google.android.gms"
    )

    // activity의 로그인 요구 정책 WARNING 레벨의 로그 발생
    private val loginRequiredPackages = listOf(
        "com.naver.series",
        "old.com.nhn.android.nbooks",
        "com.nhn.android.nbooks"
    )

    private fun isLoginSdkActivity(activity: Activity): Boolean {
        val fullClassName = activity.javaClass.name
        // Plain prefix match on the full class name, so every subpackage of a listed package is
        // also exempt.
        return loginSdkPackages.firstOrNull { fullClassName.startsWith(it) } != null
    }

    private fun hasAllowAnonymous(activity: Activity): Boolean {
        // The annotation is not @Inherited, so a subclass of an annotated activity is not exempt
        // unless it is annotated itself.
        return activity.javaClass.getAnnotation(AllowAnonymous::class.java) != null
    }

    // 로그인 요구 예외 대상 여부
    private fun isLoginExempt(activity: Activity): Boolean {
        return isLoginSdkActivity(activity) || hasAllowAnonymous(activity)
    }

    // Warning 레벨로그 설정해야 하는 requireLoginPackage
    private fun isLoginRequiredPackage(activity: Activity): Boolean {
        val fullClassName = activity.javaClass.name
        return loginRequiredPackages.firstOrNull { fullClassName.startsWith(it) } != null
    }

    private val activityLoginCache = LinkedHashMap<String, Boolean>()

    fun Activity.requiresLogin(): Boolean {
        // 캐시를 key:액티비티 class name, value: 로그인 요구 여부(반대)
        val className = javaClass.name
        val isRequiredCache = activityLoginCache[className]
        // The cache holds the exempt flag, so it is negated to give the login requirement.
        if (isRequiredCache != null) return !isRequiredCache
        val exempt = isLoginExempt(this)
        if (!exempt && isLoginRequiredPackage(this)) {
            Timber.tag("REQUIREACTIVITY")
                .w("loginRequireActivity = $className")
        }
        // Later calls for this class return from the cache, so the warning is logged at most once
        // per class name.
        activityLoginCache[className] = exempt
        // 로그인이 예외처리 대상이면 false, 아니면 정책 적용 대상(true)
        return !exempt
    }
}
