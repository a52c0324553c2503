// Host stand-in (live-streaming host).
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Protocol classes the ent channel can decode. */
public class ProtosMapper {
    private static final Set<Class<? extends IEntProtocol>> TYPES = new CopyOnWriteArraySet<>();

    public static void add(Class<? extends IEntProtocol> type) {
        TYPES.add(type);
    }

    public static boolean contains(Class<?> type) {
        return TYPES.contains(type);
    }
}
