// Stand-in for Minecraft's ItemColors: the colour providers of items, as the item renderer asks them.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_325 {
    private final Map<class_1792, class_326> providers = new HashMap<>();

    public static class_325 create(class_324 blockColors) {
        class_325 itemColors = new class_325();
        return itemColors;
    }

    public int method_1704(class_1799 stack, int tintIndex) {
        class_326 provider = providers.get(stack.method_7909());
        return provider == null ? -1 : provider.method_1704(stack, tintIndex);
    }

    public void method_1708(class_326 provider, class_1935... items) {
        for (class_1935 item : items) {
            providers.put(item.method_8389(), provider);
        }
    }
}
