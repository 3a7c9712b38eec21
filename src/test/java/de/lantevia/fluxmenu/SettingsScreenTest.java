/*
 * Opens the settings screen through the Mod Menu stub, edits options by clicking rows and typing,
 * then checks the row texts, the title screen and the saved JSON. EDIT leaves the opened screen at
 * frame 25 and the edited one at frame 26.
 */
package de.lantevia.fluxmenu;

import static de.lantevia.fluxmenu.Client.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Mod Menu's configure action for FluxMenu. The rows are 9 px from y 20: Hover Scale is row 8,
 * Use Custom Client Name 18, Custom Client Name 19, Branding Color 20; Save Changes sits at y 244.
 */
class SettingsScreenTest {
    /**
     * Clicks at y 186, 199, 96 and 204 fall in rows 18, 19, 8 and 20; moving to 0 0 ends any hover
     * before the render.
     */
    private static final String[] EDIT = {"mods fluxmenu", "20*render", "click 240 186", "click 240 199", "type Lantern",
            "click 240 96", "type 2", "click 240 204", "type #FF0000", "move 0 0", "render"};

    @Test
    void savedSettingsReachTheFileAndTheTitleScreen(@TempDir Path dir) throws Exception {
        // The click at y 254 hits Save Changes, which spans y 244 to 264.
        List<String> frames = frames(new Client(dir).run(concat(EDIT, "click 240 254", "esc", "render", "quit")));
        String opened = frames.get(25);
        for (String row : new String[]{"FluxMenu Configuration", "General", "Activity", "Animations", "Screen Transitions",
                "Design & Branding", "Loading Screen", "Hover Scale: 1.05", "Custom Client Name: FluxClient", "Branding Color: #FF00E5FF"}) {
            assertTrue(opened.contains("text \"" + row + "\""), row + " in " + opened);
        }
        // Sixteen option rows, each shown as name, colon and pending value.
        assertEquals(16, opened.lines().filter(line -> line.matches("text \"[^\"]+: .*")).count(), opened);
        String edited = frames.get(26);
        // Typing 2 into Hover Scale shows 1.2, so the field clamps it; the colour keeps its
        // trailing underscore because its field still has focus.
        for (String row : new String[]{"Use Custom Client Name: true", "Custom Client Name: Lantern", "Hover Scale: 1.2", "Branding Color: #FFFF0000_"}) {
            assertTrue(edited.contains("text \"" + row + "\""), row + " in " + edited);
        }
        assertTrue(frames.get(27).matches("(?s).*text \"\\(Lantern\\)\" 12.0 [0-9.]+ #FFFF0000\n.*"), frames.get(27));

        JsonObject saved = JsonParser.parseString(Files.readString(dir.resolve("config/fluxmenu.json"))).getAsJsonObject();
        assertTrue(saved.get("useCustomClientName").getAsBoolean());
        assertEquals("Lantern", saved.get("customClientName").getAsString());
        assertEquals(1.2f, saved.get("buttonHoverScale").getAsFloat());
        // 0xFFFF0000 is a negative int, so the colour is stored as signed ARGB.
        assertEquals(0xFFFF0000, saved.get("customBrandingColor").getAsInt());
    }

    @Test
    void closingWithoutSavingDropsTheEdits(@TempDir Path dir) throws Exception {
        // Reopening the screen at frame 28 shows the defaults again.
        List<String> frames = frames(new Client(dir).run(concat(EDIT, "esc", "render", "mods fluxmenu", "render", "quit")));
        assertTrue(frames.get(27).contains("text \"FluxClient\" 12.0") && frames.get(27).contains("#FF00E5FF"), frames.get(27));
        assertTrue(frames.get(28).contains("text \"Hover Scale: 1.05\""), frames.get(28));
        assertFalse(Files.exists(dir.resolve("config/fluxmenu.json")));
    }

    private static String[] concat(String[] first, String... more) {
        return Stream.concat(Stream.of(first), Stream.of(more)).toArray(String[]::new);
    }
}
