/*
 * Applies one spacing or padding adjustment per tap on the font-customization panel, picked by a
 * kind fixed at construction. Step kinds compute the new value from the stored one and write it
 * back only when it stays within that setting's range. They then refresh the matching row on the
 * panel and notify the listener, cast to FontCustomCallback: onFontChanged after line, paragraph
 * or letter spacing, and resetFont after padding. Kinds 5 and 6 switch tight composition. Kind 7
 * restores defaults and refreshes the reader directly through the callback's activity.
 */
package app.reader.ui;

import android.view.View;

import com.superreader.lqswre.R;

import app.ui.dialog.AlertUtil;
import lqbo.slin.superrd.pagesetting.FontCustomSetting;
import app.reader.action.FontCustomCallback;
import settings.SettingsProvider;
import app.util.ToastUtils;

public final class FontCustomClickListener implements View.OnClickListener {

    /**
     * 0 and 8 step line spacing; 1 to 4 step top and bottom padding; 5 and 6 set tight
     * composition; 7 resets; 9 to 12 step paragraph and letter spacing; 13 to 15 step left and
     * right padding. Any other value shrinks the right padding.
     */
    public final int kind;
    public final FontCustomSetting setting;

    public FontCustomClickListener(FontCustomSetting setting, int kind) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The line multiplier grows by 0.1 and is accepted only within -0.3 to 3. A step
                // that would leave the range is dropped without feedback, and the stored value
                // stays.
                float line = setting.setting.getLineMultiplier();
                line += .1f;
                if (line >= -.3f && line <= 3f) {
                    setting.setting.setLineMultiplier(line);
                    setting.updateLineSpacing();
                    ((FontCustomCallback) setting.listener).onFontChanged();
                }
                return;
            }
            case 1: {
                int topper = setting.setting.getPaddingTop();
                topper = topper + 1;
                // Padding steps use whole units limited to 0 to 100. For example, a top padding of
                // 100 computes 101, fails the check and is left unchanged. The same bounds apply
                // to every side.
                if (topper >= 0 && topper <= 100) {
                    setting.setting.setPaddingTop(topper);
                    setting.updateTopPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }

                return;
            }
            case 2: {
                int topper = setting.setting.getPaddingTop();
                // Decrease counterpart of kind 1: at 0 the step computes -1 and is ignored, so
                // padding never goes below 0 through these buttons.
                topper = topper - 1;
                if (topper >= 0 && topper <= 100) {
                    setting.setting.setPaddingTop(topper);
                    setting.updateTopPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }
                return;
            }
            case 3: {
                int bottom = setting.setting.getPaddingBottom();
                bottom = bottom + 1;
                if (bottom >= 0 && bottom <= 100) {
                    setting.setting.setPaddingBottom(bottom);
                    // Bottom padding uses the same 0 to 100 rule, with kind 4 as its decrease
                    // counterpart.
                    setting.updateBottomPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }

                return;
            }
            case 4: {
                int bottom = setting.setting.getPaddingBottom();
                bottom = bottom - 1;
                if (bottom >= 0 && bottom <= 100) {
                    setting.setting.setPaddingBottom(bottom);
                    setting.updateBottomPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }
                return;
            }

            case 5: {
                // Only the flag and the panel's selection change; the page loader then recomposes
                // the text.
                setting.setting.setTightCom(false);
                setting.updateTightSelection();
                ((FontCustomCallback) setting.listener).activity.pageLoader.refreshComposition();
                return;
            }
            case 6: {
                setting.setting.setTightCom(true);
                setting.updateTightSelection();
                ((FontCustomCallback) setting.listener).activity.pageLoader.refreshComposition();
                // Turning tight composition on also shows the tight_com_tip text through
                // AlertUtil.showTip.
                AlertUtil.showTip(setting.getContext(), setting.getContext().getResources().getString(R.string.tight_com_tip));
                return;
            }
            case 7: {
                setting.setting.setLineMultiplier(1f);
                setting.setting.setParagraphSize(0.9f);
                setting.setting.setTextLetterSpacing(0f);
                setting.setting.setPaddingLeft(15);
                setting.setting.setPaddingRight(15);
                setting.setting.setPaddingTop(0);
                setting.setting.setPaddingBottom(0);
                setting.setting.setTightCom(false);
                FontCustomCallback callback = (FontCustomCallback) setting.listener;
                // Unlike the step kinds, the reset refreshes spacing and padding on the page
                // loader directly. It then sets composition 1 on the activity's read settings and
                // saves them before redrawing the layout. refreshAll comes last so every row of
                // the panel shows the new values.
                callback.activity.pageLoader.refreshSpacing();
                callback.activity.pageLoader.refreshPadding();
                callback.activity.readSetting.setComposition(1);
                SettingsProvider.save(callback.activity.readSetting);
                callback.activity.binding.pageView.refreshLayout();
                ToastUtils.showInfo(callback.activity.getString(R.string.space_reseted));
                setting.refreshAll();
                return;
            }
            case 8: {
                float line = setting.setting.getLineMultiplier();
                // Decrease counterpart of kind 0, with the same -0.3 to 3 window.
                line -= .1f;
                if (line >= -.3f && line <= 3f) {
                    setting.setting.setLineMultiplier(line);
                    setting.updateLineSpacing();
                    ((FontCustomCallback) setting.listener).onFontChanged();
                }
                return;
            }
            case 9: {
                float paragraph = setting.setting.getParagraphSize();
                // Paragraph spacing moves by 0.1 within 0 to 3, so a step below 0 is rejected and
                // the value never turns negative.
                paragraph += 0.1f;
                if (paragraph >= 0 && paragraph <= 3) {
                    setting.setting.setParagraphSize(paragraph);
                    setting.updateParagraphSpacing();
                    ((FontCustomCallback) setting.listener).onFontChanged();
                }
                return;
            }
            case 10: {
                float paragraph = setting.setting.getParagraphSize();
                paragraph -= 0.1f;
                if (paragraph >= 0 && paragraph <= 3) {
                    setting.setting.setParagraphSize(paragraph);
                    setting.updateParagraphSpacing();
                    ((FontCustomCallback) setting.listener).onFontChanged();
                }
                return;
            }
            case 11: {
                float word = setting.setting.getTextLetterSpacing();
                // Letter spacing uses finer steps of 0.01 within -0.2 to 0.5, so unlike padding it
                // may go negative, down to -0.2.
                word = word + 0.01f;
                if (word >= -0.2f && word <= 0.5f) {
                    setting.setting.setTextLetterSpacing(word);
                    setting.updateLetterSpacing();
                    ((FontCustomCallback) setting.listener).onFontChanged();
                }
                return;
            }
            case 12: {
                float word = setting.setting.getTextLetterSpacing();
                word = word - 0.01f;
                if (word >= -0.2f && word <= 0.5f) {
                    setting.setting.setTextLetterSpacing(word);
                    setting.updateLetterSpacing();
                    ((FontCustomCallback) setting.listener).onFontChanged();
                }

                return;
            }

            case 13: {
                int left = setting.setting.getPaddingLeft();
                // Left padding follows the same 0 to 100 rule as top and bottom.
                left++;
                if (left >= 0 && left <= 100) {
                    setting.setting.setPaddingLeft(left);
                    setting.updateLeftPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }
                return;
            }
            case 14: {
                int leftShrink = setting.setting.getPaddingLeft();
                leftShrink--;
                if (leftShrink >= 0 && leftShrink <= 100) {
                    setting.setting.setPaddingLeft(leftShrink);
                    setting.updateLeftPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }
                return;
            }
            case 15: {
                // Right padding increase; its decrease counterpart is the default branch.
                int right = setting.setting.getPaddingRight();
                right++;
                if (right >= 0 && right <= 100) {
                    setting.setting.setPaddingRight(right);
                    setting.updateRightPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }
                return;
            }
            default: {
                // Reached by kind 16 and every other unlisted value. It shrinks the right padding
                // with the same 0 to 100 guard.
                int rightSink = setting.setting.getPaddingRight();
                rightSink--;
                if (rightSink >= 0 && rightSink <= 100) {
                    setting.setting.setPaddingRight(rightSink);
                    setting.updateRightPadding();
                    ((FontCustomCallback) setting.listener).resetFont();
                }
            }

        }
    }
}
