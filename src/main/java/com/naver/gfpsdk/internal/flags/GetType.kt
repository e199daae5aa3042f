package com.naver.gfpsdk.internal.flags

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * GetType은 ggp sdk 내부 flag 값을 type에 따라 분류하여 가져오는 데 사용됩니다. <br></br>
 * 배타적으로 설계되지 않았습니다. 여러 GetType flag를 OR(|) 연산으로 조합하여 우선순위를 설정해 사용할 수 있습니다.<br></br>
 * GetType은 다음 순서대로 우선순위가 부여됩니다.
 * 1. AndroidManifest meta-data
 * 1. SharedPreferences(PutType에 의해서만 업데이트됨)
 * 1. 초기화 데이터
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    flag = true,
    value = [
        GetType.DEFAULT_VALUE_IF_NOT_DEBUGGABLE,
        GetType.FROM_METADATA,
        GetType.FROM_SHARED_PREFERENCES,
        GetType.FROM_INITIALIZATION_DATA,
    ],
)
/**
 * Bit flags combined with OR, e.g. FROM_METADATA or FROM_SHARED_PREFERENCES = 6. The lookup order
 * comes from Flag.value, not from the bit values.
 */
annotation class GetType {

    companion object {

        const val DEFAULT_VALUE_IF_NOT_DEBUGGABLE = 1 // 0001

        const val FROM_METADATA = 2 // 0010

        const val FROM_SHARED_PREFERENCES = 4 // 0100

        const val FROM_INITIALIZATION_DATA = 8 // 1000
    }
}
