package unnamed;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * Provides Set of Types.
 */
public interface TypeSetProvider extends ValueDeserializer {

    /**
     * Returns the types this provider handles. As a Set, each type appears once.
     */
    Set<Type> getTypes();
}
