package com.telribex.notice.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NotificationData extends GeneratedMessageLite<NotificationData, NotificationData.Builder> implements NotificationDataOrBuilder {
    public static final int BODY_FIELD_NUMBER = 5;
    public static final int BROWSERLINK_FIELD_NUMBER = 14;
    public static final int CLOSE_FIELD_NUMBER = 8;
    public static final int CONTENTURL_FIELD_NUMBER = 6;
    public static final int FORMAT_FIELD_NUMBER = 12;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INTERVAL_FIELD_NUMBER = 15;
    public static final int LINKURL_FIELD_NUMBER = 13;
    public static final int OPEN_FIELD_NUMBER = 7;
    private static volatile Parser<NotificationData> PARSER = null;
    public static final int REVISION_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int TARGETS_FIELD_NUMBER = 9;
    public static final int TIMING_FIELD_NUMBER = 11;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 10;
    private static final NotificationData DEFAULT_INSTANCE;
    private long close_;
    private int format_;
    private long id_;
    private int interval_;
    private long open_;
    private long revision_;
    private int status_;
    private int timing_;
    private int type_;
    private String title_ = "";
    private String body_ = "";
    private String contentUrl_ = "";
    private Internal.ProtobufList<Target> targets_ = GeneratedMessageLite.emptyProtobufList();
    private String linkUrl_ = "";
    private String browserLink_ = "";

    public enum Type implements Internal.EnumLite {
        UNDEFINED_TYPE(0),
        SYSTEM(1),
        UPDATE(2),
        FORCE_UPDATE(3),
        MAINTENANCE(4),
        LINK(5),
        PAGE(6),
        UNRECOGNIZED(-1);

        public static final int FORCE_UPDATE_VALUE = 3;
        public static final int LINK_VALUE = 5;
        public static final int MAINTENANCE_VALUE = 4;
        public static final int PAGE_VALUE = 6;
        public static final int SYSTEM_VALUE = 1;
        public static final int UNDEFINED_TYPE_VALUE = 0;
        public static final int UPDATE_VALUE = 2;
        private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
            @Override
            public Type findValueByNumber(int number) {
                return Type.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            if (value == 0) {
                return UNDEFINED_TYPE;
            }
            if (value == 1) {
                return SYSTEM;
            }
            if (value == 2) {
                return UPDATE;
            }
            if (value == 3) {
                return FORCE_UPDATE;
            }
            if (value == 4) {
                return MAINTENANCE;
            }
            if (value == 5) {
                return LINK;
            }
            if (value != 6) {
                return null;
            }
            return PAGE;
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        Type(int value) {
            this.value = value;
        }
    }

    public enum Timing implements Internal.EnumLite {
        UNDEFINED_TIMING(0),
        IMMEDIATE(1),
        NEXT_STARTUP(2),
        REPEAT(3),
        UNRECOGNIZED(-1);

        public static final int IMMEDIATE_VALUE = 1;
        public static final int NEXT_STARTUP_VALUE = 2;
        public static final int REPEAT_VALUE = 3;
        public static final int UNDEFINED_TIMING_VALUE = 0;
        private static final Internal.EnumLiteMap<Timing> internalValueMap = new Internal.EnumLiteMap<Timing>() {
            @Override
            public Timing findValueByNumber(int number) {
                return Timing.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Timing valueOf(int value) {
            return forNumber(value);
        }

        public static Timing forNumber(int value) {
            if (value == 0) {
                return UNDEFINED_TIMING;
            }
            if (value == 1) {
                return IMMEDIATE;
            }
            if (value == 2) {
                return NEXT_STARTUP;
            }
            if (value != 3) {
                return null;
            }
            return REPEAT;
        }

        public static Internal.EnumLiteMap<Timing> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TimingVerifier.INSTANCE;
        }

        private static final class TimingVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TimingVerifier();

            private TimingVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Timing.forNumber(number) != null;
            }
        }

        Timing(int value) {
            this.value = value;
        }
    }

    public enum Status implements Internal.EnumLite {
        UNDEFINED_STATUS(0),
        OPENED(1),
        SUSPENDED(2),
        DELETED(3),
        UNRECOGNIZED(-1);

        public static final int DELETED_VALUE = 3;
        public static final int OPENED_VALUE = 1;
        public static final int SUSPENDED_VALUE = 2;
        public static final int UNDEFINED_STATUS_VALUE = 0;
        private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
            @Override
            public Status findValueByNumber(int number) {
                return Status.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        public static Status forNumber(int value) {
            if (value == 0) {
                return UNDEFINED_STATUS;
            }
            if (value == 1) {
                return OPENED;
            }
            if (value == 2) {
                return SUSPENDED;
            }
            if (value != 3) {
                return null;
            }
            return DELETED;
        }

        public static Internal.EnumLiteMap<Status> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return StatusVerifier.INSTANCE;
        }

        private static final class StatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new StatusVerifier();

            private StatusVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Status.forNumber(number) != null;
            }
        }

        Status(int value) {
            this.value = value;
        }
    }

    private NotificationData() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NotificationData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"id_", "revision_", "status_", "title_", "body_", "contentUrl_", "open_", "close_",
                        "targets_", Target.class, "type_", "timing_", "format_", "linkUrl_", "browserLink_",
                        "interval_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u000f\0\0\u0001\u000f\u000f\0\u0001\0\u0001\u0002\u0002\u0002\u0003\f\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0002\t\u001b\n\f\u000b\f\f\u0004\r\u0208\u000e\u0208\u000f\u0004",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NotificationData> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getId() {
        return this.id_;
    }

    private void setId(long value) {
        this.id_ = value;
    }

    public long getRevision() {
        return this.revision_;
    }

    private void setRevision(long value) {
        this.revision_ = value;
    }

    public Status getStatus() {
        Status result = Status.forNumber(this.status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setStatus(Status value) {
        this.status_ = value.getNumber();
    }

    public String getTitle() {
        return this.title_;
    }

    private void setTitle(String value) {
        if (value != null) {
            this.title_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getBody() {
        return this.body_;
    }

    private void setBody(String value) {
        if (value != null) {
            this.body_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getContentUrl() {
        return this.contentUrl_;
    }

    private void setContentUrl(String value) {
        if (value != null) {
            this.contentUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public long getOpen() {
        return this.open_;
    }

    private void setOpen(long value) {
        this.open_ = value;
    }

    public long getClose() {
        return this.close_;
    }

    private void setClose(long value) {
        this.close_ = value;
    }

    public List<Target> getTargetsList() {
        return this.targets_;
    }

    private void ensureTargetsMutable() {
        Internal.ProtobufList<Target> tmp = this.targets_;
        if (!tmp.isModifiable()) {
            this.targets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllTargets(Iterable<? extends Target> values) {
        ensureTargetsMutable();
        AbstractMessageLite.addAll(values, this.targets_);
    }

    public Type getType() {
        Type result = Type.forNumber(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    private void setType(Type value) {
        this.type_ = value.getNumber();
    }

    public Timing getTiming() {
        Timing result = Timing.forNumber(this.timing_);
        return result == null ? Timing.UNRECOGNIZED : result;
    }

    private void setTiming(Timing value) {
        this.timing_ = value.getNumber();
    }

    public String getLinkUrl() {
        return this.linkUrl_;
    }

    private void setLinkUrl(String value) {
        if (value != null) {
            this.linkUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public String getBrowserLink() {
        return this.browserLink_;
    }

    private void setBrowserLink(String value) {
        if (value != null) {
            this.browserLink_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public int getInterval() {
        return this.interval_;
    }

    private void setInterval(int value) {
        this.interval_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NotificationData, Builder> implements NotificationDataOrBuilder {
        private Builder() {
            super(NotificationData.DEFAULT_INSTANCE);
        }

        public Builder setId(long value) {
            copyOnWrite();
            ((NotificationData) this.instance).setId(value);
            return this;
        }

        public Builder setRevision(long value) {
            copyOnWrite();
            ((NotificationData) this.instance).setRevision(value);
            return this;
        }

        public Builder setStatus(Status value) {
            copyOnWrite();
            ((NotificationData) this.instance).setStatus(value);
            return this;
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ((NotificationData) this.instance).setTitle(value);
            return this;
        }

        public Builder setBody(String value) {
            copyOnWrite();
            ((NotificationData) this.instance).setBody(value);
            return this;
        }

        public Builder setContentUrl(String value) {
            copyOnWrite();
            ((NotificationData) this.instance).setContentUrl(value);
            return this;
        }

        public Builder setOpen(long value) {
            copyOnWrite();
            ((NotificationData) this.instance).setOpen(value);
            return this;
        }

        public Builder setClose(long value) {
            copyOnWrite();
            ((NotificationData) this.instance).setClose(value);
            return this;
        }

        public Builder addAllTargets(Iterable<? extends Target> values) {
            copyOnWrite();
            ((NotificationData) this.instance).addAllTargets(values);
            return this;
        }

        public Builder setType(Type value) {
            copyOnWrite();
            ((NotificationData) this.instance).setType(value);
            return this;
        }

        public Builder setTiming(Timing value) {
            copyOnWrite();
            ((NotificationData) this.instance).setTiming(value);
            return this;
        }

        public Builder setLinkUrl(String value) {
            copyOnWrite();
            ((NotificationData) this.instance).setLinkUrl(value);
            return this;
        }

        public Builder setBrowserLink(String value) {
            copyOnWrite();
            ((NotificationData) this.instance).setBrowserLink(value);
            return this;
        }

        public Builder setInterval(int value) {
            copyOnWrite();
            ((NotificationData) this.instance).setInterval(value);
            return this;
        }
    }

    public static NotificationData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationData parseFrom(InputStream input) throws IOException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationData parseFrom(CodedInputStream input) throws IOException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NotificationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        NotificationData defaultInstance = new NotificationData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NotificationData.class, defaultInstance);
    }
}
