/*
 * Checks how name tags and labels are rendered. A tag is either JSON chat text or a plain string.
 * Each coloured character gets its own shifting colour unless ENABLED or ANIMATED_NAMETAGS is off
 * or performance mode is on, in which case the original colour stays. Bracketed rank and title
 * labels are replaced with glyph characters through AnimatedGlyphs.transform. The glyphLabels test
 * pins down which labels are matched: any bracket style, any letter case, only at the start, and
 * only within a leading span.
 */
package com.talvira.troutclient;

import static com.talvira.troutclient.client.ClientConfig.ANIMATED_NAMETAGS;
import static com.talvira.troutclient.client.ClientConfig.ANIMATED_RANKS;
import static com.talvira.troutclient.client.ClientConfig.ANIMATED_TITLES;
import static com.talvira.troutclient.client.ClientConfig.ENABLED;
import static com.talvira.troutclient.client.ClientConfig.PERFORMANCE_MODE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvira.troutclient.client.AnimatedGlyphs;

import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class NameTagTest extends StandInClient {
    /**
     * The tag is an uncoloured "A " part followed by a part coloured #FF5555. Only the coloured
     * characters are expected to animate.
     */
    private static final String TAG = "nametag {\"text\":\"A \",\"extra\":[{\"text\":\"Bob\",\"color\":\"#FF5555\"}]}";

    @Test
    void colouredPartsShiftColourCharacterByCharacter() {
        String tag = run(TAG).get(0);
        assertTrue(Pattern.matches("name tag: \\[A] \\[ ] \\[B #\\w{6}] \\[o #\\w{6}] \\[b #\\w{6}]", tag), tag);
        // At least two distinct colours must appear across the three coloured characters, which
        // shows the colour shifts per character and not per part.
        assertTrue(Pattern.compile("#\\w{6}").matcher(tag).results().map(m -> m.group()).distinct().count() > 1, tag);

        String still = "name tag: [A] [ ] [B #FF5555] [o #FF5555] [b #FF5555]";
        for (var off : List.of(ENABLED, ANIMATED_NAMETAGS)) {
            off.set(false);
            assertEquals(List.of(still), run(TAG));
            off.set(true);
        }
        PERFORMANCE_MODE.set(true);
        assertEquals(List.of(still), run(TAG));
        PERFORMANCE_MODE.set(false);

        // A plain-string tag loses per-character colour, and its bracketed rank becomes a single
        // glyph character. "[Admin]" here and "[ADMIN]" below map to the same glyph, so matching
        // ignores case.
        assertEquals(List.of("name tag: [U+E008] [ ] [B] [o] [b]"), run("nametag \"[Admin] Bob\""));
    }

    private static String glyphs(String label) {
        return AnimatedGlyphs.transform(Component.m_237113_(label)).getString();
    }

    @Test
    void glyphLabels() {
        assertEquals("\uE008 Bob", glyphs("[ADMIN] Bob"));
        // Several labels in one prefix are each replaced, whether they are wrapped in angle, curly
        // or square brackets.
        assertEquals("\uE007\uE007\uE021 Ann", glyphs("<mod>{Moderator}[golden leaf] Ann"));
        assertEquals("admin Bob", glyphs("admin Bob"));
        // Only the leading label is replaced. The same label later in the message stays as text,
        // and a label without brackets is never matched.
        assertEquals("\uE009 Bob: [owner]", glyphs("[owner] Bob: [owner]"));
        String past64 = "x".repeat(60) + "[owner] Bob";
        // A label that begins after the first 60 characters is left unchanged.
        assertEquals(past64, glyphs(past64));
        ANIMATED_RANKS.set(false);
        // With ANIMATED_RANKS off, the rank label stays text, but the title label still becomes a
        // glyph.
        assertEquals("[owner] \uE020", glyphs("[owner] [blossom]"));
        ANIMATED_TITLES.set(false);
        Component label = Component.m_237113_("[owner] [blossom]");
        // With both switches off, transform returns the very same Component instance, not a copy.
        assertSame(label, AnimatedGlyphs.transform(label));
    }
}
