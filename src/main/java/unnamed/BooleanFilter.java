/*
 * Answers isAllowed from a current boolean state; the method is marked for library-group and
 * subclass use only.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface BooleanFilter extends BooleanFlagBase {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean isAllowed(boolean currentState);
}
