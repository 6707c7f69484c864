/*
 * Maps a crossbow stack to a ChargeType from its field_49649 component alone, ignoring world, user
 * and seed. A missing component, or one whose method_57442 returns true, gives NONE. Otherwise the
 * first hit among field_8236, field_8087 and field_8639 decides, with ARROW as the fallback. TYPE
 * is the unit-codec registration returned by method_65674.
 */
package zaldelor.realarrowtip.model.charge;

import com.mojang.serialization.MapCodec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10494;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_638;
import net.minecraft.class_811;
import net.minecraft.class_9278;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Picks the crossbow's charge type from its charged projectiles.
 */
@Environment(EnvType.CLIENT)
public record CrossbowChargeTypeProperty() implements class_10494<ChargeType> {
    public static final class_10494.class_10495<CrossbowChargeTypeProperty, ChargeType> TYPE = class_10494.class_10495.method_65686(
            MapCodec.unit(new CrossbowChargeTypeProperty()), ChargeType.CODEC
    );

    @Override
    public ChargeType method_65676(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 user, int seed, class_811 modelTransform) {
        class_9278 chargedProjectilesComponent = stack.method_57824(class_9334.field_49649);
        if (chargedProjectilesComponent != null && !chargedProjectilesComponent.method_57442()) {
            // The checks run as a priority list, so a component holding both field_8236 and
            // field_8087 entries gives SPECTRAL. Unlike the bow, no field_49651 check is made
            // here, so only the field_8087 item itself gives TIPPED.
            if (chargedProjectilesComponent.method_57438(class_1802.field_8236)) {
                return ChargeType.SPECTRAL;
            } else if (chargedProjectilesComponent.method_57438(class_1802.field_8087)) {
                return ChargeType.TIPPED;
            } else if (chargedProjectilesComponent.method_57438(class_1802.field_8639)) {
                return ChargeType.ROCKET;
            } else {
                // Any other contents fall back to ARROW.
                return ChargeType.ARROW;
            }
        } else {
            return ChargeType.NONE;
        }
    }

    public class_10494.class_10495<CrossbowChargeTypeProperty, ChargeType> method_65674() {
        return TYPE;
    }
}
