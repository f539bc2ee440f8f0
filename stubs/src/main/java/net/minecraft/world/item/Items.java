// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Only AIR is a field; the other items set up below exist only as registry entries.
     */
    public static final Item AIR = new Item(new Item.Properties());

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), AIR);
        for (String id : "stone dirt cooked_beef golden_apple".split(" ")) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
        }
        for (String id : "diamond_sword shield diamond_helmet diamond_chestplate diamond_leggings diamond_boots".split(" ")) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties().m_41487_(1)));
        }
    }
}
