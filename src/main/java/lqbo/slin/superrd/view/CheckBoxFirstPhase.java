/*
 * Advances the progress sweep one frame per run and reposts itself every frameInterval until
 * elapsedTime passes animationDuration. After that, a checked box moves on to the tick phases and
 * an unchecked one stops.
 */
package lqbo.slin.superrd.view;

public class CheckBoxFirstPhase implements Runnable {
    public final CircleCheckBox checkBox;

    public CheckBoxFirstPhase(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.animating = true;
        checkBox.elapsedTime += checkBox.frameInterval;
        if (checkBox.elapsedTime <= checkBox.animationDuration) {
            // Splits progressRange over duration/interval frames: range 360, duration 300 and
            // interval 15 give 18 per frame, added when checked and subtracted when not.
            float continueValue = (checkBox.progressRange / (checkBox.animationDuration / checkBox.frameInterval));
            checkBox.progressValue = checkBox.checked ?
                checkBox.progressValue + continueValue :
                checkBox.progressValue - continueValue;
            checkBox.postInvalidate();
            checkBox.handler.postDelayed(new CheckBoxFirstPhase(checkBox), (long) checkBox.frameInterval);
        } else if (checkBox.checked) {
            // The reset lets the second phase detect its first frame.
            checkBox.elapsedTime = 0;
            checkBox.handler.postDelayed(new CheckBoxSecondPhase(checkBox), (int) checkBox.frameInterval);
        } else {
            checkBox.animating = false;
        }
    }
}
