// Stand-in for the game: loads the mod through Knot, then plays the host's part once, printing it.
package net.fabricmc.loader;

import static net.minecraft.class_1268.*;
import static torvabex.EnderGolemScaleplate.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.*;

public class Host {
    public static void main(String[] args) throws ReflectiveOperationException {
        Knot.launch();
        for (class_1792 item : ItemGroupEvents.build(class_7706.field_40202)) {
            System.out.println("Creative tab: " + name(item.method_7854()) + (item.method_7886(item.method_7854()) ? " (glint)" : ""));
        }
        class_3218 world = new class_3218(42);
        class_1657 player = new class_1657();
        player.method_6122(field_5810, new class_1799(class_1802.field_8815, 2));
        for (class_1792 item : new class_1792[] {ENDER_GOLEM_HELMET, DRAGON_SCALE_CHESTPLATE, ENDER_GOLEM_CHESTPLATE, ENDER_GOLEM_LEGGINGS, ENDER_GOLEM_BOOTS}) {
            player.method_6122(field_5808, new class_1799(item));
            System.out.println("Right-click " + name(item.method_7854()) + ": " + item.method_7836(world, player, field_5808) + ", holding "
                    + name(player.method_5998(field_5808)) + " " + player.messages);
        }
        for (int hit = 0; hit < 8; hit++) {
            world.sounds.clear();
            System.out.println("Hit: " + (player.damage(world, new class_1282(), 1) ? "health " + player.health : "cancelled") + ", " + world.sounds);
        }
    }

    private static String name(class_1799 stack) {
        return stack.method_7960() ? "nothing" : stack.method_7909().method_7864(stack).text();
    }
}
