/*
 * Defines a configurable custom block that is identified by a key and built from
 * placeholder-resolved parts: a material, an optional detector string, an optional item form and
 * optional random custom drops. setBlock places the material and, when a detector is set, tags the
 * block through DetectorPersistentData. isBlock(Block) later reads that tag back, so the two must
 * be called against the same plugin and placeholder. Drops come from the random custom drops when
 * they exist; otherwise vanilla drops are computed by retyping a snapshot of a fixed template
 * block. setPlaceholder and clone both walk the same set of optional parts.
 */
package com.rendarix.mortiscore.blocks;

import com.rendarix.mortiscore.customblockdata.CustomBlockData;
import com.rendarix.mortiscore.data.mortiscore.DetectorPersistentData;
import com.rendarix.mortiscore.items.CustomItem;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderMaterial;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.randomizer.Randomizer;
import com.rendarix.mortiscore.utils.CoreLocation;
import com.rendarix.mortiscore.utils.CoreWorld;
import com.rendarix.mortiscore.utils.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class CoreBlock extends CustomBlock {

    /**
     * Template location at (0, 100, 0) in the first loaded world. Its block state is only read and
     * retyped as a snapshot to compute vanilla drops. It is final, so a clone shares the same
     * location.
     */
    private final CoreLocation blockLoc;
    private JavaPlugin plugin;
    /**
     * Identity of this block. The first constructor and clone use a random UUID string, so two
     * such instances never share a key.
     */
    private Key key;
    private PlaceholderMaterial placeholderMaterial;
    /**
     * When non-null, the resolved string is what identifies a placed block, instead of its
     * material.
     */
    private PlaceholderString placeholderDetector;
    private CustomItem customItem;
    /**
     * When non-null, it replaces vanilla material drops entirely, for both getDrops overloads.
     */
    private Randomizer<CustomItem> customDrops;

    /**
     * Every constructor calls Bukkit.getWorlds().get(0), so at least one world must be loaded, or
     * the list lookup throws.
     */
    public CoreBlock(JavaPlugin plugin){
        this.blockLoc = new CoreLocation(new CoreWorld(Bukkit.getWorlds().get(0)),0d,100d,0d);
        this.plugin = plugin;
        this.key = new Key(plugin, UUID.randomUUID().toString());
        this.placeholderMaterial = new PlaceholderMaterial(Material.COBBLESTONE);
    }

    public CoreBlock(JavaPlugin plugin, String id){
        this.blockLoc = new CoreLocation(new CoreWorld(Bukkit.getWorlds().get(0)),0d,100d,0d);
        this.plugin = plugin;
        this.key = new Key(plugin, id);
        this.placeholderMaterial = new PlaceholderMaterial(Material.COBBLESTONE);
    }

    public CoreBlock(JavaPlugin plugin, String id, Material material){
        this.blockLoc = new CoreLocation(new CoreWorld(Bukkit.getWorlds().get(0)),0d,100d,0d);
        this.plugin = plugin;
        this.key = new Key(plugin, id);
        this.placeholderMaterial = new PlaceholderMaterial(material);
    }

    @Override
    public void setPlaceholder(Placeholder placeholder) {
        // Pushes the placeholder into every part that holds placeholder values; the optional parts
        // are skipped when null.
        placeholderMaterial.setPlaceholder(placeholder);
        if(placeholderDetector != null) placeholderDetector.setPlaceholder(placeholder);
        if(customItem != null) customItem.setPlaceholder(placeholder);
        if(customDrops != null) for(CustomItem drop: customDrops.getObjects()){
            drop.setPlaceholder(placeholder);
        }
    }

    private BlockData getBlockData(Material material){ return Bukkit.createBlockData(material); }

    @Override
    public List<ItemStack> getDrops(Placeholder placeholder) {
        // Custom drops win even when a tool is given, so tool-dependent drops only apply to the
        // material path.
        if(this.customDrops != null) return getItemDrops(placeholder);
        return getMaterialDrops(placeholder);
    }

    @Override
    public List<ItemStack> getDrops(ItemStack tool, Placeholder placeholder) {
        if(this.customDrops != null) return getItemDrops(placeholder);
        return getMaterialDrops(tool, placeholder);
    }

    // Uses the block at a fixed location as a template to compute vanilla drops for a material
    private BlockState getBlockState(Material material){
        // getState returns a snapshot. setType changes only that snapshot and no update() is
        // called, so the world block at blockLoc stays as it is while its drops are evaluated as
        // the new material.
        BlockState state = blockLoc.getBlock().getState();
        state.setType(material);
        return state;
    }

    public List<ItemStack> getMaterialDrops(Placeholder placeholder){
        return new ArrayList<>(getBlockState(placeholderMaterial.getObject(placeholder)).getDrops());
    }

    public List<ItemStack> getMaterialDrops(ItemStack tool, Placeholder placeholder){
        return new ArrayList<>(getBlockState(placeholderMaterial.getObject(placeholder)).getDrops(tool));
    }

    public List<CustomItem> getCustomItemDrop(){
        // Null, not an empty list, when no custom drops are configured; callers of this and
        // getItemDrops must check for it.
        if(customDrops == null) return null;
        return customDrops.getRandom();
    }

    public List<ItemStack> getItemDrops(Placeholder placeholder){
        if(customDrops == null) return null;
        List<ItemStack> drops = new ArrayList<>();
        // Each randomly picked CustomItem becomes one ItemStack resolved with the same
        // placeholder, so the result has as many entries as getRandom returned.
        for(CustomItem customDrop: getCustomItemDrop()) drops.add(customDrop.getItem(placeholder));
        return drops;
    }

    @Override
    public boolean isBlock(ItemStack item, Placeholder placeholder) {
        if(this.customItem == null) return false;
        return customItem.isItem(item, placeholder);
    }

    @Override
    public boolean isBlock(Block block, Placeholder placeholder) {
        // A configured detector takes precedence. A block of the right material but without the
        // matching stored detector is not recognised.
        if(placeholderDetector != null) {
            DetectorPersistentData data = new DetectorPersistentData(plugin, new CustomBlockData(block, plugin));
            return placeholderDetector.getObject(placeholder).equals(data.getDetector());

        }
        return placeholderMaterial.getObject(placeholder).equals(block.getType());
    }

    @Override
    public void give(Player player, Placeholder placeholder) {
        if(customItem == null) return;
        customItem.give(player, placeholder);
    }

    @Override
    public void give(Player player, int amount, Placeholder placeholder) {
        if(customItem == null) return;
        customItem.give(player, amount, placeholder);
    }

    @Override
    public void remove(Block block) {
        // Clears the type first, then the detector data, so a later isBlock check on this block
        // fails by either path.
        block.setType(Material.AIR);
        DetectorPersistentData data = new DetectorPersistentData(plugin, new CustomBlockData(block, plugin));
        data.removeDetector();
    }

    @Override
    public void setBlock(Block block, Placeholder placeholder) {
        // The second argument applies physics. The detector is written after the block data,
        // matching what isBlock(Block) reads back.
        block.setBlockData(getBlockData(placeholderMaterial.getObject(placeholder)), true);
        if(placeholderDetector != null){
            DetectorPersistentData data = new DetectorPersistentData(plugin, new CustomBlockData(block, plugin));
            data.create(placeholderDetector.getObject(placeholder));
        }
    }

    @Override
    public void drop(Location location, Placeholder placeholder) {
        for(ItemStack item : getDrops(placeholder)){
            location.getWorld().dropItemNaturally(location, item);
        }
    }

    @Override
    public void drop(Location location, ItemStack tool, Placeholder placeholder) {
        for(ItemStack item : getDrops(tool, placeholder)){
            location.getWorld().dropItemNaturally(location, item);
        }
    }

    @Override
    public CoreBlock clone() {
        // super.clone gives a shallow copy; the lines below replace the mutable parts with copies
        // so edits to the clone do not reach this block. blockLoc stays shared.
        CoreBlock clone = (CoreBlock) super.clone();
        clone.plugin = this.plugin;
        // A fresh random key keeps the clone from colliding with the original wherever keys
        // identify blocks.
        clone.key = new Key(this.plugin, UUID.randomUUID().toString());
        clone.placeholderMaterial = (PlaceholderMaterial) this.placeholderMaterial.clone();
        if(this.placeholderDetector != null) clone.placeholderDetector = (PlaceholderString) this.placeholderDetector.clone();
        if(this.customItem != null) clone.customItem = (CustomItem) this.customItem.clone();
        if(this.customDrops != null) clone.customDrops = this.customDrops.clone();
        return clone;
    }
}
