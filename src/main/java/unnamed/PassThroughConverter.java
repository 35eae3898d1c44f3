/*
 * Implements both conversion interfaces as identity operations that ignore the target type.
 * Deciding which classes to skip is left entirely to ClassFilter.isExcluded.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Hands values back unchanged in both directions.
 */
public final class PassThroughConverter implements JsonTypeAdapter, Deserializer {

	public PassThroughConverter() {
	}

	@Override
	public final Object serialize(Object representation) {
		return representation;
	}

	@Override
	public final Object deserialize(Object serialized, Type type) {
		return serialized;
	}

	@Override
    public final boolean shouldSkipClass(Class<?> clazz) {
		return ClassFilter.isExcluded(clazz);
    }
}
