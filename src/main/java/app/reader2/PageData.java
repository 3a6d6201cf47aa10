package app.reader2;

import java.util.List;

public class PageData
{
    public List<String> words; // 文字数据
    public List<ShowLine> lines;
    public int position;
    public String title;
    /** The number of title lines at the top of the page. */
    public int titleLines;

    public int getPosition() {
        return position;
    }

    /**
     * Words are joined with no separator, and lines is not consulted. Null words give an empty
     * string.
     */
    public String getText() {
        final StringBuilder sb = new StringBuilder();
        if (this.words != null) {
            for (int i = 0; i < this.words.size(); ++i) {
                sb.append(this.words.get(i));
            }
        }
        return sb.toString();
    }
}
