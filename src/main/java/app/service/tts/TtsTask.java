/*
 * Runnable whose job is chosen by kind: 0 stops speech, 1 reads the next part, and any other value
 * runs one tick of the minute sleep timer on TtsService.
 */
package app.service.tts;

import lqbo.slin.superrd.service.TtsService;

public final class TtsTask
implements Runnable {
    public final int kind;
    public final TtsService service;

    @Override
    public final void run() {
        if (kind == 0) {
            this.service.tts.stop();
            return;
        }
        if (kind == 1) {
            this.service.readNext();
            return;
        }
        // While paused, the count is left alone and no tick is rescheduled; only the display is
        // refreshed.
        if (this.service.timerPaused) {
            this.service.updateTimer();
            return;
        }
        // 定时关闭：每分钟减一，为零时停止服务
        int minutes = TtsService.remainingMinutes = TtsService.remainingMinutes - 1;
        if (minutes == 0) {
            this.service.stopSelf();
        } else if (minutes > 0) {
            this.service.handler.postDelayed(this.service.timerTask, 60000L);
        }
        this.service.updateTimer();
    }

    public TtsTask(TtsService service, int kind) {
        this.kind = kind;
        this.service = service;
    }
}
