/*
 * Immutable per-player bundle of a name plus rank, title and effect strings, keyed by playerId
 * when cached or sent.
 */
package com.talvira.troutclient.network;

import java.util.UUID;

public record DisplayMetadata(
        UUID playerId,
        String playerName,
        String rankId,
        String rankDisplay,
        String rankAnimation,
        String titleId,
        String titleDisplay,
        String titleAnimation,
        String nameEffect,
        String chatEffect
) {
}
