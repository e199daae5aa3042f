/*
 * Tracks account changes across a login by reacting to four local broadcast actions. A login start
 * saves the id and cookie from the intent extras into static fields that every instance shares. A
 * login finish compares the saved id with the library's current effective id to tell a new
 * registration, an account switch and the same account apart. A logout start reads the departing
 * id and cookie, and a logout finish takes no action.
 */
package com.naver.login.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.navercorp.nid.login.NLoginManager;

public class NidBroadcastReceiver extends BroadcastReceiver {

    private static final String logTag = NidBroadcastReceiver.class.getSimpleName();
    /**
     * These fields are static, so a value saved by one receiver instance is seen by any other;
     * both start empty.
     */
    private static String savedId = "";
    private static String savedCookie = "";

    public NidBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder sb = new StringBuilder();
        sb.append("onReceive() : intent.getAction() :").append(intent.getAction());

        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        // An intent with no action is ignored.
        if (action == null)
            return;

        if (action.equals("com.nhn.android.nid.login.started")) {
            if (extras != null) {
                // Bundle.getString returns null for a missing key, so the saved values may be null
                // as well as empty.
                savedId = extras.getString("id");
                savedCookie = extras.getString("cookie");
            } else {
                savedId = "";
                savedCookie = "";
            }
        } else if (action.equals("com.nhn.android.nid.login.finished")) {
            // A null or empty saved id means no account was saved when login started; a message is
            // composed only if the library now reports a login.
            if (TextUtils.isEmpty(savedId)) {
                if (NLoginManager.isLoggedIn()) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("[LOGIN] register new account info, id:").append(NLoginManager.getEffectiveId());
                }
            } else {
                String newId = NLoginManager.getEffectiveId();
                // For example, saved id a with effective id b takes the account-changed branch,
                // composing messages for dropping a and registering b; equal ids take the
                // same-account branch.
                if (savedId.equals(newId) == false) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("[LOGIN] account changed, old -> new id:").append(savedId).append("->")
                            .append(newId);

                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("[LOGIN] unregister account info, id:").append(savedId);

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("[LOGIN] register new account info, id:").append(newId);
                } else {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("[LOGIN] same account, id:").append(savedId);
                }
            }
        } else if (action.equals("com.nhn.android.nid.logout.started")) {
            if (extras != null) {
                String currentId = extras.getString("id");
                String currentCookie = extras.getString("cookie");
                StringBuilder sb1 = new StringBuilder();
                sb1.append("[LOGIN] unregister account info, id:").append(currentId).append(", cookie:")
                        .append(currentCookie);
            }
        } else if (action.equals("com.nhn.android.nid.logout.finished")) {
        }
    }
}
