// Stand-in for Fabric API's ItemGroupEvents: each tab's listeners, run when the host builds it.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_7706;

public class ItemGroupEvents {
    private static final Map<class_7706, List<Consumer<Entries>>> LISTENERS = new HashMap<>();

    public interface Event { void register(Consumer<Entries> listener); }

    public static class Entries extends ArrayList<class_1792> {
        public void method_45421(class_1792 item) { add(item); }
    }

    public static Event modifyEntriesEvent(class_7706 tab) {
        return LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>())::add;
    }

    public static Entries build(class_7706 tab) {
        Entries entries = new Entries();
        LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.accept(entries));
        return entries;
    }
}
