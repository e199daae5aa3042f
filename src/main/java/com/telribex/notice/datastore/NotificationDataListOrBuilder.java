/*
 * Shared type for NotificationDataList and its Builder; it declares no methods of its own.
 */
package com.telribex.notice.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NotificationDataListOrBuilder extends MessageLiteOrBuilder {
}
