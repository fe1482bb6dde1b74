// Stand-in for Forge 1.20.1's TickEvent.
package net.minecraftforge.event;

/**
 * Phase only; Forge's also carries type and side.
 */
public class TickEvent {

    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
