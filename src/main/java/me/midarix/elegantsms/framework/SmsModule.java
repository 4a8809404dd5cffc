package me.midarix.elegantsms.framework;

/**
 * Declares no methods; implementing it only tags a class by type.
 */
public interface SmsModule {

    // marker interface

}
