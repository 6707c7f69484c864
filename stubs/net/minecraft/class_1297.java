// Stand-in for Minecraft's Entity; a plain one isn't living, such as an item frame.
package net.minecraft;

public class class_1297 {
}
