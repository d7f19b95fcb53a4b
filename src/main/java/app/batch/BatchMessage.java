package app.batch;

import java.util.Collections;
import java.util.List;

public final class BatchMessage extends com.google.protobuf.GeneratedMessageLite<BatchMessage, BatchMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final BatchMessage defaultBatch;
    private static volatile com.google.protobuf.Parser<BatchMessage> parser;
    private com.google.protobuf.Internal.ProtobufList<Item> batch = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
 
    static {
        defaultBatch = new BatchMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(BatchMessage.class, defaultBatch);
    }
 
    private BatchMessage() {
    }
 
    private void addAllBatch(Iterable<? extends Item> values) {
        ensureBatchIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.batch);
    }
 
    private void clearBatch() {
        this.batch = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
 
    private void ensureBatchIsMutable() {
        com.google.protobuf.Internal.ProtobufList<Item> tmp = this.batch;
        if (!tmp.isModifiable()) {
            this.batch = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
 
    public static BatchMessage getDefaultBatch() {
        return defaultBatch;
    }
 
    public static Builder newBatchBuilder() {
        return defaultBatch.createBuilder();
    }
 
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"batch", Item.class};
                // proto3, field 1 a repeated Item message
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(defaultBatch, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return defaultBatch;
            case GET_PARSER:
                com.google.protobuf.Parser<BatchMessage> parser = BatchMessage.parser;
                if (parser == null) {
                    synchronized (BatchMessage.class) {
                        parser = BatchMessage.parser;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultBatch);
                            BatchMessage.parser = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
 
    public List<Item> getBatchList() {
        return this.batch;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BatchMessage, BatchMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
 
        public Builder addAllBatch(Iterable<? extends Item> values) {
            copyOnWrite();
            instance.addAllBatch(values);
            return this;
        }
 
        public Builder clearBatch() {
            copyOnWrite();
            instance.clearBatch();
            return this;
        }
 
        public List<Item> getBatchList() {
            return Collections.unmodifiableList(instance.getBatchList());
        }
 
        private Builder() {
            super(BatchMessage.defaultBatch);
        }
    }
}
