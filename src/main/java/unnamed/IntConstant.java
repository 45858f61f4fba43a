/*
 * Holds a fixed int that getValue returns. release does nothing because there is nothing to free.
 */
package unnamed;

public final class IntConstant implements ValueHolder {

    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }

    @Override
    public void release() {

    }

    @Override
    public int getValue() {
        return value;
    }
}
