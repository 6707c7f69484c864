// Stand-in for Minecraft's LivingEntity, holding the arrow stack it would shoot.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1799 arrow;

    public class_1309(class_1799 arrow) {
        this.arrow = arrow;
    }

    public class_1799 method_18808(class_1799 weapon) {
        return arrow;
    }
}
