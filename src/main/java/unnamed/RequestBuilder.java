/*
 * Builder for RequestMessage. Each setter calls copyOnWrite before writing the long value or the
 * timestamp into the held instance, then returns itself so calls can be chained.
 */
package unnamed;

public final class RequestBuilder extends LiteBuilder implements LiteMessageOrBuilder {
    public RequestBuilder(BuilderToken token) {
        super(RequestMessage.getDefaultInstance());
    }

    public final RequestBuilder setLongValue(long value) {
        copyOnWrite();
        RequestMessage.setLongValue((RequestMessage) this.instance, value);
        return this;
    }

    public final RequestBuilder setTimestamp(String timestamp) {
        copyOnWrite();
        RequestMessage.setTimestamp((RequestMessage) this.instance, timestamp);
        return this;
    }
}
