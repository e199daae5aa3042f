package com.telribex.notice.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * 이미 읽은 noti의 정보.
 * </pre>
 */
public interface ShownNotiDataOrBuilder extends MessageLiteOrBuilder {
}
