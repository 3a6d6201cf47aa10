/*
 * Draws the second stroke from where the first ended, pushing the end point right and up each
 * frame. When it finishes, it clears the animating and drawingTick flags and resets elapsedTime.
 */
package lqbo.slin.superrd.view;

public class CheckBoxThirdPhase implements Runnable {
    public final CircleCheckBox checkBox;

    public CheckBoxThirdPhase(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.animating = true;
        checkBox.drawingTick = true;
        // The stroke starts from the middle point left by the second phase, which reset
        // elapsedTime to 0 before posting this one.
        if (checkBox.elapsedTime == 0) {
            checkBox.tickEndX = checkBox.tickMiddleX;
            checkBox.tickEndY = checkBox.tickMiddleY;
        }
        // 第二笔按 1.7 倍勾长延伸
        checkBox.tickEndX += 1.7f * checkBox.tickSize / (checkBox.animationDuration / checkBox.frameInterval);
        // Y decreases, so on screen the end moves upward; with tickSize 20 over 20 frames each
        // step is 1.7 px on both axes.
        checkBox.tickEndY -= 1.7f * checkBox.tickSize / (checkBox.animationDuration / checkBox.frameInterval);
        checkBox.elapsedTime += checkBox.frameInterval;
        if (checkBox.elapsedTime <= checkBox.animationDuration) {
            checkBox.postInvalidate();
            checkBox.handler.postDelayed(new CheckBoxThirdPhase(checkBox), (long) checkBox.frameInterval);
        } else {
            checkBox.animating = false;
            checkBox.drawingTick = false;
            checkBox.elapsedTime = 0;
        }
    }
}
