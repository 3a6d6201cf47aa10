/*
 * Tests SettingsProvider's shared reader settings. The first test changes a setting through the
 * getSetting reference, saves it and reads it through the load reference, then clears the
 * singletons and checks that a fresh getSetting still has the values. The second stores raw JSON
 * under the provider's key and checks how the word size is read from it.
 */
package settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.util.PrefsHelper;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.view.page.PageMode;

public class SettingsProviderTest extends AppTest {

    @Test
    public void aChangeThroughOneReferenceIsSeenThroughAnotherAndAfterAReload() throws Exception {
        SRSetting panel = SettingsProvider.getSetting();   // as PageStyleSetting holds it
        SRSetting auto = SettingsProvider.load();          // as AutoSetting reads it
        panel.setReadWordSize(panel.getReadWordSize() + 1);
        panel.setPageMode(PageMode.COVER);
        SettingsProvider.save(panel);
        // 21 is the default 20 plus one; it passes only if the load reference sees the change made
        // through the other.
        assertEquals(21, auto.getReadWordSize());

        // Clearing the cached singletons makes the next getSetting read from storage, which proves
        // the save persisted.
        dropSingletons();
        SRSetting reloaded = SettingsProvider.getSetting();
        assertEquals(21, reloaded.getReadWordSize());
        assertEquals(PageMode.COVER, reloaded.getPageMode());
    }

    /** The setting a new start reads from the stored JSON. */
    static SRSetting loadStored(String json) {
        PrefsHelper.getInstance().putString(SettingsProvider.KEY, json);
        // Clearing the cached setting forces getSetting to parse the JSON just stored.
        SettingsProvider.setting = null;
        return SettingsProvider.getSetting();
    }

    @Test
    public void storedSettingsReadLenientIntsAndFallBackToDefaultsWhenUnreadable() {
        // A numeric string such as "24.0" is read as 24, while an unreadable "big" leaves the
        // default of 20.
        assertEquals(24, loadStored("{\"readWordSize\": \"24.0\"}").getReadWordSize());
        assertEquals(20, loadStored("{\"readWordSize\": \"big\"}").getReadWordSize());
    }
}
