package net.minecraft;

import com.terraformersmc.modmenu.ModMenu;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Stand-in for the Minecraft client: a 480 x 270 window that prints each rendered frame as a draw
 * log, driven by the commands on standard input that the README lists.
 */
public class class_310 {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 270;
    private static final int LOADING_STEPS = 5;
    private static class_310 instance;

    /** currentScreen */
    public class_437 field_1755;
    public final class_327 textRenderer = new class_327();
    private int mouseX;
    private int mouseY;

    public class_310() {
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(WIDTH, HEIGHT);
    }

    public void run(BufferedReader input) throws IOException {
        class_425 overlay = new class_425();
        for (int step = 1; step <= LOADING_STEPS; step++) {
            overlay.progress = (float) step / LOADING_STEPS;
            overlay.method_25394(frame(), mouseX, mouseY, 1.0f);
        }
        method_1507(new class_442());
        render();
        for (String line; (line = input.readLine()) != null; ) {
            String[] command = line.trim().split(" ", 2);
            switch (command[0]) {
                case "render" -> render();
                case "move", "click" -> {
                    String[] position = command[1].trim().split(" +");
                    mouseX = Integer.parseInt(position[0]);
                    mouseY = Integer.parseInt(position[1]);
                    if (command[0].equals("click")) click();
                }
                case "type" -> field_1755.type(command.length > 1 ? command[1] : "");
                case "esc" -> field_1755.method_25419();
                case "inventory" -> {
                    class_437 inventory = new class_465();
                    inventory.parent = field_1755;
                    method_1507(inventory);
                }
                case "mods" -> ModMenu.openConfigScreen(command[1].trim());
                case "quit" -> {
                    return;
                }
                default -> System.out.println("Unknown command: " + line);
            }
        }
    }

    private void click() {
        for (class_339 widget : field_1755.widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                widget.method_25348(new class_11909(mouseX, mouseY), false);
                return;
            }
        }
    }

    private void render() {
        field_1755.method_47413(frame(), mouseX, mouseY, 1.0f);
    }

    private static class_332 frame() {
        System.out.println("frame");
        return new class_332(WIDTH, HEIGHT);
    }
}
