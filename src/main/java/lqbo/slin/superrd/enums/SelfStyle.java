/*
 * Two layout modes, resolved by exact constant name or by declaration index; invalid input throws.
 */
package lqbo.slin.superrd.enums;

public enum SelfStyle {
    listMode,threePalaceMode;

    public static SelfStyle fromString(String name){
        return SelfStyle.valueOf(name);
    }

    public static SelfStyle get(int ordinal){
        return SelfStyle.values()[ordinal];
    }
}
