/*
 * Registers nine wearable items under the MOD_ID namespace at start-up and lists them in one
 * creative inventory group. onInitialize builds each item through registerArmorItem or
 * registerItem and keeps the registered instances in public static fields.
 * EnderGolemScaleplateItem reads those fields when upgrading, so they must be assigned by
 * onInitialize before any upgrade runs. The two sets each cover the four equipment types and
 * differ only in the upgraded flag.
 */
package torvabex;

import torvabex.item.EnderGolemScaleplateItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnderGolemScaleplate implements ModInitializer {
    /**
     * Namespace for every item identifier built here; e.g. "dragon_scale_helmet" is paired with
     * MOD_ID to form the item's id.
     */
    public static final String MOD_ID = "ender-golem-scaleplate-l5seh5ag";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Define the armor items
    public static class_1792 DRAGON_SCALE_HELMET;
    public static class_1792 DRAGON_SCALE_CHESTPLATE;
    public static class_1792 DRAGON_SCALE_LEGGINGS;
    public static class_1792 DRAGON_SCALE_BOOTS;

    public static class_1792 ENDER_GOLEM_HELMET;
    public static class_1792 ENDER_GOLEM_CHESTPLATE;
    public static class_1792 ENDER_GOLEM_LEGGINGS;
    public static class_1792 ENDER_GOLEM_BOOTS;

    // Generic scaleplate item
    public static class_1792 ENDER_GOLEM_SCALEPLATE_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Ender Golem Scaleplate Mod!");

        // Register Dragon Scale armor
        DRAGON_SCALE_HELMET = registerArmorItem("dragon_scale_helmet", class_8051.field_41934, false);
        DRAGON_SCALE_CHESTPLATE = registerArmorItem("dragon_scale_chestplate", class_8051.field_41935, false);
        DRAGON_SCALE_LEGGINGS = registerArmorItem("dragon_scale_leggings", class_8051.field_41936, false);
        DRAGON_SCALE_BOOTS = registerArmorItem("dragon_scale_boots", class_8051.field_41937, false);

        // Register Ender Golem Scaleplate armor
        ENDER_GOLEM_HELMET = registerArmorItem("ender_golem_helmet", class_8051.field_41934, true);
        ENDER_GOLEM_CHESTPLATE = registerArmorItem("ender_golem_chestplate", class_8051.field_41935, true);
        ENDER_GOLEM_LEGGINGS = registerArmorItem("ender_golem_leggings", class_8051.field_41936, true);
        ENDER_GOLEM_BOOTS = registerArmorItem("ender_golem_boots", class_8051.field_41937, true);

        // Generic item
        class_2960 mainItemId = class_2960.method_60655(MOD_ID, "torvabex");
        class_5321<class_1792> mainItemKey = class_5321.method_29179(class_7924.field_41197, mainItemId);
        ENDER_GOLEM_SCALEPLATE_ITEM = registerItem(
                mainItemKey,
                settings -> new EnderGolemScaleplateItem(settings, class_8051.field_41935, false),
                new class_1792.class_1793().method_63686(mainItemKey).method_7889(1)
        );

        // Add items to creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(ENDER_GOLEM_SCALEPLATE_ITEM);
            entries.method_45421(DRAGON_SCALE_HELMET);
            entries.method_45421(DRAGON_SCALE_CHESTPLATE);
            entries.method_45421(DRAGON_SCALE_LEGGINGS);
            entries.method_45421(DRAGON_SCALE_BOOTS);
            entries.method_45421(ENDER_GOLEM_HELMET);
            entries.method_45421(ENDER_GOLEM_CHESTPLATE);
            entries.method_45421(ENDER_GOLEM_LEGGINGS);
            entries.method_45421(ENDER_GOLEM_BOOTS);
        });
    }

    /**
     * Builds the key from MOD_ID and name and defers construction to registerItem through a lambda
     * that captures type and isUpgraded.
     */
    private static class_1792 registerArmorItem(String name, class_8051 type, boolean isUpgraded) {
        class_2960 itemId = class_2960.method_60655(MOD_ID, name);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        return registerItem(
                itemKey,
                settings -> new EnderGolemScaleplateItem(settings, type, isUpgraded),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );
    }

    /**
     * Attaches the key to the settings before the factory runs, so the item is built with its
     * identity set, then registers it into class_7923.field_41178 under that key and returns the
     * registered instance.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
