// Stand-in for the host (the Minecraft client): the chat formatting codes the mod uses, with their colours.
package net.minecraft;

public enum ChatFormatting {
    GREEN(0x55FF55),
    YELLOW(0xFFFF55),
    RED(0xFF5555);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
