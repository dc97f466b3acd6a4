// Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer), which is not served
// here: a listener that ignores every event it does not override.
package in.xiandan.countdowntimer;

/**
 * {@link OnCountDownTimerListener} with empty methods.
 */
public abstract class SimpleOnCountDownTimerListener implements OnCountDownTimerListener {

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
