package base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.netease.nim.demo.avchat.AVChatSoundPlayer;

import butterknife.ButterKnife;
import utils.ToastUtil;

/**
 * A window over every app (an overlay) built from a layout and bound like a dialog. Its countdown
 * runs on timeoutHandler as message 0 (removing it stops the countdown and its timeout, which
 * cancels the call); while ringing, the invite tone sounds again every RING_INTERVAL_MS (message 1).
 * A drag moves it up and down.
 */
public abstract class FloatWindow implements View.OnTouchListener, Handler.Callback {
    static final long RING_INTERVAL_MS = 2000;

    public final Context context;
    /**
     * This runs on the main looper, so the countdown and the ringing both run on the UI thread,
     * where the window may be changed.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper(), this);
    private final WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View view;
    private long interval;
    private long remaining;
    private boolean ringing;
    private float touchY;
    private int startY;

    public FloatWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract int getLayoutId();

    /** Sizes and places the window before it is added. */
    public void updateLayoutParams(View view, WindowManager.LayoutParams params) {
    }

    public void show() {
        // Calling show a second time does nothing while the window is already on screen.
        if (isAttached()) return;
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        view.setOnTouchListener(this);
        // TYPE_APPLICATION_OVERLAY needs API 26 and the overlay permission, and addView throws
        // without them. FLAG_NOT_FOCUSABLE sends key input to the app underneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The hook runs after the defaults are set, so a subclass can override gravity and
        // position.
        updateLayoutParams(view, params);
        windowManager.addView(view, params);
    }

    public boolean isAttached() {
        return view != null;
    }

    public void dismiss() {
        // Removing everything here stops both the countdown (message 0) and the ringing (message
        // 1).
        timeoutHandler.removeCallbacksAndMessages(null);
        setRinging(false);
        AVChatSoundPlayer.instance().stop();
        if (view != null) {
            windowManager.removeView(view);
            // Clearing the view lets a later show add a fresh window.
            view = null;
        }
    }

    /** The call was not answered: the window closes. */
    public void cancelCall() {
        dismiss();
    }

    /** Counts total down by interval, telling onCountDown each step; at 0 the call is cancelled. */
    public void startCountDown(long interval, long total) {
        this.interval = interval;
        remaining = total;
        // A restart drops any countdown step still waiting, so two countdowns never run at once.
        timeoutHandler.removeMessages(0);
        // The first step runs now with the full total. With interval 1000 and total 3000,
        // onCountDown gets 3000, 2000 and 1000, then cancelCall runs about 3 s in. The interval
        // must be above 0, or remaining never falls.
        timeoutHandler.sendEmptyMessage(0);
    }

    public void onCountDown(long millisUntilFinished) {
    }

    public void setRinging(boolean ringing) {
        this.ringing = ringing;
    }

    /** The next ring comes a whole interval from now. */
    public void resetRinger() {
        timeoutHandler.removeMessages(1);
        // When ringing is false, the repeat chain ends here.
        if (ringing) timeoutHandler.sendEmptyMessageDelayed(1, RING_INTERVAL_MS);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any message other than 1 is taken as a countdown step.
        if (msg.what == 1) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);
            resetRinger();
        } else if (remaining > 0) {
            onCountDown(remaining);
            remaining -= interval;
            timeoutHandler.sendEmptyMessageDelayed(0, interval);
        } else {
            // cancelCall can be overridden; by default it only dismisses the window.
            cancelCall();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchY = event.getRawY();
            startY = params.y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && isAttached()) {
            // Raw screen coordinates are used because the view itself moves, so view-relative Y
            // would skew the offset.
            params.y = startY + (int) (event.getRawY() - touchY);
            windowManager.updateViewLayout(view, params);
        }
        // Returning true consumes every touch, so the root view's own click handling does not run.
        return true;
    }

    public void onTipMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    public void onTipMsg(int resId) {
        ToastUtil.showToast(resId);
    }
}
