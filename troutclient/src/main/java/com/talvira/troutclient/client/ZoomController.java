/*
 * Runs a zoom that divides the field of view by a magnification factor while the zoom condition
 * holds. Each start-of-frame render tick picks a target, either selectedFactor or 1.0, and eases
 * currentFactor toward it. The FOV event applies currentFactor. Scrolling during zoom changes
 * selectedFactor and saves it to config. All of this state sits in static fields shared by the
 * three handlers.
 */
package com.talvira.troutclient.client;

import com.talvira.troutclient.TroutClient;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Smooth zoom with scroll-wheel magnification while the key is held. */
@Mod.EventBusSubscriber(modid = TroutClient.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ZoomController {
    private static double currentFactor = 1.0;
    private static double selectedFactor = 4.0;
    private static double targetFactor = 1.0;
    private static long lastFrameNanos = 0L;
    /**
     * Set on the first render tick, when the saved factor is loaded and the frame clock starts.
     */
    private static boolean initialized = false;

    @SubscribeEvent
    public static void renderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (!initialized) {
            selectedFactor = clamp(ClientConfig.ZOOM_FACTOR.get());
            currentFactor = 1.0;
            lastFrameNanos = System.nanoTime();
            initialized = true;
        }

        boolean activeInGame = ClientConfig.ENABLED.get()
                && ClientConfig.ZOOM_ENABLED.get()
                && minecraft.f_91074_ != null
                // Never zoom behind menus or chat.
                && minecraft.f_91080_ == null
                && TroutKeybinds.ZOOM.m_90857_();
        targetFactor = activeInGame ? selectedFactor : 1.0;

        long now = System.nanoTime();
        // Capped at 0.1 s, so after a long stall the zoom advances by at most a tenth of a second
        // instead of jumping.
        double deltaSeconds = Math.min((now - lastFrameNanos) / 1_000_000_000.0, 0.100);
        lastFrameNanos = now;
        if (!ClientConfig.SMOOTH_ZOOM.get()) {
            currentFactor = targetFactor;
            return;
        }

        double timeConstant = Math.max(0.04, ClientConfig.ZOOM_SMOOTHING.get());
        // Exponential easing that closes about 99% of the gap after timeConstant seconds. For
        // example, timeConstant 0.25 and a 0.05 s frame give alpha ≈ 0.63, moving 1.0 toward 4.0
        // to about 2.9.
        double alpha = 1.0 - Math.exp(-deltaSeconds * 5.0 / timeConstant);
        currentFactor += (targetFactor - currentFactor) * alpha;
        // Snapping ends the approach exactly on the target, so fov() stops adjusting once the
        // factor is back at 1.0.
        if (Math.abs(currentFactor - targetFactor) < 0.0005) {
            currentFactor = targetFactor;
        }
    }

    @SubscribeEvent
    public static void fov(ViewportEvent.ComputeFov event) {
        if (currentFactor > 1.0001) {
            event.setFOV(event.getFOV() / currentFactor);
        }
    }

    @SubscribeEvent
    public static void scroll(InputEvent.MouseScrollingEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!(ClientConfig.ENABLED.get()
                && ClientConfig.ZOOM_ENABLED.get()
                && minecraft.f_91080_ == null
                && TroutKeybinds.ZOOM.m_90857_())) {
            return;
        }

        // Only the sign is used, so a large delta still moves a single step.
        double direction = Math.signum(event.getScrollDelta());
        if (direction == 0.0) {
            return;
        }
        // Each scroll notch changes the magnification factor by 0.35.
        selectedFactor = clamp(selectedFactor + direction * 0.35);
        ClientConfig.ZOOM_FACTOR.set(selectedFactor);
        targetFactor = selectedFactor;
        event.setCanceled(true);
    }

    private static double clamp(double value) {
        double min = ClientConfig.ZOOM_MIN.get();
        // If the configured max is below min, max is raised to min, so every value clamps to min.
        double max = Math.max(min, ClientConfig.ZOOM_MAX.get());
        return Math.max(min, Math.min(max, value));
    }

    private ZoomController() {}
}
