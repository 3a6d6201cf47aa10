/*
 * Stores a list of FindKeyOne in a database column as a JSON string through greenDAO, using the
 * shared Gson from GsonExtensionsKt in both directions. It also offers static null-check helpers,
 * which throw after trimStackTrace removes this class's frames. A warning helper tells callers the
 * download service isn't connected. predictWordCount and getChapterFileCode estimate book length
 * from chapter files on disk, and both rely on countNonLineBreakChars for the counting.
 */
package app.downloader;

import com.google.gson.Gson;

import app.text.KotlinStrings;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.LinearRegression;
import app.util.ListTypeImpl;

import kotlin.UninitializedPropertyAccessException;

import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;
import lqbo.slin.superrd.util.GsonExtensionsKt;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util.AppUtils;
import app.data.ChapterRepository;
import app.storage.StoragePaths;

public class ChapterFileConverter implements PropertyConverter<List<FindKeyOne>, String> {
    /**
     * The kind argument is ignored and instances keep no state, so every instance converts the
     * same way.
     */
    public ChapterFileConverter(int kind) {
    }

    /**
     * Each null-check helper throws only on null and trims the trace first, so the top frame is
     * the code that called the helper rather than this class.
     */
    public static void checkStateNotNull(Object value, String expression) {
        if (value == null) {
            IllegalStateException e = new IllegalStateException(expression + " must not be null");
            trimStackTrace(e, ChapterFileConverter.class.getName());
            throw e;
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException e = new NullPointerException();
            trimStackTrace(e, ChapterFileConverter.class.getName());
            throw e;
        }
    }

    public static void requireNonNullWithMessage(Object value, String expression) {
        if (value == null) {
            NullPointerException e = new NullPointerException(expression + " must not be null");
            trimStackTrace(e, ChapterFileConverter.class.getName());
            throw e;
        }
    }

    /**
     * The message comes from parameterNullMessage, which reads a fixed stack depth, so this must
     * be called directly by the method whose parameter is checked.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            NullPointerException e = new NullPointerException(parameterNullMessage(paramName));
            trimStackTrace(e, ChapterFileConverter.class.getName());
            throw e;
        }
    }

    public static void checkArgumentNotNull(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException e = new IllegalArgumentException(parameterNullMessage(paramName));
            trimStackTrace(e, ChapterFileConverter.class.getName());
            throw e;
        }
    }

    public static void throwReifiedCallUnsupported() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwLateinitNotInitialized(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException e = new UninitializedPropertyAccessException(message);
        trimStackTrace(e, ChapterFileConverter.class.getName());
        throw e;
    }

    /**
     * Two nulls count as equal, and a null never equals a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * For example, (3, 7) gives -1, (7, 7) gives 0 and (9, 7) gives 1.
     */
    public static int compareInts(int left, int right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    public static String parameterNullMessage(String paramName) {
        // Index 4 is taken to be the method that received the null. The depth counts the helper
        // frames above it, so adding a wrapper between the check and this call shifts which method
        // gets named.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method "
                + element.getClassName() + "." + element.getMethodName() + ", parameter " + paramName;
    }

    public static void warnServiceNotConnected(String message, Object... args) {
        // The %s and %B placeholders in message are filled from args by Logger's formatting, and
        // the guidance text is appended after the formatted part.
        Logger.warn(ChapterFileConverter.class,
                message
                + ", but the download service isn't connected yet.\nYou can use FileDownloader#isServiceConnected() to check whether the service has been connected, \nbesides you can use following functions easier to control your code invoke after the service has been connected: \n1. FileDownloader#bindService(Runnable)\n2. FileDownloader#insureServiceBind()\n3. FileDownloader#insureServiceBindAsync()",
                args);
    }

    // 去掉栈中最后一次出现的 className 及其之前的帧
    public static <T extends Throwable> T trimStackTrace(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        // The scan covers the whole array and keeps the last match, not the first.
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // With no match, -1 becomes 0 and the full trace is kept. For frames [A, C, C, B] and
        // className C, lastIndex 2 becomes 3, leaving only [B].
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    public static boolean requestStartWhileDisconnected(String url, String path, boolean flag) {
        // This always returns false after logging, so the caller treats the start request as not
        // accepted.
        warnServiceNotConnected("request start the task([%s], [%s], [%B]) in the download service", url, path, flag);
        return false;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * greenDAO calls this when writing the column, and calls convertToEntityProperty when reading
     * it.
     */
    @Override
    public String convertToDatabaseValue(List<FindKeyOne> entityProperty) {
        return serializeFindKeys(entityProperty);
    }

    @Override
    public List<FindKeyOne> convertToEntityProperty(String databaseValue) {
        return parseFindKeys(databaseValue);
    }

    public String serializeFindKeys(List<FindKeyOne> findKeyOnes) {
        String json = GsonExtensionsKt.getGson().toJson(findKeyOnes);
        requireNonNullWithMessage(json, "GSON.toJson(entityProperty)");
        return json;
    }

    public List<FindKeyOne> parseFindKeys(String jsonString) {
        Gson gson = GsonExtensionsKt.getGson();
        List<FindKeyOne> value = null;

        try {
            // ListTypeImpl supplies the element type that the generic list needs. Any Throwable,
            // such as malformed JSON, yields null instead of propagating, and Gson also returns
            // null for a null string.
            value = gson.fromJson(jsonString, new ListTypeImpl(FindKeyOne.class));
        } catch (Throwable e) {
            value = null;
        }

        return value;
    }

    /**
     * 根据已下载章节的字数线性拟合，预测全书字数；
     * <p>   -2: 已下载章节过少，不进行预测</p>
     */
    public int predictWordCount(Book book) {
        List<Chapter> chapters = ChapterRepository.getInstance().getChapters(book.getId());
        Map<Double, Double> xyMap = new LinkedHashMap<>();
        //已下载章节数（最多统计20章）
        int downloaded = 0;
        //超过50章的书已下载不足20章，或者没有已下载章节时不预测
        for (Chapter chapter : chapters) {
            // Counting stops at 20, so downloaded is at most 20 even when more chapters are on
            // disk.
            if (downloaded >= 20) break;
            if (ChapterRepository.isChapterDownloaded(chapter)) downloaded++;
        }
        // For example, 60 chapters with 15 downloaded returns -2, while 30 chapters with 5
        // downloaded goes on to the fit.
        if ((downloaded < 20 && chapters.size() > 50) || (downloaded == 0)) return -2;
        //统计文字数
        double totalChars = 0;
        // x advances only for downloaded chapters, so it is the ordinal among downloaded chapters,
        // and y is the running character total up to that chapter.
        int index = 0;
        for (Chapter chapter : chapters) {
            if (ChapterRepository.isChapterDownloaded(chapter)) {
                // The path is the save directory, then the book id as a folder, then the chapter
                // title with a .fy extension.
                File file = new File(StoragePaths.SAVAE_CHAPTER_PATH + chapter.getBookId()
                        + File.separator + chapter.getTitle() + ".fy");
                totalChars += countNonLineBreakChars(file);
                xyMap.put((double) index, totalChars);
                index++;
            }
        }
        //如果都下载了
        if (xyMap.size() == chapters.size()) return (int) totalChars;
        LinearRegression linearRegression = new LinearRegression(xyMap);
        // Evaluates the fit at the last chapter's x, chapters.size() - 1, whose running total is the
        // whole book. The int cast truncates the result toward zero.
        return (int) AppUtils.add(linearRegression.intercept, AppUtils.multiply(linearRegression.slope, (double) (chapters.size() - 1))).doubleValue();
    }

    public int countNonLineBreakChars(File file) {
        FileReader fr = null;
        int count = 0;
        try {
            // FileReader decodes with the platform default charset, and only \n and \r are
            // skipped.
            fr = new FileReader(file);
            int ch;
            while ((ch = fr.read()) != -1) {
                if (ch != '\n' && ch != '\r') {
                    count++;
                }
            }
            // The finally block still closes the reader after this return.
            return count;
        } catch (IOException e) {
            // On an IOException the partial count is returned, which is 0 when the file can't be
            // opened.
            e.printStackTrace();
        } finally {
            AppUtils.closeQuietly(fr);
        }
        return count;
    }

    /**
     * -3: epub；-1: 章节文件不存在；否则返回负的字数
     */
    public int getChapterFileCode(Book book) {
        String chapterUrl = book.getChapterUrl();
        requireNonNullWithMessage(chapterUrl, "book.chapterUrl");
        int code = -1;
        // An .epub URL gets -3 without the file being read.
        if (KotlinStrings.endsWith(chapterUrl, ".epub", false, 2)) {
            code = -3;
        } else if (new File(book.getChapterUrl()).exists()) {
            // The count is negated, so 500 characters gives -500. An empty file gives 0, which is
            // distinct from -1.
            code = -countNonLineBreakChars(new File(book.getChapterUrl()));
        }
        return code;
    }
}
