/*
 * Holds the settings for a group of stored flags and creates typed flags that keep a reference
 * back to it. Instances are never changed after construction: copy and skipGservices return new
 * builders instead. Each flag factory passes this builder, a name and a boxed default to a
 * stored-flag constructor.
 */
package unnamed;

import android.net.Uri;

public final class FlagConfigBuilder {
    public final Uri uri;
    public final String prefix;
    public final String suffix;
    public final boolean isExperimental;
    public final boolean skipCache;

    public FlagConfigBuilder(String authority, Uri uri, String prefix, String suffix,
                             boolean isExperimental, boolean supportsMultiprocess,
                             boolean skipCache, boolean useGservices, FlagValueCheck valueCheck) {
        this.uri = uri;
        this.prefix = prefix;
        this.suffix = suffix;
        this.isExperimental = isExperimental;
        this.skipCache = skipCache;
    }

    /**
     * Keeps the uri, prefix, suffix and experimental setting, but forces skipCache to true in the
     * returned builder.
     */
    public final FlagConfigBuilder copy() {
        return new FlagConfigBuilder(null, this.uri, this.prefix, this.suffix,
                this.isExperimental, false, true, false, null);
    }

    /**
     * Allowed only while the prefix is empty; the returned builder has isExperimental set to true
     * and keeps the current skipCache.
     */
    public final FlagConfigBuilder skipGservices() {
        if (!this.prefix.isEmpty()) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
        return new FlagConfigBuilder(null, this.uri, this.prefix, this.suffix,
                true, false, this.skipCache, false, null);
    }

    /**
     * Every factory boxes its default where needed and passes true as the last argument.
     */
    public final StoredFlag doubleFlag(String name, double defaultValue) {
        return new StoredDoubleFlag(this, name, Double.valueOf(defaultValue), true);
    }

    public final StoredFlag longFlag(String name, long defaultValue) {
        return new StoredLongFlag(this, name, Long.valueOf(defaultValue), true);
    }

    public final StoredFlag stringFlag(String name, String defaultValue) {
        return new StoredStringFlag(this, name, defaultValue, true);
    }

    public final StoredFlag booleanFlag(String name, boolean defaultValue) {
        return new StoredBooleanFlag(this, name, Boolean.valueOf(defaultValue), true);
    }

    /**
     * Starts from an empty prefix and suffix, with every boolean false.
     */
    public FlagConfigBuilder(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }
}
