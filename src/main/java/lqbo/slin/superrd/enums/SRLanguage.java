/*
 * Language modes; fromString throws IllegalArgumentException for unknown names, and get throws for
 * out-of-range ordinals.
 */
package lqbo.slin.superrd.enums;

public enum SRLanguage {
    normal,simplified,traditional;

    public static SRLanguage fromString(String name){
        return SRLanguage.valueOf(name);
    }

    public static SRLanguage get(int ordinal){
        return SRLanguage.values()[ordinal];
    }
}
