// Stand-in for the host (the Minecraft client): the game options the mod reads and the key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    /** The host's own: every registered key mapping. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
