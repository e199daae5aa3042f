/*
 * Shared type for ShownNotiMapData and its Builder; it declares no methods of its own.
 */
package com.telribex.notice.datastore;

public interface ShownNotiMapDataOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
