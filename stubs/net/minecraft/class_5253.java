// Stand-in for Minecraft's ColorHelper; class_5254 is its Argb part.
package net.minecraft;

public class class_5253 {
    public static class class_5254 {
        public static int method_57174(int color) {
            return color | 0xFF000000;
        }
    }
}
