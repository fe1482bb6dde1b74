// Stand-in for Forge 1.7.10's RenderGameOverlayEvent.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {

    public enum ElementType { CROSSHAIRS }

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    /** Posted after the game has drawn the element. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) {
            super(type);
        }
    }
}
