// Stand-in for Forge: the kinds of mod config file.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }

    private ModConfig() {}
}
