/*
 * Checks the zoom key. Holding C divides the 70-degree fov by the saved zoom factor. Scrolling
 * while zoomed changes that factor in steps of 0.35, clamped to ZOOM_MIN and ZOOM_MAX and saved to
 * the config. An open screen, a disabled switch or a released key passes the scroll to the game
 * instead. With SMOOTH_ZOOM on, the fov moves toward its target over several frames.
 */
package com.talvira.troutclient;

import static com.talvira.troutclient.client.ClientConfig.ENABLED;
import static com.talvira.troutclient.client.ClientConfig.SMOOTH_ZOOM;
import static com.talvira.troutclient.client.ClientConfig.ZOOM_ENABLED;
import static com.talvira.troutclient.client.ClientConfig.ZOOM_FACTOR;
import static com.talvira.troutclient.client.ClientConfig.ZOOM_MAX;
import static com.talvira.troutclient.client.ClientConfig.ZOOM_MIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZoomTest extends StandInClient {
    private static final List<String> PASSED = List.of("scroll passed to the game");

    /** Holds the zoom key with the chosen factor at 4, whatever an earlier test scrolled to. */
    @BeforeEach
    void holdZoomAtFour() {
        run("join 2 20 Online", "hold C");
        // Pinning both bounds to 4 makes this scroll clamp the factor to exactly 4. Restoring the
        // bounds afterwards leaves the factor there.
        ZOOM_MIN.set(4.0);
        ZOOM_MAX.set(4.0);
        run("scroll 1");
        ZOOM_MIN.set(ZOOM_MIN.getDefault());
        ZOOM_MAX.set(ZOOM_MAX.getDefault());
    }

    @Test
    void holdingTheKeyZoomsAndScrollingChangesTheSavedFactor() {
        SMOOTH_ZOOM.set(false);
        // Without smoothing the fov jumps straight to 70 / 4 = 17.5.
        assertEquals(17.5, fov(run("frame")));
        assertEquals(List.of(), run("scroll 1"));
        // One scroll step adds 0.35, taking 4 to 4.35, which is saved at once.
        assertEquals(4.35, ZOOM_FACTOR.get(), 1e-9);
        assertTrue(config().contains("factor = 4.35"));
        assertEquals(70 / 4.35, fov(run("frame")), 1e-9);
        ZOOM_MAX.set(4.5);
        // Two more steps would reach 5.05, but the factor is clamped to the new maximum of 4.5.
        run("scroll 1", "scroll 1");
        assertEquals(4.5, ZOOM_FACTOR.get());

        // With the guide open the fov is not zoomed. subList(1, 2) skips the screen line to reach
        // the fov line.
        assertEquals(70.0, fov(run("press G", "frame").subList(1, 2)));
        assertEquals(PASSED, run("scroll 1"));
        run("click Done");
        for (var setting : List.of(ZOOM_ENABLED, ENABLED)) {
            setting.set(false);
            assertEquals(70.0, fov(run("frame")));
            assertEquals(PASSED, run("scroll 1"));
            setting.set(true);
        }
        assertEquals(70.0, fov(run("release C", "frame")));
        assertEquals(PASSED, run("scroll 1"));

        SMOOTH_ZOOM.set(true);
        double between = fov(run("hold C", "frame 2"));
        // After 2 frames of smoothing the fov has started to move but has not reached 70 / 4.5.
        // After 60 frames it has arrived, about 15.56.
        assertTrue(between < 70.0 && between > 70 / 4.5, "fov " + between);
        assertEquals(70 / 4.5, fov(run("frame 60")), 1e-9);
        assertEquals(70.0, fov(run("release C", "frame 60")));
    }

    @Test
    void factorClampsToTheMinimumWhenTheMaximumIsBelowIt() {
        // When the minimum is above the maximum, the clamp settles on the minimum whichever way
        // the scroll goes.
        ZOOM_MIN.set(2.0);
        ZOOM_MAX.set(1.5);
        run("scroll 1");
        assertEquals(2.0, ZOOM_FACTOR.get());
        run("scroll -1");
        assertEquals(2.0, ZOOM_FACTOR.get());
    }
}
