package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate IM: groups. The app uses none but chat rooms, so there are none to load.
 */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
