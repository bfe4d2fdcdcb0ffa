package com.lantalio.patch.task;

/**
 * Stand-in for the host's request options. CACHE_DOB: a reply kept from an earlier success of
 * the same request comes at once through onCacheHit, and the request still goes out.
 */
public enum RequestFeature {
    CACHE_DOB
}
