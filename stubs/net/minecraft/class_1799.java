// Stand-in for Minecraft's ItemStack: its item, its components and the entity holding it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private class_1297 holder;

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        // Gives null for an unset type, with no item default components, unlike Minecraft.
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public class_1297 method_27319() {
        return holder;
    }

    public void method_27320(class_1297 holder) {
        this.holder = holder;
    }
}
