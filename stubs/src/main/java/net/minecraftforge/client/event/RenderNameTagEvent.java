// Stand-in for Forge: posted before a name tag is drawn; a listener may replace its text.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Event;

public class RenderNameTagEvent extends Event {
    private Component content;

    public RenderNameTagEvent(Component content) {
        this.content = content;
    }

    public Component getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = content;
    }
}
