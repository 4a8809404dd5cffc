package me.midarix.elegantsms.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method-only and runtime-retained; value is required, so every handler names its query string.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SmsQuery {

    /**
     * SMS query that this method will handle.
     */
    String value();

}
