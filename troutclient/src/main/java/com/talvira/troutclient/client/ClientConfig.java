/*
 * Builds the Forge client config spec once in a static block and exposes each setting as a public
 * handle. Matching push and pop calls group the settings into general, zoom, nametags, hud and
 * links sections. Other classes read the handles with get, and the dashboard and key handlers
 * write toggles back with set. Each defineInRange call takes the key, default, minimum and
 * maximum, in that order.
 */
package com.talvira.troutclient.client;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ClientConfig {
    /**
     * Built last, after every value has been defined, and registered as the CLIENT config in the
     * TroutClient constructor.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.BooleanValue ANIMATED_NAMETAGS;
    public static final ForgeConfigSpec.BooleanValue ANIMATED_RANKS;
    public static final ForgeConfigSpec.BooleanValue ANIMATED_TITLES;
    public static final ForgeConfigSpec.BooleanValue SERVER_HUD;
    public static final ForgeConfigSpec.BooleanValue PERFORMANCE_MODE;
    public static final ForgeConfigSpec.BooleanValue GUIDE_HINTS;
    public static final ForgeConfigSpec.BooleanValue ZOOM_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SMOOTH_ZOOM;
    public static final ForgeConfigSpec.DoubleValue ZOOM_FACTOR;
    public static final ForgeConfigSpec.DoubleValue ZOOM_MIN;
    public static final ForgeConfigSpec.DoubleValue ZOOM_MAX;
    public static final ForgeConfigSpec.DoubleValue ZOOM_SMOOTHING;
    public static final ForgeConfigSpec.BooleanValue HUD_FPS;
    public static final ForgeConfigSpec.BooleanValue HUD_RAM;
    public static final ForgeConfigSpec.BooleanValue HUD_COORDS;
    public static final ForgeConfigSpec.BooleanValue HUD_BIOME;
    public static final ForgeConfigSpec.DoubleValue COLOR_SPEED;
    public static final ForgeConfigSpec.DoubleValue COLOR_HUE_RANGE;
    public static final ForgeConfigSpec.DoubleValue MIN_COLOR_SATURATION;
    public static final ForgeConfigSpec.DoubleValue MIN_COLOR_BRIGHTNESS;
    public static final ForgeConfigSpec.IntValue HUD_X;
    public static final ForgeConfigSpec.IntValue HUD_Y;
    public static final ForgeConfigSpec.ConfigValue<String> BLUEMAP_URL;
    public static final ForgeConfigSpec.ConfigValue<String> WEBSITE_URL;
    public static final ForgeConfigSpec.ConfigValue<String> DISCORD_URL;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Each push is closed by a pop before the next section starts; without the pop, later keys
        // would nest under the wrong section.
        builder.push("general");
        ENABLED = builder.comment("Master switch for TroutClient extras. Vanilla chat is never replaced.").define("enabled", true);
        PERFORMANCE_MODE = builder.comment("Reduces cosmetic render work and disables the optional HUD.").define("performance_mode", false);
        GUIDE_HINTS = builder.comment("Show a small confirmation when TroutClient shortcuts are used.").define("guide_hints", true);
        builder.pop();

        builder.push("zoom");
        // The key "enabled" also exists under general; the section prefix keeps the two keys
        // apart.
        ZOOM_ENABLED = builder.define("enabled", true);
        SMOOTH_ZOOM = builder.define("smooth", true);
        ZOOM_FACTOR = builder.defineInRange("factor", 4.0, 1.5, 16.0);
        // Minimum and maximum are separate ranges here: minimum may be 1.5 to 16.0, and maximum
        // may be 1.5 to 32.0.
        ZOOM_MIN = builder.defineInRange("minimum", 1.5, 1.5, 16.0);
        ZOOM_MAX = builder.defineInRange("maximum", 16.0, 1.5, 32.0);
        ZOOM_SMOOTHING = builder.comment("Approximate zoom transition time in seconds. Higher values are gentler.").defineInRange("smoothing", 0.28, 0.04, 1.0);
        builder.pop();

        builder.push("nametags");
        ANIMATED_NAMETAGS = builder.comment("Animate coloured player nametags.").define("animated_nametags", true);
        ANIMATED_RANKS = builder.comment("Enable bundled animated rank glyph assets when supported.").define("animated_ranks", true);
        ANIMATED_TITLES = builder.comment("Enable bundled animated title glyph assets when supported.").define("animated_titles", true);
        COLOR_SPEED = builder.defineInRange("color_speed", 0.75, 0.05, 5.0);
        // AnimatedNameTagEvents multiplies this by a sine in [-1, 1], so the hue swings by up to
        // this much either way; the 0.5 ceiling allows a full trip round the colour wheel.
        COLOR_HUE_RANGE = builder.defineInRange("color_hue_range", 0.08, 0.0, 0.5);
        // These two values are floors in AnimatedNameTagEvents: a colour whose saturation or
        // brightness is below them is raised to them.
        MIN_COLOR_SATURATION = builder.defineInRange("minimum_color_saturation", 0.55, 0.0, 1.0);
        MIN_COLOR_BRIGHTNESS = builder.defineInRange("minimum_color_brightness", 0.72, 0.0, 1.0);
        builder.pop();

        builder.push("hud");
        SERVER_HUD = builder.comment("Show the compact TalviRa status HUD.").define("server_hud", true);
        HUD_FPS = builder.define("show_fps", true);
        HUD_RAM = builder.define("show_ram", true);
        HUD_COORDS = builder.define("show_coordinates", false);
        HUD_BIOME = builder.define("show_biome", false);
        // Top-left corner of the HUD box. ServerStatusHud uses it directly, with no clamping to
        // the screen size.
        HUD_X = builder.defineInRange("x", 6, 0, 4000);
        HUD_Y = builder.defineInRange("y", 6, 0, 4000);
        builder.pop();

        builder.push("links");
        // These link values go to TroutClientEvents.open, which parses them as URIs and shows a
        // red hint if that fails.
        BLUEMAP_URL = builder.define("bluemap_url", "https://map.gameserver.example/");
        WEBSITE_URL = builder.define("website_url", "https://www.gameserver.example/");
        DISCORD_URL = builder.define("discord_url", "");
        builder.pop();

        SPEC = builder.build();
    }

    private ClientConfig() {}
}
