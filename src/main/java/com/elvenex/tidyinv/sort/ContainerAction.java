package com.elvenex.tidyinv.sort;

public enum ContainerAction {
    SORT,           // Sort container contents
    SORT_VERTICAL,  // Sort container contents vertically
    DEPOSIT,        // Player → container (matching items only)
    RESTOCK,        // Container → player (matching items only)
    DUMP_ALL,       // Player inventory → container (all items)
    TAKE_ALL        // Container → player inventory (all items)
}
