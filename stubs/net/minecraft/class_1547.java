// Stand-in for Minecraft's AbstractSkeletonEntity: its arrow entity carries its potion, as a stray's.
package net.minecraft;

public class class_1547 extends class_1309 {
    private final class_1844 potion;

    public class_1547(class_1844 potion) {
        super(new class_1799(class_1802.field_8107));
        this.potion = potion;
    }

    public class_1665 method_6996(class_1799 arrow, float damageModifier) {
        class_1799 shot = new class_1799(arrow.method_7909());
        shot.method_57379(class_9334.field_49651, potion);
        return new class_1665(shot);
    }
}
