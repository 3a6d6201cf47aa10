/*
 * Builds the bottom read-aloud dialog over the reader and keeps it in step with the TTS service
 * through static service state: speechRate, speaking, remainingMinutes, instance and
 * stateListener. Buttons and the timer send commands to the service, while the seek bars change
 * speed, volume and page directly. A refresh runnable, registered as the service's state listener,
 * redraws the panel from the activity's page loader. A second small dialog picks the sleep timer.
 */
package app.service.tts;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.databinding.DialogPlayWordBinding;
import lqbo.slin.superrd.databinding.DialogTimerPickerBinding;
import lqbo.slin.superrd.service.TtsService;
import lqbo.slin.superrd.view.page.PageLoader;

/**
 * The read-aloud panel of the reader: play/pause, previous/next page, page progress, speed,
 * volume and the sleep timer (TtsService.start shows it).
 */
public final class PlayWordDialog {
    /**
     * Upper bound of the sleep timer in minutes; the picker shows one entry per minute plus an off
     * entry at 0.
     */
    public static final int TIMER_MAX_MINUTES = 120;

    public static Dialog show(final SrActivity activity) {
        final DialogPlayWordBinding binding = DialogPlayWordBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final AudioManager audio = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        binding.volumeSeekBar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        binding.volumeSeekBar.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Speed maps to progress 0..20 as rate = (progress + 5) / 10, that is 0.5 to 2.5; the
        // reverse below turns a rate of 1.0 into progress 5.
        binding.speedSeekBar.setMax(20);
        binding.speedSeekBar.setProgress(Math.round(TtsService.speechRate * 10) - 5);
        // The buttons and actions arrays are parallel: the button at index i sends the action at
        // index i.
        View[] buttons = {binding.playButton, binding.previousButton, binding.nextButton};
        String[] actions = {TtsService.ACTION_PLAY, TtsService.ACTION_PREVIOUS, TtsService.ACTION_NEXT};
        for (int i = 0; i < buttons.length; i++) {
            final String action = actions[i];
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TtsService.send(activity, action);
                }
            });
        }
        binding.timerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimerPicker(activity);
            }
        });
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    TtsService.speechRate = (progress + 5) / 10f;
                }
            }
        });
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Flags 0 changes the music volume without showing the system volume UI.
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }
        });
        // The page only moves when the thumb is released, not on every progress change; if speech
        // is running, the service restarts reading at the new page.
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                activity.pageLoader.skipToPage(seekBar.getProgress());
                if (TtsService.instance != null && TtsService.speaking) {
                    TtsService.instance.speakPage();
                }
            }
        });
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                PageLoader loader = activity.pageLoader;
                binding.playButton.setImageResource(TtsService.speaking ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                // The title is only updated while chapterPos is a valid index, so an out-of-range
                // position keeps the previous text.
                if (activity.chapterPos >= 0 && activity.chapterPos < activity.chapters.size()) {
                    binding.wordText.setText(activity.chapters.get(activity.chapterPos).getTitle());
                }
                // Page numbers show 1-based while the seek bar works with 0-based positions; with
                // zero pages its max is clamped to 0.
                binding.timeStartText.setText(String.valueOf(loader.getCurPagePos() + 1));
                binding.timeEndText.setText(String.valueOf(loader.getPageCount()));
                binding.progressSeekBar.setMax(Math.max(loader.getPageCount() - 1, 0));
                binding.progressSeekBar.setProgress(loader.getCurPagePos());
                binding.timerText.setText(TtsService.remainingMinutes > 0
                        ? activity.getString(R.string.tts_timer_left, TtsService.remainingMinutes)
                        : activity.getString(R.string.tts_timer_off));
            }
        };
        // Only one panel listens at a time; a newer dialog replaces this runnable as the listener.
        TtsService.stateListener = refresh;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The listener is cleared only if it is still this dialog's, so closing an older
                // panel does not unhook a newer one.
                if (TtsService.stateListener == refresh) {
                    TtsService.stateListener = null;
                }
            }
        });
        // Runs once before showing so the panel opens with current values rather than layout
        // defaults.
        refresh.run();
        dialog.show();
        return dialog;
    }

    /** Sleep timer choice: off or 1 to 120 minutes, handed to the service. */
    public static void showTimerPicker(final Activity activity) {
        final DialogTimerPickerBinding binding = DialogTimerPickerBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // labels[0] is the off text and labels[i] is i for 1..120, so the picker value equals the
        // minute count, with 0 shown as off.
        String[] labels = new String[TIMER_MAX_MINUTES + 1];
        labels[0] = activity.getString(R.string.tts_timer_off);
        for (int i = 1; i < labels.length; i++) {
            labels[i] = String.valueOf(i);
        }
        binding.timePicker.setMinValue(0);
        binding.timePicker.setMaxValue(TIMER_MAX_MINUTES);
        binding.timePicker.setDisplayedValues(labels);
        // Remaining minutes above the range are capped at 120 so the picker can show them.
        binding.timePicker.setValue(Math.min(TtsService.remainingMinutes, TIMER_MAX_MINUTES));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TtsService.sendTimer(activity, binding.timePicker.getValue());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Seek bar listener with empty defaults. */
    public static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Each callback is empty, so the anonymous listeners in show override only the one they
         * need.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
