// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public void m_38946_() {
    }
}
