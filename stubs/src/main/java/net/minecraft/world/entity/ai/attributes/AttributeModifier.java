// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;

    /**
     * The name and operation are ignored and never stored.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
    }

    public UUID id() { return id; }
    public double m_22218_() { return amount; }

    public enum Operation {
        ADDITION
    }
}
