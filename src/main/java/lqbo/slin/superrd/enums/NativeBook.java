/*
 * Book-source labels; getFromName maps a display text such as 本地书籍 back to the constant's name,
 * local.
 */
package lqbo.slin.superrd.enums;

public enum NativeBook {
    local("本地书籍");
    public String text;
    NativeBook(String text) {
        this.text = text;
    }

    public static NativeBook get(int ordinal){
        return NativeBook.values()[ordinal];
    }

    public static String getFromName(String name) {
        for (NativeBook nativeBook : NativeBook.values()){
            if (nativeBook.text.equals(name)) return nativeBook.toString();
        }
        // No match yields an empty string rather than null.
        return "";
    }
}
