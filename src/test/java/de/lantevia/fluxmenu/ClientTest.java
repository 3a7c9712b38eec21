/*
 * Drives the client through Client scripts and checks its draw logs frame by frame: loading
 * overlay, title panel and branding, button scaling from the config, screen transitions, config
 * reading and data generation. Each render command appends one frame after the six drawn at start,
 * so after twenty renders the last is frame 25.
 */
package de.lantevia.fluxmenu;

import static de.lantevia.fluxmenu.Client.box;
import static de.lantevia.fluxmenu.Client.frames;
import static de.lantevia.fluxmenu.Client.numbers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client as a user starts it: five loading frames (0-4), then the title screen's first frame (5).
 */
class ClientTest {
    @Test
    void startLoadsTheModAndShowsTheLoadingOverlay(@TempDir Path dir) throws Exception {
        String output = new Client(dir).run("quit");
        // Splitting on the message gives two pieces only when it is printed exactly once.
        assertEquals(2, output.split("FluxMenu: Modern UI experience loaded! ⚡").length, output);
        assertFalse(output.contains("ERROR") || output.contains("WARN") || output.contains("Exception"), output);
        List<String> frames = frames(output);
        // Right edge of the cyan bar in loading frames 0 to 4, growing along the grey track from x
        // 192 to 288.
        int[] fillEnds = {193, 197, 202, 209, 217};
        for (int i = 0; i < fillEnds.length; i++) {
            assertEquals("fill 0.0 0.0 480.0 270.0 #FF050505\nfill 192.0 195.0 288.0 196.0 #FF1A1A1A\n"
                    + "fill 192.0 195.0 " + fillEnds[i] + ".0 196.0 #FF00FFFF\n", frames.get(i));
        }
    }

    @Test
    void titleScreenShowsThePanelAndTheBobbingBranding(@TempDir Path dir) throws Exception {
        // The twenty renders give frames 6 to 25; frames 26 to 28 are single renders with the
        // sleeps between them, so time passes from one to the next.
        List<String> frames = frames(new Client(dir).run("20*render", "sleep 1000", "render", "sleep 400", "render", "sleep 400", "render", "quit"));
        // Unscaled, the logo box starts at x 112, so a larger left edge shows it drawn smaller
        // while entering.
        assertTrue(numbers(frames.get(5), "fill")[0] > 112, "logo scaled on entrance: " + frames.get(5));
        String title = frames.get(25);
        assertTrue(title.contains("fill 0.0 0.0 200.0 52.0 #88000000\ntext \"FluxClient\" 12.0 10.0 #FF00E5FF\n"
                + "text \"Minecraft 1.21.10 | Fabric\" 12.0 22.0 #FFFFFFFF\ntext \"3 Mods installed\" 12.0 34.0 #FFAAAAAA\n"), title);
        assertFalse(title.contains("text \"Minecraft 1.21.10\""), title);
        List<double[]> brandings = IntStream.of(26, 27, 28).mapToObj(i -> numbers(frames.get(i), "text \"FluxMenu\"")).toList();
        brandings.forEach(branding -> assertTrue(branding[0] == 216 && Math.abs(branding[1] - 95) <= 4, title));
        // At least two of the three y values differ, so the branding moves.
        assertTrue(brandings.stream().mapToDouble(branding -> branding[1]).distinct().count() > 1);
        // Past the entrance, three renders 0.8 rad of bob apart can't all round alike
        assertTrue(IntStream.of(26, 27, 28).mapToDouble(i -> numbers(frames.get(i), "fill")[1]).distinct().count() > 1, "logo bobs");
    }

    @Test
    void buttonsGrowOnHoverAndShrinkOnClickAsConfigured(@TempDir Path dir) throws Exception {
        String output = new Client(dir).config("{\"buttonHoverScale\": 1.2, \"buttonClickScale\": 0.8, \"buttonAnimSpeed\": 0.5}")
                .run("20*render", "click 200 120", "move 0 0", "11*render", "move 200 120", "2*render", "30*render", "quit");
        List<String> frames = frames(output);
        // The Singleplayer box is 200 px wide unscaled, so 160 is the 0.8 click scale.
        assertEquals(160, width(frames.get(26)), 0.05, "a fresh click without hover");
        assertEquals(200, width(frames.get(36)), 0.05, "recovered within ten renders");
        // Frame 38, the second render after the pointer returns, is 220: half way from 200 to the
        // hover width 240 = 200 × 1.2.
        assertEquals(220, width(frames.get(38)), 0.05, "hover closes half its gap a render");
        double[] hovered = box(frames.get(68), "Singleplayer");
        assertEquals(240, hovered[2] - hovered[0], 0.05, "full hover");
        // The centre stays at 240, the middle of the unscaled span 140 to 340.
        assertEquals(240, (hovered[0] + hovered[2]) / 2, 0.05, "grows about its centre");
    }

    private static double width(String frame) {
        double[] box = box(frame, "Singleplayer");
        return box[2] - box[0];
    }

    @Test
    void newScreensSlideInUnderAFadingOverlay(@TempDir Path dir) throws Exception {
        // The title screen's transition starts at frame 5, the inventory's at frame 25, the first
        // render after it opens.
        List<String> frames = frames(new Client(dir).run("19*render", "inventory", "20*render", "quit"));
        assertSlidesIn(frames, 5, "text \"FluxClient\"");
        assertSlidesIn(frames, 25, "text \"R\"");
    }

    private static void assertSlidesIn(List<String> frames, int first, String start) {
        // The overlay alpha falls from 0x9A in the first frame to 0x16 nine frames later and is
        // gone by the nineteenth.
        assertTrue(frames.get(first).endsWith("fill 0.0 0.0 480.0 270.0 #9A000000\n"), frames.get(first));
        double offset = numbers(frames.get(first), start)[1] - numbers(frames.get(first + 19), start)[1];
        // 15 × 0.95³ ≈ 12.86 px: the element starts that much lower than where it sits 19 frames
        // on.
        assertEquals(15 * Math.pow(0.95, 3), offset, 0.06);
        assertTrue(frames.get(first + 9).endsWith("fill 0.0 0.0 480.0 270.0 #16000000\n"), frames.get(first + 9));
        assertFalse(frames.get(first + 19).contains("480.0 270.0"), frames.get(first + 19));
    }

    @Test
    void configFileIsReadAtStart(@TempDir Path dir) throws Exception {
        String steve = frames(new Client(dir.resolve("steve")).config("{\"useCustomClientName\": true, \"customClientName\": \"Steve\"}").run("quit")).get(5);
        assertTrue(steve.contains("text \"(Steve)\" 12.0"), steve);
        // An empty file and a cut-off object both fall back to the defaults; the length gives each
        // run its own game directory.
        for (String broken : new String[]{"", "{\"enabled\": "}) {
            String title = frames(new Client(dir.resolve("broken" + broken.length())).config(broken).run("quit")).get(5);
            assertTrue(title.contains("text \"FluxClient\" 12.0") && title.contains("text \"FluxMenu\""), title);
        }
        // With the master switch off, frames 6 to 35 follow a hover at 200 120.
        List<String> off = frames(new Client(dir.resolve("off")).config("{\"enabled\": false}").run("move 200 120", "30*render", "quit"));
        assertEquals("fill 120.0 230.0 360.0 240.0 #FF000000\nfill 120.0 230.0 168.0 240.0 #FFFFFFFF\n", off.get(0), "vanilla loading screen");
        assertTrue(off.get(5).startsWith("fill 112.0 30.0 368.0 74.0 #FFFFFFFF\ntext \"Minecraft 1.21.10\" 2.0 260.0 #FFFFFFFF\n"
                + "fill 140.0 115.0 340.0 135.0"), "vanilla logo and version text, no transition: " + off.get(5));
        assertTrue(off.get(35).contains("fill 140.0 115.0 340.0 135.0"), "hovered, not scaled: " + off.get(35));
        off.forEach(frame -> assertFalse(frame.contains("#88000000") || frame.contains("FluxMenu") || frame.contains("480.0 270.0"), frame));
    }

    @Test
    void dataGenerationRunsInPlaceOfTheGame(@TempDir Path dir) throws Exception {
        Client client = new Client(dir);
        client.jvmArgs.add("-Dfabric-api.datagen");
        String output = client.run();
        // The report names the generated folder, but with zero files written the folder is not
        // created.
        assertTrue(output.contains("Data generation: 1 pack(s), 0 provider(s), 0 file(s) written to " + dir.resolve("generated")), output);
        assertFalse(output.contains("frame"), output);
        assertFalse(Files.exists(dir.resolve("generated")));
    }
}
