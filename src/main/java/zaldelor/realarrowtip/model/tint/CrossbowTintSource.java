/*
 * Supplies a crossbow tint from the field_49649 component, ignoring world and user. The component
 * is read with method_57825, so a missing one becomes class_9278.field_49298 instead of null. The
 * first field_8087 entry in method_57437 is coloured by RealArrowTip.getColorFromStack. Without
 * one, defaultColor via method_61334 is used. CODEC has the same required "default" field layout
 * as BowTintSource.
 */
package zaldelor.realarrowtip.model.tint;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_10401;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5699;
import net.minecraft.class_638;
import net.minecraft.class_9278;
import net.minecraft.class_9334;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

import zaldelor.realarrowtip.RealArrowTip;

public record CrossbowTintSource(int defaultColor) implements class_10401 {
    public static final MapCodec<CrossbowTintSource> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(class_5699.field_54067.fieldOf("default").forGetter(CrossbowTintSource::defaultColor)).apply(instance, CrossbowTintSource::new);
    });

    public int method_65389(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user) {
        class_9278 chargedProjectiles = stack.method_57825(class_9334.field_49649, class_9278.field_49298);
        // Unlike CrossbowChargeTypeProperty, a field_8236 entry loaded beside a field_8087 entry
        // does not stop the field_8087 stack from giving the tint, even though the charge type
        // there reads SPECTRAL.
        Optional<class_1799> tippedArrow = chargedProjectiles.method_57437().stream().filter(itemStack -> itemStack.method_31574(class_1802.field_8087)).findFirst();

        // Only the first field_8087 stack counts; other charged projectiles never set the colour.
        // defaultColor passes through method_61334, as in BowTintSource.
        return tippedArrow.map(RealArrowTip::getColorFromStack).orElse(class_9848.method_61334(defaultColor));
    }

    public MapCodec<CrossbowTintSource> method_65387() {
        return CODEC;
    }
}
