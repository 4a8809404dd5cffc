/*
 * Method marker annotation kept at runtime; it carries no values, so only its presence can be read
 * by reflection.
 */
package me.midarix.elegantsms.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CaseSensitive {
}
