/*
 * Converts enum values to and from their constant names for JSON, and handles accepts any enum
 * class.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements JsonTypeAdapter, Deserializer {

    @Override
    public final Object serialize(final Object object) {
        return ((Enum<?>) object).name();
    }

    @Override
    public final Object deserialize(final Object object, final Type type) {
        // Throws IllegalArgumentException if the text names no constant of the target enum.
        return Enum.valueOf((Class<Enum>) type, object.toString());
    }

    @Override
    public final boolean handles(final Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }
}
