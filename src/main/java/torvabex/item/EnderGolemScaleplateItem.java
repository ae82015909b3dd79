/*
 * Defines one wearable item class shared by the base and upgraded sets, set up by an equipment
 * type and an upgraded flag. The type picks the slot for right-click equipping, the upgraded
 * counterpart and the display name. The flag controls glint, the name prefix, and whether
 * right-click with the off-hand catalyst swaps in the upgraded piece. EnderGolemArmorMixin reads
 * the flag to count worn upgraded pieces.
 */
package torvabex.item;

import torvabex.EnderGolemScaleplate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8051;

public class EnderGolemScaleplateItem extends class_1792 {
    /**
     * Any type outside the four armor cases falls back to the chest slot, no upgrade target and
     * the name "Scaleplate".
     */
    private final class_8051 equipmentType;
    private final boolean isUpgraded;

    public EnderGolemScaleplateItem(class_1792.class_1793 settings, class_8051 equipmentType, boolean isUpgraded) {
        super(settings
                .method_66332(class_1740.field_21977, equipmentType) // Make it wearable in armor slots
                .method_7889(1)); // Prevent stacking
        this.equipmentType = equipmentType;
        this.isUpgraded = isUpgraded;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Only upgraded (Ender Golem) armor has the glint effect
        return isUpgraded;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /**
     * Tries the upgrade before equipping. The upgrade branch reports success on both sides but
     * changes stacks and plays effects only where field_9236 is false, so they happen once.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        class_1304 slot = this.getEquipmentSlot();
        class_1799 equipped = user.method_6118(slot);
        // Read separately because the catalyst must be in the off hand whichever hand triggered
        // the use.
        class_1799 offHand = user.method_5998(class_1268.field_5810);

        // Upgrade logic for base armor: right-click with the upgrade item in the off hand
        if (!isUpgraded && offHand.method_31574(class_1802.field_8815) && offHand.method_7947() >= 1) {
            if (!world.field_9236) {
                // Create the upgraded version
                class_1799 upgradedArmor = this.createUpgradedVersion();
                user.method_6122(hand, upgradedArmor);

                // Consume one upgrade item
                offHand.method_7934(1);

                // Upgrade effect sound
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14891, class_3419.field_15248, 1.0F, 1.2F);

                // Upgrade message
                user.method_7353(class_2561.method_43470("§5Armor upgraded to Ender Golem Scaleplate!"), true);
            }
            return class_1269.field_5812;
        }

        // Equip the armor when right-clicked if slot is empty
        if (equipped.method_7960()) {
            // Splits one item off the held stack into the empty slot; at stack size one this
            // empties the hand.
            user.method_5673(slot, held.method_7971(1));
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    private class_1304 getEquipmentSlot() {
        return switch (equipmentType) {
            case field_41934 -> class_1304.field_6169;
            case field_41935 -> class_1304.field_6174;
            case field_41936 -> class_1304.field_6172;
            case field_41937 -> class_1304.field_6166;
            default -> class_1304.field_6174;
        };
    }

    /**
     * Depends on EnderGolemScaleplate.onInitialize having set the static fields; e.g. boots
     * (field_41937) become ENDER_GOLEM_BOOTS, while an unknown type yields another copy of this
     * item.
     */
    private class_1799 createUpgradedVersion() {
        var upgradedItem = switch (equipmentType) {
            case field_41934 -> EnderGolemScaleplate.ENDER_GOLEM_HELMET;
            case field_41935 -> EnderGolemScaleplate.ENDER_GOLEM_CHESTPLATE;
            case field_41936 -> EnderGolemScaleplate.ENDER_GOLEM_LEGGINGS;
            case field_41937 -> EnderGolemScaleplate.ENDER_GOLEM_BOOTS;
            default -> this;
        };
        return new class_1799(upgradedItem);
    }

    /**
     * Built from the flag and type; e.g. the generic item has type field_41935 and no upgrade, so
     * it shows as "Dragon Scale Chestplate", not "Scaleplate".
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        String prefix = isUpgraded ? "§5Ender Golem " : "§6Dragon Scale ";
        String typeName = switch (equipmentType) {
            case field_41934 -> "Helmet";
            case field_41935 -> "Chestplate";
            case field_41936 -> "Leggings";
            case field_41937 -> "Boots";
            default -> "Scaleplate";
        };
        return class_2561.method_43470(prefix + typeName);
    }

    public boolean isUpgraded() {
        return isUpgraded;
    }

    public class_8051 getEquipmentType() {
        return equipmentType;
    }
}
