package app.elvilio;

import app.cache.DiskCache;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Passes the finished cache files that may be read at nowMillis: old enough to be read and not
 * yet past their age limit. File names are their creation time in milliseconds.
 */
public final class CacheFileFilter implements Function1 {
    public final DiskCache cache;
    public final long nowMillis;

    public CacheFileFilter(DiskCache cache, long nowMillis) {
        this.cache = cache;
        this.nowMillis = nowMillis;
    }

    @Override
    public Object invoke(Object obj) {
        long created = Long.parseLong(((File) obj).getName());
        return this.nowMillis >= created + this.cache.configuration.minFileAgeForReadMillis
                && this.nowMillis < created + this.cache.configuration.maxFileAgeMillis;
    }
}
