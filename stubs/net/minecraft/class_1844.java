// Stand-in for Minecraft's PotionContentsComponent, reduced to its colour.
package net.minecraft;

public class class_1844 {
    private final int color;

    public class_1844(int color) {
        this.color = color;
    }

    public int method_8064() {
        return color;
    }
}
