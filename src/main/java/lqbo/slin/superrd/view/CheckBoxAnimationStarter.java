/*
 * Starts the check box animation by posting its first phase on the check box's handler after one
 * frameInterval delay.
 */
package lqbo.slin.superrd.view;

public class CheckBoxAnimationStarter implements Runnable {
    public final CircleCheckBox checkBox;

    public CheckBoxAnimationStarter(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.handler.postDelayed(new CheckBoxFirstPhase(checkBox), (long) checkBox.frameInterval);
    }
}
