/*
 * Hooks the return of the static create method so the finished colour registry gets one more tint
 * callback for two items. For tint index 1, the callback takes the entity attached to the stack
 * and asks it for a projectile stack. If the entity is also of a second type, it transforms that
 * stack, then returns a converted potion-contents colour; every other path returns -1.
 */
package zaldelor.realarrowtip.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_324;
import net.minecraft.class_325;
import net.minecraft.class_5253;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_325.class)
public abstract class ItemColorsMixin {

    // Tints the second layer of bows and crossbows with the potion colour of the arrow their holder would shoot
    @Inject(method = "create", at = @At(value = "RETURN"))
    private static void create(class_324 blockColors, CallbackInfoReturnable<class_325> cir, @Local class_325 itemColors) {
        itemColors.method_1708((itemStack, tintIndex) -> {
            // Any index but 1 returns -1 at once, before the owner lookup.
            if (tintIndex != 1) return -1;
            class_1297 owner = itemStack.method_27319();
            if (owner instanceof class_1309) {
                class_1799 projectile = ((class_1309) owner).method_18808(itemStack);
                if (owner instanceof class_1547) {
                    // Only owners matching both instanceof checks reach this transform, called
                    // with 0.0F.
                    projectile = ((class_1547) owner).method_6996(projectile, 0.0F).method_54759();
                }

                class_1844 potionContentsComponent = projectile.method_57824(class_9334.field_49651);
                // A projectile stack without that component falls through to -1.
                if (potionContentsComponent != null) {
                    int color = potionContentsComponent.method_8064();
                    return class_5253.class_5254.method_57174(color);
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }, class_1802.field_8399, class_1802.field_8102);
    }
}
