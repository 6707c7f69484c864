/*
 * Registers a client entry point whose initialization hook does nothing.
 */
package zaldelor.realarrowtip.client;

import net.fabricmc.api.ClientModInitializer;

public class RealArrowTipClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
