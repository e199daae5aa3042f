package com.telribex.notice.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NotificationDataList extends
        GeneratedMessageLite<NotificationDataList, NotificationDataList.Builder> implements
        NotificationDataListOrBuilder {

    private NotificationDataList() {
        notifications_ = emptyProtobufList();
    }

    public static final int NOTIFICATIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<NotificationData> notifications_;

    public List<NotificationData> getNotificationsList() {
        return notifications_;
    }

    private void addAllNotifications(Iterable<? extends NotificationData> values) {
        ensureNotificationsIsMutable();
        AbstractMessageLite.addAll(values, notifications_);
    }

    private void clearNotifications() {
        notifications_ = emptyProtobufList();
    }

    private void ensureNotificationsIsMutable() {
        Internal.ProtobufList<NotificationData> tmp = notifications_;
        if (!tmp.isModifiable()) {
            notifications_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static NotificationDataList parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDataList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDataList parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDataList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDataList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationDataList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationDataList parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDataList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationDataList parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationDataList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NotificationDataList, Builder> implements
            NotificationDataListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder addAllNotifications(
                Iterable<? extends NotificationData> values) {
            copyOnWrite();
            instance.addAllNotifications(values);
            return this;
        }

        public Builder clearNotifications() {
            copyOnWrite();
            instance.clearNotifications();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NotificationDataList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "notifications_",
                        NotificationData.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<NotificationDataList> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationDataList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final NotificationDataList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NotificationDataList();
        GeneratedMessageLite.registerDefaultInstance(
                NotificationDataList.class, DEFAULT_INSTANCE);
    }

    public static NotificationDataList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NotificationDataList> PARSER;

}
