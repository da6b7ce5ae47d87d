package com.hjq.gson.factory;

import com.google.gson.Gson;

/**
 * Stand-in for GsonFactory (served only from JitPack): one shared Gson that callers build on.
 */
public final class GsonFactory {
    private static final Gson GSON = new Gson();

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        return GSON;
    }
}
