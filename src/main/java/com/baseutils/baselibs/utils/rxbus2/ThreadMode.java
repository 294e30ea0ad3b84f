package com.baseutils.baselibs.utils.rxbus2;

/**
 * The thread on which a {@link bus.Subscribe} method receives its events.
 */
public enum ThreadMode {
    /** The main thread: a post from another thread is handed over to it. */
    MAIN
}
