// Stand-in for the host (the Minecraft client): a literal text component with a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public String contents() {
        return text;
    }

    @Override
    public List<Component> siblings() {
        return siblings;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        // Only the colour is set, as a plain RGB value; the real call takes the formatting's named
        // colour.
        return m_6270_(style.m_178520_(formatting.color));
    }
}
