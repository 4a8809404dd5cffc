/*
 * Maps each parameter type to its converter; a put replaces the earlier one.
 */
package me.midarix.elegantsms.util;

import java.util.HashMap;

public class TypeConverterMap extends HashMap<Class<?>, TypeConverter<?>> {
}
