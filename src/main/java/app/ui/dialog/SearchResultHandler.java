/*
 * Plays one of two roles, chosen by the constructor. As an Rx ObservableOnSubscribe it scans one
 * chapter's text for a keyword and emits a FindKeyOne holding one FindKeyTwo per match. As a list
 * click listener it toggles one entry of a MultiChooseDialog and keeps the checked count and the
 * select-all view in step. The four fields are Object-typed and shared by both roles, so each
 * method casts them, and calling the other role's method throws ClassCastException.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.superreader.lqswre.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.ChapterRepository;
import app.reader.SearchTask;
import app.util.ParagraphUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.text.StringsKt;
import lqbo.slin.superrd.adapter.CheckAllAdapter;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;
import lqbo.slin.superrd.greendao.entity.find.FindKeyTwo;

public final class SearchResultHandler implements BaseListAdapter.OnItemClickListener, ObservableOnSubscribe<Object> {
  /**
   * Holds the SearchTask in the search role and the MultiChooseDialog in the click role.
   */
  public final Object target;
  /**
   * In the search role this is the chapter index; in the click role it is the total item count.
   */
  public final int chapterIndex;
  public final Object extra;
  public final Object keyword;

  @Override
  public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
    SearchTask task = (SearchTask) target;
    Chapter chapter = (Chapter) extra;
    String keyword = (String) this.keyword;

      String bookId = task.book.getId();
      String chapterTitle = chapter.getTitle();
      ArrayList<FindKeyTwo> findKeyTwoList = new ArrayList<FindKeyTwo>();
      FindKeyOne findKey = new FindKeyOne(bookId, chapterIndex, chapterTitle, findKeyTwoList);
      int newLine = 0;
      int recordCount = 0;

      // 不需要搜索时只发送空结果: the task was stopped or the chapter's text is not available
      if (task.stopped || !ChapterRepository.shouldSkip(chapter)) {
        emitter.onNext(findKey);
        return;
      }

      // The title is put in front so matches in the title are found too. The book's replacement
      // rules for its name, author and source are then applied to the text before searching.
      String content = chapter.getTitle() + "\n" + task.pageLoader.loadContent(chapter);
      String chapterContent = task.pageLoader.contentHelper.applyReplacers(
          task.book.getName() + "-" + task.book.getAuthor(), task.book.getSource(), content, true);

      if (task.book.getReSeg()) {
        chapterContent = ParagraphUtils.reformat(chapterContent, chapter.getTitle());
      }

      // Each paragraph is searched on its own, so a keyword spanning a line break is not found.
      Iterator<String> paragraphs = StringsKt.split(chapterContent, new String[]{"\n"}, false, 0).iterator();

      while (paragraphs.hasNext()) {
        String paragraph = paragraphs.next();
        int findIndex = -1;

        // findIndex starts at -1 and is increased before each search, so searching starts at 0 and
        // then one past the previous match start. Overlapping matches therefore count: "aa" in
        // "aaa" matches at 0 and at 1.
        while (true) {
          findIndex++;
          findIndex = StringsKt.indexOf(paragraph, keyword, findIndex, false);
          if (findIndex != -1) {
            ++recordCount;
            int length = paragraph.length();
            // The preview keeps up to 20 characters on each side of the match and adds "..." where
            // text is cut. For a 4-character match at 30 in a 100-character paragraph, i=10 and
            // length=54, and the preview is "..." plus characters 10 to 53 plus "...".
            int i = findIndex - 20;
            String suffix = "";
            String prefix = "";
            if (i > 0) {
              prefix = "...";
            } else {
              i = 0;
            }

            if (length > keyword.length() + findIndex + 20) {
              length = keyword.length() + findIndex + 20;
              suffix = "...";
            }

            StringBuilder prefixBuilder = new StringBuilder(prefix);
            String substring = paragraph.substring(i, length);
            String preview = prefixBuilder.append(substring).append(suffix).toString();
            // This is the match offset inside the preview string, prefix included; in the example
            // above it is 3 + 20 = 23.
            int previewIndex = prefix.length() + (findIndex - i);
            FindKeyTwo keyTwo = new FindKeyTwo(keyword, chapterIndex, preview, previewIndex, findIndex, newLine);
            findKey.getFindKeyTwoList().add(keyTwo);
            // This counts matches across the whole chapter starting from 0; it is not a line
            // number.
            newLine++;
            // A garbage collection and finalization are requested after every 15 matches.
            if (recordCount % 15 == 0) {
              System.gc();
              System.runFinalization();
            }
            continue;
          }
          break;
        }
      }
      // Only this path calls onComplete.
      emitter.onNext(findKey);
      emitter.onComplete();

  }

  @Override
  public void onItemClick(View view, int position) {

    // In the click role, chapterIndex holds the total item count and keyword holds a Context.
    MultiChooseDialog dialog = (MultiChooseDialog) target;
    AlertUtil.SelectionCallback callback = (AlertUtil.SelectionCallback) extra;
    int itemCount = chapterIndex;
    Context context = (Context) keyword;

    CheckAllAdapter adapter = dialog.listAdapter;

    CharSequence item = (CharSequence) adapter.items.get(position);
    boolean currentState = adapter.checkedMap.get(item);
    adapter.checkedMap.put(item, !currentState);

    adapter.notifyItemChanged(position);

    // The state is read back after the toggle, so isChecked is the item's new state.
    CheckAllAdapter adapter2 = dialog.listAdapter;
    CharSequence item2 = (CharSequence) adapter2.items.get(position);
    boolean isChecked = adapter2.checkedMap.get(item2);

    if (callback != null) {
      callback.onItemSelected(position, isChecked);
    }

    int oldCount = dialog.checkedCount;
    // The count moves by one per click, so it stays correct only if it matched the adapter
    // beforehand. For example, with 5 items and 4 checked, checking the last one gives 5 and
    // switches select-all to checked with the cancel-select-all label.
    int newCount = isChecked ? oldCount + 1 : oldCount - 1;
    dialog.checkedCount = newCount;

    if (newCount == itemCount) {
      dialog.selectAllCheck.setItemChecked(true);
      dialog.selectAllCheck.setCheckString(context.getString(R.string.cancel_select_all));
    } else {
      dialog.selectAllCheck.setItemChecked(false);
      dialog.selectAllCheck.setCheckString(context.getString(R.string.select_all));
    }
  }

  /**
   * Search-role constructor, used for subscribe.
   */
  public SearchResultHandler(SearchTask target, int chapterIndex, Chapter extra, String keyword) {
    this.target = target;
    this.chapterIndex = chapterIndex;
    this.extra = extra;
    this.keyword = keyword;
  }

  /**
   * Click-role constructor, used for onItemClick; the parameter names follow the shared field
   * names.
   */
  public SearchResultHandler(MultiChooseDialog target, AlertUtil.SelectionCallback extra, int chapterIndex, Context keyword) {
    this.target = target;
    this.extra = extra;
    this.chapterIndex = chapterIndex;
    this.keyword = keyword;
  }
}
