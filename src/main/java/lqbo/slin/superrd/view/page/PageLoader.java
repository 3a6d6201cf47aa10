/*
 * Turns chapters into laid-out pages and draws them. A subclass's loadChapters delivers the list,
 * setChapterList takes it and openChapter posts a PageLoadTask; a chapter's pages come from
 * loadChapterPages, which reads the text, applies replace rules and script conversion and calls
 * layoutPages. Three page lists are kept: curChapterPages for chapterPos and, filled in the
 * background, its neighbours, which openPrevChapter and openNextChapter rotate. status decides
 * whether drawPage shows curPage or a centred message; loadChapterPages and updateLayout are
 * synchronized so metrics do not change during a layout.
 */
package lqbo.slin.superrd.view.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.superreader.lqswre.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.reader2.HistoryDialogAction;
import app.reader2.PageData;
import app.reader2.PageLoadTask;
import app.reader2.ShowChar;
import app.reader2.ShowLine;
import app.storage.StoragePaths;
import app.util.AppUtils;
import app.util.TaskExecutor;

import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.enums.Font;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

import settings.SettingsProvider;

/**
 * Lays a chapter's text out into pages (PageData of ShowLine of ShowChar) from the reading
 * settings, keeps the current, previous and next chapter's pages, turns pages and chapters, and
 * draws a page. Subclasses say where the chapters and their text come from.
 */
public abstract class PageLoader {
    /**
     * Any status but STATUS_FINISH makes drawPage show statusText instead of a page;
     * STATUS_LOADING and unknown values show the loading text.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_CHAPTERS_NOT_READY = 2;
    public static final int STATUS_FINISH = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_EMPTY = 8;

    /** Which end of a selection a touch point is matched for. */
    public enum Detect { None, Left, Right }

    /** Told when the chapter list is loaded (any thread) and, on the main thread, when the chapter, its page count or the page changes. */
    public interface OnPageChangeListener {
        void onChaptersLoaded(List<Chapter> chapters);

        void onChapterChange(int chapterPos);

        void onPageCountChange(int count);

        void onPageChange(int pagePos);
    }

    public Book book;
    public List<Chapter> chapterList = new ArrayList<>();
    public PageView pageView;
    public SRSetting layoutSettings;
    public OnPageChangeListener pageChangeListener;
    public ContentHelper contentHelper = new ContentHelper();
    public int status = STATUS_LOADING;
    public String errorMessage;
    /**
     * Index into chapterList of the open chapter; begins at the saved history position and is
     * clamped when the list arrives.
     */
    public int chapterPos;
    public PageData curPage;
    public PageData openedPage;
    /**
     * The page last reported through onPageChange, compared by identity.
     */
    public PageData shownPage;
    /**
     * Null means not laid out, or unreadable for the current one; the neighbour lists are filled
     * by loadAdjacentChapters and shifted by openPrevChapter and openNextChapter.
     */
    public List<PageData> curChapterPages;
    public List<PageData> prevChapterPages;
    public List<PageData> nextChapterPages;
    /**
     * Set by setChapterList; page and chapter moves check it before leaving the current chapter.
     */
    public boolean chapterListReady;
    public boolean isLoading;
    public boolean lastPositionRestored;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The view's size in pixels, set by prepareDisplay.
     */
    public int viewWidth;
    public int viewHeight;
    public int marginLeft;
    public int marginTop;
    /**
     * The text area left after the paddings, header and footer; set by updateLayout, at least 1.
     */
    public int visibleWidth;
    public int visibleHeight;
    /**
     * Pixel sizes derived from the setting in updateLayout.
     */
    public float textSize;
    public float titleSize;
    public float lineGap;
    public float paragraphGap;
    public float letterSpacing;
    public float tipSize;
    public Drawable background;

    public PageLoader(PageView pageView, Book book) {
        this.pageView = pageView;
        this.book = book;
        this.layoutSettings = SettingsProvider.getSetting();
        this.chapterPos = Math.max(0, book.getHisttoryChapterNum());
        // The view is linked to this loader before any layout, and layout is prepared at once only
        // if the view already has a size; otherwise prepareDisplay does it later.
        pageView.pageLoader = this;
        reloadTypeface();
        if (pageView.getWidth() > 0 && pageView.getHeight() > 0) {
            prepareDisplay(pageView.getWidth(), pageView.getHeight());
        }
    }

    /** Loads the chapter list and hands it to the listener's onChaptersLoaded. */
    public abstract void loadChapters();

    /** The raw text of a chapter, or null when it cannot be read. */
    public abstract String loadContent(Chapter chapter);

    public Context getContext() {
        return pageView.getContext();
    }

    /** Called with the view's size; opens the chapter when the list is ready. */
    public void prepareDisplay(int width, int height) {
        // The cached background is dropped because its size depends on the view. A shown chapter
        // is re-laid out keeping the page, a ready list without a shown chapter opens one, and
        // before the list arrives only the metrics are computed.
        viewWidth = width;
        viewHeight = height;
        background = null;
        if (chapterListReady && status == STATUS_FINISH) {
            TaskExecutor.post(new PageLoadTask(this, 1));
        } else if (chapterListReady) {
            openChapter();
        } else {
            updateLayout(layoutSettings);
        }
    }

    /** Takes the chapter list and opens the saved chapter (PageLoadTask step 4). */
    public void setChapterList(List<Chapter> chapters) {
        chapterList = chapters == null ? new ArrayList<>() : chapters;
        chapterListReady = true;
        // A saved position past the end moves to the last chapter: 12 with 10 chapters becomes 9;
        // an empty list gives 0.
        if (chapterPos >= chapterList.size()) {
            chapterPos = Math.max(0, chapterList.size() - 1);
        }
        openChapter();
    }

    public void openChapter() {
        TaskExecutor.post(new PageLoadTask(this, 4));
    }

    /** Reads sizes, spacing, paddings and colours from the setting; re-lays out a shown chapter. */
    public synchronized void updateLayout(SRSetting setting) {
        layoutSettings = setting;
        textSize = sp(setting.getReadWordSize());
        titleSize = textSize * 1.25f;
        tipSize = sp(12);
        // With text 40 px, titles are 50 px, and line multiplier 1 gives a 20 px line gap.
        lineGap = textSize * setting.getLineMultiplier() * 0.5f;
        paragraphGap = textSize * setting.getParagraphSize() * 0.5f;
        letterSpacing = textSize * setting.getTextLetterSpacing();
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(titleSize);
        titlePaint.setFakeBoldText(true);
        tipPaint.setTextSize(tipSize);
        updateColors();
        marginLeft = dp(setting.getPaddingLeft());
        // Two tip heights are kept above the text for the header and two below for the footer;
        // Math.max keeps the area positive when the view has no size yet, such as viewWidth 0.
        marginTop = dp(setting.getPaddingTop()) + (int) (tipSize * 2);
        visibleWidth = Math.max(1, viewWidth - marginLeft - dp(setting.getPaddingRight()));
        visibleHeight = Math.max(1, viewHeight - marginTop - dp(setting.getPaddingBottom()) - (int) (tipSize * 2));
        // Only a chapter already shown is laid out again; an unreadable one switches to the error
        // state.
        if (status == STATUS_FINISH && curChapterPages != null) {
            curChapterPages = loadChapterPages(chapterPos);
            if (curChapterPages == null) {
                status = STATUS_ERROR;
            }
            notifyPageCount();
        }
    }

    public void updateColors() {
        int textColor = layoutSettings.getTextColor();
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        // The header and footer use the text colour at alpha 160 of 255.
        tipPaint.setColor(Color.argb(160, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
    }

    /** The chosen font: the default, the picked local file or a downloaded one. */
    public void reloadTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        Font font = layoutSettings.getFont();
        File file = null;
        // A local font is read from the font path by its saved name, any other non-default choice
        // from the font directory as name plus .ttf; a missing or unloadable file leaves the
        // default typeface.
        if (font == Font.本地字体 && !TextUtils.isEmpty(layoutSettings.getLocalFontName())) {
            file = new File(StoragePaths.fontPath + layoutSettings.getLocalFontName());
        } else if (font != null && font != Font.默认字体) {
            file = new File(StoragePaths.fontDir + font.toString() + ".ttf");
        }
        if (file != null && file.exists()) {
            try {
                typeface = Typeface.createFromFile(file);
            } catch (RuntimeException ignored) {
                // an unreadable font file keeps the default font
            }
        }
        textPaint.setTypeface(typeface);
        titlePaint.setTypeface(typeface);
    }

    public PageData pageAt(int position) {
        // The position is clamped into the chapter, and without pages a new PageData is returned,
        // so callers never get null.
        if (curChapterPages == null || curChapterPages.isEmpty()) {
            return new PageData();
        }
        return curChapterPages.get(Math.max(0, Math.min(position, curChapterPages.size() - 1)));
    }

    public void loadCurChapter() {
        curChapterPages = loadChapterPages(chapterPos);
        // Null pages mean the text could not be read, shown as the error state.
        status = curChapterPages == null ? STATUS_ERROR : STATUS_FINISH;
        notifyChapter();
        notifyPageCount();
    }

    /** Lays out the neighbouring chapters in the background. */
    public void loadAdjacentChapters() {
        // Each neighbour is laid out only when missing and present. A result is kept only if the
        // loader still sits next to it when it arrives: chapter 4 started while at 5 is dropped if
        // the reader has moved to 6. Failures are ignored, leaving the list null for a later try
        // or a synchronous layout.
        if (prevChapterPages == null && chapterPos > 0) {
            final int pos = chapterPos - 1;
            disposables.add(AppUtils.applySchedulers(Single.create(new HistoryDialogAction(this, pos, 0)))
                    .subscribe(pages -> {
                        if (pos == chapterPos - 1) {
                            prevChapterPages = pages;
                        }
                    }, error -> { }));
        }
        if (nextChapterPages == null && chapterPos + 1 < chapterList.size()) {
            final int pos = chapterPos + 1;
            disposables.add(AppUtils.applySchedulers(Single.create(new HistoryDialogAction(this, pos, 0)))
                    .subscribe(pages -> {
                        if (pos == chapterPos + 1) {
                            nextChapterPages = pages;
                        }
                    }, error -> { }));
        }
    }

    /** The pages of chapter pos, or null when its text cannot be read. */
    public synchronized List<PageData> loadChapterPages(int pos) {
        if (pos < 0 || pos >= chapterList.size()) {
            return null;
        }
        Chapter chapter = chapterList.get(pos);
        String content = loadContent(chapter);
        if (content == null) {
            return null;
        }
        // Replace rules apply unless the book's replaceEnable is false; null counts as enabled.
        content = contentHelper.applyReplacers(book.getName() + "-" + book.getAuthor(), book.getSource(), content,
                !Boolean.FALSE.equals(book.getReplaceEnable()));
        content = contentHelper.convert(content, layoutSettings.getLanguage());
        // The title goes through the same script conversion but not the replace rules.
        return layoutPages(contentHelper.convert(chapter.getTitle(), layoutSettings.getLanguage()), content);
    }

    /**
     * Breaks the title and the paragraphs into lines of the visible width and the lines into
     * pages of the visible height. A page's titleLines counts the title lines at its top.
     */
    public List<PageData> layoutPages(String title, String content) {
        List<PageData> pages = new ArrayList<>();
        // y is measured from the top of the text area; marginTop is added when placing.
        PageData page = newPage(pages, title);
        float y = 0;
        if (!TextUtils.isEmpty(title)) {
            for (String line : breakLines(title, titlePaint)) {
                page.lines.add(placeLine(line, titlePaint, marginTop + y, false));
                page.words.add(line);
                page.titleLines++;
                y += titleSize + lineGap;
            }
            // The title's last line ends its word list with a newline, and one text size of space
            // follows the title.
            page.words.set(page.words.size() - 1, page.words.get(page.words.size() - 1) + "\n");
            y += textSize;
        }
        String indent = "";
        // The indent is getIntent ideographic spaces; a negative value gives none.
        for (int i = 0; i < Math.max(0, layoutSettings.getIntent()); i++) {
            indent += "\u3000";
        }
        for (String paragraph : content.split("\n")) {
            // Paragraphs are trimmed of spaces and ideographic spaces, and blank ones are skipped.
            paragraph = paragraph.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (paragraph.isEmpty()) {
                continue;
            }
            List<String> lines = breakLines(indent + paragraph, textPaint);
            for (int i = 0; i < lines.size(); i++) {
                // A new page starts when the line's bottom would pass visibleHeight, but never on
                // an empty page, so one over-tall line is still placed. With text 40 px, gap 20 px
                // and height 1000 px, lines sit at y = 0, 60, …, 960, so 17 fit without paragraph
                // gaps. Only the first page carries title lines.
                if (y + textSize > visibleHeight && !page.lines.isEmpty()) {
                    page = newPage(pages, title);
                    y = 0;
                }
                boolean last = i == lines.size() - 1;
                // A paragraph's last line is never justified.
                page.lines.add(placeLine(lines.get(i), textPaint, marginTop + y, layoutSettings.isTightCom() && !last));
                page.words.add(last ? lines.get(i) + "\n" : lines.get(i));
                y += textSize + lineGap;
            }
            y += paragraphGap;
        }
        // Every character gets a chapter-wide running index across all pages.
        int index = 0;
        for (PageData each : pages) {
            for (ShowLine line : each.lines) {
                for (ShowChar showChar : line.chars) {
                    showChar.Index = index++;
                }
            }
        }
        return pages;
    }

    public PageData newPage(List<PageData> pages, String title) {
        PageData page = new PageData();
        page.position = pages.size();
        page.title = title;
        page.lines = new ArrayList<>();
        page.words = new ArrayList<>();
        pages.add(page);
        return page;
    }

    public float charWidth(char c, TextPaint paint) {
        // Letter spacing counts in every width, so breaking and justifying both include it.
        return paint.measureText(String.valueOf(c)) + letterSpacing;
    }

    /** Splits text into lines that fit the width; with enType a Latin word is not cut. */
    public List<String> breakLines(String text, TextPaint paint) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            float w = charWidth(text.charAt(i), paint);
            // Breaks before character i when it would pass the width, but not on an empty line, so
            // a character wider than the area gets a line of its own.
            if (width + w > visibleWidth && i > start) {
                int end = i;
                // In English mode a break inside a Latin word moves back to the word's start,
                // unless the word starts the line. With 10 px characters and width 55, "hi world"
                // splits into "hi " and "world" instead of cutting at the r.
                if (layoutSettings.isEnType() && isWordChar(text.charAt(i)) && isWordChar(text.charAt(i - 1))) {
                    int wordStart = i;
                    while (wordStart > start && isWordChar(text.charAt(wordStart - 1))) {
                        wordStart--;
                    }
                    if (wordStart > start) {
                        end = wordStart;
                    }
                }
                // A break at spaces leaves them at the end of the line, not at the start of the next.
                while (end < text.length() && text.charAt(end) == ' ') {
                    end++;
                }
                lines.add(text.substring(start, end));
                start = end;
                width = 0;
                // The width is recounted for characters moved onto the new line; when absorbed
                // spaces reach past i, start is beyond i and i is not counted again.
                for (int j = start; j < i; j++) {
                    width += charWidth(text.charAt(j), paint);
                }
            }
            if (i >= start) {
                width += w;
            }
        }
        // The rest becomes the last line; empty text gives no lines.
        if (start < text.length()) {
            lines.add(text.substring(start));
        }
        return lines;
    }

    public static boolean isWordChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '\'' || c == '-';
    }

    /** Places each character of a line; justify spreads the spare width over the gaps. */
    public ShowLine placeLine(String text, TextPaint paint, float top, boolean justify) {
        ShowLine line = new ShowLine();
        line.chars = new ArrayList<>();
        // Spaces left at the line's end by the break take no part in the justifying.
        int shown = text.length();
        while (shown > 0 && text.charAt(shown - 1) == ' ') {
            shown--;
        }
        float used = 0;
        for (int i = 0; i < shown; i++) {
            used += charWidth(text.charAt(i), paint);
        }
        // Spare width is spread over the gaps between shown characters: width 300 with 4
        // characters using 260 gives 40/3 ≈ 13.3 px per gap. A single character gets none.
        float extra = justify && shown > 1 ? Math.max(0, visibleWidth - used) / (shown - 1) : 0;
        float x = marginLeft;
        // Positions are truncated to whole pixels; drawPage draws each character at the bottom
        // minus the paint's descent.
        int bottom = (int) (top + paint.getTextSize());
        for (int i = 0; i < text.length(); i++) {
            ShowChar showChar = new ShowChar();
            showChar.chardata = text.charAt(i);
            showChar.charWidth = charWidth(showChar.chardata, paint);
            showChar.TopLeftPosition = new Point((int) x, (int) top);
            showChar.TopRightPosition = new Point((int) (x + showChar.charWidth), (int) top);
            showChar.BottomLeftPosition = new Point((int) x, bottom);
            showChar.BottomRightPosition = new Point((int) (x + showChar.charWidth), bottom);
            line.chars.add(showChar);
            x += showChar.charWidth + extra;
        }
        return line;
    }

    /** Draws the background and, when laid out, the page with its header and footer. */
    public void drawPage(Canvas canvas, PageData page) {
        // The background is built once at the view's size and kept until prepareDisplay or
        // updateBackground drop it; the day style uses its chosen index, night uses
        // SRSetting.NIGHT_STYLE.
        if (background == null) {
            SRSetting s = layoutSettings;
            background = s.getBgDrawable(s.isDayStyle() ? s.getCurReadStyleIndex() : SRSetting.NIGHT_STYLE,
                    getContext(), Math.max(1, viewWidth), Math.max(1, viewHeight));
            background.setBounds(0, 0, viewWidth, viewHeight);
        }
        background.draw(canvas);
        if (status != STATUS_FINISH || page == null || page.lines == null) {
            // The message and the path under it, each broken into lines that fit the page, centred.
            List<String> lines = new ArrayList<>();
            for (String part : statusText().split("\n")) {
                lines.addAll(breakLines(part, textPaint));
            }
            float lineHeight = textPaint.getTextSize() + lineGap;
            // Lines are centred vertically: the first baseline sits (n − 1) × lineHeight / 2 above
            // the middle.
            float y = viewHeight / 2f - (lines.size() - 1) * lineHeight / 2;
            for (String line : lines) {
                canvas.drawText(line, (viewWidth - textPaint.measureText(line)) / 2, y, textPaint);
                y += lineHeight;
            }
            return;
        }
        // The header baseline is 1.5 tip sizes below the top padding, inside the two tip heights
        // reserved in marginTop.
        float tipBaseline = dp(layoutSettings.getPaddingTop()) + tipSize * 1.5f;
        if (page.title != null) {
            canvas.drawText(TextUtils.ellipsize(page.title, tipPaint, visibleWidth, TextUtils.TruncateAt.END).toString(),
                    marginLeft, tipBaseline, tipPaint);
        }
        for (int i = 0; i < page.lines.size(); i++) {
            // The first titleLines lines are title lines, matching how layoutPages counted them.
            TextPaint paint = i < page.titleLines ? titlePaint : textPaint;
            for (ShowChar showChar : page.lines.get(i).chars) {
                canvas.drawText(String.valueOf(showChar.chardata), showChar.BottomLeftPosition.x,
                        showChar.BottomLeftPosition.y - paint.descent(), paint);
            }
        }
        float footer = viewHeight - dp(layoutSettings.getPaddingBottom()) - tipSize * 0.5f;
        canvas.drawText((page.position + 1) + "/" + getPageCount(), marginLeft, footer, tipPaint);
        if (!chapterList.isEmpty()) {
            // Progress is by chapter: the fifth of 20 chapters shows 25.0%.
            String percent = String.format("%.1f%%", (chapterPos + 1) * 100f / chapterList.size());
            canvas.drawText(percent, viewWidth - dp(layoutSettings.getPaddingRight()) - tipPaint.measureText(percent),
                    footer, tipPaint);
        }
    }

    public String statusText() {
        switch (status) {
            case STATUS_CHAPTERS_NOT_READY:
                return getContext().getString(R.string.read_chapters_not_ready);
            case STATUS_EMPTY:
                return getContext().getString(R.string.read_no_chapter);
            case STATUS_ERROR:
                return TextUtils.isEmpty(errorMessage) ? getContext().getString(R.string.read_chapter_fail) : errorMessage;
            default:
                return getContext().getString(R.string.read_loading);
        }
    }

    public boolean openPrevChapter() {
        if (chapterPos <= 0 || chapterPos - 1 >= chapterList.size()) {
            return false;
        }
        // Caches rotate: the current chapter becomes the next one, and the cached previous one
        // becomes current or is laid out now on this thread.
        nextChapterPages = curChapterPages;
        curChapterPages = prevChapterPages != null ? prevChapterPages : loadChapterPages(chapterPos - 1);
        prevChapterPages = null;
        // chapterPos moves even when the chapter is unreadable; afterChapterChange then sets the
        // error state and returns false.
        chapterPos--;
        return afterChapterChange();
    }

    public boolean openNextChapter() {
        if (chapterPos + 1 >= chapterList.size()) {
            return false;
        }
        prevChapterPages = curChapterPages;
        curChapterPages = nextChapterPages != null ? nextChapterPages : loadChapterPages(chapterPos + 1);
        nextChapterPages = null;
        chapterPos++;
        return afterChapterChange();
    }

    public boolean afterChapterChange() {
        status = curChapterPages == null ? STATUS_ERROR : STATUS_FINISH;
        notifyChapter();
        notifyPageCount();
        // Refills whichever neighbour the rotation emptied.
        loadAdjacentChapters();
        return curChapterPages != null;
    }

    /** Turns back one page, into the previous chapter's last page at a chapter's start. */
    public boolean skipToPrePage() {
        if (status == STATUS_FINISH && curPage != null && curPage.position > 0) {
            curPage = pageAt(curPage.position - 1);
        } else if (chapterListReady && chapterPos > 0 && openPrevChapter()) {
            curPage = pageAt(getPageCount() - 1);
        } else {
            return false;
        }
        onPageTurned();
        return true;
    }

    /** Turns one page on, into the next chapter's first page at a chapter's end. */
    public boolean skipToNextPage() {
        if (status == STATUS_FINISH && curPage != null && curPage.position + 1 < getPageCount()) {
            curPage = pageAt(curPage.position + 1);
        } else if (chapterListReady && openNextChapter()) {
            curPage = pageAt(0);
        } else {
            return false;
        }
        onPageTurned();
        return true;
    }

    /** Opens the previous chapter; nothing at the first one (PageLoadTask would show an empty page). */
    public void skipPreChapter() {
        if (chapterListReady && chapterPos > 0) {
            TaskExecutor.post(new PageLoadTask(this, 2));
        }
    }

    public void skipNextChapter() {
        if (chapterListReady && chapterPos + 1 < chapterList.size()) {
            TaskExecutor.post(new PageLoadTask(this, 6));
        }
    }

    /** Opens chapter pos at page (clamped) and draws it. */
    public void skipToChapter(int pos, int page) {
        if (!chapterListReady || pos < 0 || pos >= chapterList.size()) {
            return;
        }
        // The same chapter with pages only moves the page; another chapter drops both neighbours,
        // since they no longer border it.
        if (pos != chapterPos || curChapterPages == null) {
            chapterPos = pos;
            prevChapterPages = null;
            nextChapterPages = null;
            loadCurChapter();
            loadAdjacentChapters();
        }
        curPage = pageAt(page);
        onPageTurned();
    }

    public void skipToPage(int pos) {
        curPage = pageAt(pos);
        onPageTurned();
    }

    public void onPageTurned() {
        pageView.drawCurPage(false);
    }

    /** Tells the listener of the page being drawn when it differs from the one told before. */
    public void notifyPageShown() {
        // Compared by identity: after a re-layout the same position is a new object and is
        // reported again.
        if (pageChangeListener != null && curPage != null && curPage != shownPage) {
            shownPage = curPage;
            pageChangeListener.onPageChange(curPage.position);
        }
    }

    public void notifyChapter() {
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChange(chapterPos);
        }
    }

    public void notifyPageCount() {
        if (pageChangeListener != null) {
            pageChangeListener.onPageCountChange(getPageCount());
        }
    }

    public int getPageCount() {
        return curChapterPages == null ? 0 : curChapterPages.size();
    }

    public int getCurPagePos() {
        return curPage == null ? 0 : curPage.position;
    }

    public void loadCurPage() {
        // Re-reads the page at the current position from the current list, clamped: position 15 in
        // a chapter now 12 pages long gives the page at index 11.
        curPage = pageAt(getCurPagePos());
    }

    /** Re-lays out the current chapter keeping the page (PageLoadTask step 1). */
    public void refreshLayout() {
        TaskExecutor.post(new PageLoadTask(this, 1));
    }

    /**
     * Composition, spacing and padding changes all take the same re-layout.
     */
    public void refreshComposition() {
        refreshLayout();
    }

    public void refreshSpacing() {
        refreshLayout();
    }

    public void refreshPadding() {
        refreshLayout();
    }

    public void reloadFont() {
        reloadTypeface();
        refreshLayout();
    }

    /** Reads the text again (replace rules, script) and lays it out. */
    public void reloadContent() {
        refreshLayout();
    }

    public void updateBackground() {
        // Dropping the cache makes the next drawPage build the background for the current style.
        background = null;
        updateColors();
        pageView.drawCurPage(false);
    }

    public void closeBook() {
        // Disposing ends pending chapter and neighbour loads so their results no longer reach this
        // loader.
        disposables.dispose();
    }

    public float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getContext().getResources().getDisplayMetrics());
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
