/*
 * Common read interface for Target and its Builder; declares nothing beyond MessageLiteOrBuilder.
 */
package com.telribex.notice.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TargetOrBuilder extends MessageLiteOrBuilder {
}
