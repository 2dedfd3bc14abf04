package com.elsanix.thousandnight.music.enums;

/**
 * Play modes: the list in order, shuffle, one song over and over.
 */
public enum PlayModeEnum {
    LOOP(0), SHUFFLE(1), SINGLE(2);

    private int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    public static PlayModeEnum valueOf(int value) {
        for (PlayModeEnum mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return LOOP;
    }

    public int value() {
        return value;
    }
}
