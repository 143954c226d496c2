// Stand-in for MVPArms (me.jessyan:arms), not served: a key-value store.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    /** null when nothing is stored under key. */
    V get(K key);

    /** Returns the value stored before, or null. */
    V put(K key, V value);
}
