// Stand-in for Minecraft's PersistentProjectileEntity, an arrow entity and its item stack.
package net.minecraft;

public class class_1665 extends class_1297 {
    private final class_1799 stack;

    public class_1665(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 method_54759() {
        return stack;
    }
}
