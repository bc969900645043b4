/*
 * Recolours player nametags as they render. The label text first goes through
 * AnimatedGlyphs.transform, and then each character gets a hue that shifts with time and with its
 * position, so coloured tags shimmer. Nothing changes when the master switch or nametag animation
 * is off, or when performance mode is on.
 */
package com.talvira.troutclient.client;

import com.talvira.troutclient.TroutClient;

import java.awt.Color;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TroutClient.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AnimatedNameTagEvents {
    @SubscribeEvent
    public static void onNameTag(RenderNameTagEvent event) {
        if (!ClientConfig.ENABLED.get() || ClientConfig.PERFORMANCE_MODE.get() || !ClientConfig.ANIMATED_NAMETAGS.get()) return;
        event.setContent(animatedCopy(AnimatedGlyphs.transform(event.getContent())));
    }

    // Rebuilds the text one character at a time so each character gets its own colour phase.
    private static Component animatedCopy(Component source) {
        MutableComponent out = Component.m_237119_();
        // A one-element array gives the callback a counter it can change. The count carries on
        // across style runs, so the wave continues through the whole tag.
        int[] glyphIndex = {0};
        source.m_7451_((style, text) -> {
            for (int i = 0; i < text.length(); i++) {
                Style animatedStyle = animateStyle(style, glyphIndex[0]++);
                out.m_7220_(Component.m_237113_(String.valueOf(text.charAt(i))).m_6270_(animatedStyle));
            }
            return Optional.empty();
        }, Style.f_131099_);
        return out;
    }

    private static Style animateStyle(Style style, int index) {
        // When m_131135_ is null, the style is returned untouched, so those characters are not
        // animated.
        if (style.m_131135_() == null) return style;
        int rgb = style.m_131135_().m_131265_();
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        float seconds = System.nanoTime() / 1_000_000_000.0f * ClientConfig.COLOR_SPEED.get().floatValue();
        // Neighbouring characters are 0.45 radians apart, so one wave spans about 14 characters.
        // At the default speed of 0.75, the time term advances 2.4 radians per second, so a full
        // cycle takes about 2.6 s.
        float wave = (float) Math.sin(seconds * 3.2f + index * 0.45f);
        float hue = hsb[0] + wave * ClientConfig.COLOR_HUE_RANGE.get().floatValue();
        // Wraps the shifted hue back into [0, 1); for example, 0.02 - 0.08 = -0.06 becomes 0.94.
        hue -= (float) Math.floor(hue);
        // Saturation and brightness are only ever raised to the configured floors, never lowered.
        float saturation = Math.max(hsb[1], ClientConfig.MIN_COLOR_SATURATION.get().floatValue());
        float brightness = Math.max(hsb[2], ClientConfig.MIN_COLOR_BRIGHTNESS.get().floatValue());
        // The mask drops the alpha byte that HSBtoRGB sets and keeps a 24-bit RGB value.
        int animated = Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF;
        return style.m_178520_(animated);
    }

    private AnimatedNameTagEvents() {}
}
