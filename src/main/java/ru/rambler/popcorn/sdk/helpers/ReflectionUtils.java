/*
 * Writes a named field on an object by reflection, skipping Java access checks, and reports
 * failure as false instead of throwing.
 */
package ru.rambler.popcorn.sdk.helpers;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static boolean setPrivateField(Object target, String name, Object value) {
        boolean success = true;
        try {
            // getDeclaredField looks only at the object's own runtime class, so a field declared
            // in a superclass gives false.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // A value of the wrong type throws IllegalArgumentException, which is not caught here.
            field.set(target, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            success = false;
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            success = false;
        }
        return success;
    }
}
