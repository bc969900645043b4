/*
 * Draws a translucent text panel in the top-left area given by the HUD_X and HUD_Y settings, after
 * the hotbar overlay finishes rendering. The panel holds a title line, the ping, a server status
 * string, and optional FPS, memory, block coordinate and biome lines chosen by ClientConfig flags.
 * The three static fields form a one-second FPS sampling window that only updateFpsCounter
 * changes, and render calls it before any config check.
 */
package com.talvira.troutclient.client;

import com.talvira.troutclient.TroutClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus for the client side only, so the static render handler
 * receives overlay events without any manual registration.
 */
@Mod.EventBusSubscriber(modid = TroutClient.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ServerStatusHud {
    /**
     * Start of the current FPS window, set when the class loads and reset each time a reading is
     * produced.
     */
    private static long fpsWindowStartNanos = System.nanoTime();
    private static int framesInWindow = 0;
    private static int displayedFps = 0;

    private ServerStatusHud() {
    }

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        // The post event fires once for each overlay, so filtering to the hotbar counts one frame
        // and draws the panel once per pass.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) {
            return;
        }
        // Runs before the config checks so the window keeps moving while the HUD is hidden;
        // otherwise the first reading after re-enabling would divide a few frames by a long, stale
        // elapsed time.
        updateFpsCounter();
        if (!ClientConfig.ENABLED.get() || !ClientConfig.SERVER_HUD.get() || ClientConfig.PERFORMANCE_MODE.get()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // The coordinate and biome lookups below dereference f_91074_ and f_91073_, so the method
        // leaves early when either is null or when the flag f_92062_ is set.
        if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_ || minecraft.f_91073_ == null) {
            return;
        }

        ServerData server = minecraft.m_91089_();
        if (server == null) {
            return;
        }

        List<String> lines = new ArrayList<>();
        lines.add("TalviRa");
        // The live latency from the player's tab-list entry; the server-list ping until that entry
        // arrives. Negative ping values are clamped to 0.
        PlayerInfo self = minecraft.m_91403_().m_104949_(minecraft.f_91074_.m_20148_());
        lines.add("Ping: " + Math.max(0L, self != null ? self.m_105330_() : server.f_105366_) + " ms");
        // Falls back to "Online" when the server's f_105364_ text is null.
        lines.add(server.f_105364_ == null ? "Online" : server.f_105364_.getString());
        if (ClientConfig.HUD_FPS.get()) {
            lines.add(displayedFps + " FPS");
        }
        if (ClientConfig.HUD_RAM.get()) {
            Runtime rt = Runtime.getRuntime();
            // Integer division truncates to whole mebibytes, so 1,610,612,736 bytes in use shows
            // as 1536.
            long used = (rt.totalMemory() - rt.freeMemory()) / 1024 / 1024;
            long max = rt.maxMemory() / 1024 / 1024;
            lines.add("RAM: " + used + " / " + max + " MB");
        }
        if (ClientConfig.HUD_COORDS.get()) {
            BlockPos p = minecraft.f_91074_.m_20183_();
            lines.add("XYZ: " + p.m_123341_() + " / " + p.m_123342_() + " / " + p.m_123343_());
        }
        if (ClientConfig.HUD_BIOME.get()) {
            ResourceLocation biomeId = minecraft.f_91073_.m_204166_(minecraft.f_91074_.m_20183_())
                    .m_203543_()
                    .map(k -> k.m_135782_())
                    .orElse(null);
            // When the biome holder has no key the line is left out, so the line count and panel
            // height vary.
            if (biomeId != null) {
                lines.add("Biome: " + readable(biomeId.m_135815_()));
            }
        }

        int x = ClientConfig.HUD_X.get();
        int y = ClientConfig.HUD_Y.get();
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, minecraft.f_91062_.m_92895_(line));
        }
        // Adds 5 pixels of padding on each side, which matches the x + 5 text offset.
        width += 10;
        // Each line takes 11 pixels plus a 3 pixel margin; five lines give 58, and text starts 4
        // pixels below y.
        int height = lines.size() * 11 + 3;

        GuiGraphics g = event.getGuiGraphics();
        // The 0x80 alpha byte makes the dark background roughly half transparent.
        g.m_280509_(x, y, x + width, y + height, 0x80101820);
        for (int i = 0; i < lines.size(); i++) {
            // Colours follow fixed positions: the title is cyan, the ping is white and the rest
            // are grey, which only works because the first two lines are always added.
            int color = i == 0 ? 0x55FFFF : (i == 1 ? 0xFFFFFF : 0xCCCCCC);
            g.m_280056_(minecraft.f_91062_, lines.get(i), x + 5, y + 4 + i * 11, color, true);
        }
    }

    /**
     * Counts frames and, once at least a second has passed, turns the count into a rate; for
     * example, 143 frames over 1.1 seconds gives 143e9 / 1.1e9 = 130.
     */
    private static void updateFpsCounter() {
        framesInWindow++;
        long now = System.nanoTime();
        long elapsed = now - fpsWindowStartNanos;
        if (elapsed >= 1_000_000_000L) {
            displayedFps = Math.max(0, Math.round(framesInWindow * 1_000_000_000F / elapsed));
            framesInWindow = 0;
            fpsWindowStartNanos = now;
        }
    }

    /**
     * Turns an underscore-separated path into capitalised words, so "dark_forest" becomes "Dark
     * Forest"; empty pieces from leading or doubled underscores are skipped, so no stray spaces
     * appear.
     */
    private static String readable(String path) {
        String[] words = path.split("_");
        StringBuilder out = new StringBuilder();
        for (String word : words) {
            if (!word.isEmpty()) {
                if (!out.isEmpty()) {
                    out.append(' ');
                }
                out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return out.toString();
    }
}
