/*
 * Declares six client key mappings, each with a default keyboard key and all filed under one
 * controls category. They are handed to Minecraft's key-binding registry when the mod event bus
 * fires the registration event. ZoomController polls ZOOM, so the registered objects must be these
 * same constants.
 */
package com.talvira.troutclient.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.talvira.troutclient.TroutClient;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Registers TroutClient controls through Minecraft's normal key-binding registry.
 */
@Mod.EventBusSubscriber(modid = TroutClient.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class TroutKeybinds {
    /**
     * Translation key of the controls category that every mapping below is filed under.
     */
    public static final String CATEGORY = "key.categories.troutclient";
    public static final KeyMapping GUIDE = key("key.troutclient.guide", GLFW.GLFW_KEY_G);
    public static final KeyMapping MAP = key("key.troutclient.map", GLFW.GLFW_KEY_M);
    public static final KeyMapping SCREENSHOT_MODE = key("key.troutclient.screenshot_mode", GLFW.GLFW_KEY_F8);
    public static final KeyMapping PERFORMANCE = key("key.troutclient.performance", GLFW.GLFW_KEY_P);
    public static final KeyMapping ZOOM = key("key.troutclient.zoom", GLFW.GLFW_KEY_C);
    public static final KeyMapping DASHBOARD = key("key.troutclient.dashboard", GLFW.GLFW_KEY_RIGHT_SHIFT);

    /**
     * Builds a keyboard-type mapping in CATEGORY, with name used as its translation key.
     */
    private static KeyMapping key(String name, int key) {
        return new KeyMapping(name, InputConstants.Type.KEYSYM, key, CATEGORY);
    }

    /**
     * Runs once on the mod bus, and any new constant added above must also be registered here.
     */
    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(GUIDE); event.register(MAP); event.register(SCREENSHOT_MODE);
        event.register(PERFORMANCE); event.register(ZOOM); event.register(DASHBOARD);
    }
    private TroutKeybinds() {}
}
