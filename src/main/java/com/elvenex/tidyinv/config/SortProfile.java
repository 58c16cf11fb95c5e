/*
 * Plain data holder for a named sort profile with its sort mode and set of locked slot indices.
 */
package com.elvenex.tidyinv.config;

import com.elvenex.tidyinv.sort.SortMode;

import java.util.HashSet;
import java.util.Set;

public class SortProfile
{
    public String name;
    public SortMode sortMode;
    public Set<Integer> lockedSlots;

    public SortProfile()
    {
        this("default", SortMode.CATEGORY, new HashSet<>());
    }

    public SortProfile(String name, SortMode sortMode, Set<Integer> lockedSlots)
    {
        this.name = name;
        this.sortMode = sortMode;
        // Copies the given set, so later changes to the caller's set do not alter this profile.
        this.lockedSlots = new HashSet<>(lockedSlots);
    }
}
