/*
 * Edits a book's name, author, cover path and description, and saves them through BookRepository.
 * initData takes the Book attached to the launching intent and copies its four values into
 * baseline fields. initExtras writes those values into the inputs and the cover preview. The cover
 * button opens a content picker with request 1012, and onActivityResult turns the chosen Uri into
 * a path for the cover field and preview. saveInfo copies the inputs into the baseline fields and
 * the book, then saves it. finish closes directly only when every input still matches its
 * baseline; otherwise it shows a dialog to quit, cancel or save and quit.
 */
package lqbo.slin.superrd.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.superreader.lqswre.R;

import data.BookRepository;

import app.reader.IntentExtras;

import java.util.Objects;

import app.util.AppUtils;
import util.UriUtils;
import app.util.ToastUtils;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityInfoEditBinding;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.view.CoverImageView;

import app.ui.dialog.ButtonClickListener;
import app.ui.dialog.ConfirmDialog;

public class BookInfoEditActivity extends BaseActivity<ActivityInfoEditBinding> {
    /**
     * Taken from the intent and changed in place by saveInfo. loadCover reads the name and author
     * from it, so the preview uses the stored values, not unsaved edits.
     */
    public Book book;

    /**
     * These four fields are the baseline for unsaved-change detection. initData sets them from the
     * book, saveInfo replaces them with the input text, and finish compares the inputs against
     * them.
     */
    public String coverUrl;
    public String name;
    public String author;
    public String description;

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setStatusBar(R.color.colorPrimary, true);
        getSupportActionBar().setTitle(getString(R.string.book_info_edite));
    }

    @Override
    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.activity_info_edit, null, false);
        // id of the first view that could not be found
        int missingId = R.id.etBkAuthor;
        TextInputEditText etBkAuthor = ViewBindings.findChildViewById(root, R.id.etBkAuthor);
        if (etBkAuthor != null) {
            // missingId always holds the id of the view about to be looked up, so the exception
            // below names the first missing one.
            missingId = R.id.etBkContent;
            TextInputEditText etBkContent = ViewBindings.findChildViewById(root, R.id.etBkContent);
            if (etBkContent != null) {
                missingId = R.id.etBkName;
                TextInputEditText etBkName = ViewBindings.findChildViewById(root, R.id.etBkName);
                if (etBkName != null) {
                    missingId = R.id.etCoverDest;
                    TextInputEditText etCoverDest = ViewBindings.findChildViewById(root, R.id.etCoverDest);
                    if (etCoverDest != null) {
                        missingId = R.id.ilBookName;
                        TextInputLayout ilBookName = ViewBindings.findChildViewById(root, R.id.ilBookName);
                        if (ilBookName != null) {
                            missingId = R.id.iv_cover;
                            CoverImageView ivCover = ViewBindings.findChildViewById(root, R.id.iv_cover);
                            if (ivCover != null) {
                                missingId = R.id.tiCoverDest;
                                TextInputLayout tiCoverDest = ViewBindings.findChildViewById(root, R.id.tiCoverDest);
                                if (tiCoverDest != null) {
                                    missingId = R.id.tlBkAuthor;
                                    TextInputLayout tlBkAuthor = ViewBindings.findChildViewById(root, R.id.tlBkAuthor);
                                    if (tlBkAuthor != null) {
                                        missingId = R.id.tvBkJJ;
                                        TextInputLayout tvBkJJ = ViewBindings.findChildViewById(root, R.id.tvBkJJ);
                                        if (tvBkJJ != null) {
                                            missingId = R.id.tvCheckCover;
                                            TextView tvCheckCover = ViewBindings.findChildViewById(root,
                                                    R.id.tvCheckCover);
                                            if (tvCheckCover != null) {
                                                // The root is cast to LinearLayout because it
                                                // becomes the content view and is passed to the
                                                // binding.
                                                LinearLayout rootLayout = (LinearLayout) root;
                                                binding = new ActivityInfoEditBinding(rootLayout, etBkAuthor,
                                                        etBkContent, etBkName, etCoverDest, ilBookName, ivCover,
                                                        tiCoverDest, tlBkAuthor, tvBkJJ, tvCheckCover);
                                                setContentView(rootLayout);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the Book attached to the launching intent through IntentExtras; the result is null
        // when none is attached.
        book = (Book) IntentExtras.getInstance().getObject(getIntent());

        if (book == null) {
            ToastUtils.showError(getString(R.string.no_book_use_info));
            // Calls super.finish directly, which skips this class's comparison; the baseline
            // fields are still null at this point.
            super.finish();
            return;
        }
        // These four values become the baseline that finish compares against.
        coverUrl = book.getImgUrl();
        name = book.getName();
        author = book.getAuthor();
        description = book.getDesc();

    }

    /** Keeps the book across re-creation (rotation); the fields keep their own text. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The book is put into an empty Intent through IntentExtras, the same helper initData
        // reads from, and that Intent is stored under the key "intent".
        Intent intent = new Intent();
        IntentExtras.getInstance().putObject(intent, book);
        outState.putParcelable("intent", intent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void loadData() {
        binding.tvCheckCover.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 1012 is the one onActivityResult checks for the picked image.
            startActivityForResult(intent, 1012);
        });
    }

    @Override
    public void initExtras() {
        // Fills every input from the baseline fields, so right afterwards finish finds no
        // difference and closes without the dialog.
        loadCover(coverUrl);
        binding.etBkName.setText(name);
        binding.etBkAuthor.setText(author);
        binding.etCoverDest.setText(coverUrl);
        binding.etBkContent.setText(description);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is handled only by the super call.
        if (requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                // The chosen content Uri is converted to a path. Writing it into the cover field
                // makes that field differ from coverUrl until saved, so finish will then ask
                // before leaving.
                String filePath = UriUtils.getPath(this
                        , uri);
                binding.etCoverDest.setText(filePath);
                loadCover(filePath);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After saving, the super call still runs and its result is returned; saving does not
        // close the screen.
        if (item.getItemId() == R.id.action_save) {
            saveInfo();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadCover(String coverUrl){
        // The cover is loaded only while App.isActivityDead reports the activity as alive.
        if (!App.isActivityDead(this)){
            binding.ivCover.setCover(coverUrl,book.getName(),book.getAuthor());
        }
    }

    /**
     * BookInfoEditClickHandler kinds 0 and 1: leave (with the unsaved-changes check) and save.
     */
    public static void onBackClick(BookInfoEditActivity activity, View v) {
        // Goes through the overridden finish, so unsaved edits bring up the dialog instead of
        // closing.
        activity.finish();
    }

    public static void onSaveClick(BookInfoEditActivity activity, View v) {
        activity.saveInfo();
    }

    public final void saveInfo() {
        // The input text is stored in the baseline fields first, so a later finish sees no
        // difference and closes directly.
        name = binding.etBkName.getText().toString();
        author = binding.etBkAuthor.getText().toString();
        coverUrl = binding.etCoverDest.getText().toString();
        description = binding.etBkContent.getText().toString();
        book.setName(name);
        book.setAuthor(author);
        book.setImgUrl(coverUrl);
        book.setDesc(description);
        // Saves the whole book after its four values are updated. The success toast and RESULT_OK
        // follow, but the activity stays open.
        BookRepository.getInstance().saveBook(book);
        ToastUtils.showSuccess(getString(R.string.book_info_saved));
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void finish() {
        // Objects.equals also tolerates null baselines. For example, a baseline name "A" with
        // input "B" fails this test and leads to the dialog.
        if (Objects.equals(name, binding.etBkName.getText().toString()) &&
                Objects.equals(author, binding.etBkAuthor.getText().toString()) &&
                Objects.equals(coverUrl, binding.etCoverDest.getText().toString()) &&
                Objects.equals(description, binding.etBkContent.getText().toString())) {
            super.finish();
        } else {
            //是否保存退出
            String title = getString(R.string.quit_info_edit);
            String content = getString(R.string.book_info_renamed);
            String commit = getString(R.string.quit_info_edit1);
            String cancel = getString(R.string.cancel);
            String neutral = getString(R.string.quit_info_edit2);
            // The neutral button saves and quits; it calls super.finish, so the comparison is not
            // run again.
            View.OnClickListener neutralLis = v -> {
                saveInfo();
                super.finish();
            };
            // The commit button quits and discards the edits.
            View.OnClickListener commitLis = v -> super.finish();
            try {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.tvTitle.setText(title);
                // The content text is set only when AppUtils.isBlank reports it as non-blank.
                if (!AppUtils.isBlank(content)) {
                    dialog.tvContent.setText(content);
                }
                dialog.btnCommit.setText(commit);
                dialog.btnCancel.setText(cancel);
                dialog.btnNeutral.setText(neutral);
                // Each button gets a ButtonClickListener built with the dialog, its action and an
                // index; cancel is given no action.
                dialog.btnCancel.setOnClickListener(new ButtonClickListener(dialog, null, 0));
                dialog.btnCommit.setOnClickListener(new ButtonClickListener(dialog, commitLis, 1));
                dialog.btnNeutral.setOnClickListener(new ButtonClickListener(dialog, neutralLis, 2));
                dialog.setCancelable(true);
                dialog.show();
            } catch (Exception e) {
                // If building or showing the dialog throws, the stack trace is printed and the
                // activity stays open.
                e.printStackTrace();
            }
        }
    }
}
