// Stand-in for Minecraft's Item, with its settings.
package net.minecraft;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }
    public boolean method_7886(class_1799 stack) { return false; }
    public class_1799 method_7854() { return new class_1799(this); }
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    /**
     * Uses the key record's text as the name, where Minecraft's Item.getName gives a translatable
     * text.
     */
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470(String.valueOf(settings.key)); }

    // Item.Settings
    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxCount = 64;
        public class_1740 material;
        public class_8051 type;

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_66332(class_1740 material, class_8051 type) { this.material = material; this.type = type; return this; }
    }
}
