package com.elrivel.musicplayers.gestureplayer.base;

/**
 * Common superclass of CastEnabledActivity and PlaylistEnabledActivity. Despite the name it is a
 * plain class, not an Activity: neither subclass is ever started, MainActivity only keeps fields of
 * those types and calls {@link #release()} on them in onDestroy.
 */
public class BaseActivity {

    /**
     * Releases what this manager holds. It holds nothing, so there is nothing to release and this
     * does nothing.
     */
    public void release() {
    }
}
