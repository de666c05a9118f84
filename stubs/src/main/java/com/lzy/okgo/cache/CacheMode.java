/*
 * Stand-in for OkGo's cache modes (OkGo is not served here). This project never caches.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
