/*
 * Checks that BookReplacerCache holds only enabled replace rules, sorted by serial number, and
 * that it changes only on reload. Each rule is written straight through the DAO and followed by a
 * reload, as the dialog save does.
 */
package app.reader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.DatabaseManager;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

public class BookReplacerCacheTest extends AppTest {

    /** Stores a rule as the replace-rule dialog saves it. */
    static BookReplacer rule(String regex, boolean enable, int serialNumber) {
        BookReplacer replacer = new BookReplacer(null, regex, regex, "", "", enable, false, serialNumber);
        DatabaseManager.getInstance().replacerDao.insertOrReplace(replacer);
        // Without this reload, the cache would not show the rule just inserted.
        BookReplacerCache.reload();
        return replacer;
    }

    static List<String> cached() {
        List<String> regexes = new ArrayList<>();
        for (BookReplacer r : BookReplacerCache.getReplacers()) regexes.add(r.getRegex());
        return regexes;
    }

    @Test
    public void onlyEnabledRulesInSerialOrderAndAReloadDropsADeletedOne() {
        // Rules go in out of serial order (3, 1, 0, 2), and the disabled one has the lowest
        // number, so it would come first if it were not filtered out.
        rule("c", true, 3);
        BookReplacer a = rule("a", true, 1);
        rule("off", false, 0);
        rule("b", true, 2);
        assertEquals(Arrays.asList("a", "b", "c"), cached());

        DatabaseManager.getInstance().replacerDao.delete(a);
        // Deleting through the DAO leaves the cache as it was until the next reload.
        assertEquals(Arrays.asList("a", "b", "c"), cached());
        BookReplacerCache.reload();
        assertEquals(Arrays.asList("b", "c"), cached());
    }
}
