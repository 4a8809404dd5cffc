package me.midarix.elegantsms.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface RegexDebug {

    /**
     * Whether to log the regular expression that the given
     * query will be translated to.
     */
    boolean value() default true;

}
