/*
 * Caches whether the signed-in user appears in a debug-user list that remote config supplies as
 * JSON. The flag is computed once when the singleton is built, and it is computed again on each
 * ON_START event once this object is registered as a lifecycle observer. Callers read the cached
 * value through getDebugUserEnabled, so they never trigger a new parse.
 */
package com.naver.series.core.log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.naver.series.extension.getDebugUsersJson
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import session.UserSession

@Singleton
class RemoteLogManager @Inject constructor(
    private val firebaseRemoteConfig: Provider<FirebaseRemoteConfig>
) : LifecycleObserver {

    private var debugUserEnabled = checkDebugUser()
    val getDebugUserEnabled: Boolean get() = debugUserEnabled

    // True when the signed-in user is listed among the debug users in remote config
    private fun checkDebugUser(): Boolean {
        val debugUserListString = firebaseRemoteConfig.get().getDebugUsersJson()
        // Builds the runtime type List<DebugUser> so Gson can parse a generic list despite type
        // erasure.
        val debugUserListType = TypeToken.getParameterized(List::class.java, DebugUser::class.java).type
        val debugUserList = Gson().fromJson<List<DebugUser>>(debugUserListString, debugUserListType)

        // A null parse result, as Gson returns for empty or JSON-null input, counts as not a debug
        // user.
        return debugUserList?.any { it.naverId == UserSession.current.userId } ?: false
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun update() {
        debugUserEnabled = checkDebugUser()
    }

}
