/*
 * Empty interface that adds nothing beyond what MessageLiteOrBuilder already declares.
 */
package com.telribex.notice.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NotificationDataOrBuilder extends MessageLiteOrBuilder {
}
