package com.lantalio.tools;

import java.util.Collection;

/**
 * Stand-in for the host's collection helpers.
 */
public final class ArrayUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
