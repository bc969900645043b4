/*
 * Shows a single column of 200-pixel buttons that pass configured URLs to TroutClientEvents.open,
 * plus a Done button, beneath a title and a line of key hints.
 */
package com.talvira.troutclient.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class TroutGuideScreen extends Screen {
    public TroutGuideScreen() {
        super(Component.m_237113_("TalviRa Guide"));
    }

    @Override
    protected void m_7856_() {
        int left = this.f_96543_ / 2 - 100;
        int top = this.f_96544_ / 2 - 45;
        m_142416_(Button.m_253074_(Component.m_237113_("Open TalviRa Website"), b ->
                TroutClientEvents.open(ClientConfig.WEBSITE_URL.get(), Minecraft.m_91087_())).m_252987_(left, top, 200, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Open Live Map"), b ->
                TroutClientEvents.open(ClientConfig.BLUEMAP_URL.get(), Minecraft.m_91087_())).m_252987_(left, top + 24, 200, 20).m_253136_());
        // The Discord button is added only when its URL is not blank, and this is checked only
        // when the buttons are built. Done keeps its top + 72 slot either way, so a gap is left
        // where the Discord button would be.
        if (!ClientConfig.DISCORD_URL.get().isBlank()) {
            m_142416_(Button.m_253074_(Component.m_237113_("Open Discord"), b ->
                    TroutClientEvents.open(ClientConfig.DISCORD_URL.get(), Minecraft.m_91087_())).m_252987_(left, top + 48, 200, 20).m_253136_());
        }
        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_()).m_252987_(left, top + 72, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        guiGraphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 78, 0xFFFFFF);
        // The key hints are drawn as text only, because this screen handles none of those keys
        // itself.
        guiGraphics.m_280653_(f_96547_, Component.m_237113_("G: Guide   M: Map   F8: Screenshot   P: Performance"), f_96543_ / 2, f_96544_ / 2 - 62, 0xAAAAAA);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
