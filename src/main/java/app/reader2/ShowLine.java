/*
 * A line of ShowChar entries whose text is their characters joined in list order.
 */
package app.reader2;

import java.util.List;

public final class ShowLine
{
    public List<ShowChar> chars;

    public final String getText() {
        List<ShowChar> chars = this.chars;
        // A null list and an empty list both give an empty string.
        if (chars == null) {
            return "";
        }
        if (chars.isEmpty()) {
            return "";
        }
        String string = "";
        // Each step copies the text so far and appends one char; for example, chars a, b, c give
        // a, then ab, then abc.
        for (final ShowChar showChar : this.chars) {
            final StringBuilder sb = new StringBuilder();
            sb.append(string);
            sb.append(showChar.chardata);
            string = sb.toString();
        }
        return string;
    }

    @Override
    public String toString() {
        return "ShowLine [Linedata=" + this.getText() + ']';
    }
}
