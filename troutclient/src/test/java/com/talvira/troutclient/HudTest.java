/*
 * Checks the exact draw calls the server HUD reports, frame by frame, as the test joins a server,
 * changes latency and moves the player. It also checks the coordinate and biome rows, which are
 * switched on through ClientConfig. A frame without a HUD reports only the fov line, which is what
 * NOTHING_DRAWN holds. The test flips several saved settings and leaves SERVER_HUD off, so it
 * relies on StandInClient.reset to restore the defaults before the next test.
 */
package com.talvira.troutclient;

import static com.talvira.troutclient.client.ClientConfig.HUD_BIOME;
import static com.talvira.troutclient.client.ClientConfig.HUD_COORDS;
import static com.talvira.troutclient.client.ClientConfig.HUD_X;
import static com.talvira.troutclient.client.ClientConfig.HUD_Y;
import static com.talvira.troutclient.client.ClientConfig.PERFORMANCE_MODE;
import static com.talvira.troutclient.client.ClientConfig.SERVER_HUD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class HudTest extends StandInClient {
    private static final List<String> NOTHING_DRAWN = List.of("fov 70.0");

    @Test
    void hudShowsTheServerStatusOnceAFrameWhenJoined() {
        assertEquals(NOTHING_DRAWN, run("frame"));
        List<String> drawn = run("join 2 -5", "frame");
        // The fill's right edge depends on how wide the text is, so only its pattern is matched.
        // Its corner at 6,6 is the default HUD origin.
        assertTrue(drawn.get(2).matches("fill 6,6 to \\d+,64 #80101820"), drawn.get(2));
        // Text sits 5 pixels right of the fill and 4 below it, at 11,10, and each row is 11 pixels
        // lower: 10, 21, 32, 43, 54.
        assertEquals(List.of("text 11,10 #55FFFF TalviRa", "text 11,21 #FFFFFF Ping: 0 ms", "text 11,32 #CCCCCC Online"), drawn.subList(3, 6));
        assertTrue(drawn.get(6).matches("text 11,43 #CCCCCC \\d+ FPS"), drawn.get(6));
        assertTrue(drawn.get(7).matches("text 11,54 #CCCCCC RAM: \\d+ / \\d+ MB"), drawn.get(7));
        assertEquals(8, drawn.size());
        assertEquals("text 11,21 #FFFFFF Ping: 45 ms", run("latency 45", "frame").get(3));

        HUD_COORDS.set(true);
        HUD_BIOME.set(true);
        HUD_X.set(40);
        HUD_Y.set(50);
        // With HUD_X 40 and HUD_Y 50 every row moves by 34 and 44 from the default origin. The RAM
        // row moves to 98, so the coordinate row follows at 109 and the biome row at 120. The
        // biome id "dark_forest" is shown as "Dark Forest".
        drawn = run("move 12 70 -3 dark_forest", "frame");
        assertEquals(List.of("text 45,109 #CCCCCC XYZ: 12 / 70 / -3", "text 45,120 #CCCCCC Biome: Dark Forest"), drawn.subList(7, 9));

        // Each of the three switches alone hides the whole HUD, leaving only the fov line:
        // f_92062_ set, performance mode on, or SERVER_HUD off.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        assertEquals(NOTHING_DRAWN, run("frame"));
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
        PERFORMANCE_MODE.set(true);
        assertEquals(NOTHING_DRAWN, run("frame"));
        PERFORMANCE_MODE.set(false);
        SERVER_HUD.set(false);
        assertEquals(NOTHING_DRAWN, run("frame"));
    }
}
