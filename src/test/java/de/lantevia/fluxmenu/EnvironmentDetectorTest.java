/*
 * Starts the client with and without the EnvironmentDetector stub on its classpath, sets the
 * launcher brand property and the INST_NAME variable, and reads the panel's client name, the mod
 * count and placeholder text back from the output.
 */
package de.lantevia.fluxmenu;

import static de.lantevia.fluxmenu.Client.frames;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lantevia.fluxmenu.util.EnvironmentHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client name and placeholders, with the EnvironmentDetector mod installed or not.
 */
class EnvironmentDetectorTest {
    @Test
    void clientNameComesFromEnvironmentDetector(@TempDir Path dir) throws Exception {
        // Installed with a pack, installed without one, not installed
        for (String[] run : new String[][]{{"installed", "Skyblock", "PrismLauncher: Skyblock", "4"},
                {"installed", "", "PrismLauncher", "4"}, {"absent", "Skyblock", "FluxClient", "3"}}) {
            // Each row holds the mode, the pack, the expected name and the expected mod count; the
            // detector adds a fourth mod.
            Client client = run[0].equals("installed") ? new Client(dir).withEnvironmentDetector() : new Client(dir);
            client.jvmArgs.add("-Dminecraft.launcher.brand=PrismLauncher");
            // Client drops any inherited INST_NAME, so an empty pack really runs without the
            // variable.
            if (!run[1].isEmpty()) client.env.put("INST_NAME", run[1]);
            String title = frames(client.run("quit")).get(5);
            assertTrue(title.contains("text \"" + run[2] + "\" 12.0") && title.contains("text \"" + run[3] + " Mods installed\""), title);
        }
    }

    @Test
    void placeholdersResolveOnlyWithEnvironmentDetector(@TempDir Path dir) throws Exception {
        Path probe = Files.createDirectories(dir.resolve("probe"));
        // A minimal mod manifest whose client entrypoint is Probe, placed on the classpath beside
        // FluxMenu.
        Files.writeString(probe.resolve("fabric.mod.json"), "{\"id\": \"probe\", \"version\": \"1\", \"entrypoints\": {\"client\": [\""
                + Probe.class.getName() + "\"]}}");
        for (boolean withMod : new boolean[]{true, false}) {
            Client client = withMod ? new Client(dir).withEnvironmentDetector() : new Client(dir);
            client.classPath += File.pathSeparator + probe;
            client.jvmArgs.add("-Dminecraft.launcher.brand=PrismLauncher");
            String output = client.run("quit");
            // Without the detector the placeholder is left as written.
            assertTrue(output.contains(withMod ? "Resolved: on PrismLauncher\n" : "Resolved: on {launcher}\n"), output);
        }
    }

    /** The client entrypoint of the probe mod that the test installs beside FluxMenu. */
    public static class Probe implements ClientModInitializer {
        @Override
        public void onInitializeClient() {
            // Printed so the test can find the result in the child process's output.
            System.out.println("Resolved: " + EnvironmentHelper.resolvePlaceholders("on {launcher}"));
        }
    }
}
