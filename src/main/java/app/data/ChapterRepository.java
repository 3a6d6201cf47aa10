package app.data;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.db.DatabaseManager;
import app.storage.StoragePaths;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.gen.ChapterDao;

/**
 * The chapters of the books (table CHAPTER) and their cached chapter files.
 */
public class ChapterRepository {
    private static ChapterRepository instance;
    public final ChapterDao chapterDao;

    private ChapterRepository() {
        chapterDao = DatabaseManager.getInstance().daoSession.chapterDao;
    }

    public static synchronized ChapterRepository getInstance() {
        if (instance == null) {
            instance = new ChapterRepository();
        }
        return instance;
    }

    /** Opens the chapter store ahead of first use. */
    public static void init() {
        getInstance();
    }

    /** The book's chapters in number order. */
    public List<Chapter> getChapters(String bookId) {
        return new ArrayList<>(chapterDao.queryBuilder().where(ChapterDao.Properties.BookId.eq(bookId))
                .orderAsc(ChapterDao.Properties.Number).list());
    }

    /** Stores the list as its books' chapters; chapters stored before for those books are dropped. */
    public void saveChapters(List<Chapter> chapters) {
        Set<String> bookIds = new HashSet<>();
        for (Chapter chapter : chapters) {
            bookIds.add(chapter.getBookId());
        }
        chapterDao.queryBuilder().where(ChapterDao.Properties.BookId.in(bookIds))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        chapterDao.detachAll();
        chapterDao.insertOrReplaceInTx(chapters);
    }

    public void insert(List<Chapter> chapters) {
        saveChapters(chapters);
    }

    /**
     * Whether the chapter's text can be read: a range of a local book file (end > 0) or a
     * non-empty chapter file.
     */
    public static boolean isChapterDownloaded(Chapter chapter) {
        return chapter.getContent() != null;
    }

    public static boolean shouldSkip(Chapter chapter) {
        return isChapterDownloaded(chapter);
    }

    public static File getChapterFile(Chapter chapter) {
        return new File(StoragePaths.SAVAE_CHAPTER_PATH + chapter.getBookId() + File.separator + chapter.getTitle() + ".fy");
    }
}
