/*
 * Shows a centred screen whose buttons open the configured website, the map and an optional
 * Discord link, plus a Done button. It also draws the title and a fixed line of key hints above
 * them.
 */
package com.talvira.troutclient.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class TroutGuideScreen extends Screen {
    public TroutGuideScreen() { super(Component.m_237113_("TalviRa Guide")); }

    @Override
    protected void m_7856_() {
        // Centres the 200-wide button column, so a 320-wide screen gives x = 60, and the rows sit
        // 24 apart.
        int x = f_96543_ / 2 - 100;
        int y = f_96544_ / 2 - 45;
        m_142416_(new Button(x, y, 200, 20, Component.m_237113_("Open TalviRa Website"), b -> TroutClientEvents.open(ClientConfig.WEBSITE_URL.get(), Minecraft.m_91087_())));
        m_142416_(new Button(x, y + 24, 200, 20, Component.m_237113_("Open Live Map"), b -> TroutClientEvents.open(ClientConfig.BLUEMAP_URL.get(), Minecraft.m_91087_())));
        // A blank Discord URL leaves this row out, which leaves a gap because Done stays at y +
        // 72.
        if (!ClientConfig.DISCORD_URL.get().isBlank()) {
            m_142416_(new Button(x, y + 48, 200, 20, Component.m_237113_("Open Discord"), b -> TroutClientEvents.open(ClientConfig.DISCORD_URL.get(), Minecraft.m_91087_())));
        }
        m_142416_(new Button(x, y + 72, 200, 20, Component.m_237113_("Done"), b -> m_7379_()));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7333_(poseStack);
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 78, 0xFFFFFF);
        m_93215_(poseStack, this.f_96547_, Component.m_237113_("G: Guide   M: Map   F8: Screenshot   P: Performance"), this.f_96543_ / 2, this.f_96544_ / 2 - 62, 0xAAAAAA);
        // Called last, so the buttons are drawn after the two text lines.
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }
}
