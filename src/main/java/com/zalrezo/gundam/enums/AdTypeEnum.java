/*
 * Maps an ad type's name to its number; lookups by name go through getIntValue.
 */
package com.zalrezo.gundam.enums;

/**
 * The pages and kinds of ads, by the names the server's values stand for.
 */
public enum AdTypeEnum {
    FIND_PAGE("发现页", 1), LIST("列表", 2);

    private String name;
    private int value;

    AdTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /** The value for a name, or -1 for an unknown name. */
    public static int getIntValue(String name) {
        for (AdTypeEnum type : values()) {
            // This compares type.name against the input, so a null input gives -1 instead of
            // failing; FIND_PAGE's name gives 1.
            if (type.name.equals(name)) {
                return type.value;
            }
        }
        return -1;
    }
}
