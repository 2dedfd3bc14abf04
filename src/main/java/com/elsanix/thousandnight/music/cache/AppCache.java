package com.elsanix.thousandnight.music.cache;

import com.elsanix.thousandnight.music.PlayService;

/**
 * The running player service, for the screens; null until the service is created.
 */
public class AppCache {
    private static PlayService playService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }
}
