// Stand-in for Minecraft 26.1's Holder: a registered value and the tags bound to it.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public final class Holder<T> {
    private final T value;
    private final List<TagKey<T>> tags;

    public Holder(T value, List<TagKey<T>> tags) {
        this.value = value;
        this.tags = tags;
    }

    public T value() {
        return value;
    }

    public Stream<TagKey<T>> tags() {
        return tags.stream();
    }
}
