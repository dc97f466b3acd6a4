// Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer), which is not served
// here: a countdown that can be paused and stopped.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread. start() ticks at once with the full time, then once per
 * interval with one interval less; when no time is left it finishes instead of ticking. A timer is
 * either started (ticking), paused, or finished (not started yet, stopped, or run out); start() on
 * a finished timer begins again from the full time, on a paused one it resumes.
 */
public class CountDownTimerSupport {

    private enum State { START, PAUSE, FINISH }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private final long millisInFuture;
    private final long countDownInterval;
    private long millisUntilFinished;
    private State state = State.FINISH;
    private OnCountDownTimerListener listener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval > 0 ? countDownInterval : 1000;
        this.millisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (state == State.START) {
            return;
        }
        if (state == State.FINISH) {
            millisUntilFinished = millisInFuture;
        }
        state = State.START;
        handler.post(tick);
    }

    public void pause() {
        if (state == State.START) {
            handler.removeCallbacks(tick);
            state = State.PAUSE;
        }
    }

    /**
     * Ends a started or paused countdown and reports onCancel; on a finished one it does nothing.
     */
    public void stop() {
        if (state == State.FINISH) {
            return;
        }
        handler.removeCallbacks(tick);
        state = State.FINISH;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public boolean isStart() {
        return state == State.START;
    }

    public boolean isFinish() {
        return state == State.FINISH;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    private void onTick() {
        if (state != State.START) {
            return;
        }
        if (millisUntilFinished <= 0) {
            millisUntilFinished = 0;
            state = State.FINISH;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        long left = millisUntilFinished;
        millisUntilFinished = Math.max(0, millisUntilFinished - countDownInterval);
        handler.postDelayed(tick, countDownInterval);
        if (listener != null) {
            listener.onTick(left);
        }
    }
}
