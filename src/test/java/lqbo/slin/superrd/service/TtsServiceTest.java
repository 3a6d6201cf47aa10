/*
 * Tests reading aloud. Under Robolectric the reader's start of TtsService is only recorded, so
 * startReadAloud builds the service from that Intent and reports the engine as ready. It also
 * keeps the service's utterance listener, so the test can say when a page has been spoken. Later
 * commands, such as play and pause or the timer, are recorded Intents that deliver passes to the
 * same service. State is read from TtsService's static speaking and remainingMinutes fields and
 * from the service shadow. The service is destroyed after each test.
 */
package lqbo.slin.superrd.service;

import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.lines;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.openReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.NumberPicker;

import com.superreader.lqswre.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.SrActivity;

/**
 * Read aloud from the reader's menu. Robolectric's TextToSpeech shadow is the speech engine; the
 * test plays the engine's timing: it reports "ready" and says when a page has been spoken.
 */
public class TtsServiceTest extends AppTest {
    /**
     * Set only by startReadAloud; it stays null when a test fails before that, which is why the
     * teardown checks it.
     */
    ServiceController<TtsService> controller;
    /**
     * The service's listener, kept for the test; calling its onDone plays the engine finishing a
     * page.
     */
    UtteranceProgressListener engineDone;

    /** The reader's read-aloud item; Android creates the started service, under Robolectric the test does. */
    TtsService startReadAloud(SrActivity reader) {
        reader.binding.tvReadAloud.performClick();
        // Built from the recorded start Intent and given start id 1; later commands use start id
        // 2.
        controller = Robolectric.buildService(TtsService.class, nextService()).create().startCommand(0, 1);
        TextToSpeech tts = controller.get().tts;
        // Reports the engine as ready, which lets the service speak the current page.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        engineDone = shadowOf(tts).getUtteranceProgressListener();
        // The engine is left with no listener, so page-done events come only from the test's calls
        // to engineDone.
        tts.setOnUtteranceProgressListener(null);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    void deliver(Intent intent) {
        controller.withIntent(intent).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android destroys a service that stopped itself. */
    @After
    public void destroyService() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void readAloudSpeaksThePagesAndTheOneMinuteTimerStopsIt() throws Exception {
        SrActivity reader = openReader(lines("The cat sat on the mat number", 300));
        String firstPage = reader.pageLoader.curPage.getText();
        TtsService service = startReadAloud(reader);
        // The text spoken first is the whole current page.
        assertEquals(firstPage, shadowOf(service.tts).getLastSpokenText());
        assertTrue(TtsService.speaking);
        assertEquals(TtsService.CHANNEL_ID, shadowOf(service).getLastForegroundNotification().getChannelId());

        // the page is spoken: the reader turns to the next page, which is spoken next
        engineDone.onDone("page");
        // Finishing a page turns the reader to page 1, and that page's text is spoken next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reader.pageLoader.getCurPagePos());
        assertEquals(reader.pageLoader.curPage.getText(), shadowOf(service.tts).getLastSpokenText());

        // the read-aloud panel's timer item opens the picker: 1 minute
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.tvTimer).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.timePicker)).setValue(1);
        picker.findViewById(R.id.tvConfirm).performClick();
        Intent timer = nextService();
        assertEquals(TtsService.ACTION_TIMER, timer.getAction());
        deliver(timer);
        assertEquals(1, TtsService.remainingMinutes);
        // At 59 seconds the service is still running; at 60 the minute is used up,
        // remainingMinutes reaches 0 and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, TtsService.remainingMinutes);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void pausedReadingHoldsTheTimerAndTheBooksEndStopsReading() throws Exception {
        SrActivity reader = openReader("One short page.\n");
        TtsService service = startReadAloud(reader);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The play button pauses reading; the pause reaches the service only when its Intent is
        // delivered.
        panel.findViewById(R.id.ivPlay).performClick();
        deliver(nextService());
        assertFalse(TtsService.speaking);
        TtsService.sendTimer(reader, 1);
        deliver(nextService());
        // While paused the timer does not count down, so two minutes later one minute is still
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, TtsService.remainingMinutes);
        assertFalse(shadowOf(service).isStoppedBySelf());

        panel.findViewById(R.id.ivPlay).performClick();
        deliver(nextService());
        assertTrue(TtsService.speaking);
        // The book has one page, so finishing it ends the book and the service stops itself.
        engineDone.onDone("page");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
