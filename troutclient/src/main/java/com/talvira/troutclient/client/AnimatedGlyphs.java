/*
 * Replaces bracketed rank and title labels near the start of a text with single private-use glyph
 * characters. transform flattens a component to plain text and passes it to replacePrefixLabels,
 * which runs the rank table and then the title table through replaceLabels, each behind its own
 * config toggle. replaceIgnoreCase does the case-insensitive substitution. The two tables are
 * filled once in the static block and only read after that.
 */
package com.talvira.troutclient.client;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class AnimatedGlyphs {
    private static final Map<String, String> RANKS = new LinkedHashMap<>();
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        // Mapping uses fixed Unicode Private Use Area code points (U+E000..U+F8FF).
        RANKS.put("wanderer", "\uE001");
        RANKS.put("forager", "\uE002");
        RANKS.put("gardener", "\uE003");
        RANKS.put("homesteader", "\uE004");
        RANKS.put("riverkeeper", "\uE005");
        RANKS.put("builder", "\uE006");
        RANKS.put("moderator", "\uE007");
        // A second key that shares the moderator glyph, so both "[Mod]" and "[Moderator]" become
        // the same character; the closing bracket stops "[mod]" from matching inside
        // "[moderator]".
        RANKS.put("mod", "\uE007");
        RANKS.put("admin", "\uE008");
        RANKS.put("owner", "\uE009");
        TITLES.put("blossom", "\uE020");
        TITLES.put("golden leaf", "\uE021");
        TITLES.put("beekeeper", "\uE022");
        TITLES.put("forest spirit", "\uE023");
        TITLES.put("moonlit", "\uE024");
        TITLES.put("founder", "\uE025");
    }

    public static Component transform(Component original) {
        if (!ClientConfig.ANIMATED_RANKS.get() && !ClientConfig.ANIMATED_TITLES.get()) return original;
        if (original == null) return original;
        String source = original.getString();
        String transformed = replacePrefixLabels(source);
        // When no label matched, the original component is returned as it is, so its styling is
        // kept and it is not rebuilt from the flattened text.
        if (source.equals(transformed)) return original;
        MutableComponent result = Component.m_237113_(transformed);
        result.m_6270_(original.m_7383_());
        return result;
    }

    // Only the text before the first colon (or the first 64 characters) is treated as the label prefix.
    private static String replacePrefixLabels(String source) {
        int colon = source.indexOf(':');
        // Example: "[Admin] Bob: hi" splits at index 11, so "[Admin] Bob" is searched and ": hi"
        // is kept unchanged; a colon past index 64 still ends the prefix, because the 64 cap
        // applies only when there is no colon.
        int prefixEnd = colon >= 0 ? colon : Math.min(source.length(), 64);
        String prefix = source.substring(0, prefixEnd);
        String suffix = source.substring(prefixEnd);
        if (ClientConfig.ANIMATED_RANKS.get()) prefix = replaceLabels(prefix, RANKS);
        if (ClientConfig.ANIMATED_TITLES.get()) prefix = replaceLabels(prefix, TITLES);
        return prefix + suffix;
    }

    private static String replaceLabels(String input, Map<String, String> mappings) {
        String output = input;
        for (Map.Entry<String, String> entry : mappings.entrySet()) {
            String name = entry.getKey();
            String glyph = entry.getValue();
            // All three bracket styles are tried for each name, so "[Owner]", "<owner>" and
            // "{OWNER}" all become the owner glyph.
            output = replaceIgnoreCase(output, "[" + name + "]", glyph);
            output = replaceIgnoreCase(output, "<" + name + ">", glyph);
            output = replaceIgnoreCase(output, "{" + name + "}", glyph);
        }
        return output;
    }

    private static String replaceIgnoreCase(String input, String search, String replacement) {
        String lowerInput = input.toLowerCase(Locale.ROOT);
        String lowerSearch = search.toLowerCase(Locale.ROOT);
        StringBuilder out = new StringBuilder(input.length());
        int pos = 0;
        while (true) {
            int hit = lowerInput.indexOf(lowerSearch, pos);
            if (hit < 0) break;
            out.append(input, pos, hit).append(replacement);
            // Moving past the whole match stops hits from overlapping. Because search always
            // contains at least its two brackets, the loop always ends. Example: "x [ADMIN] y"
            // searched for "[admin]" hits at 2, appends "x " and the glyph, resumes at 9 and then
            // appends " y".
            pos = hit + search.length();
        }
        out.append(input.substring(pos));
        return out.toString();
    }

    private AnimatedGlyphs() {}
}
