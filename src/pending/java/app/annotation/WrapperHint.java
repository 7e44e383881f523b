package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import l10.w_2;

/**
 * With no Retention annotation this defaults to class retention, so reflection cannot see it at
 * runtime.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@w_2(Labels.class)
public @interface WrapperHint {}
