/*
 * Routes list-item taps for three screens: background choices, the chapter catalog and the
 * bookmark list, chosen by which constructor built the listener. The target is kept as Object and
 * cast back to the type that matches kind. The catalog and bookmark branches end the same way:
 * they set an Intent with a chapter and page pair under "chapter_page" as the activity's OK result
 * and finish the activity.
 */
package app.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.BookMark;
import lqbo.slin.superrd.pagesetting.BgCustomSetting;
import app.shelf.CatalogController;
import app.shelf.MarkController;

public final class BgCustomItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    /**
     * Holds a BgCustomSetting, CatalogController or MarkController; the constructor that stored it
     * also fixed the kind used to cast it back.
     */
    public final Object target;

    public BgCustomItemClickListener(BgCustomSetting target) {
        this.target = target;
        this.kind = 0; // 用于区分不同的实现类
    }

    public BgCustomItemClickListener(CatalogController target) {
        this.target = target;
        this.kind = 1; // 用于区分不同的实现类
    }

    public BgCustomItemClickListener(MarkController target) {
        this.target = target;
        this.kind = 2; // 用于区分不同的实现类
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only the three constructors set kind, so it is always 0, 1 or 2, and each value has a
        // branch.
        switch (kind) {
            case 0: {
                BgCustomSetting setting = (BgCustomSetting) target;
                // Row 0 launches the system content picker for any image, with the result returned
                // to the activity under REQUEST_BACKGROUND. Later rows are bundled assets shifted
                // by one, so position 3 applies getAssetPath(2).
                if (position == 0) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    setting.activity.startActivityForResult(i, SrActivity.REQUEST_BACKGROUND);
                } else {
                    setting.setResourceBack(setting.adapter.getAssetPath(position - 1));
                }
                break;
            }
            case 1: {
                CatalogController catalogController = (CatalogController) target;
                Chapter chapter = catalogController.catalogAdapter.getItem(position);
                // For a chapter numbered 0, the row position stands in for the chapter. It is
                // mirrored from the end when chapterIndex is nonzero: for example, 10 chapters and
                // row 2 give 10 - 1 - 2 = 7.
                if (chapter.getNumber() == 0) {
                    if (catalogController.chapterIndex != 0) {
                        position = catalogController.chapters.size() - 1 - position;
                    }
                } else {
                    position = chapter.getNumber();
                }

                Intent mIntent = new Intent();
                // The page part is 0, so a catalog jump opens at page index 0 of the chosen
                // chapter.
                mIntent.putExtra("chapter_page", new int[]{position, 0});
                catalogController.fragment.getActivity().setResult(Activity.RESULT_OK, mIntent);
                catalogController.fragment.getActivity().finish();
                break;
            }
            case 2: {
                MarkController markController = (MarkController) target;
                // The position indexes the marks list directly, and the bookmark supplies both the
                // chapter number and the saved read position.
                BookMark bookMark = markController.marks.get(position);
                int num = bookMark.getBookMarkChapterNum();
                int page = bookMark.getBookMarkReadPosition();

                Intent mIntent = new Intent();
                mIntent.putExtra("chapter_page", new int[]{num, page});
                markController.fragment.getActivity().setResult(Activity.RESULT_OK, mIntent);
                markController.fragment.getActivity().finish();
                break;
            }
        }
    }
}
