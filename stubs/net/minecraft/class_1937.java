// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final boolean field_9236;
    private final class_5819 random;
    public final List<String> sounds = new ArrayList<>();
    public final Set<class_2338> solid = new HashSet<>();

    public class_1937(boolean isClient, long seed) { field_9236 = isClient; random = new class_5819(seed); }
    public class_5819 method_8409() { return random; }
    public class_2680 method_8320(class_2338 pos) { return new class_2680(!solid.contains(pos)); }
    /**
     * Only records the sound and spot; Minecraft plays it to nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " at " + x + ", " + y + ", " + z);
    }
}
