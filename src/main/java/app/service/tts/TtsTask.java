package app.service.tts;

import lqbo.slin.superrd.service.TtsService;

/**
 * Runs one of three actions chosen by kind: 0 calls tts.stop(), 1 calls readNext(), and any other
 * value is one sleep-timer tick.
 */
public final class TtsTask
implements Runnable {
    public final int kind;
    public final TtsService service;

    @Override
    public final void run() {
        int n = this.kind;
        if (n == 0) {
            this.service.tts.stop();
            return;
        }
        if (n == 1) {
            this.service.readNext();
            return;
        }
        // While paused, the count is neither lowered nor rescheduled; only the display is
        // refreshed.
        if (this.service.timerPaused) {
            this.service.updateTimer();
            return;
        }
        // 定时关闭：每分钟减一，为零时停止服务
        TtsService.remainingMinutes = n = TtsService.remainingMinutes - 1;
        // A count already at 0 or below goes negative, so the chain ends without stopSelf or
        // another post.
        if (n == 0) {
            this.service.stopSelf();
        } else if (n > 0) {
            this.service.handler.postDelayed(this.service.timerTask, 60000L);
        }
        this.service.updateTimer();
    }

    public TtsTask(TtsService ttsService, int n) {
        this.kind = n;
        this.service = ttsService;
    }
}
