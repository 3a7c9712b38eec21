package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_310;

/**
 * Stand-in for Minecraft's client main: starts the client on standard input.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        new class_310().run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
