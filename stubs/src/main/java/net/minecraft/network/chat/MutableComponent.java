// Stand-in for Minecraft 26.1's MutableComponent: literal or translated text, its colour, and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Styles shrink to one colour: withStyle drops formats with no colour, such as bold, which
 * Minecraft keeps in the component's style.
 */
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Integer color;

    /** A literal when {@code args} is null, else a translation key with its arguments. */
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            if (format.getColor() != null) {
                color = format.getColor();
            }
        }
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Integer getColor() {
        return color;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (args == null) {
            sb.append(text);
        } else {
            Object[] strings = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
            }
            sb.append(String.format(Locale.ROOT, Language.getInstance().getOrDefault(text), strings));
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
