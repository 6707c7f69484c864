// Stand-in for Minecraft's ItemColorProvider: the colour of a stack at a tint index.
package net.minecraft;

public interface class_326 {
    int method_1704(class_1799 stack, int tintIndex);
}
