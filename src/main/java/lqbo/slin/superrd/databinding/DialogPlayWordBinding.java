/*
 * Inflates dialog_play_word and wires its controls through SettingReadBinding.find, one call per
 * id. bind then passes the results to the constructor in a fixed order. Lookups are delegated
 * entirely to that helper, so its handling of an absent id decides what bind does then.
 */
package lqbo.slin.superrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.superreader.lqswre.R;

/**
 * Holds a LinearLayout root with three image buttons, three seek bars, and time, word and timer
 * text views. Every field is final.
 */
public final class DialogPlayWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView timeStartText;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView timerText;

  /**
   * Parameter order must line up with the find calls in bind. The field names differ from the ids
   * they come from: for example, container comes from rlProgress and timeStartText from
   * tvPageStart.
   */
  public DialogPlayWordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView timeStartText,
      @NonNull TextView timeEndText, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView previousButton, @NonNull AppCompatImageView nextButton,
      @NonNull TextView wordText, @NonNull SeekBar speedSeekBar, @NonNull SeekBar volumeSeekBar,
      @NonNull SeekBar progressSeekBar, @NonNull TextView timerTitleText, @NonNull TextView speedText,
      @NonNull TextView volumeText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.container = container;
    this.timeStartText = timeStartText;
    this.timeEndText = timeEndText;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.wordText = wordText;
    this.speedSeekBar = speedSeekBar;
    this.volumeSeekBar = volumeSeekBar;
    this.progressSeekBar = progressSeekBar;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes produce no
    // LayoutParams; whoever adds the root supplies them.
    return bind(inflater.inflate(R.layout.dialog_play_word, null, false));
  }

  @NonNull
  public static DialogPlayWordBinding bind(@NonNull View root) {
    // Each find result is typed by the constructor parameter it fills, so a view of another type
    // under one of these ids fails with ClassCastException at run time rather than at compile
    // time. The cast of root also requires a LinearLayout root.
    return new DialogPlayWordBinding((LinearLayout) root, SettingReadBinding.find(root, R.id.rlProgress),
        SettingReadBinding.find(root, R.id.tvPageStart), SettingReadBinding.find(root, R.id.tvPageEnd),
        SettingReadBinding.find(root, R.id.ivPlay), SettingReadBinding.find(root, R.id.ivPrevious),
        SettingReadBinding.find(root, R.id.ivNext), SettingReadBinding.find(root, R.id.tvWord),
        SettingReadBinding.find(root, R.id.sbSpeed), SettingReadBinding.find(root, R.id.sbVolume),
        SettingReadBinding.find(root, R.id.sbProgress), SettingReadBinding.find(root, R.id.tvTimerTitle),
        SettingReadBinding.find(root, R.id.tvSpeedTitle), SettingReadBinding.find(root, R.id.tvVolumeTitle),
        SettingReadBinding.find(root, R.id.tvTimer));
  }
}
