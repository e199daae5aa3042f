package com.telribex.notice.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ShownNotiData extends
        GeneratedMessageLite<ShownNotiData, ShownNotiData.Builder> implements
        ShownNotiDataOrBuilder {
    /**
     * Use ShownNotiData.newBuilder() to construct.
     */
    private ShownNotiData() {
    }


    public static final int READTIMESTAMP_FIELD_NUMBER = 1;
    private long readTimestamp_;

    public long getReadTimestamp() {
        return this.readTimestamp_;
    }

    private void setReadTimestamp(long value) {

        this.readTimestamp_ = value;
    }

    public static final int DONTSHOWAGAIN_FIELD_NUMBER = 2;
    private boolean dontShowAgain_;

    public boolean getDontShowAgain() {
        return this.dontShowAgain_;
    }

    private void setDontShowAgain(boolean value) {

        this.dontShowAgain_ = value;
    }

    public static final int CLOSE_FIELD_NUMBER = 3;
    private long close_;

    public long getClose() {
        return this.close_;
    }

    private void setClose(long value) {

        this.close_ = value;
    }

    public static ShownNotiData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownNotiData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownNotiData parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownNotiData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownNotiData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownNotiData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownNotiData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownNotiData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShownNotiData parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownNotiData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ShownNotiData, Builder> implements
            ShownNotiDataOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setReadTimestamp(long value) {
            copyOnWrite();
            instance.setReadTimestamp(value);
            return this;
        }

        public Builder setDontShowAgain(boolean value) {
            copyOnWrite();
            instance.setDontShowAgain(value);
            return this;
        }

        public Builder setClose(long value) {
            copyOnWrite();
            instance.setClose(value);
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
                return new ShownNotiData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "readTimestamp_",
                        "dontShowAgain_",
                        "close_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002" +
                                "\u0002\u0007\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ShownNotiData> parser = PARSER;
                if (parser == null) {
                    synchronized (ShownNotiData.class) {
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


    private static final ShownNotiData DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ShownNotiData();
        GeneratedMessageLite.registerDefaultInstance(
                ShownNotiData.class, DEFAULT_INSTANCE);
    }

    public static ShownNotiData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ShownNotiData> PARSER;

}
