/*
 * Declares the polymorphic qualifier of the Labels hierarchy; having no Retention, it is not
 * visible through runtime reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(Labels.class)
public @interface WrapperHint {}
