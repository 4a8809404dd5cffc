/*
 * Keeps one static registry of string parsers for String, the boxed and primitive types,
 * BigInteger and BigDecimal. createConverter fetches a parser by its exact class, and
 * createDefaultConverterMap fills a fresh map entry by entry through it.
 */
package me.midarix.elegantsms.util;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TypeConverterFactory {

    /**
     * Anonymous subclass whose instance initializer fills the registry once, when this class is
     * loaded.
     */
    private static final TypeConverterMap map = new TypeConverterMap() {
        {
            put(String.class, arg -> arg);
            put(Integer.class, Integer::parseInt);
            put(Long.class, Long::parseLong);
            put(Boolean.class, Boolean::parseBoolean);
            put(Short.class, Short::parseShort);
            put(Byte.class, Byte::parseByte);
            // Takes only the first character, so an empty string throws
            // StringIndexOutOfBoundsException.
            put(Character.class, arg -> arg.charAt(0));
            put(Double.class, Double::parseDouble);
            put(Float.class, Float::parseFloat);
            put(BigInteger.class, BigInteger::new);
            put(BigDecimal.class, BigDecimal::new);
            put(int.class, arg -> Integer.parseInt(arg));
            put(long.class, arg -> Long.parseLong(arg));
            put(boolean.class, arg -> Boolean.parseBoolean(arg));
            put(short.class, arg -> Short.parseShort(arg));
            put(byte.class, arg -> Byte.parseByte(arg));
            put(char.class, arg -> arg.charAt(0));
            put(double.class, arg -> Double.parseDouble(arg));
            put(float.class, arg -> Float.parseFloat(arg));
        }
    };

    public static TypeConverterMap createDefaultConverterMap() {
        // return a copy so that changes to it do not affect the default map
        TypeConverterMap mapClone = new TypeConverterMap();
        for (Class<?> cls : map.keySet()) {
            mapClone.put(cls, createConverter(cls));
        }

        return mapClone;
    }

    public static <T> TypeConverter<T> createConverter(Class<T> type) {
        // Lookup is by exact Class key, so int.class and Integer.class are separate entries, and
        // both are registered above.
        return (TypeConverter<T>) TypeConverterFactory.map.get(type);
    }

}
