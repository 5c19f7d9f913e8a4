/*
 * Describes an inventory's shape, either as a Bukkit InventoryType or as a plain slot count, and
 * creates inventories of that shape. getMenuType reads one from a config section by checking
 * inventory-type, then size, then rows; the first key that is present wins.
 */
package com.rendarix.mortiscore.menus;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class MenuType {

    private final InventoryType type;
    private final int size;
    private final boolean useType;

    public MenuType(InventoryType type){
        this.type = type;
        // The slot count is taken from the type's default size, so Menu can loop over slots for
        // either kind.
        this.size = type.getDefaultSize();
        useType = true;
    }

    /**
     * The size reaches Bukkit.createInventory unchecked, and that call expects a multiple of 9.
     */
    public MenuType(int size){
        this.type = null;
        this.size = size;
        useType = false;
    }

    public MenuType(byte rows){
        this.type = null;
        // Rows times 9: for example, 3 rows gives 27 slots. This overload is picked only for a
        // byte argument; a plain int picks the size constructor.
        this.size = rows * 9;
        useType = false;
    }

    public Inventory getInventory(InventoryHolder holder, Component title){
        if(useType){
            return Bukkit.createInventory(holder, type, title);
        }
        return Bukkit.createInventory(holder, size, title);
    }

    public static MenuType getMenuType(ConfigurationSection section){
        if(section == null) return null;
        // A present but unrecognized inventory-type returns null rather than falling back to size
        // or rows. valueOf needs the exact constant name, such as CHEST.
        if(section.contains("inventory-type")){
            try{
                return new MenuType(InventoryType.valueOf(section.getString("inventory-type")));
            }catch (NullPointerException | IllegalArgumentException exp){
                return null;
            }
        }
        if(section.contains("size")){
            return new MenuType(section.getInt("size"));
        }
        if(section.contains("rows")){
            // The row count is narrowed to byte so that the rows constructor is chosen; for
            // example, rows 6 becomes 54 slots.
            return new MenuType((byte)section.getInt("rows"));
        }
        return null;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public boolean isUseType() {
        return useType;
    }
}
