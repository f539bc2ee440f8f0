// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private boolean ignoreEntities;

    /**
     * Rotation and mirror are ignored, whereas Minecraft's settings store them and apply them at
     * placement.
     */
    public StructurePlaceSettings m_74379_(Rotation rotation) { return this; }
    public StructurePlaceSettings m_74377_(Mirror mirror) { return this; }

    public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    public boolean isIgnoreEntities() { return ignoreEntities; }
}
