/*
 * Checks the word-count code ChapterFileConverter gives a local book from its file. A text file
 * yields a negative count of its characters without line breaks, and other cases yield fixed codes
 * that the asserts pin.
 */
package app.downloader;

import static org.junit.Assert.assertEquals;

import com.superreader.lqswre.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.greendao.entity.book.Book;

public class ChapterFileConverterTest extends AppTest {

    /** The word-count code SrInfoCallback asks for, of a local book whose file is path. */
    static int wordCountCode(File path) {
        Book book = new Book();
        // The type marks the book as local, so its chapter URL is read as a file path.
        book.setType(App.getResString(R.string.native_book_key));
        book.setChapterUrl(path.getAbsolutePath());
        return new ChapterFileConverter(3).getChapterFileCode(book);
    }

    @Test
    public void localBookCodeCountsCharactersWithoutLineBreaksAndMarksEpubAndMissingFiles() throws Exception {
        File txt = new File(App.instance.getFilesDir(), "a.txt");
        try (OutputStream out = new FileOutputStream(txt)) {
            // The text has four letters and three line-break characters, so the expected code is
            // -4.
            out.write("ab\r\ncd\n".getBytes("UTF-8"));
        }
        File epub = new File(App.instance.getFilesDir(), "b.epub");
        epub.createNewFile();

        assertEquals(-4, wordCountCode(txt));
        // An empty .epub file gets -3, so the extension decides this case, not the content.
        assertEquals(-3, wordCountCode(epub));
        // A path with no file behind it gets -1.
        assertEquals(-1, wordCountCode(new File(App.instance.getFilesDir(), "gone.txt")));
    }
}
