package com.netease.nimlib.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for NetEase IM SDK's NIMClient (not served by any registry): hands out one instance
 * of each service class, all working on the in-process com.netease.nimlib.NimServer.
 */
public final class NIMClient {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.computeIfAbsent(type, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(k.getName(), e);
            }
        }));
    }
}
