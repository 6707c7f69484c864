// Stand-in for Minecraft's BlockColors: the mod only passes it along.
package net.minecraft;

public class class_324 {
}
