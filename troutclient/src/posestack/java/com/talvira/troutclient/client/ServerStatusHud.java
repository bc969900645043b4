/*
 * Draws a small box of server and client status text after the hotbar overlay renders. Each call
 * first feeds the frame counter. Then, if the HUD is enabled and a world, player and server entry
 * all exist, it builds the text lines, sizes a background to fit the widest line and draws
 * everything at the configured position. Hiding the GUI, as screenshot mode does, also hides this
 * box.
 */
package com.talvira.troutclient.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talvira.troutclient.TroutClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TroutClient.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ServerStatusHud {
    /**
     * Start of the current FPS sampling window. framesInWindow counts the frames since that start,
     * and displayedFps holds the last computed rate.
     */
    private static long fpsWindowStartNanos = System.nanoTime();
    private static int framesInWindow = 0;
    private static int displayedFps = 0;

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        // Filtering to one overlay makes this run once per frame instead of once per overlay,
        // which the frame counter relies on.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        // Counted before the enable checks, so the rate stays current while the HUD is hidden.
        updateFpsCounter();
        if (!ClientConfig.ENABLED.get() || !ClientConfig.SERVER_HUD.get() || ClientConfig.PERFORMANCE_MODE.get()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91073_ == null) return;

        ServerData server = mc.m_91089_();
        if (server == null) return;

        List<String> lines = new ArrayList<>();
        lines.add("TalviRa");
        // The live latency from the player's tab-list entry; the server-list ping until that entry
        // arrives. Negative ping values are shown as 0.
        PlayerInfo self = mc.m_91403_().m_104949_(mc.f_91074_.m_20148_());
        lines.add("Ping: " + Math.max(0L, self != null ? self.m_105330_() : server.f_105366_) + " ms");
        lines.add(server.f_105364_ == null ? "Online" : server.f_105364_.getString());
        if (ClientConfig.HUD_FPS.get()) lines.add(displayedFps + " FPS");
        if (ClientConfig.HUD_RAM.get()) {
            Runtime rt = Runtime.getRuntime();
            // Used and maximum heap in whole MiB by integer division; for example, 1,610,612,736
            // used bytes shows as 1536.
            long used = (rt.totalMemory() - rt.freeMemory()) / 1024L / 1024L;
            long max = rt.maxMemory() / 1024L / 1024L;
            lines.add("RAM: " + used + " / " + max + " MB");
        }
        if (ClientConfig.HUD_COORDS.get()) {
            var p = mc.f_91074_.m_20183_();
            lines.add("XYZ: " + p.m_123341_() + " / " + p.m_123342_() + " / " + p.m_123343_());
        }
        if (ClientConfig.HUD_BIOME.get()) {
            ResourceLocation biome = mc.f_91073_.m_204166_(mc.f_91074_.m_20183_()).m_203543_().map(key -> key.m_135782_()).orElse(null);
            if (biome != null) lines.add("Biome: " + readable(biome.m_135815_()));
        }

        int x = ClientConfig.HUD_X.get();
        int y = ClientConfig.HUD_Y.get();
        int width = 0;
        for (String line : lines) width = Math.max(width, mc.f_91062_.m_92895_(line));
        // The ten extra pixels give five on each side, which matches the text inset of x + 5.
        width += 10;
        // Each line takes 11 pixels, plus 3 for padding, so four lines give a 47-pixel box, with
        // line i drawn at y + 4 + 11i.
        int height = 3 + lines.size() * 11;
        PoseStack pose = event.getPoseStack();
        GuiComponent.m_93172_(pose, x, y, x + width, y + height, 0x80101820);
        for (int i = 0; i < lines.size(); i++) {
            // The header line gets one colour, the ping line a second, and all later lines a
            // third.
            int colour = i == 0 ? 0x55FFFF : ( i == 1 ? 0xFFFFFF : 0xCCCCCC);
            mc.f_91062_.m_92750_(pose, lines.get(i), x + 5, y + 4 + i * 11, colour);
        }
    }

    private static void updateFpsCounter() {
        framesInWindow++;
        long now = System.nanoTime();
        long elapsed = now - fpsWindowStartNanos;
        if (elapsed >= 1_000_000_000L) {
            // Scales the frame count to one second using the actual window length: 130 frames over
            // 1.04 s gives 125. The window closes only when this method is called, so it can run
            // long when frames are slow.
            displayedFps = Math.max(0, Math.round(framesInWindow * 1_000_000_000f / elapsed));
            framesInWindow = 0;
            fpsWindowStartNanos = now;
        }
    }

    /**
     * Turns a path such as dark_forest into Dark Forest; empty pieces from doubled underscores are
     * skipped, so no extra spaces appear.
     */
    private static String readable(String path) {
        String[] words = path.split("_");
        StringBuilder out = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    private ServerStatusHud() {}
}
