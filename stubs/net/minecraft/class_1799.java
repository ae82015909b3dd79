// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    /**
     * Gives null when empty, where Minecraft's getItem gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return count; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7971(int amount) { int taken = Math.min(amount, count); count -= taken; return new class_1799(item, taken); }
}
