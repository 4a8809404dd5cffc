/*
 * Checks converters from TypeConverterFactory for wrappers, primitives and BigDecimal, and that
 * each default map is a separate copy.
 */
package me.midarix.elegantsms.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class TypeConverterFactoryTest {

    @Test
    void convertsWrappersPrimitivesAndBigDecimal() {
        assertEquals(42, TypeConverterFactory.createConverter(Integer.class).convert("42"));
        assertEquals(-7, TypeConverterFactory.createConverter(int.class).convert("-7"));
        // BigDecimal equality counts scale, so this also checks that "1.50" keeps two decimals.
        assertEquals(new BigDecimal("1.50"), TypeConverterFactory.createConverter(BigDecimal.class).convert("1.50"));
    }

    @Test
    void defaultMapIsACopy() {
        TypeConverterMap copy = TypeConverterFactory.createDefaultConverterMap();
        copy.put(Integer.class, arg -> 0);
        // The override on the first map must reach neither a new map nor createConverter.
        assertEquals(5, TypeConverterFactory.createDefaultConverterMap().get(Integer.class).convert("5"));
        assertEquals(5, TypeConverterFactory.createConverter(Integer.class).convert("5"));
    }
}
