/*
 * Runtime-retained method annotation describing an HTTP call: method must be given, while path
 * defaults to an empty string and hasBody defaults to false.
 */
package app.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRoute {

    String method();

    String path() default "";

    boolean hasBody() default false;
}
