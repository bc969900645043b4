// Stand-in for the host (the Minecraft client): a screen with a title and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;
    public final Component f_96539_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** The host's own: lays the screen out at the window's GUI size. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    /**
     * The button goes into one list that both rendering and clicks use; the real screen also adds
     * it to its children and narratables.
     */
    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public List<Button> buttons() {
        return buttons;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        buttons.forEach(button -> button.render(graphics));
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }
}
