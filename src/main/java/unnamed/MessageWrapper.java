/*
 * Builder that starts from the default WrappedMessage instance.
 */
package unnamed;

public final class MessageWrapper extends WrapperBuilderBase implements WrapperBuilderInterface {
    public MessageWrapper(WrapperMarker options) {
        super(WrappedMessage.getDefaultInstance());
    }


}
