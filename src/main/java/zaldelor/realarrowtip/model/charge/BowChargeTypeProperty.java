/*
 * Maps a bow stack and its holder to a ChargeType. With no user the result is NONE. Otherwise the
 * stack from user.method_18808 is checked, replaced by the method_6996 result when the user is a
 * class_1547, and tested in a fixed order. TYPE pairs a unit codec with ChargeType.CODEC, and
 * method_65674 returns it.
 */
package zaldelor.realarrowtip.model.charge;

import com.mojang.serialization.MapCodec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10494;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_638;
import net.minecraft.class_811;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Picks the bow's charge type from the projectile its holder would shoot.
 */
@Environment(EnvType.CLIENT)
public record BowChargeTypeProperty() implements class_10494<ChargeType> {
    public static final class_10494.class_10495<BowChargeTypeProperty, ChargeType> TYPE = class_10494.class_10495.method_65686(
            MapCodec.unit(new BowChargeTypeProperty()), ChargeType.CODEC
    );

    @Override
    public ChargeType method_65676(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user, int seed, class_811 modelTransform) {
        if (user != null) {
            class_1799 projectile = user.method_18808(stack);
            if (user instanceof class_1547 skeleton) {
                // For a class_1547 holder, method_6996 is called with 0.0F and the bow, and
                // method_54759 of its result replaces the projectile, so the type follows that
                // result rather than the plain lookup.
                projectile = skeleton.method_6996(projectile, 0.0F, stack).method_54759();
            }

            // The order matters. A field_8236 stack wins first. A field_8087 stack, or any stack
            // carrying a field_49651 component, is TIPPED. Only stacks clearing both checks reach
            // the field_8639 test, so a field_8639 stack with a field_49651 component yields
            // TIPPED, not ROCKET.
            if (projectile.method_31574(class_1802.field_8236)) {
                return ChargeType.SPECTRAL;
            } else if (!projectile.method_31574(class_1802.field_8087) && projectile.method_57824(class_9334.field_49651) == null) {
                if (projectile.method_31574(class_1802.field_8639)) {
                    return ChargeType.ROCKET;
                } else {
                    return ChargeType.ARROW;
                }
            } else {
                return ChargeType.TIPPED;
            }
        } else {
            // A null user gives NONE whatever the stack holds.
            return ChargeType.NONE;
        }
    }

    public class_10494.class_10495<BowChargeTypeProperty, ChargeType> method_65674() {
        return TYPE;
    }

}
