package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

/**
 * Calls a method by name, also a hidden one of a superclass; a failure is only printed.
 */
public class ReflectionUtil {
    public static Object invokeMethod(Object target, String name, Object[] args) {
        // Walks from the target's own class up to Object, so a subclass's method is found before
        // one of the same name it hides.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // Matches on name and argument count only, with null args counting as zero. Among
                // overloads of equal count, the first one reflection lists is called.
                if (method.getName().equals(name) && method.getParameterTypes().length == (args == null ? 0 : args.length)) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
