/*
 * Declares the top qualifier of its hierarchy, which is the default for otherwise unqualified
 * types there; value holds strings and is empty unless given.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({}) @DefaultQualifierInHierarchy
public @interface Labels {
    String[] value() default {};
}
