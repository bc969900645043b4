// Stand-in for Forge: the mod being loaded, its mod bus and the configs it registers.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * Holds the latest context made, not a per-thread one as in Forge.
     */
    private static ModLoadingContext current;

    final String modId;
    final EventBus modBus = new EventBus();
    final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    ModLoadingContext(String modId) {
        this.modId = modId;
        current = this;
    }

    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }
}
