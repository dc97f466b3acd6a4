// Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer), which is not served
// here: countdown events.
package in.xiandan.countdowntimer;

/**
 * Countdown events, delivered on the main thread.
 */
public interface OnCountDownTimerListener {

    /**
     * @param millisUntilFinished time left, counted down by one interval per tick
     */
    void onTick(long millisUntilFinished);

    void onFinish();

    /**
     * The countdown was stopped before it finished.
     */
    void onCancel();
}
