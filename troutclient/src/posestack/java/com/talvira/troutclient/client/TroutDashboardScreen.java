/*
 * Screen with a fixed grid of buttons: four link buttons in two columns, three full-width toggles
 * for performance mode, the server HUD and nametag animation, and a Done button. Link buttons go
 * through TroutClientEvents.open, and each toggle flips its config value and then relabels itself.
 * A title and a subtitle are drawn above the grid.
 */
package com.talvira.troutclient.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class TroutDashboardScreen extends Screen {
    public TroutDashboardScreen() {
        super(Component.m_237113_("TalviRa Dashboard"));
    }

    @Override
    protected void m_7856_() {
        // The block is 208 pixels wide, two 100-pixel buttons plus an 8-pixel gap, so subtracting
        // 104 from the centre centres it. Rows step by 24 pixels, with an extra 4-pixel gap before
        // the toggles.
        int left = this.f_96543_ / 2 - 104;
        int top = this.f_96544_ / 2 - 86;
        this.m_142416_(new Button(left, top, 100, 20, Component.m_237113_("Guide"), b -> this.f_96541_.m_91152_(new TroutGuideScreen())));
        this.m_142416_(new Button(left + 108, top, 100, 20, Component.m_237113_("Live Map"), b -> TroutClientEvents.open(ClientConfig.BLUEMAP_URL.get(), Minecraft.m_91087_())));
        this.m_142416_(new Button(left, top + 24, 100, 20, Component.m_237113_("Website"), b -> TroutClientEvents.open(ClientConfig.WEBSITE_URL.get(), Minecraft.m_91087_())));
        this.m_142416_(new Button(left + 108, top + 24, 100, 20, Component.m_237113_("Discord"), b -> TroutClientEvents.open(ClientConfig.DISCORD_URL.get(), Minecraft.m_91087_())));
        // Button text is set only once here, so each toggle rebuilds its label after flipping;
        // otherwise it would keep showing the old state.
        this.m_142416_(new Button(left, top + 52, 208, 20, label("Performance Mode", ClientConfig.PERFORMANCE_MODE.get()), b -> {
            ClientConfig.PERFORMANCE_MODE.set(!ClientConfig.PERFORMANCE_MODE.get());
            b.m_93666_(label("Performance Mode", ClientConfig.PERFORMANCE_MODE.get()));
        }));
        this.m_142416_(new Button(left, top + 76, 208, 20, label("Server HUD", ClientConfig.SERVER_HUD.get()), b -> {
            ClientConfig.SERVER_HUD.set(!ClientConfig.SERVER_HUD.get());
            b.m_93666_(label("Server HUD", ClientConfig.SERVER_HUD.get()));
        }));
        this.m_142416_(new Button(left, top + 100, 208, 20, label("Animated Nametags", ClientConfig.ANIMATED_NAMETAGS.get()), b -> {
            ClientConfig.ANIMATED_NAMETAGS.set(!ClientConfig.ANIMATED_NAMETAGS.get());
            b.m_93666_(label("Animated Nametags", ClientConfig.ANIMATED_NAMETAGS.get()));
        }));
        this.m_142416_(new Button(left, top + 128, 208, 20, Component.m_237113_("Done"), b -> this.m_7379_()));
    }

    /**
     * For example, label("Server HUD", true) gives "Server HUD: ON".
     */
    private static Component label(String name, boolean enabled) {
        return Component.m_237113_(name + ": " + (enabled ? "ON" : "OFF"));
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(pose);
        // The headings sit 112 and 98 pixels above the vertical centre, clear of the first button
        // row at 86 above it.
        m_93215_(pose, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 112, 0x55FFFF);
        m_93215_(pose, this.f_96547_, Component.m_237113_("Official TalviRa client controls"), this.f_96543_ / 2, this.f_96544_ / 2 - 98, 0xAAAAAA);
        // Called last, so whatever the superclass draws, including the buttons, appears on top of
        // the background and headings.
        super.m_6305_(pose, mouseX, mouseY, partialTick);
    }
}
