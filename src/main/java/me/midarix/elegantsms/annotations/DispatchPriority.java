package me.midarix.elegantsms.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method-only and runtime-retained; value has no default, so every use must set it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DispatchPriority {

    /**
     * Determines the order in which this annotated method will be called at dispatch-time.
     */
    int value();

}
