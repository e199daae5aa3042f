/*
 * Decides whether the signed-in user is a remote debug user. It parses a JSON list from Firebase
 * Remote Config and compares each naverId with the login id. The result is cached, computed at
 * construction and again on each ON_START, and can be overridden through isDebugUser.
 */
package com.naver.series.common.log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.naver.series.auth.SLoginManager
import com.naver.series.extension.debugUser
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteLogManager @Inject constructor(private val firebaseRemoteConfig: Lazy<FirebaseRemoteConfig>) : LifecycleObserver {
    private var debugUserEnabled = isCurrentUserInDebugList()

    var isDebugUser: Boolean
        get() = debugUserEnabled
        set(status) {
            debugUserEnabled = status
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun update() {
        debugUserEnabled = isCurrentUserInDebugList()
    }

    private fun isCurrentUserInDebugList(): Boolean {
        return firebaseRemoteConfig.get()
            .debugUser
            .let {
                // Parsed again with Gson on every check, and when Gson returns null the ?: below
                // yields false.
                Gson().fromJson<List<DebugUser>>(it, TypeToken.getParameterized(List::class.java, DebugUser::class.java).type)
            }
            ?.any { it.naverId == SLoginManager.getUserId() }
            ?: false
    }

}
