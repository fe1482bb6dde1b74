// Stand-in for Minecraft 1.20.1's client level (SRG names).
package net.minecraft.client.multiplayer;

public class ClientLevel {
    /** isClientSide */
    public boolean m_5776_() {
        return true;
    }
}
