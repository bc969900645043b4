// Stand-in for the host (the Minecraft client): the level the player stands in, with one biome around them.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class ClientLevel {
    /** The host's own: the biome where the player stands. */
    public Holder<?> biome = new Holder<>(null);

    public Holder<?> m_204166_(BlockPos pos) {
        return biome;
    }
}
