package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.device.secure.DeviceIdHashUtil
import timber.log.Timber

/**
 * 기기 등록해시 필드명 변경(registerDeviceId -> registerDeviceIdHash)에 대한 마이그레이션을 담당하는 Initializer
 *
 * 마이그레이션 완료 후 기존 필드는 삭제되어 재실행되지 않습니다.
 */
class DeviceRegistrationHashMigrationInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<LoggerInitializer>> {
        return listOf(LoggerInitializer::class.java)
    }

    override fun create(context: Context) {
        initializeSdk(context)
    }

    private fun initializeSdk(context: Context) {
        // 기기등록해시 필드명 변경(필드삭제후신규추가) 마이그레이션
        SeriesPreference.removeDeviceId()
        migrateDeviceIdHash(context)
    }

    /**
     * 기존 기기 등록 ID를 해시 형태로 마이그레이션
     * 기존 평문 기기 ID를 해시 형태로 변환
     */
    private fun migrateDeviceIdHash(context: Context) {
        val preference = SeriesPreference

        // 이미 registerDeviceIdHash가 존재하는 경우 스킵 (이미 마이그레이션 완료됨)
        val existingHash = preference.getRegisterDeviceIdHash()
        // A stored hash takes priority. The old ID is dropped without rehashing, so an old value
        // never overwrites the current hash.
        if (!existingHash.isNullOrEmpty()) {
            Timber.d("Device registration hash already exists, skipping migration")
            preference.clearOldRegisterDeviceId()
            return
        }

        val oldRegisterDeviceId = preference.getOldRegisterDeviceId()

        // 이전 값이 없거나 빈 문자열인 경우 스킵
        if (oldRegisterDeviceId.isNullOrEmpty()) {
            // With no hash and no old ID there is nothing to migrate, and nothing is written.
            return
        }

        // 마이그레이션 수행
        val hashedDeviceIdOrEmpty =
            DeviceIdHashUtil.hashDeviceIdForRegistration(oldRegisterDeviceId, context, "com.nhn.android.nbooks")
        // An empty result means hashing failed. The old ID is kept, so the next launch tries
        // again.
        if (hashedDeviceIdOrEmpty.isNotEmpty()) {
            preference.setRegisterDeviceIdHash(hashedDeviceIdOrEmpty)
            // The old ID is cleared only after the hash is saved. If the process stops in between,
            // the old ID is still there for a retry.
            preference.clearOldRegisterDeviceId()
            Timber.d("Migrated device registration ID to hash format with salt")
        } else {
            Timber.e("Failed to hash device ID during migration")
        }
    }
}
