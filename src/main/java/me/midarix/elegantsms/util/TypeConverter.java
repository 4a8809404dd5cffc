/*
 * Single-method interface that turns a string into a value of type T.
 */
package me.midarix.elegantsms.util;

public interface TypeConverter<T> {

    T convert(String string);

}
