/*
 * Method annotation retained at run time, so reflection can read it. It carries a key, name,
 * description and an after flag, which default to empty or false.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodHook {

    String key() default "";

    String name() default "";

    boolean after() default false;

    String desc() default "";

}
