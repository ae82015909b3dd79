/*
 * Exercises EnderGolemScaleplate in the stubbed game, with one Knot.launch per class filling the
 * static registry and tab listeners that every test shares. The player helper fills a class_1657,
 * and each test then calls item use or damage directly. Each test checks the results, the player's
 * stacks and messages, and the sounds the world records.
 */
package torvabex;

import static net.minecraft.class_1268.*;
import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;
import static torvabex.EnderGolemScaleplate.*;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Loaded through Knot (Surefire's argLine): the mixin is applied
class EnderGolemScaleplateTest {
    @BeforeAll
    static void load() throws ReflectiveOperationException {
        Knot.launch();
    }

    /**
     * worn[i] goes into class_1304.values()[i], so helmet through boots fill field_6169 to
     * field_6166; a null held item or a zero count makes an empty stack.
     */
    static class_1657 player(class_1792 held, int upgradeItems, class_1792... worn) {
        class_1657 player = new class_1657();
        player.method_6122(field_5808, new class_1799(held));
        player.method_6122(field_5810, new class_1799(class_1802.field_8815, upgradeItems));
        for (int i = 0; i < worn.length; i++) {
            player.method_5673(class_1304.values()[i], new class_1799(worn[i]));
        }
        return player;
    }

    @Test
    void loadsTheModWithItsMixin() {
        // Mixin merges handler methods into the target, so this name shows class_1657 was
        // transformed when it was defined.
        assertTrue(Arrays.toString(class_1657.class.getDeclaredMethods()).contains("reduceDamage"));
    }

    @Test
    void registersNineItems() {
        class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655(MOD_ID, "ender_golem_leggings"));
        assertEquals(List.of(9, ENDER_GOLEM_LEGGINGS, 1, class_1740.field_21977, class_8051.field_41936),
                List.of(class_7923.field_41178.entries.size(), item, item.settings.maxCount, item.settings.material, item.settings.type));
    }

    @Test
    void fillsTheCreativeTabWithTheGenericItemFirst() {
        List<class_1792> items = new ArrayList<>(class_7923.field_41178.entries.values());
        // The registry keeps insertion order, so the tab should show the ninth registered item
        // first, then the other eight in order.
        items.add(0, items.remove(8));
        assertEquals(items, ItemGroupEvents.build(class_7706.field_40202));
    }

    @Test
    void namesGlintAndDefaultStack() {
        class_1799 stack = ENDER_GOLEM_BOOTS.method_7854();
        assertEquals(List.of(ENDER_GOLEM_BOOTS, 1, "§5Ender Golem Boots", true, "§6Dragon Scale Boots", false), List.of(stack.method_7909(), stack.method_7947(),
                ENDER_GOLEM_BOOTS.method_7864(stack).text(), ENDER_GOLEM_BOOTS.method_7886(stack), DRAGON_SCALE_BOOTS.method_7864(stack).text(), DRAGON_SCALE_BOOTS.method_7886(stack)));
    }

    @Test
    void rightClickEquipsOnlyIntoTheMatchingEmptySlot() {
        class_1657 player = player(ENDER_GOLEM_LEGGINGS, 1, ENDER_GOLEM_HELMET); // upgraded: equips, no upgrade
        // field_6172 is empty, so the leggings succeed; field_6169 already holds a helmet, so the
        // second helmet gives field_5811.
        assertEquals(field_5812, ENDER_GOLEM_LEGGINGS.method_7836(new class_3218(1), player, field_5808));
        assertEquals(field_5811, ENDER_GOLEM_HELMET.method_7836(new class_3218(1), player, field_5808));
        assertSame(ENDER_GOLEM_LEGGINGS, player.method_6118(class_1304.field_6172).method_7909());
    }

    @Test
    void rightClickWithTheUpgradeItemUpgradesOnTheServer() {
        class_1657 player = player(ENDER_GOLEM_SCALEPLATE_ITEM, 2);
        // Two upgrade items end as one, so exactly one was used across both calls; the held stack
        // became the chestplate.
        assertEquals(field_5812, ENDER_GOLEM_SCALEPLATE_ITEM.method_7836(new class_1937(true, 1), player, field_5808)); // client
        assertEquals(field_5812, ENDER_GOLEM_SCALEPLATE_ITEM.method_7836(new class_3218(1), player, field_5808));
        assertEquals(List.of(ENDER_GOLEM_CHESTPLATE, 1, "§5Armor upgraded to Ender Golem Scaleplate!"), List.of(player.method_5998(field_5808).method_7909(),
                player.method_5998(field_5810).method_7947(), player.messages.get(0).text()));
    }

    @Test
    void fewerThanFourUpgradedPiecesOnlyPlayASound() {
        class_3218 world = new class_3218(1);
        assertTrue(player(null, 0, DRAGON_SCALE_HELMET).damage(world, new class_1282(), 4) && world.sounds.isEmpty());
        assertTrue(player(null, 0, ENDER_GOLEM_HELMET).damage(world, new class_1282(), 4));
        // Both hits share one world, so this single entry came from the ender golem helmet, at the
        // player's start 0, 0, 0.
        assertEquals(List.of("field_14797 at 0.0, 0.0, 0.0"), world.sounds);
    }

    @Test
    void fullSetCancelsOneHitInFourByATeleportToAir() {
        for (int step : new int[] {3, 1}) { // solid every third layer, then everywhere: no teleport
            class_3218 world = new class_3218(7);
            // For step 3 this adds 2527 blocks: a 19 by 19 square, with x and z from -9 to 9, on
            // layers y = -9, -6, ..., 9; step 1 fills every y from -9 to 11.
            for (int i = 0; i < 361 * 21 / step; i++) {
                world.solid.add(new class_2338(i % 19 - 9, i / 361 * step - 9, i / 19 % 19 - 9));
            }
            int cancelled = 0;
            for (int hit = 0; hit < 40; hit++) {
                class_1657 player = player(null, 0, ENDER_GOLEM_HELMET, ENDER_GOLEM_CHESTPLATE, ENDER_GOLEM_LEGGINGS, ENDER_GOLEM_BOOTS);
                world.sounds.clear();
                if (!player.damage(world, new class_1282(), 4)) {
                    cancelled++;
                    // A cancelled hit keeps health at 20; with gaps the player lands one above a
                    // solid layer with two sounds, while in the full cube y stays a multiple of 3
                    // and no sound plays.
                    assertEquals(List.of(20F, step / 3, step / 3 * 2), List.of(player.health, Math.floorMod((int) player.y, 3), world.sounds.size()));
                }
            }
            // The seed-7 random fixes the count; 4 to 16 of 40 brackets one hit in four.
            assertTrue(cancelled >= 4 && cancelled <= 16);
        }
    }
}
