/*
 * Stand-in for OkGo's in-memory cookie store (OkGo is not served here): cookies per host, lost
 * when the process ends.
 */
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie cookie : loadCookie(url)) {
            boolean replaced = false;
            for (Cookie newCookie : newCookies) {
                replaced |= newCookie.name().equals(cookie.name());
            }
            if (!replaced) {
                kept.add(cookie);
            }
        }
        for (Cookie newCookie : newCookies) {
            if (newCookie.expiresAt() > System.currentTimeMillis()) {
                kept.add(newCookie);
            }
        }
        cookies.put(url.host(), kept);
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        List<Cookie> stored = cookies.get(url.host());
        if (stored != null) {
            for (Cookie cookie : stored) {
                if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                    matching.add(cookie);
                }
            }
        }
        return matching;
    }
}
