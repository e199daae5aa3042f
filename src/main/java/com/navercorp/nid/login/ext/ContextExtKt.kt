/*
 * Announces the start and finish of login and logout through LocalBroadcastManager. Each function
 * builds an Intent with a fixed action, pins it to the app's own package and sends it. The started
 * variants attach ids and the NNB cookie, read from NidLoginManager, NaverAccount and
 * NidCookieManager at the moment of the call. Each send is wrapped in runCatching, so any
 * exception is dropped and the caller never learns whether the broadcast went out.
 */
package com.navercorp.nid.login.ext

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.cookie.NidCookieManager

fun Context.sendLoginFinishedBroadcast() {
    runCatching {
        Intent("com.nhn.android.nid.login.finished").apply {
            setPackage(packageName)
        }.let {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(it)
        }
    }
}

fun Context.sendLoginStartedBroadcast(id: String?) {
    runCatching {
        Intent("com.nhn.android.nid.login.started").apply {
            // Extras are attached only when a session already exists. Otherwise this broadcast
            // carries no id, fid, try_id or cookie.
            if (NidLoginManager.isLoggedIn()) {
                putExtra("id", NidLoginManager.getEffectiveId())
                putExtra(
                    "fid", NaverAccount.getRidOfNaverEmail(
                        NidLoginManager.getNaverFullId(),
                    ),
                )
                // id and fid describe the current session. try_id comes from the id argument,
                // passed through getRidOfNaverEmail and then getEffectiveIdFromFullId.
                putExtra(
                    "try_id",
                    NaverAccount.getEffectiveIdFromFullId(
                        NaverAccount.getRidOfNaverEmail(id),
                    ),
                )
                putExtra(
                    "cookie",
                    NidCookieManager.getInstance()
                        .getNidCookie(LoginDefine.MANAGING_NNB),
                )
            }
            setPackage(packageName)
        }.let {
            LocalBroadcastManager.getInstance(this).sendBroadcast(it)
        }
    }
}

fun Context.sendLogoutFinishedBroadcast() {
    runCatching {
        Intent("com.nhn.android.nid.logout.finished").apply {
            setPackage(packageName)
        }.let {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(it)
        }
    }
}

fun Context.sendLogoutStartedBroadcast(id: String?) {
    runCatching {
        Intent("com.nhn.android.nid.logout.started").apply {
            // Both id and fid come from the same argument, each through a different NaverAccount
            // conversion.
            putExtra("id", NaverAccount.getEffectiveIdFromFullId(id))
            putExtra("fid", NaverAccount.getRidOfNaverEmail(id))
            putExtra(
                "cookie",
                NidCookieManager.getInstance()
                    .getNidCookie(LoginDefine.MANAGING_NNB),
            )
            setPackage(packageName)
        }.let {
            LocalBroadcastManager.getInstance(this).sendBroadcast(it)
        }
    }
}
