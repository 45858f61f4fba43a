/*
 * Fluent builder for SettingsRecord that can clear, or append a batch of values to, each of four
 * fields. Every mutator first calls copyOnWrite, then applies the matching static SettingsRecord
 * helper to the builder's instance. It returns this so calls can be chained.
 */
package unnamed;

public final class SettingsBuilder extends MessageBuilderBase implements BuilderInterface {
    public SettingsBuilder(BuilderMarker marker) {
        super(SettingsRecord.getDefaultInstance());

    }

    public final SettingsBuilder clearFirst() {
        // copyOnWrite comes first so the change lands on the builder's own record and not on the
        // shared default instance it started from.
        copyOnWrite();
        SettingsRecord.clearFirst((SettingsRecord) this.instance);
        return this;
    }

    public final SettingsBuilder clearSecond() {
        copyOnWrite();
        SettingsRecord.clearSecond((SettingsRecord) this.instance);
        return this;
    }

    public final SettingsBuilder addAllFirst(Iterable values) {
        copyOnWrite();
        SettingsRecord.addAllFirst((SettingsRecord) this.instance, values);
        return this;
    }

    public final SettingsBuilder addAllSecond(Iterable values) {
        copyOnWrite();
        SettingsRecord.addAllSecond((SettingsRecord) this.instance, values);
        return this;
    }

    public final SettingsBuilder addAllThird(Iterable values) {
        copyOnWrite();
        SettingsRecord.addAllThird((SettingsRecord) this.instance, values);
        return this;
    }

    public final SettingsBuilder addAllFourth(Iterable values) {
        copyOnWrite();
        SettingsRecord.addAllFourth((SettingsRecord) this.instance, values);
        return this;
    }

    public final SettingsBuilder clearThird() {
        copyOnWrite();
        SettingsRecord.clearThird((SettingsRecord) this.instance);
        return this;
    }

    public final SettingsBuilder clearFourth() {
        copyOnWrite();
        SettingsRecord.clearFourth((SettingsRecord) this.instance);
        return this;
    }


}
