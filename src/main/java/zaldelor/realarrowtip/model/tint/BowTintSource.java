/*
 * Supplies a bow tint. With a holder, the projectile is found as in BowChargeTypeProperty
 * (method_18808, then method_6996 for a class_1547) and coloured by
 * RealArrowTip.getColorFromStack. With no holder, defaultColor passed through
 * class_9848.method_61334 is used. CODEC reads defaultColor from the "default" field via
 * class_5699.field_54067, and method_65387 returns it.
 */
package zaldelor.realarrowtip.model.tint;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10401;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1799;
import net.minecraft.class_5699;
import net.minecraft.class_638;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

import zaldelor.realarrowtip.RealArrowTip;

public record BowTintSource(int defaultColor) implements class_10401 {
    public static final MapCodec<BowTintSource> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // fieldOf makes "default" required, so decoding fails when it is absent.
        return instance.group(class_5699.field_54067.fieldOf("default").forGetter(BowTintSource::defaultColor)).apply(instance, BowTintSource::new);
    });

    public int method_65389(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user) {
        if (user != null) {
            class_1799 projectile = user.method_18808(stack);
            if (user instanceof class_1547 skeleton) {
                projectile = skeleton.method_6996(projectile, 0.0F, stack).method_54759();
            }
            return RealArrowTip.getColorFromStack(projectile);
        } else {
            // Only the null-user branch uses defaultColor; a held bow always takes its colour from
            // getColorFromStack.
            return class_9848.method_61334(defaultColor);
        }
    }

    public MapCodec<BowTintSource> method_65387() {
        return CODEC;
    }
}
