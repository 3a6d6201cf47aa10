/*
 * Carries only a bold flag; toString prints it next to the fixed values fontSize -1, gravity -1
 * and fontColor 1.
 */
package app.dialog.ui;

public class TextInfo {

    public boolean bold = false;

    @Override
    public String toString() {
        return "TextInfo{" +
                "fontSize=" + -1 +
                 ", gravity=" + -1 +
                 ", fontColor=" + 1 +
                 ", bold=" + bold +
                 '}';
    }
}
