/*
 * Resolves the reflective Type of a named field on a given object.
 */
package unnamed;

import java.lang.reflect.Type;

public interface GenericTypeResolver extends BaseListener {

    Type resolveType(Object clazz, String field);

}
