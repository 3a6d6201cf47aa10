/*
 * Drives the book info editor through Robolectric. Each case stores a text book through shared
 * helpers and opens the editor with that book put into the launch intent by IntentExtras. It then
 * edits fields and checks what the database holds afterwards. renameAndLeave is the shared step
 * that changes the name and presses the toolbar's back arrow, so the dialog it returns is where
 * cases branch into cancel, quit without saving, or save and quit. Other cases cover a rotation
 * with unsaved text, the cover picker, and an intent that carries no book.
 */
package lqbo.slin.superrd.activity;

import static lqbo.slin.superrd.activity.SrInfoActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.reader.IntentExtras;
import app.ui.dialog.ConfirmDialog;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.greendao.entity.book.Book;

/** Book info edit (issue 8, job 2), opened as the shelf's book menu opens it. */
public class BookInfoEditActivityTest extends AppTest {

    /**
     * The book is attached through IntentExtras rather than as a plain extra, and the shared start
     * helper launches the editor with that intent.
     */
    static BookInfoEditActivity openEditor(Book book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoEditActivity.class);
        IntentExtras.getInstance().putObject(intent, book);
        return start(BookInfoEditActivity.class, intent);
    }

    /** Changes the name and taps the toolbar's back arrow; returns the dialog that asks. */
    static ConfirmDialog renameAndLeave(BookInfoEditActivity e) {
        e.binding.etBkName.setText("B");
        // The arrow is found by type rather than by id: each ImageButton child of the toolbar is
        // clicked.
        for (int i = 0; i < e.toolbar.getChildCount(); i++) {
            if (e.toolbar.getChildAt(i) instanceof ImageButton) e.toolbar.getChildAt(i).performClick();
        }
        // The editor must still be running, because the unsaved name makes it ask first instead of
        // closing; the latest dialog is then the one it just showed.
        assertFalse(e.isFinishing());
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void leavingWithAChangeAsksCancelQuitOrSave() throws Exception {
        Book book = storedTxtBook();
        BookInfoEditActivity e = openEditor(book);
        // The helper's stored book has name A and content D, so the fields start from those
        // values.
        assertEquals("A", e.binding.etBkName.getText().toString());
        assertEquals("D", e.binding.etBkContent.getText().toString());
        ConfirmDialog dialog = renameAndLeave(e);
        assertEquals(e.getString(R.string.quit_info_edit), dialog.tvTitle.getText().toString());
        assertEquals(e.getString(R.string.cancel), dialog.btnCancel.getText().toString());
        assertEquals(e.getString(R.string.quit_info_edit1), dialog.btnCommit.getText().toString());
        assertEquals(e.getString(R.string.quit_info_edit2), dialog.btnNeutral.getText().toString());

        // Cancel only closes the dialog and leaves the editor open; calling renameAndLeave again
        // types B again and brings up a fresh dialog.
        dialog.btnCancel.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(e.isFinishing());
        // The commit button leaves without saving: the editor finishes and the stored name is
        // still A.
        renameAndLeave(e).btnCommit.performClick();
        assertTrue(e.isFinishing());
        assertEquals("A", stored(book.getId()).getName());
    }

    /** Turned with an unsaved name, the editor keeps its book and the name, and saves it. */
    @Test
    public void turnedEditorKeepsTheUnsavedNameAndSavesIt() throws Exception {
        Book book = storedTxtBook();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoEditActivity.class);
        IntentExtras.getInstance().putObject(intent, book);
        // setup() brings the activity to resumed before the name changes; rotate hands back the
        // rebuilt activity, which must keep both the book and the typed text.
        ActivityController<BookInfoEditActivity> c = Robolectric.buildActivity(BookInfoEditActivity.class, intent).setup();
        c.get().binding.etBkName.setText("B");
        BookInfoEditActivity e = rotate(c);
        assertFalse(e.isFinishing());
        assertEquals("B", e.binding.etBkName.getText().toString());
        // The save menu action writes the kept name B under the same book id, so the rebuilt
        // editor still holds that book.
        shadowOf(e).clickMenuItem(R.id.action_save);
        assertEquals("B", stored(book.getId()).getName());
    }

    @Test
    public void saveAndQuitStoresTheChange() throws Exception {
        Book book = storedTxtBook();
        BookInfoEditActivity e = openEditor(book);
        // The neutral button saves and quits: the result is RESULT_OK and the stored name becomes
        // B.
        renameAndLeave(e).btnNeutral.performClick();
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertEquals("B", stored(book.getId()).getName());
    }

    @Test
    public void pickedCoverFillsTheFieldAndPreviewOnly() throws Exception {
        Book book = storedTxtBook();
        BookInfoEditActivity e = openEditor(book);
        // Tapping the cover chooser starts a GET_CONTENT picker for result with request code 1012.
        e.binding.tvCheckCover.performClick();
        IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(1012, pick.requestCode);
        File cover = redCover();
        // The picker's answer is a file Uri; the editor shows its path and loads the image into
        // the preview, while the stored image url stays as it was.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        assertEquals(cover.getAbsolutePath(), e.binding.etCoverDest.getText().toString());
        waitForRed(e.binding.ivCover);
        assertNotEquals(cover.getAbsolutePath(), stored(book.getId()).getImgUrl());
    }

    @Test
    public void withoutABookTheEditorJustCloses() {
        // Only create() runs, with no book in the intent; the editor finishes at once, shows the
        // no_book_use_info toast and never opens a dialog.
        BookInfoEditActivity e = Robolectric.buildActivity(BookInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookInfoEditActivity.class)).create().get();
        assertTrue(e.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(e.getString(R.string.no_book_use_info), toastText());
    }
}
