/*
 * Creates ComponentSpec entries that publish a NamedValue. The value is either a fixed key/value
 * pair, or one computed from the Context when the container builds the component.
 */
package unnamed;

import android.content.Context;

public abstract class RegistrarUtils {

    public static ComponentSpec createComponent(String key, String value) {
        return ComponentSpec.of(NamedValue.create(key, value), NamedValue.class);

    }


    public static ComponentSpec createRegistrar(final String key, final ValueExtractor extractor) {

        ComponentSpec.Builder registerBuilder = ComponentSpec.builder(NamedValue.class);
        // Declaring Context as a required dependency is what allows buildComponent to fetch it
        // from the container.
        registerBuilder = registerBuilder.add(DependencySpec.required(Context.class));
        registerBuilder = registerBuilder.factory(container -> buildComponent(key, extractor, container));
        return registerBuilder.build();

    }


    public static NamedValue buildComponent(String key, ValueExtractor extractor, DependencyContainer container) {
        Context context = (Context) container.get(Context.class);
        return NamedValue.create(key, extractor.extract(context));

    }
    /**
     * Receives the Context, passed in as an Object.
     */
    public interface ValueExtractor {
        String extract(Object input);
    }
}
