// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
    private final Map<Enum<?>, class_1799> stacks = new HashMap<>();
    public final List<class_2561> messages = new ArrayList<>();
    public double x, y, z;
    public float health = 20;

    public class_1799 method_5998(class_1268 hand) { return stacks.getOrDefault(hand, new class_1799(null, 0)); }
    public void method_6122(class_1268 hand, class_1799 stack) { stacks.put(hand, stack); }
    public class_1799 method_6118(class_1304 slot) { return stacks.getOrDefault(slot, new class_1799(null, 0)); }
    public void method_5673(class_1304 slot, class_1799 stack) { stacks.put(slot, stack); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Always moves and returns true, unlike Minecraft, which can refuse a spot without solid
     * footing or with collisions.
     */
    public boolean method_6082(double x, double y, double z, boolean particles) { this.x = x; this.y = y; this.z = z; return true; }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    // The mixin's target, by the name that the mixin gives (no refmap here)
    public boolean damage(class_3218 world, class_1282 source, float amount) { health -= amount; return true; }
}
