/*
 * Only stores flags; the stubbed IjkVideoView acts on isLooping alone, unlike the library's
 * player.
 */
package com.dueeeke.videoplayer.player;

/**
 * Stand-in for dueeeke's DKVideoPlayer (com.dueeeke.videoplayer, not to be had): the player's
 * settings, made by its Builder.
 */
public class PlayerConfig {
    public boolean mAutoRotate;
    public boolean mUsingSurfaceView;
    public boolean mEnableAudioFocus = true;
    public boolean isLooping;
    public boolean mAddToPlayerManager;

    public static class Builder {
        private final PlayerConfig config = new PlayerConfig();

        public Builder autoRotate() {
            config.mAutoRotate = true;
            return this;
        }

        public Builder usingSurfaceView() {
            config.mUsingSurfaceView = true;
            return this;
        }

        public Builder disableAudioFocus() {
            config.mEnableAudioFocus = false;
            return this;
        }

        public Builder setLooping() {
            config.isLooping = true;
            return this;
        }

        public Builder addToPlayerManager() {
            config.mAddToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return config;
        }
    }
}
