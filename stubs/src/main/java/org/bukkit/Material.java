// Stand-in for the Paper API's org.bukkit.Material: the block and item types the stand-in knows.
package org.bukkit;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum Material implements Keyed {
    // Blocks
    AIR(true),
    CAVE_AIR(true),
    VOID_AIR(true),
    STONE(true),
    GRANITE(true),
    DIORITE(true),
    ANDESITE(true),
    DEEPSLATE(true),
    COBBLESTONE(true),
    MOSSY_COBBLESTONE(true),
    DIRT(true),
    GRASS_BLOCK(true),
    COARSE_DIRT(true),
    PODZOL(true),
    MYCELIUM(true),
    FARMLAND(true),
    SAND(true),
    RED_SAND(true),
    SANDSTONE(true),
    GRAVEL(true),
    CLAY(true),
    BEDROCK(true),
    OBSIDIAN(true),
    CRYING_OBSIDIAN(true),
    GLASS(true),
    GLASS_PANE(true),
    WHITE_STAINED_GLASS(true),
    WHITE_STAINED_GLASS_PANE(true),
    GRAY_STAINED_GLASS_PANE(true),
    LIGHT_GRAY_STAINED_GLASS_PANE(true),
    BLACK_STAINED_GLASS_PANE(true),
    RED_STAINED_GLASS_PANE(true),
    LIME_STAINED_GLASS_PANE(true),
    GREEN_STAINED_GLASS_PANE(true),
    BLUE_STAINED_GLASS_PANE(true),
    YELLOW_STAINED_GLASS_PANE(true),
    ORANGE_STAINED_GLASS_PANE(true),
    PURPLE_STAINED_GLASS_PANE(true),
    GLOWSTONE(true),
    NETHERRACK(true),
    SOUL_SAND(true),
    END_STONE(true),
    SNOW_BLOCK(true),
    ICE(true),
    PACKED_ICE(true),
    OAK_LOG(true),
    SPRUCE_LOG(true),
    BIRCH_LOG(true),
    JUNGLE_LOG(true),
    ACACIA_LOG(true),
    DARK_OAK_LOG(true),
    OAK_PLANKS(true),
    SPRUCE_PLANKS(true),
    BIRCH_PLANKS(true),
    OAK_STAIRS(true),
    OAK_SLAB(true),
    OAK_FENCE(true),
    OAK_DOOR(true),
    OAK_TRAPDOOR(true),
    OAK_LEAVES(true),
    OAK_SAPLING(true),
    COAL_ORE(true),
    IRON_ORE(true),
    GOLD_ORE(true),
    DIAMOND_ORE(true),
    EMERALD_ORE(true),
    LAPIS_ORE(true),
    REDSTONE_ORE(true),
    COPPER_ORE(true),
    COAL_BLOCK(true),
    IRON_BLOCK(true),
    GOLD_BLOCK(true),
    DIAMOND_BLOCK(true),
    EMERALD_BLOCK(true),
    LAPIS_BLOCK(true),
    REDSTONE_BLOCK(true),
    NETHERITE_BLOCK(true),
    AMETHYST_BLOCK(true),
    BRICKS(true),
    STONE_BRICKS(true),
    WHITE_WOOL(true),
    RED_WOOL(true),
    BLUE_WOOL(true),
    BLACK_WOOL(true),
    TERRACOTTA(true),
    WHITE_CONCRETE(true),
    TORCH(true),
    WALL_TORCH(true),
    LANTERN(true),
    CRAFTING_TABLE(true),
    FURNACE(true),
    BLAST_FURNACE(true),
    SMOKER(true),
    CHEST(true),
    TRAPPED_CHEST(true),
    ENDER_CHEST(true),
    BARREL(true),
    HOPPER(true),
    DISPENSER(true),
    DROPPER(true),
    ANVIL(true),
    ENCHANTING_TABLE(true),
    BREWING_STAND(true),
    CAULDRON(true),
    BEACON(true),
    SPAWNER(true),
    TNT(true),
    BOOKSHELF(true),
    LADDER(true),
    LEVER(true),
    STONE_BUTTON(true),
    STONE_PRESSURE_PLATE(true),
    REDSTONE_TORCH(true),
    REDSTONE_LAMP(true),
    PISTON(true),
    STICKY_PISTON(true),
    OBSERVER(true),
    NOTE_BLOCK(true),
    JUKEBOX(true),
    SPONGE(true),
    CACTUS(true),
    PUMPKIN(true),
    CARVED_PUMPKIN(true),
    JACK_O_LANTERN(true),
    MELON(true),
    HAY_BLOCK(true),
    SUGAR_CANE(true),
    POPPY(true),
    DANDELION(true),
    BARRIER(true),
    LIGHT(true),
    COMMAND_BLOCK(true),
    STRUCTURE_BLOCK(true),
    DRAGON_EGG(true),
    PLAYER_HEAD(true),
    ZOMBIE_HEAD(true),
    SKELETON_SKULL(true),
    CREEPER_HEAD(true),
    WITHER_SKELETON_SKULL(true),
    DRAGON_HEAD(true),
    WATER(true),
    LAVA(true),
    SCAFFOLDING(true),
    COBWEB(true),
    END_PORTAL_FRAME(true),
    RESPAWN_ANCHOR(true),
    LODESTONE(true),
    BELL(true),
    CAMPFIRE(true),
    OAK_SIGN(true, 16),
    WHITE_BANNER(true, 16),
    RED_BANNER(true, 16),
    BLUE_BANNER(true, 16),
    GREEN_BANNER(true, 16),
    YELLOW_BANNER(true, 16),
    BLACK_BANNER(true, 16),
    WHITE_BED(true, 1),
    SHULKER_BOX(true, 1),
    CAKE(true, 1),
    // Items
    DIAMOND(false),
    EMERALD(false),
    IRON_INGOT(false),
    GOLD_INGOT(false),
    NETHERITE_INGOT(false),
    NETHERITE_SCRAP(false),
    COPPER_INGOT(false),
    IRON_NUGGET(false),
    GOLD_NUGGET(false),
    COAL(false),
    CHARCOAL(false),
    REDSTONE(false),
    LAPIS_LAZULI(false),
    QUARTZ(false),
    AMETHYST_SHARD(false),
    STICK(false),
    STRING(false),
    FEATHER(false),
    GUNPOWDER(false),
    FLINT(false),
    LEATHER(false),
    RABBIT_HIDE(false),
    PAPER(false),
    BOOK(false),
    BONE(false),
    BONE_MEAL(false),
    ROTTEN_FLESH(false),
    SPIDER_EYE(false),
    ENDER_EYE(false),
    BLAZE_ROD(false),
    BLAZE_POWDER(false),
    GHAST_TEAR(false),
    SLIME_BALL(false),
    MAGMA_CREAM(false),
    PHANTOM_MEMBRANE(false),
    NETHER_STAR(false),
    EXPERIENCE_BOTTLE(false),
    CLOCK(false),
    COMPASS(false),
    MAP(false),
    FILLED_MAP(false),
    NAME_TAG(false),
    LEAD(false),
    FIREWORK_ROCKET(false),
    FIREWORK_STAR(false),
    GLASS_BOTTLE(false),
    TIPPED_ARROW(false),
    ARROW(false),
    SPECTRAL_ARROW(false),
    HEART_OF_THE_SEA(false),
    NAUTILUS_SHELL(false),
    DRAGON_BREATH(false),
    END_CRYSTAL(false),
    SHULKER_SHELL(false),
    PRISMARINE_SHARD(false),
    INK_SAC(false),
    GLOW_INK_SAC(false),
    CLAY_BALL(false),
    BRICK(false),
    GLOWSTONE_DUST(false),
    SUGAR(false),
    WHEAT(false),
    WHEAT_SEEDS(false),
    COCOA_BEANS(false),
    APPLE(false),
    GOLDEN_APPLE(false),
    ENCHANTED_GOLDEN_APPLE(false),
    BREAD(false),
    CARROT(false),
    GOLDEN_CARROT(false),
    POTATO(false),
    BAKED_POTATO(false),
    POISONOUS_POTATO(false),
    BEEF(false),
    COOKED_BEEF(false),
    PORKCHOP(false),
    COOKED_PORKCHOP(false),
    CHICKEN(false),
    COOKED_CHICKEN(false),
    MUTTON(false),
    COOKED_MUTTON(false),
    COD(false),
    COOKED_COD(false),
    SALMON(false),
    COOKED_SALMON(false),
    COOKIE(false),
    MELON_SLICE(false),
    SWEET_BERRIES(false),
    PUMPKIN_PIE(false),
    ENDER_PEARL(false, 16),
    EGG(false, 16),
    SNOWBALL(false, 16),
    BUCKET(false, 16),
    WRITTEN_BOOK(false, 16),
    HONEY_BOTTLE(false, 16),
    WRITABLE_BOOK(false, 1),
    ENCHANTED_BOOK(false, 1),
    SADDLE(false, 1),
    WATER_BUCKET(false, 1),
    LAVA_BUCKET(false, 1),
    MILK_BUCKET(false, 1),
    AXOLOTL_BUCKET(false, 1),
    POTION(false, 1),
    SPLASH_POTION(false, 1),
    LINGERING_POTION(false, 1),
    TOTEM_OF_UNDYING(false, 1),
    MUSHROOM_STEW(false, 1),
    RABBIT_STEW(false, 1),
    BEETROOT_SOUP(false, 1),
    // Tools, weapons and armour
    WOODEN_SWORD(59),
    WOODEN_SHOVEL(59),
    WOODEN_PICKAXE(59),
    WOODEN_AXE(59),
    WOODEN_HOE(59),
    STONE_SWORD(131),
    STONE_SHOVEL(131),
    STONE_PICKAXE(131),
    STONE_AXE(131),
    STONE_HOE(131),
    IRON_SWORD(250),
    IRON_SHOVEL(250),
    IRON_PICKAXE(250),
    IRON_AXE(250),
    IRON_HOE(250),
    GOLDEN_SWORD(32),
    GOLDEN_SHOVEL(32),
    GOLDEN_PICKAXE(32),
    GOLDEN_AXE(32),
    GOLDEN_HOE(32),
    DIAMOND_SWORD(1561),
    DIAMOND_SHOVEL(1561),
    DIAMOND_PICKAXE(1561),
    DIAMOND_AXE(1561),
    DIAMOND_HOE(1561),
    NETHERITE_SWORD(2031),
    NETHERITE_SHOVEL(2031),
    NETHERITE_PICKAXE(2031),
    NETHERITE_AXE(2031),
    NETHERITE_HOE(2031),
    BOW(384),
    CROSSBOW(465),
    TRIDENT(250),
    SHIELD(336),
    FISHING_ROD(64),
    SHEARS(238),
    FLINT_AND_STEEL(64),
    ELYTRA(432),
    CARROT_ON_A_STICK(25),
    WARPED_FUNGUS_ON_A_STICK(100),
    BRUSH(64),
    LEATHER_HELMET(55),
    LEATHER_CHESTPLATE(80),
    LEATHER_LEGGINGS(75),
    LEATHER_BOOTS(65),
    CHAINMAIL_HELMET(165),
    CHAINMAIL_CHESTPLATE(240),
    CHAINMAIL_LEGGINGS(225),
    CHAINMAIL_BOOTS(195),
    IRON_HELMET(165),
    IRON_CHESTPLATE(240),
    IRON_LEGGINGS(225),
    IRON_BOOTS(195),
    GOLDEN_HELMET(77),
    GOLDEN_CHESTPLATE(112),
    GOLDEN_LEGGINGS(105),
    GOLDEN_BOOTS(91),
    DIAMOND_HELMET(363),
    DIAMOND_CHESTPLATE(528),
    DIAMOND_LEGGINGS(495),
    DIAMOND_BOOTS(429),
    NETHERITE_HELMET(407),
    NETHERITE_CHESTPLATE(592),
    NETHERITE_LEGGINGS(555),
    NETHERITE_BOOTS(481),
    TURTLE_HELMET(275);

    private final boolean block;
    private final int maxStackSize;
    private final short maxDurability;

    Material(boolean block) {
        this(block, 64);
    }

    Material(boolean block, int maxStackSize) {
        this.block = block;
        this.maxStackSize = maxStackSize;
        this.maxDurability = 0;
    }

    Material(int maxDurability) {
        this.block = false;
        this.maxStackSize = 1;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isBlock() {
        return block;
    }

    /**
     * Every type here has an item form except fluids, the technical airs and wall-mounted variants.
     */
    public boolean isItem() {
        return switch (this) {
            case CAVE_AIR, VOID_AIR, WATER, LAVA, WALL_TORCH -> false;
            default -> true;
        };
    }

    public boolean isAir() {
        return this == AIR || this == CAVE_AIR || this == VOID_AIR;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    @NotNull
    @Override
    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }

    @Nullable
    public static Material getMaterial(@NotNull String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Lenient lookup: case, a "minecraft:" prefix and spaces are ignored.
     */
    @Nullable
    public static Material matchMaterial(@NotNull String name) {
        String filtered = name.toLowerCase(Locale.ROOT);
        if (filtered.startsWith(NamespacedKey.MINECRAFT + ":")) {
            filtered = filtered.substring(NamespacedKey.MINECRAFT.length() + 1);
        }
        return getMaterial(filtered.trim().replaceAll("\\s+", "_").toUpperCase(Locale.ROOT));
    }
}
