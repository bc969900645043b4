/*
 * Thread-safe store of the latest metadata per player UUID. put replaces any earlier entry for
 * that id, and get returns null when none exists.
 */
package com.talvira.troutclient.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DisplayMetadataCache {
    private static final Map<UUID, DisplayMetadata> DATA = new ConcurrentHashMap<>();

    public static void put(DisplayMetadata data) { DATA.put(data.playerId(), data); }
    public static DisplayMetadata get(UUID id) { return DATA.get(id); }
    public static void clear() { DATA.clear(); }

    private DisplayMetadataCache() {}
}
