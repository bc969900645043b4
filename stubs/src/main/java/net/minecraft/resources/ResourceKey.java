// Stand-in for the host (the Minecraft client): the key of a registered thing, such as a biome.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public ResourceLocation m_135782_() {
        return location;
    }
}
