package de.lantevia.fluxmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the stand-in client as the README does, in a child JVM over the test classpath, feeds it
 * commands ("N*COMMAND" repeats one, "sleep MS" pauses) and returns what it printed.
 */
final class Client {
    final Path gameDir;
    final List<String> jvmArgs = new ArrayList<>();
    final Map<String, String> env = new HashMap<>();
    String classPath = System.getProperty("java.class.path");

    Client(Path gameDir) {
        this.gameDir = gameDir;
    }

    Client withEnvironmentDetector() {
        classPath += File.pathSeparator + Path.of("target", "environmentdetector").toAbsolutePath();
        return this;
    }

    Client config(String json) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/fluxmenu.json"), json);
        return this;
    }

    String run(String... commands) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8"));
        command.addAll(jvmArgs);
        command.addAll(List.of("-cp", classPath, "net.fabricmc.loader.impl.Launcher", "--gameDir", gameDir.toString()));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().remove("INST_NAME");
        builder.environment().putAll(env);
        Process process = builder.start();
        StringBuffer output = new StringBuffer();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))
                .lines().forEach(line -> output.append(line).append('\n')));
        reader.start();
        int rendered = 6; // the loading frames and the title screen's first
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : commands) {
                if (line.startsWith("sleep ")) {
                    // Pauses once the frames asked for so far are drawn
                    while (frames(output.toString()).size() < rendered && process.isAlive()) Thread.sleep(10);
                    Thread.sleep(Long.parseLong(line.substring(6)));
                } else {
                    String[] repeat = line.matches("\\d+\\*.*") ? line.split("\\*", 2) : new String[]{"1", line};
                    input.write((repeat[1] + "\n").repeat(Integer.parseInt(repeat[0])));
                    input.flush();
                    if (repeat[1].equals("render")) rendered += Integer.parseInt(repeat[0]);
                }
            }
        }
        assertEquals(0, process.waitFor(), output.toString());
        reader.join();
        return output.toString();
    }

    /** The draw logs of the rendered frames, in order. */
    static List<String> frames(String output) {
        List<String> frames = new ArrayList<>(Arrays.asList(output.split("(?m)^frame\\R")));
        frames.remove(0);
        return frames;
    }

    /** The coordinates of the frame's first line that starts with the given text, or null. */
    static double[] numbers(String frame, String start) {
        return frame.lines().filter(line -> line.startsWith(start)).findFirst()
                .map(line -> Arrays.stream(line.substring(start.length()).trim().split(" "))
                        .filter(word -> !word.startsWith("#")).mapToDouble(Double::parseDouble).toArray())
                .orElse(null);
    }

    /** The box of the button with the given label: the fill drawn just before its text. */
    static double[] box(String frame, String label) {
        List<String> lines = frame.lines().toList();
        for (int i = 1; i < lines.size(); i++) {
            if (lines.get(i).startsWith("text \"" + label + "\"")) return numbers(lines.get(i - 1), "fill");
        }
        return null;
    }
}
