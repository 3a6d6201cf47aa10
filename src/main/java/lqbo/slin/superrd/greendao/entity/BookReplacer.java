/*
 * Plain data holder for one text replacement rule. It keeps the pattern in regex and the text put
 * in its place in replacement, plus a summary, the target book, an enabled flag, a regex flag and
 * a sort number. The full constructor takes the fields in declaration order. Each field has a
 * plain getter and setter, and nothing is checked or derived.
 */
package lqbo.slin.superrd.greendao.entity;

/**
 * 替换规则: one row of table BOOK_REPLACER. useTo holds "source;name-author" of the book the rule is meant for.
 */
public class BookReplacer {
    private Long id;
    private String replaceSummary;
    private String regex;
    private String replacement;
    private String useTo;
    /**
     * enable and isRegex are boxed Booleans and are null after the empty constructor, so unboxing
     * them in a condition throws NullPointerException.
     */
    private Boolean enable;
    private Boolean isRegex;
    /**
     * serialNumber is a primitive int, so it is 0 for a rule made with the empty constructor.
     */
    private int serialNumber;

    public BookReplacer() {
    }

    /**
     * The two Boolean parameters sit side by side, enable before isRegex; swapping them compiles
     * without error.
     */
    public BookReplacer(Long id, String replaceSummary, String regex, String replacement, String useTo, Boolean enable, Boolean isRegex, int serialNumber) {
        this.id = id;
        this.replaceSummary = replaceSummary;
        this.regex = regex;
        this.replacement = replacement;
        this.useTo = useTo;
        this.enable = enable;
        this.isRegex = isRegex;
        this.serialNumber = serialNumber;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReplaceSummary() {
        return this.replaceSummary;
    }

    public void setReplaceSummary(String replaceSummary) {
        this.replaceSummary = replaceSummary;
    }

    public String getRegex() {
        return this.regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getReplacement() {
        return this.replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
    }

    public String getUseTo() {
        return this.useTo;
    }

    public void setUseTo(String useTo) {
        this.useTo = useTo;
    }

    public Boolean getEnable() {
        return this.enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getIsRegex() {
        return this.isRegex;
    }

    public void setIsRegex(Boolean isRegex) {
        this.isRegex = isRegex;
    }

    public int getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
