package countdown;

/**
 * Told by a countdown (helper.ComboGiftManager's combo window) of each tick and of its end.
 */
public interface CountDownListener {
    /** @param value the seconds left */
    void onCountDownTicks(long value);

    /**
     * Not called when the window is restarted before it closes. Only the end of the last window is
     * told.
     */
    void onCountDownFinish();
}
