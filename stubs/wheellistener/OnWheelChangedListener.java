package wheellistener;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Stands in for AndroidPicker's wheel listener (com.github.gzuliyujiang, not served by any
 * registry): told of a wheel's drag, its scroll state and the item it settles on.
 */
public interface OnWheelChangedListener {

    /** @param offset how far the wheel is dragged from its selected item, in pixels */
    default void onWheelScrolled(WheelView view, int offset) {
    }

    void onWheelSelected(WheelView view, int position);

    /** @param state {@link WheelView#SCROLL_STATE_DRAGGING} or {@link WheelView#SCROLL_STATE_IDLE} */
    default void onWheelScrollStateChanged(WheelView view, int state) {
    }

    /** A cyclic wheel went round once; these wheels are not cyclic. */
    default void onWheelLoopFinished(WheelView view) {
    }
}
