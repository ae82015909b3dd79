/*
 * Hooks the start of the player's damage method. Each hit counts upgraded EnderGolemScaleplateItem
 * pieces in the four armor slots. With all four, a 25% roll teleports the player and returns false
 * before the original damage code runs; otherwise any upgraded piece only plays a sound.
 */
package torvabex.mixin;

import torvabex.item.EnderGolemScaleplateItem;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class EnderGolemArmorMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void enderGolemScaleplate$reduceDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;

        // Check if player is wearing ender golem scaleplate armor
        int upgradedPieces = 0;
        // Only these four slots count, so the total runs from 0 to 4.
        class_1304[] armorSlots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

        for (class_1304 slot : armorSlots) {
            class_1799 armor = player.method_6118(slot);
            if (armor.method_7909() instanceof EnderGolemScaleplateItem scaleplate && scaleplate.isUpgraded()) {
                upgradedPieces++;
            }
        }

        // If wearing any upgraded pieces, apply special effects
        if (upgradedPieces > 0) {
            // Full set bonus: chance to teleport like an Ender Golem
            if (upgradedPieces == 4 && world.method_8409().method_43057() < 0.25f) { // 25% chance
                this.teleportPlayer(player, world);
                // Set even when teleportPlayer finds no open spot, so a successful roll always
                // dodges the hit.
                cir.setReturnValue(false); // Cancel the damage
                return;
            }

            // The original damage still runs after this sound.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14797, class_3419.field_15248, 0.5f, 1.5f);
        }
    }

    private void teleportPlayer(class_1657 player, class_1937 world) {
        if (world.field_9236) return;

        var random = world.method_8409();
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();

        // Up to 16 tries, the first whose block and the block above both pass method_26215 wins. x
        // and z move by (draw - 0.5) * 16, e.g. a draw of 0.75 gives +4; y subtracts 8 from a
        // value drawn with bound 16.
        for (int i = 0; i < 16; i++) {
            double newX = x + (random.method_43058() - 0.5) * 16.0;
            double newY = y + (random.method_43048(16) - 8);
            double newZ = z + (random.method_43058() - 0.5) * 16.0;

            // Flooring first makes negative coordinates round down; e.g. -0.5 gives block -1,
            // where a plain cast gives 0.
            class_2338 blockPos = new class_2338((int) Math.floor(newX), (int) Math.floor(newY), (int) Math.floor(newZ));
            if (world.method_8320(blockPos).method_26215() && world.method_8320(blockPos.method_10084()).method_26215()) {
                world.method_43128(null, x, y, z, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                player.method_6082(newX, newY, newZ, true);
                world.method_43128(null, newX, newY, newZ, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                break;
            }
        }
    }
}
