// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air");
    public static final Block f_50069_ = register("stone");
    public static final Block f_50652_ = register("cobblestone");
    public static final Block f_50504_ = register("red_concrete");
    public static final Block f_50501_ = register("blue_concrete");
    public static final Block f_50503_ = register("green_concrete");
    public static final Block f_50494_ = register("yellow_concrete");
    public static final Block f_50500_ = register("purple_concrete");
    public static final Block f_50543_ = register("orange_concrete");
    public static final Block f_50499_ = register("cyan_concrete");
    public static final Block f_50495_ = register("lime_concrete");
    public static final Block f_50505_ = register("black_concrete");

    private static Block register(String id) {
        // Every block gets blank properties, whereas Minecraft gives each vanilla block its own
        // hardness and other settings.
        Block block = new Block(BlockBehaviour.Properties.m_284310_());
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
