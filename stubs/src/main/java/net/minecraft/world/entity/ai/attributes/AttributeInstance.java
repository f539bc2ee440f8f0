// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; }
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * Adds every modifier's amount to the default whatever its operation, with no clamping to the
     * attribute's range as Minecraft applies.
     */
    public double m_22135_() {
        double value = attribute.getDefaultValue();
        for (AttributeModifier modifier : modifiers.values()) value += modifier.m_22218_();
        return value;
    }
}
