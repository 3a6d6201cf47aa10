/*
 * Runs read-aloud as a foreground service: TextToSpeech speaks the text of the reader's current
 * page, and readNext turns pages through the reader's page loader until none is left. Commands
 * arrive as intents in onStartCommand, sent by start, send, sendTimer and the notification
 * buttons. When an utterance ends or fails, a TtsTask is posted to the main-thread handler. The
 * static fields are the state shared with the reader screen and the read-aloud panel, and
 * stateListener runs after each change. Nothing is spoken before onInit reports success.
 */
package lqbo.slin.superrd.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.superreader.lqswre.R;

import app.reader2.PageData;
import app.service.tts.PlayWordDialog;
import app.service.tts.TtsTask;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.SrActivity;

/**
 * Read aloud: speaks the reader's current page with TextToSpeech and turns to the next page when
 * it is done, chapter after chapter. Play/pause, previous/next page, speed, sleep timer and an
 * ongoing notification on the read-aloud channel.
 */
public class TtsService extends Service implements TextToSpeech.OnInitListener {
    /** Created in App.onCreate. */
    public static final String CHANNEL_ID = "channel_read_aloud";
    public static final int NOTIFICATION_ID = 1101;
    public static final String ACTION_PLAY = "lqbo.slin.superrd.tts.PLAY";
    public static final String ACTION_PREVIOUS = "lqbo.slin.superrd.tts.PREVIOUS";
    public static final String ACTION_NEXT = "lqbo.slin.superrd.tts.NEXT";
    public static final String ACTION_STOP = "lqbo.slin.superrd.tts.STOP";
    public static final String ACTION_TIMER = "lqbo.slin.superrd.tts.TIMER";
    public static final String EXTRA_MINUTES = "minutes";

    /** True while pages are being read; auto page is refused meanwhile. */
    public static boolean speaking;
    /** Minutes left on the sleep timer, 0 when it is off. */
    public static int remainingMinutes;
    /**
     * Applied at the start of each page in speakPage, so a change takes effect from the next page
     * spoken.
     */
    public static float speechRate = 1f;
    /**
     * Set by start before the service is created; speakPage, readNext and previousPage take their
     * pages from its pageLoader.
     */
    public static SrActivity reader;
    /**
     * Set in onCreate and cleared in onDestroy; start launches the service only while it is null.
     */
    public static TtsService instance;
    /** Runs on the main thread after every change of page, play state or timer. */
    public static Runnable stateListener;

    public TextToSpeech tts;
    /**
     * Becomes true only after the engine's init succeeds; until then onStartCommand drops play,
     * previous and next.
     */
    public boolean ready;
    /**
     * True from pause until resume; setTimer stores the minutes but does not start the countdown
     * while it is set.
     */
    public boolean timerPaused;
    public Handler handler;
    /**
     * Single shared instance, so removeCallbacks can find and cancel the pending minute step.
     */
    public Runnable timerTask;

    /** Starts reading the reader's current page (unless already reading) and shows the read-aloud panel. */
    public static void start(SrActivity activity) {
        // Stored before startService, so that speakPage, reached from onInit, has a reader to take
        // the page from.
        reader = activity;
        if (instance == null) {
            // Only a stopped service is started here; a running one keeps its state, and only the
            // panel is shown.
            activity.startService(new Intent(activity, TtsService.class));
        }
        PlayWordDialog.show(activity);
    }

    public static void send(Context context, String action) {
        context.startService(new Intent(context, TtsService.class).setAction(action));
    }

    public static void sendTimer(Context context, int minutes) {
        context.startService(new Intent(context, TtsService.class).setAction(ACTION_TIMER).putExtra(EXTRA_MINUTES, minutes));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        timerTask = new TtsTask(this, 2);
        startForeground(NOTIFICATION_ID, buildNotification());
        tts = new TextToSpeech(this, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            ToastUtils.showError(getString(R.string.tts_unavailable));
            stopSelf();
            return;
        }
        ready = true;
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // The follow-up work is posted to the main-thread handler, so it runs on the same
                // thread as the rest of the service; onError posts the same task.
                handler.post(new TtsTask(TtsService.this, 1));
            }

            @Override
            public void onError(String utteranceId) {
                handler.post(new TtsTask(TtsService.this, 1));
            }
        });
        // Reading begins as soon as the engine is ready, without waiting for a play command.
        speakPage();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // Stop and timer are handled even before the engine is ready; every branch after the ready
        // check needs a working engine.
        if (ACTION_STOP.equals(action)) {
            stopSelf();
        } else if (ACTION_TIMER.equals(action)) {
            setTimer(intent.getIntExtra(EXTRA_MINUTES, 0));
        } else if (!ready) {
            return START_NOT_STICKY;
        } else if (ACTION_PLAY.equals(action)) {
            // Play toggles: pressed while speaking it pauses, and pressed while paused it resumes.
            if (speaking) {
                pause();
            } else {
                resume();
            }
        } else if (ACTION_PREVIOUS.equals(action)) {
            previousPage();
        } else if (ACTION_NEXT.equals(action)) {
            // readNext returns at once unless speaking is true, so Next from a paused state sets
            // it first, which also resumes reading.
            speaking = true;
            readNext();
        } else if (!speaking) {
            resume();
        }
        return START_NOT_STICKY;
    }

    /** Speaks the page the reader shows now; an empty page is passed over. */
    public void speakPage() {
        speaking = true;
        PageData page = reader.pageLoader.curPage;
        String text = page == null ? null : page.getText();
        // Null, empty or whitespace-only text is passed by moving to the next page, and this
        // repeats until a page has text or the book ends.
        if (text == null || text.trim().isEmpty()) {
            readNext();
            return;
        }
        tts.setSpeechRate(speechRate);
        // QUEUE_FLUSH drops whatever is still playing or queued, so previous and next cut the old
        // page off at once.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "page");
        updateState();
    }

    /** Turns to the next page (or the next chapter) and reads it; at the end of the book it stops. */
    public void readNext() {
        if (!speaking) {
            return;
        }
        // When skipToNextPage returns false, stopping the service runs onDestroy, which resets the
        // shared state.
        if (!reader.pageLoader.skipToNextPage()) {
            stopSelf();
            return;
        }
        speakPage();
    }

    public void previousPage() {
        reader.pageLoader.skipToPrePage();
        speakPage();
    }

    public void pause() {
        // With speaking false, readNext returns without turning the page.
        speaking = false;
        timerPaused = true;
        handler.post(new TtsTask(this, 0));
        updateState();
    }

    public void resume() {
        timerPaused = false;
        // The countdown restarts with a full minute; the pending step is removed first so that two
        // never run together.
        if (remainingMinutes > 0) {
            handler.removeCallbacks(timerTask);
            handler.postDelayed(timerTask, 60000L);
        }
        speakPage();
    }

    /** Sleep timer: TtsTask counts the minutes down and stops the service at 0. */
    public void setTimer(int minutes) {
        remainingMinutes = minutes;
        handler.removeCallbacks(timerTask);
        // Zero or less turns the timer off. For example, setTimer(15) while playing posts the
        // first step one minute later, while paused it only stores 15.
        if (minutes > 0 && !timerPaused) {
            handler.postDelayed(timerTask, 60000L);
        }
        updateTimer();
    }

    public void updateTimer() {
        updateState();
    }

    public void updateState() {
        // Posting again under the same id replaces the notification in place with the new play
        // state and timer text.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification());
        if (stateListener != null) {
            stateListener.run();
        }
    }

    public Notification buildNotification() {
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent play = PendingIntent.getService(this, 1, new Intent(this, TtsService.class).setAction(ACTION_PLAY), flags);
        PendingIntent stop = PendingIntent.getService(this, 2, new Intent(this, TtsService.class).setAction(ACTION_STOP), flags);
        String text = remainingMinutes > 0 ? getString(R.string.tts_timer_left, remainingMinutes) : getString(R.string.channel_read_aloud);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(speaking ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(reader == null ? getString(R.string.channel_read_aloud) : reader.book.getName())
                .setContentText(text)
                .setOngoing(true)
                .addAction(speaking ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, getString(R.string.tts_play), play)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.find_stop), stop)
                .build();
    }

    @Override
    public void onDestroy() {
        // Cleared before shutdown: speaking goes false, and removing every handler message cancels
        // the timer step and any posted TtsTask.
        speaking = false;
        remainingMinutes = 0;
        handler.removeCallbacksAndMessages(null);
        tts.stop();
        tts.shutdown();
        stopForeground(true);
        // Cleared so the next start launches a new service; the listener runs afterwards so the UI
        // sees the stopped state.
        instance = null;
        if (stateListener != null) {
            stateListener.run();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
