/*
 * Runtime-retained parameter annotation with one flag, encoded, which stays false unless the
 * annotated parameter sets it.
 */
package app.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedParam {

    boolean encoded() default false;
}
