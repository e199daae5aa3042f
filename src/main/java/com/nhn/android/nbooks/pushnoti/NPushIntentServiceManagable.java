/*
 * Receives push lifecycle callbacks: registration and unregistration with an id, incoming messages
 * with their intent and payload text, and errors, each tagged with an int push type.
 */
package com.nhn.android.nbooks.pushnoti;

import android.content.Context;
import android.content.Intent;

public interface NPushIntentServiceManagable {

    void onRegistered(Context context, String registrationId, int pushType);

    void onUnregistered(Context context, String registrationId, int pushType);

    void onMessage(Context context, Intent intent, String messagePayload, int pushType);

    void onError(Context context, String errorId, int pushType);
}
