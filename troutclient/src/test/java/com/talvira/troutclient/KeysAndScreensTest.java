/*
 * Checks the keybinds, the two screens they open and the link buttons. The keys do nothing until a
 * server is joined. After that, G and RIGHT_SHIFT open the guide and dashboard screens, M opens
 * the map link, and F8 and P flip f_92062_ and performance mode. The guide offers a Discord button
 * only once DISCORD_URL is set. The dashboard's toggle labels follow the saved config values. A
 * link that cannot be opened produces a red action-bar hint instead of an error.
 */
package com.talvira.troutclient;

import static com.talvira.troutclient.client.ClientConfig.ANIMATED_NAMETAGS;
import static com.talvira.troutclient.client.ClientConfig.DISCORD_URL;
import static com.talvira.troutclient.client.ClientConfig.GUIDE_HINTS;
import static com.talvira.troutclient.client.ClientConfig.PERFORMANCE_MODE;
import static com.talvira.troutclient.client.ClientConfig.SERVER_HUD;
import static com.talvira.troutclient.client.ClientConfig.WEBSITE_URL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import org.junit.jupiter.api.Test;

class KeysAndScreensTest extends StandInClient {
    /**
     * The dashboard's Discord button produces this hint while DISCORD_URL is at its default. The
     * guide produces it for a malformed website URL.
     */
    private static final String RED_HINT = "action bar: [TroutClient] Could not open that TalviRa link. (#FF5555)";

    @Test
    void keysOpenScreensAndLinksAndToggleModesOnlyWithAPlayer() {
        // Without a joined server, no key reports anything, and P does not flip performance mode
        // either.
        assertEquals(List.of(), run("press G", "press M", "press P"));
        assertFalse(PERFORMANCE_MODE.get());

        run("join 2 20 Online");
        assertEquals(List.of("screen: TalviRa Guide", "screen closed", "screen: TalviRa Dashboard", "screen closed",
                "open link: https://map.gameserver.example/"), run("press G", "click Done", "press RIGHT_SHIFT", "click Done", "press M"));

        Options options = Minecraft.m_91087_().f_91066_;
        assertEquals(List.of("action bar: [TroutClient] Screenshot mode enabled (#55FF55)"), run("press F8"));
        assertTrue(options.f_92062_);
        assertEquals(List.of("action bar: [TroutClient] Screenshot mode disabled (#FFFF55)"), run("press F8"));
        assertFalse(options.f_92062_);
        // After f_92062_ is set directly, two presses return it to true. This shows that F8
        // inverts the current value and keeps no state of its own.
        options.f_92062_ = true;
        run("press F8", "press F8");
        assertTrue(options.f_92062_);

        assertEquals(List.of("action bar: [TroutClient] Performance mode enabled (#55FF55)"), run("press P"));
        assertTrue(PERFORMANCE_MODE.get());
        // The toggle is saved to the config file straight away, not only held in memory.
        assertTrue(config().contains("performance_mode = true"));
        GUIDE_HINTS.set(false);
        // With GUIDE_HINTS off the toggle still happens, but no action-bar message is reported.
        assertEquals(List.of(), run("press P"));
        assertFalse(PERFORMANCE_MODE.get());
    }

    @Test
    void guideScreenOffersItsLinksAndDiscordOnlyWhenSet() {
        List<String> shown = run("join 2 20 Online", "press G", "frame");
        assertTrue(shown.contains("centred 213,42 #FFFFFF TalviRa Guide"), shown.toString());
        assertTrue(shown.contains("centred 213,58 #AAAAAA G: Guide   M: Map   F8: Screenshot   P: Performance"));
        // At the default DISCORD_URL the guide has no Discord button, so the click reports "no
        // button". Once the URL is set, the button appears and opens that exact URL.
        assertEquals(List.of("open link: https://www.gameserver.example/", "open link: https://map.gameserver.example/",
                "no button: Open Discord", "screen closed"), run("click Open TalviRa Website", "click Open Live Map", "click Open Discord", "click Done"));

        DISCORD_URL.set("https://discord.example/talvira");
        assertEquals(List.of("screen: TalviRa Guide", "open link: https://discord.example/talvira"), run("press G", "click Open Discord"));
    }

    @Test
    void dashboardOpensLinksAndFlipsSavedToggles() {
        run("join 2 20 Online", "press RIGHT_SHIFT");
        // Unlike the guide, the dashboard always has a Discord button, so the default URL leads to
        // the red hint rather than to a missing button.
        assertEquals(List.of("open link: https://map.gameserver.example/", "open link: https://www.gameserver.example/", RED_HINT),
                run("click Live Map", "click Website", "click Discord"));
        // Clicks are matched by label, so each click must name the ON/OFF text shown before it.
        // The toggles report no lines of their own.
        assertEquals(List.of(), run("click Performance Mode: OFF", "click Server HUD: ON", "click Animated Nametags: ON"));
        assertTrue(PERFORMANCE_MODE.get());
        assertFalse(SERVER_HUD.get());
        assertFalse(ANIMATED_NAMETAGS.get());
        assertTrue(config().contains("server_hud = false"));
        // The next frame redraws every toggle with its inverted label, so the labels are read back
        // from the saved values.
        List<String> drawn = run("frame");
        for (String label : List.of("Performance Mode: ON", "Server HUD: OFF", "Animated Nametags: OFF")) {
            assertTrue(drawn.stream().anyMatch(line -> line.startsWith("button") && line.endsWith(label)), label);
        }
        assertEquals(List.of("screen: TalviRa Guide", "screen closed", "screen: TalviRa Dashboard", "screen closed"),
                run("click Guide", "click Done", "press RIGHT_SHIFT", "click Done"));
    }

    @Test
    void malformedLinkShowsARedHint() {
        WEBSITE_URL.set("not a link");
        // Index 0 holds the join command's line, so subList(1, 3) covers the screen opening and
        // the hint.
        assertEquals(List.of("screen: TalviRa Guide", RED_HINT), run("join 2 20 Online", "press G", "click Open TalviRa Website").subList(1, 3));
    }
}
