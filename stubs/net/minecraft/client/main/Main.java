// Stand-in for Minecraft's client main: prints the colours the item renderer would get for the bow
// and the crossbow in each holder's hands, for each arrow argument (potion colour in hex, or plain).
package net.minecraft.client.main;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_324;
import net.minecraft.class_325;
import net.minecraft.class_9334;

public class Main {
    /**
     * Prints a line of tint colours for each argument, holder and weapon instead of starting the
     * game, which is what Minecraft's client main does.
     */
    public static void main(String[] args) {
        class_325 itemColors = class_325.create(new class_324());
        Map<String, class_1792> weapons = new LinkedHashMap<>();
        weapons.put("bow", class_1802.field_8102);
        weapons.put("crossbow", class_1802.field_8399);
        for (String arg : args) {
            class_1844 potion = arg.equals("plain") ? null : new class_1844(Integer.parseUnsignedInt(arg, 16));
            class_1799 arrow = new class_1799(class_1802.field_8107);
            arrow.method_57379(class_9334.field_49651, potion);
            Map<String, class_1297> holders = new LinkedHashMap<>();
            holders.put("player", new class_1309(arrow));
            holders.put("skeleton", new class_1547(potion));
            holders.put("frame", new class_1297());
            holders.put("none", null);
            holders.forEach((holder, entity) -> weapons.forEach((name, item) -> {
                class_1799 weapon = new class_1799(item);
                weapon.method_27320(entity);
                System.out.printf("%s %s %s: layer0 %08X layer1 %08X%n", arg, holder, name,
                        itemColors.method_1704(weapon, 0), itemColors.method_1704(weapon, 1));
            }));
        }
    }
}
