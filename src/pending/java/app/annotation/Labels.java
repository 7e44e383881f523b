package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import l10.f0_2;
import l10.h_2;

/**
 * Runtime retention keeps the labels readable through reflection; with no labels given, value()
 * defaults to an empty array.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({}) @h_2
public @interface Labels {
    String[] value() default {};
}
