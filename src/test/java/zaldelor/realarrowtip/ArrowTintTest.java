/*
 * Launches the client with a potion arrow coloured ff0000 and a plain arrow, captures standard
 * output, and checks the colour of both tint layers for a bow and a crossbow under each holder.
 */
package zaldelor.realarrowtip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.KnotClient;

import org.junit.jupiter.api.Test;

class ArrowTintTest {
    @Test
    void tintsLayerOneWithTheArrowOfALivingHolder() throws Exception {
        // Saved so the finally block restores the real stream even if the launch throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Each argument gives eight lines, four holders times two weapons, in insertion order.
            KnotClient.main(new String[] {"ff0000", "plain"});
        } finally {
            System.setOut(out);
        }
        // FFFFFFFF is -1. Layer 1 turns FFFF0000, the potion colour with full alpha, only for the
        // red arrow with a player or skeleton holder. Line separators are normalised to match the
        // text block.
        assertEquals("""
                ff0000 player bow: layer0 FFFFFFFF layer1 FFFF0000
                ff0000 player crossbow: layer0 FFFFFFFF layer1 FFFF0000
                ff0000 skeleton bow: layer0 FFFFFFFF layer1 FFFF0000
                ff0000 skeleton crossbow: layer0 FFFFFFFF layer1 FFFF0000
                ff0000 frame bow: layer0 FFFFFFFF layer1 FFFFFFFF
                ff0000 frame crossbow: layer0 FFFFFFFF layer1 FFFFFFFF
                ff0000 none bow: layer0 FFFFFFFF layer1 FFFFFFFF
                ff0000 none crossbow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain player bow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain player crossbow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain skeleton bow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain skeleton crossbow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain frame bow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain frame crossbow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain none bow: layer0 FFFFFFFF layer1 FFFFFFFF
                plain none crossbow: layer0 FFFFFFFF layer1 FFFFFFFF
                """, printed.toString().replace(System.lineSeparator(), "\n"));
    }
}
