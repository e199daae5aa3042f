package com.telribex.notice.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class ShownNotiMapData extends
        GeneratedMessageLite<ShownNotiMapData, ShownNotiMapData.Builder> implements
        ShownNotiMapDataOrBuilder {

    public static final int ID_TO_INFO_FIELD_NUMBER = 1;

    private static final class IdToInfoDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<Long, ShownNotiData> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<Long, ShownNotiData>newDefaultInstance(
                                WireFormat.FieldType.INT64,
                                0L,
                                WireFormat.FieldType.MESSAGE,
                                ShownNotiData.getDefaultInstance());
    }

    private com.google.protobuf.MapFieldLite<
            Long, ShownNotiData> idToInfo_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<Long, ShownNotiData> internalGetIdToInfo() {
        return idToInfo_;
    }

    private com.google.protobuf.MapFieldLite<Long, ShownNotiData> internalGetMutableIdToInfo() {
        if (!idToInfo_.isMutable()) {
            idToInfo_ = idToInfo_.mutableCopy();
        }
        return idToInfo_;
    }

    public Map<Long, ShownNotiData> getIdToInfoMap() {
        return Collections.unmodifiableMap(
                internalGetIdToInfo());
    }

    private Map<Long, ShownNotiData> getMutableIdToInfoMap() {
        return internalGetMutableIdToInfo();
    }

    public static ShownNotiMapData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownNotiMapData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownNotiMapData parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownNotiMapData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownNotiMapData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownNotiMapData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownNotiMapData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownNotiMapData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShownNotiMapData parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownNotiMapData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ShownNotiMapData, Builder> implements
            ShownNotiMapDataOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearIdToInfo() {
            copyOnWrite();
            instance.getMutableIdToInfoMap().clear();
            return this;
        }


        public Builder putIdToInfo(
                long key,
                ShownNotiData value) {
            value.getClass();
            copyOnWrite();
            instance.getMutableIdToInfoMap().put(key, value);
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
                return new ShownNotiMapData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "idToInfo_",
                        IdToInfoDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ShownNotiMapData> parser = PARSER;
                if (parser == null) {
                    synchronized (ShownNotiMapData.class) {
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


    private static final ShownNotiMapData DEFAULT_INSTANCE;

    static {
        ShownNotiMapData defaultInstance = new ShownNotiMapData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ShownNotiMapData.class, defaultInstance);
    }

    public static ShownNotiMapData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ShownNotiMapData> PARSER;

}
