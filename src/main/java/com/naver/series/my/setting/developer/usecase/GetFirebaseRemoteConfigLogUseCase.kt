/*
 * Callable wrapper that returns the remote config log text from FirebaseRemoteConfigRepository
 * unchanged, so callers invoke it like a function.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.common.config.FirebaseRemoteConfigRepository

import javax.inject.Inject

class GetFirebaseRemoteConfigLogUseCase @Inject constructor(private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository) {
    operator fun invoke(): String {
        return firebaseRemoteConfigRepository.getRemoteConfigLog()
    }
}
