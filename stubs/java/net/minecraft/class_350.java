package net.minecraft;

/**
 * Stand-in for Minecraft's EntryListWidget; no screen of the stand-in client uses one.
 */
public abstract class class_350 {
}
