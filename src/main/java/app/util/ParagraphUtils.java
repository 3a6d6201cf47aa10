package app.util;

/**
 * Re-segments chapter text whose lines were hard-wrapped: a line that does not end a sentence is
 * joined with the next one. The title line stays on its own.
 */
public final class ParagraphUtils {
    public static final String SENTENCE_ENDS = "。！？…”」』.!?\"”）)";

    public static String reformat(String content, String title) {
        StringBuilder out = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        for (String raw : content.split("\n")) {
            String line = StringUtils.trimSpaces(raw);
            if (line.isEmpty()) {
                flush(out, paragraph);
                continue;
            }
            if (title != null && line.equals(title.trim())) {
                flush(out, paragraph);
                out.append(line).append('\n');
                continue;
            }
            paragraph.append(line);
            if (SENTENCE_ENDS.indexOf(line.charAt(line.length() - 1)) >= 0) {
                flush(out, paragraph);
            }
        }
        flush(out, paragraph);
        return out.toString();
    }

    public static void flush(StringBuilder out, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            out.append(paragraph).append('\n');
            paragraph.setLength(0);
        }
    }
}
