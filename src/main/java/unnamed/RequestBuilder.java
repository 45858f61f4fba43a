package unnamed;

public final class RequestBuilder extends LiteBuilder implements LiteMessageOrBuilder {
    public RequestBuilder(BuilderToken token) {
        super(RequestMessage.getDefaultInstance());
    }

    public final RequestBuilder setLongValue(long initState) {
        copyOnWrite();
        RequestMessage.setLongValue((RequestMessage) this.instance, initState);
        return this;
    }

    public final RequestBuilder setTimestamp(String uri) {
        copyOnWrite();
        RequestMessage.setTimestamp((RequestMessage) this.instance, uri);
        return this;
    }
}
