/*
 * Handles TroutClient hotkeys on each key input. The actions open the guide or dashboard screens,
 * open the map link, or toggle screenshot or performance mode, and each toggle is confirmed by an
 * optional hint. Screenshot state lives in two static fields for the session, while performance
 * mode is stored in the config.
 */
package com.talvira.troutclient.client;

import com.talvira.troutclient.TroutClient;

import java.net.URI;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TroutClient.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TroutClientEvents {
    private static boolean screenshotMode = false;
    /**
     * Holds the value mc.f_91066_.f_92062_ had before screenshot mode was turned on, so turning
     * the mode off restores that value instead of clearing it.
     */
    private static boolean previousHideGui = false;

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // After this guard, each while loop repeats its action as long as the keybind check keeps
        // returning true, so every queued press is handled within this one event.
        if (!ClientConfig.ENABLED.get() || mc.f_91074_ == null) return;
        while (TroutKeybinds.GUIDE.m_90859_()) mc.m_91152_(new TroutGuideScreen());
        while (TroutKeybinds.MAP.m_90859_()) open(ClientConfig.BLUEMAP_URL.get(), mc);
        while (TroutKeybinds.SCREENSHOT_MODE.m_90859_()) toggleScreenshot(mc);
        while (TroutKeybinds.PERFORMANCE.m_90859_()) togglePerformance(mc);
        while (TroutKeybinds.DASHBOARD.m_90859_()) mc.m_91152_(new TroutDashboardScreen());
    }

    private static void toggleScreenshot(Minecraft mc) {
        screenshotMode = !screenshotMode;
        if (screenshotMode) {
            // Example: if f_92062_ was already true, it is saved as true and stays true after
            // screenshot mode is switched off.
            previousHideGui = mc.f_91066_.f_92062_;
            mc.f_91066_.f_92062_ = true;
        } else {
            mc.f_91066_.f_92062_ = previousHideGui;
        }
        hint(mc, "Screenshot mode " + (screenshotMode ? "enabled" : "disabled"), screenshotMode ? ChatFormatting.GREEN : ChatFormatting.YELLOW);
    }

    private static void togglePerformance(Minecraft mc) {
        boolean next = !ClientConfig.PERFORMANCE_MODE.get();
        // The new value is written to the config, so the HUD and nametag handlers pick it up on
        // their next frame.
        ClientConfig.PERFORMANCE_MODE.set(next);
        hint(mc, "Performance mode " + (next ? "enabled" : "disabled"), next ? ChatFormatting.GREEN : ChatFormatting.YELLOW);
    }

    /**
     * Package-private so the dashboard buttons can reuse it. Any exception, such as one from a
     * malformed URI, becomes a red hint instead of escaping.
     */
    static void open(String url, Minecraft mc) {
        try {
            Util.m_137581_().m_137648_(new URI(url));
        } catch (Exception ignored) {
            hint(mc, "Could not open that TalviRa link.", ChatFormatting.RED);
        }
    }

    private static void hint(Minecraft mc, String text, ChatFormatting colour) {
        // Hints are skipped when guide hints are off, and also when mc.f_91074_ is null, because
        // the message goes through that object.
        if (!ClientConfig.GUIDE_HINTS.get() || mc.f_91074_ == null) return;
        mc.f_91074_.m_5661_(Component.m_237113_("[TroutClient] " + text).m_130940_(colour), true);
    }

    private TroutClientEvents() {}
}
