// Stand-in for MVPArms (me.jessyan:arms), not served: a map-based Cache; getKeyOfKeep marks the keys of objects to keep.
package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

public class IntelligentCache<V> implements Cache<String, V> {
    private final Map<String, V> mMap = new HashMap<>();

    public static String getKeyOfKeep(String key) {
        return "keep:" + key;
    }

    @Override
    public synchronized V get(String key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return mMap.put(key, value);
    }
}
