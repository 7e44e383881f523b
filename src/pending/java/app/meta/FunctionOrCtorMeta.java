package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import px.e_2;
import px.f_2;

/**
 * This is the same as FunctionMeta, except it is also allowed on constructors; it stays in class
 * files and is not visible to reflection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@px.c_2
@e_2(px.a_2.BINARY)
@f_2(allowedTargets = {px.b_2.CONSTRUCTOR, px.b_2.FUNCTION, px.b_2.PROPERTY_GETTER})
public @interface FunctionOrCtorMeta {}
