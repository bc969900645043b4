/*
 * Builds a centred menu with a two-by-two grid of buttons, three full-width toggles and a Done
 * button. Guide opens TroutGuideScreen, and the other three grid buttons pass a configured URL to
 * TroutClientEvents.open. Each toggle flips a boolean ClientConfig value and rewrites its own
 * label. Rendering draws a title and subtitle above the grid before the widgets.
 */
package com.talvira.troutclient.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Launcher screen for TroutClient links and toggles. */
public final class TroutDashboardScreen extends Screen {
    public TroutDashboardScreen() {
        super(Component.m_237113_("TalviRa Dashboard"));
    }

    @Override
    protected void m_7856_() {
        // Offsetting by 104 centres the 208-pixel rows, which hold two 100-wide buttons with an
        // 8-pixel gap.
        int left = this.f_96543_ / 2 - 104;
        int top = this.f_96544_ / 2 - 86;
        m_142416_(button(left, top, 100, "Guide", b -> f_96541_.m_91152_(new TroutGuideScreen())));
        m_142416_(button(left + 108, top, 100, "Live Map", b -> TroutClientEvents.open(ClientConfig.BLUEMAP_URL.get(), Minecraft.m_91087_())));
        m_142416_(button(left, top + 24, 100, "Website", b -> TroutClientEvents.open(ClientConfig.WEBSITE_URL.get(), Minecraft.m_91087_())));
        m_142416_(button(left + 108, top + 24, 100, "Discord", b -> TroutClientEvents.open(ClientConfig.DISCORD_URL.get(), Minecraft.m_91087_())));

        m_142416_(Button.m_253074_(label("Performance Mode", ClientConfig.PERFORMANCE_MODE.get()), b -> {
            // The label text is fixed when the button is built, so after flipping the value it
            // must be set again or it would show the old state.
            ClientConfig.PERFORMANCE_MODE.set(!ClientConfig.PERFORMANCE_MODE.get());
            b.m_93666_(label("Performance Mode", ClientConfig.PERFORMANCE_MODE.get()));
        }).m_252987_(left, top + 52, 208, 20).m_253136_());
        m_142416_(Button.m_253074_(label("Server HUD", ClientConfig.SERVER_HUD.get()), b -> {
            ClientConfig.SERVER_HUD.set(!ClientConfig.SERVER_HUD.get());
            b.m_93666_(label("Server HUD", ClientConfig.SERVER_HUD.get()));
        }).m_252987_(left, top + 76, 208, 20).m_253136_());
        m_142416_(Button.m_253074_(label("Animated Nametags", ClientConfig.ANIMATED_NAMETAGS.get()), b -> {
            ClientConfig.ANIMATED_NAMETAGS.set(!ClientConfig.ANIMATED_NAMETAGS.get());
            b.m_93666_(label("Animated Nametags", ClientConfig.ANIMATED_NAMETAGS.get()));
        }).m_252987_(left, top + 100, 208, 20).m_253136_());
        // Placed at top + 128, leaving an 8-pixel gap below the last toggle, which ends at top +
        // 120.
        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_()).m_252987_(left, top + 128, 208, 20).m_253136_());
    }

    /**
     * Builds a 20-pixel-high button of the given width at the given position.
     */
    private static Button button(int x, int y, int width, String text, Button.OnPress press) {
        return Button.m_253074_(Component.m_237113_(text), press).m_252987_(x, y, width, 20).m_253136_();
    }

    /**
     * For example, label("Server HUD", true) returns "Server HUD: ON".
     */
    private static Component label(String name, boolean value) {
        return Component.m_237113_(name + ": " + (value ? "ON" : "OFF"));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        // The title at -112 and the subtitle at -98 both sit above the grid, which starts at -86.
        guiGraphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 112, 0x55FFFF);
        guiGraphics.m_280653_(f_96547_, Component.m_237113_("Official TalviRa client controls"), f_96543_ / 2, f_96544_ / 2 - 98, 0xAAAAAA);
        // The superclass draws the widgets last, so the buttons appear over the background and
        // text.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
