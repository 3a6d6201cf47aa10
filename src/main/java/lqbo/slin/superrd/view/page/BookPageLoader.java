/*
 * Supplies chapters and their text for stored books. For a native text book, buildChapters splits
 * the file once into chapters that are byte ranges [start, end) keyed by heading lines, stores
 * them and records the detected charset name in infoUrl, which loadContent uses to decode one
 * range. Other books take chapters from the repository and text from each chapter's own file; any
 * read failure gives null text.
 */
package lqbo.slin.superrd.view.page;

import android.text.TextUtils;

import com.superreader.lqswre.R;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.data.ChapterRepository;
import app.util.AppUtils;

import kotlin.io.FilesKt;

import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

/**
 * Loader of books whose chapters are stored: a native TXT book is split into chapters at its
 * heading lines the first time (each chapter a byte range of the file); other books read their
 * downloaded chapter files.
 */
public class BookPageLoader extends PageLoader {
    /**
     * Matched against a whole trimmed line: optional leading spaces, including the ideographic
     * space, then a numbered Chinese chapter mark, "Chapter 12" or "chapter iv", or one of several
     * fixed heading words, then at most 40 more characters; case is ignored.
     */
    public static final Pattern CHAPTER_HEADING = Pattern.compile(
            "^[\\s\u3000]*(第[0-9零一二三四五六七八九十百千万两〇]+[章节回卷集部篇]|chapter\\s+[0-9ivxlc]+\\b|序章|楔子|引子|尾声|番外)"
                    + "[^\\n]{0,40}$", Pattern.CASE_INSENSITIVE);

    public BookPageLoader(PageView pageView, Book book) {
        super(pageView, book);
    }

    public boolean isNativeBook() {
        return getContext().getString(R.string.native_book_key).equals(book.getType());
    }

    @Override
    public void loadChapters() {
        disposables.add(AppUtils.applySchedulers(Single.fromCallable(this::buildChapters))
                .subscribe(chapters -> pageChangeListener.onChaptersLoaded(chapters), error -> {
                    // The exception's message, such as the missing-file text, is what statusText
                    // shows.
                    errorMessage = error.getMessage();
                    status = STATUS_ERROR;
                    notifyPageCount();
                    pageView.drawCurPage(false);
                }));
    }

    /** The stored chapters; a native book without any is split and its chapters stored; a native book needs its file. */
    public List<Chapter> buildChapters() throws IOException {
        List<Chapter> chapters = ChapterRepository.getInstance().getChapters(book.getId());
        File file = isNativeBook() ? new File(book.getChapterUrl()) : null;
        // Checked even when chapters are stored, since their text is read from this file.
        if (file != null && !file.exists()) {
            throw new IOException(getContext().getString(R.string.file_ana_noexist) + '\n' + file.getPath());
        }
        if (chapters.isEmpty() && file != null) {
            chapters = splitChapters(file);
            ChapterRepository.getInstance().saveChapters(chapters);
            book.setChapterTotalNum(chapters.size());
            // splitChapters always adds a final chapter, so the list is not empty here.
            book.setNewestChapterTitle(chapters.get(chapters.size() - 1).getTitle());
        }
        return chapters;
    }

    /** Splits the file at heading lines; with none the whole text is one chapter. */
    public List<Chapter> splitChapters(File file) throws IOException {
        byte[] data = FilesKt.readBytes(file);
        Charset charset = detectCharset(data);
        book.setInfoUrl(charset.name());
        // A UTF-8 byte-order mark is skipped so it lands in no line or chapter.
        int offset = data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF ? 3 : 0;
        List<Chapter> chapters = new ArrayList<>();
        int chapterStart = offset;
        String title = null;
        int lineStart = offset;
        // i runs one past the end so a last line without a newline is still checked; the newline
        // byte never occurs inside a multi-byte UTF-8 or GBK character.
        for (int i = offset; i <= data.length; i++) {
            if (i < data.length && data[i] != '\n') {
                continue;
            }
            String line = new String(data, lineStart, i - lineStart, charset).trim();
            int next = Math.min(i + 1, data.length);
            if (!line.isEmpty() && CHAPTER_HEADING.matcher(line).matches()) {
                // A heading closes the open chapter at the heading's first byte, and the next
                // starts after the heading line. Text before the first heading becomes a chapter
                // titled with the book name only if not blank: "Preface\nChapter 1\nText\n" (23
                // bytes) gives [0,8) and [18,23) titled "Chapter 1".
                if (title != null || hasText(data, chapterStart, lineStart, charset)) {
                    addChapter(chapters, title, chapterStart, lineStart);
                }
                title = line;
                chapterStart = next;
            }
            lineStart = next;
        }
        addChapter(chapters, title, chapterStart, data.length);
        return chapters;
    }

    public void addChapter(List<Chapter> chapters, String title, long start, long end) {
        Chapter chapter = new Chapter();
        chapter.setId(book.getId() + "_" + chapters.size());
        chapter.setBookId(book.getId());
        chapter.setNumber(chapters.size());
        chapter.setTitle(title == null ? book.getName() : title);
        chapter.setUrl(book.getChapterUrl());
        chapter.setStart(start);
        // end > 0 marks the chapter as readable (Chapter.getContent), so an empty first range still gets 1
        chapter.setEnd(Math.max(end, 1));
        chapters.add(chapter);
    }

    public static boolean hasText(byte[] data, int from, int to, Charset charset) {
        return to > from && !new String(data, from, to - from, charset).trim().isEmpty();
    }

    /** UTF-8 when the bytes decode as such, else GBK. */
    public static Charset detectCharset(byte[] data) {
        try {
            // Strict decoding fails on any invalid sequence; pure ASCII passes as UTF-8.
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data));
            return StandardCharsets.UTF_8;
        } catch (CharacterCodingException e) {
            return Charset.forName("GBK");
        }
    }

    public Charset bookCharset() {
        try {
            // An unknown or malformed name makes Charset.forName throw, which also falls back to
            // UTF-8.
            return TextUtils.isEmpty(book.getInfoUrl()) ? StandardCharsets.UTF_8 : Charset.forName(book.getInfoUrl());
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    @Override
    public String loadContent(Chapter chapter) {
        try {
            if (isNativeBook()) {
                File file = new File(book.getChapterUrl());
                if (TextUtils.isEmpty(book.getInfoUrl())) {
                    // With no charset recorded, it is detected from the whole file and kept.
                    book.setInfoUrl(detectCharset(FilesKt.readBytes(file)).name());
                }
                // Clamping both ends to the file's length, with start at most end, makes a shrunk
                // file give a shorter or empty read, never a negative size.
                long end = Math.min(chapter.getEnd(), file.length());
                long start = Math.min(chapter.getStart(), end);
                byte[] data = new byte[(int) (end - start)];
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    in.seek(start);
                    in.readFully(data);
                }
                return new String(data, bookCharset());
            }
            File file = ChapterRepository.getChapterFile(chapter);
            return file.exists() ? new String(FilesKt.readBytes(file), bookCharset()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
