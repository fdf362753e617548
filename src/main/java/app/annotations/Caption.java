/*
 * Declares a runtime-retained annotation holding one optional string, empty by default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Caption {
    String value() default "";
}
