package com.elvenex.tidyinv.sort;

import java.util.Locale;

/**
 * Declaration order sets the cycle of next(), so reordering constants changes it.
 */
public enum SortMode {
    CATEGORY,
    NAME,
    QUANTITY,
    RARITY,
    BY_MOD,
    BY_TAG,
    SMART_AFFINITY;

    // Id used in the keys tidyinv.sort.<id> and tidyinv.sort.description.<id>
    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }

    // Next mode in declaration order, wrapping around
    public SortMode next() {
        return values()[(ordinal() + 1) % values().length];
    }
}
