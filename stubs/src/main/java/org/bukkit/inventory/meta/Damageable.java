// Stand-in for the Paper API's org.bukkit.inventory.meta.Damageable: the wear of an item.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {

    int getDamage();

    void setDamage(int damage);
}
