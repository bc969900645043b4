// Stand-in for the host (the Minecraft client): the platform, which opens links in the browser.
package net.minecraft;

import java.net.MalformedURLException;
import java.net.URI;

import net.minecraft.client.main.Main;

public final class Util {
    public static OS m_137581_() {
        return OS.DESKTOP;
    }

    public enum OS {
        DESKTOP;

        /** Prints the link it would open; a URI that is not an absolute URL is refused, as a desktop would. */
        public void m_137648_(URI uri) {
            try {
                uri.toURL();
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
            Main.show("open link: " + uri);
        }
    }

    private Util() {}
}
