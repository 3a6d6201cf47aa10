/*
 * Wires one greenDAO session over a shared database. The constructor gives each of the seven
 * entity DAOs its own copy of the master's config, built with the requested identity scope. It
 * then registers each DAO under its entity class, so the session's generic entity operations can
 * find the right DAO.
 */
package app.dao;

import java.util.Map;

import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.greendao.entity.book.BookMark;
import lqbo.slin.superrd.greendao.entity.find.FindKey;
import lqbo.slin.superrd.greendao.gen.BookDao;
import lqbo.slin.superrd.greendao.gen.BookGroupDao;
import lqbo.slin.superrd.greendao.gen.BookHistoryDao;
import lqbo.slin.superrd.greendao.gen.BookMarkDao;
import lqbo.slin.superrd.greendao.gen.BookReplacerDao;
import lqbo.slin.superrd.greendao.gen.ChapterDao;
import lqbo.slin.superrd.greendao.gen.FindKeyDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final BookReplacerDao bookReplacerDao;
    public final ChapterDao chapterDao;
    public final BookDao bookDao;
    public final BookGroupDao bookGroupDao;
    public final BookHistoryDao bookHistoryDao;
    public final BookMarkDao bookMarkDao;
    public final FindKeyDao findKeyDao;

    /**
     * The map must hold a config for every DAO class used below; a missing entry makes get return
     * null, and the clone call then throws NullPointerException. GreenDaoMaster registers all
     * seven classes, so its map satisfies this.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned before the identity scope is set up. This gives each session its
        // own scope instead of changing the shared config in the master's map, which later
        // sessions copy too.
        DaoConfig bookReplacerDaoConfig = daoConfigMap.get(BookReplacerDao.class).clone();
        bookReplacerDaoConfig.initIdentityScope(type);

        DaoConfig chapterDaoConfig = daoConfigMap.get(ChapterDao.class).clone();
        chapterDaoConfig.initIdentityScope(type);

        DaoConfig bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);

        DaoConfig bookGroupDaoConfig = daoConfigMap.get(BookGroupDao.class).clone();
        bookGroupDaoConfig.initIdentityScope(type);

        DaoConfig bookHistoryDaoConfig = daoConfigMap.get(BookHistoryDao.class).clone();
        bookHistoryDaoConfig.initIdentityScope(type);

        DaoConfig bookMarkDaoConfig = daoConfigMap.get(BookMarkDao.class).clone();
        bookMarkDaoConfig.initIdentityScope(type);

        DaoConfig findKeyDaoConfig = daoConfigMap.get(FindKeyDao.class).clone();
        findKeyDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so DAOs built here belong to this session and its
        // identity scopes.
        bookReplacerDao = new BookReplacerDao(bookReplacerDaoConfig, this);
        chapterDao = new ChapterDao(chapterDaoConfig, this);
        bookDao = new BookDao(bookDaoConfig, this);
        bookGroupDao = new BookGroupDao(bookGroupDaoConfig, this);
        bookHistoryDao = new BookHistoryDao(bookHistoryDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        findKeyDao = new FindKeyDao(findKeyDaoConfig, this);

        // Maps the entity class to its DAO, which lets the inherited session methods pick a DAO
        // from the class of the entity passed to them.
        registerDao(BookReplacer.class, bookReplacerDao);
        registerDao(Chapter.class, chapterDao);
        registerDao(Book.class, bookDao);
        registerDao(BookGroup.class, bookGroupDao);
        registerDao(BookHistory.class, bookHistoryDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(FindKey.class, findKeyDao);
    }
    
}
