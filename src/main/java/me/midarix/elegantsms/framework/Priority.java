/*
 * Priority levels: HIGHEST and LOWEST are the int extremes, and DEFAULT is half of
 * Integer.MIN_VALUE.
 */
package me.midarix.elegantsms.framework;

public class Priority {

    public static final int HIGHEST = Integer.MAX_VALUE;
    public static final int DEFAULT = Integer.MIN_VALUE / 2;
    public static final int LOWEST = Integer.MIN_VALUE;

}
