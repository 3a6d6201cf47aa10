/*
 * Draws the first stroke of the tick, moving its middle point diagonally down and right one step
 * per frame, then resets elapsedTime and chains the third phase.
 */
package lqbo.slin.superrd.view;

public class CheckBoxSecondPhase implements Runnable {
    public final CircleCheckBox checkBox;

    public CheckBoxSecondPhase(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.drawingFirstStroke = true;
        checkBox.animating = true;
        checkBox.drawingTick = true;
        // Runs only on the first frame, which relies on the previous phase having reset
        // elapsedTime; the middle point starts tickSize to the left of the tick base.
        if (checkBox.elapsedTime == 0) {
            checkBox.tickMiddleX = checkBox.tickBaseX - checkBox.tickSize;
            checkBox.tickMiddleY = checkBox.tickBaseY;
        }

        // Each frame adds tickSize/(duration/interval) to both coordinates, e.g. tickSize 20 over
        // 20 frames moves the point 1 px right and 1 px down.
        checkBox.tickMiddleX += checkBox.tickSize / (checkBox.animationDuration / checkBox.frameInterval);
        checkBox.tickMiddleY += checkBox.tickSize / (checkBox.animationDuration / checkBox.frameInterval);
        checkBox.elapsedTime += checkBox.frameInterval;
        if (checkBox.elapsedTime <= checkBox.animationDuration) {
            checkBox.postInvalidate();
            checkBox.handler.postDelayed(new CheckBoxSecondPhase(checkBox), (int) checkBox.frameInterval);
        } else {
            checkBox.drawingFirstStroke = false;
            checkBox.elapsedTime = 0;
            checkBox.handler.postDelayed(new CheckBoxThirdPhase(checkBox), (long) checkBox.frameInterval);
        }
    }
}
