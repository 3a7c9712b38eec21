/*
 * Starts the client with single settings in config/fluxmenu.json and checks the loading bar, the
 * inventory and the title logo in the draw log.
 */
package de.lantevia.fluxmenu;

import static de.lantevia.fluxmenu.Client.box;
import static de.lantevia.fluxmenu.Client.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Settings from config/fluxmenu.json that the mixins read; the button scales and the master switch
 * are in ClientTest.
 */
class SettingsTest {
    @Test
    void splashOverlayFollowsItsSwitchAndBarColor(@TempDir Path dir) throws Exception {
        List<String> off = frames(new Client(dir.resolve("off")).config("{\"enableSplashOverlay\": false}").run("quit"));
        // Frame 0 is the vanilla white-on-black bar instead of the overlay.
        assertEquals("fill 120.0 230.0 360.0 240.0 #FF000000\nfill 120.0 230.0 168.0 240.0 #FFFFFFFF\n", off.get(0));
        List<String> red = frames(new Client(dir.resolve("red")).config("{\"splashBarColor\": " + 0xFFFF0000 + "}").run("quit"));
        // Frame 4 is the last loading frame, whose bar ends at x 217.
        assertTrue(red.get(4).endsWith("fill 192.0 195.0 217.0 196.0 #FFFF0000\n"), red.get(4));
    }

    @Test
    void inventoryAnimationsFollowTheirSwitch(@TempDir Path dir) throws Exception {
        // The inventory opens before any render, so frames 6 to 25 all show it; frame 26 follows
        // esc and the click.
        List<String> frames = frames(new Client(dir).config("{\"activeInInventory\": false}")
                .run("inventory", "move 260 120", "20*render", "esc", "click 150 205", "render", "quit"));
        // Frame 6 already draws the inventory panel at its resting place.
        assertTrue(frames.get(6).startsWith("fill 152.0 52.0 328.0 218.0 #FFC6C6C6\n"), frames.get(6));
        frames.subList(6, 26).forEach(frame -> assertFalse(frame.contains("480.0 270.0"), frame));
        double[] button = box(frames.get(25), "R");
        // The pointer at 260 120 is over the R button, yet it stays 20 px wide.
        assertEquals(20, button[2] - button[0], "recipe book button hovered, not scaled");
        assertTrue(frames.get(26).contains("fill 0.0 0.0 480.0 270.0 #9A000000"), "other screens still slide in: " + frames.get(26));
    }

    @Test
    void logoBobsOnlyWithTitleScreenAnimations(@TempDir Path dir) throws Exception {
        List<String> frames = frames(new Client(dir).config("{\"enableTitleScreenAnimations\": false}").run("20*render", "quit"));
        // The vanilla logo at x 112 replaces the animated one and the panel text stays at y 10.
        assertTrue(frames.get(25).startsWith("fill 112.0 30.0 368.0 74.0 #FFFFFFFF\n"), frames.get(25));
        assertTrue(frames.get(25).contains("text \"FluxClient\" 12.0 10.0") && !frames.get(25).contains("FluxMenu"), frames.get(25));
    }
}
