package base;

/**
 * The view side of a presenter: tips that a request hands back to the screen.
 */
public interface BaseView {
    /**
     * Both overloads carry the same tip, once as text and once as a string resource id.
     */
    void onTipMsg(String msg);

    void onTipMsg(int resId);
}
