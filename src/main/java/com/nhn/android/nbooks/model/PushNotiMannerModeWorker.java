/*
 * Push notification worker that only swaps in a PushNotiMannerModeParser and inherits result
 * handling from PushNotificationWorker.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.PushNotiMannerModeParser;

public class PushNotiMannerModeWorker extends PushNotificationWorker {
    
    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new PushNotiMannerModeParser();
    }
}
