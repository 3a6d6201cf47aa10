/*
 * Turns a local EPUB file into a book record and its chapter list, with the role picked by mode.
 * Mode 0, as an emission source, opens the archive, stores the parsed EpubBook on the shared
 * loader, saves a cover image if needed, and emits the Book. apply() takes that Book and loads
 * stored chapters. When none are stored, it builds a chain: a mode-2 source builds chapters from
 * the table of contents or the spine, the chain flat-maps them through ReplacerTaskHandler, and a
 * mode-3 consumer saves them. The loader's book, epubBook and chapterList are shared by every
 * instance, so the chapter-building branch depends on mode 0 having stored epubBook first.
 */
package app.reader2;

import android.text.TextUtils;

import app.data.ChapterRepository;
import app.epub.EpubChapterParser;
import app.epub.EpubReader;
import app.reader.action.ReplacerTaskHandler;
import app.storage.StoragePaths;

import com.superreader.lqswre.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipFile;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.epublib.domain.Author;
import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.epublib.domain.MediaType;
import lqbo.slin.superrd.epublib.domain.Metadata;
import lqbo.slin.superrd.epublib.domain.Resource;
import lqbo.slin.superrd.epublib.domain.SpineReference;
import lqbo.slin.superrd.epublib.domain.TOCReference;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.view.page.EpubPageLoader;

import kotlin.collections.CollectionsKt;

import mediatype.MediaTypeResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * One class serves three roles: the emission source in subscribe(), the chapter-saving consumer in
 * accept(), and the book-to-chapters function in apply().
 */
public final class EpubImporter implements ObservableOnSubscribe<Object>, Function<Object, ObservableSource<Object>>, Consumer<Object>
{
    // 0: open the book and its cover, 3: save chapters, otherwise: build the chapter list
    public final int mode;
    /**
     * Shared with every instance apply() creates: subscribe() writes its epubBook and chapterList,
     * and accept() reads chapterList.
     */
    public final EpubPageLoader loader;

    @Override
    public void subscribe(final ObservableEmitter<Object> e) throws IOException {
        // Only 0 has its own branch, so modes 2 and 3 and any other value build chapters in the
        // default branch. apply() gives mode 3 only to doOnNext, which calls accept().
        switch (this.mode) {

            case 0: {
                EpubPageLoader bookLoader = this.loader;
                // In this branch the book's chapter URL field holds the local path of the EPUB
                // file.
                final File file = new File(bookLoader.book.getChapterUrl());
                if (!file.exists()) {
                    // The message joins the localized text and the missing path with a newline.
                    e.onError(new FileNotFoundException(App.instance.getString(R.string.file_ana_noexist)
                                                                + '\n' + bookLoader.book.getChapterUrl()));
                    return;
                }
                EpubBook epubBook = null;
                try {
                    final EpubReader reader = new EpubReader();
                    // Image and font types are copied into a six-slot array and passed to readBook
                    // as a separate list.
                    final MediaType[] lazyTypes = new MediaType[6];
                    System.arraycopy(new MediaType[]{MediaTypeResolver.JPG, MediaTypeResolver.PNG, MediaTypeResolver.GIF,
                                             MediaTypeResolver.SVG, MediaTypeResolver.TTF, MediaTypeResolver.OPENTYPE},
                                     0, lazyTypes, 0, 6);
                    // The encoding passed to readBook is fixed to utf-8, whatever charset the book
                    // stores.
                    epubBook = reader.readBook(new ZipFile(file), "utf-8",
                                        Arrays.asList(lazyTypes));
                }
                catch (Exception ex) {
                    // an unreadable archive leaves the book null and is reported below
                }
                // Assigned even when null, so a failed open also replaces any EpubBook kept from
                // an earlier run.
                bookLoader.epubBook = epubBook;
                if (epubBook == null) {
                    e.onError(new Exception(App.instance.getString(R.string.file_ana_fail)));
                }
                else {
                    // The info URL field holds a charset name here, and an empty one defaults to
                    // UTF-8.
                    if (TextUtils.isEmpty(bookLoader.book.getInfoUrl())) {
                        bookLoader.book.setInfoUrl("UTF-8");
                    }
                    // The result is discarded. The call only makes an unknown or malformed charset
                    // name throw, before anything is emitted.
                    Charset.forName(bookLoader.book.getInfoUrl());
                    // The cover is extracted only when no image URL is stored yet and the book has one.
                    if (TextUtils.isEmpty(bookLoader.book.getImgUrl()) && bookLoader.epubBook.getCoverImage() != null) {
                        final byte[] data = bookLoader.epubBook.getCoverImage().getData();
                        final String coverDir = StoragePaths.coverDir;
                        // The name is the book id plus .png whatever the image format; for
                        // example, id 42 gives 42.png in the cover directory.
                        final String fileName = bookLoader.book.getId() + ".png";
                        // mkdirs also creates missing parent directories, and its result is not
                        // checked.
                        if (!new File(coverDir).exists()) {
                            new File(coverDir).mkdirs();
                        }
                        final File coverFile = new File(coverDir, fileName);
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(coverFile);
                            outputStream.write(data);
                            outputStream.flush();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                }
                                catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        // This is set after the write attempt whatever its outcome, so later
                        // openings skip extraction.
                        bookLoader.book.setImgUrl(coverFile.getAbsolutePath());
                    }
                    // Emits the Book itself, the value that apply() casts and looks up chapters
                    // for.
                    e.onNext(bookLoader.book);
                    e.onComplete();
                }
                return;
            }

            default: {
                EpubPageLoader loader = this.loader;
                // Reads the epubBook that mode 0 stored, so that branch must have succeeded first.
                final Metadata metadata = loader.epubBook.getMetadata();
                if (!TextUtils.isEmpty(metadata.getFirstTitle())) {
                    loader.book.setName(metadata.getFirstTitle());
                }
                if (metadata.getAuthors().size() > 0) {
                    final Author author = metadata.getAuthors().get(0);
                    // The regex strips one leading or trailing comma-space; for example, ", Smith"
                    // becomes "Smith".
                    loader.book.setAuthor(author.toString().replaceAll("^, |, $", ""));
                }
                if (metadata.getDescriptions().size() > 0) {
                    // Jsoup keeps only the text content, dropping any HTML markup in the
                    // description.
                    loader.book.setDesc(Jsoup.parse(metadata.getDescriptions().get(0)).text());
                }
                final EpubBook epubBook = loader.epubBook;
                final Book book = loader.book;
                final ArrayList<Chapter> list = new ArrayList<Chapter>();
                final List<TOCReference> tocReferences = epubBook.getTableOfContents().getTocReferences();
                if (tocReferences != null && !tocReferences.isEmpty()) {
                    EpubChapterParser.addTocChapters(list, tocReferences, 0, book);
                    // Table-of-contents chapters are renumbered in list order; for example, the
                    // third gets id bookId_2, number 2, end 1 and the book's id.
                    for (int size = list.size(), i = 0; i < size; ++i) {
                        list.get(i).setId(book.getId() + "_" + i);
                        list.get(i).setNumber(i);
                        list.get(i).setEnd(1L);
                        list.get(i).setBookId(book.getId());
                    }
                }
                else {
                    // without a table of contents every spine entry becomes a chapter
                    final List<SpineReference> spineReferences = epubBook.getSpine().getSpineReferences();
                    for (int spineCount = spineReferences.size(), j = 0; j < spineCount; ++j) {
                        final Resource resource = spineReferences.get(j).getResource();
                        String title = resource.getTitle();
                        if (TextUtils.isEmpty(title)) {
                            try {
                                final byte[] data = resource.getData();
                                // A missing title is taken from the resource's HTML title tag,
                                // decoded with EpubChapterParser.charset. Read failures are only
                                // logged, so the title stays empty.
                                final List<Element> titleElements = Jsoup.parse(new String(data, EpubChapterParser.charset)).getElementsByTag("title");
                                if (titleElements.size() > 0) {
                                    title = titleElements.get(0).text();
                                }
                            }
                            catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        final Chapter chapter = new Chapter();
                        chapter.setId(book.getId() + "_" + j);
                        chapter.setNumber(j);
                        chapter.setEnd(1L);
                        chapter.setBookId(book.getId());
                        chapter.setUrl(resource.getHref());
                        // Only the first spine entry gets the fixed fallback title; later entries
                        // keep whatever title was found, possibly empty.
                        if (j == 0) {
                            if (TextUtils.isEmpty(title)) {
                                chapter.setTitle("封面");
                            }
                            else {
                                chapter.setTitle(title);
                            }
                        }
                        else {
                            chapter.setTitle(title);
                        }
                        // Each new chapter's URL becomes the nextUrl of the chapter before it,
                        // linking the spine in order. The last chapter's nextUrl is not set here.
                        final Chapter previous = CollectionsKt.lastOrNull(list);
                        if (previous != null) {
                            previous.setNextUrl(chapter.getUrl());
                        }
                        list.add(chapter);
                    }
                }
                // Stored before the empty check, so accept() later saves exactly this list.
                loader.chapterList = list;
                if (!list.isEmpty()) {
                    // For example, 12 chapters set the total to 12 and the newest title to the
                    // title at index 11.
                    book.setChapterTotalNum(list.size());
                    book.setNewestChapterTitle(list.get(list.size() - 1).getTitle());
                    e.onNext(list);
                }
                else {
                    e.onError(new IllegalAccessException("epubBook sub-chapter failed!"));
                }
                e.onComplete();
            }
        }
    }

    @Override
    public void accept(final Object o) {
        // The argument is ignored. The method saves whatever list the mode-2 source left on the
        // loader, so it must run after that source has emitted.
        ChapterRepository.getInstance().saveChapters(loader.chapterList);
    }

    @Override
    public ObservableSource<Object> apply(final Object o) {
        final EpubPageLoader loader = this.loader;
        final Book book = (Book) o;
        // Chapters are looked up by the loader's book id, not by the id of the emitted Book.
        final List<Chapter> list = ChapterRepository.getInstance().getChapters(loader.book.getId());
        // Replaced in both cases, with the stored list here or the parsed list later in
        // subscribe().
        loader.chapterList = list;
        Observable<Object> observable;
        // stored chapters are used as they are, otherwise they are parsed from the EPUB and saved
        if (!list.isEmpty()) {
            Objects.requireNonNull(book, "item is null");
            // When chapters are already stored, the Book passes through unchanged and no parsing
            // happens.
            observable = Observable.just((Object) book);
        }
        else {
            // Mode 2 reaches the default branch of subscribe() and builds the chapter list.
            final EpubImporter chapterSource = new EpubImporter(loader, 2);
            // ObservableCreate wraps the mode-2 instance as the source, and each chapter list it
            // emits is flat-mapped through ReplacerTaskHandler with the loader and book.
            final Observable<Object> created = new ObservableCreate<>(chapterSource).flatMap(new ReplacerTaskHandler(loader, book));
            final EpubImporter chapterSaver = new EpubImporter(loader, 3);
            // Mode 3 calls accept() for each item the flatMap emits, which saves the chapters.
            observable = created.doOnNext(chapterSaver);
        }
        return observable;
    }

    public EpubImporter(final EpubPageLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

}
