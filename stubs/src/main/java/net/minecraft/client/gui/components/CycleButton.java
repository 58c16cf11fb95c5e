// Stand-in for Minecraft 26.1's CycleButton: "name: value", each click moves to the next value.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Component name;
    private final Builder<T> builder;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> builder,
            OnValueChange<T> onValueChange) {
        super(x, y, width, height, name);
        this.name = name;
        this.builder = builder;
        this.onValueChange = onValueChange;
        this.index = Math.max(0, builder.values.indexOf(builder.initial));
        update();
    }

    public static <T> Builder<T> builder(Function<T, Component> display, T initial) {
        return new Builder<>(display, initial);
    }

    public static Builder<Boolean> booleanBuilder(Component on, Component off, boolean initial) {
        return builder((Boolean value) -> value ? on : off, initial).withValues(true, false);
    }

    public T getValue() {
        return builder.values.get(index);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Always steps forward and wraps, while the game steps back when Shift is held.
        index = (index + 1) % builder.values.size();
        update();
        onValueChange.onValueChange(this, getValue());
    }

    private void update() {
        setMessage(Component.empty().append(name).append(Component.literal(": ")).append(builder.display.apply(getValue())));
        setTooltip(builder.tooltip == null ? null : builder.tooltip.apply(getValue()));
    }

    @FunctionalInterface
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> display;
        private final T initial;
        private List<T> values = List.of();
        private Function<T, Tooltip> tooltip;

        private Builder(Function<T, Component> display, T initial) {
            this.display = display;
            this.initial = initial;
        }

        /**
         * Only the varargs form, while the game also takes a collection.
         */
        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> withTooltip(Function<T, Tooltip> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this, onValueChange);
        }
    }
}
