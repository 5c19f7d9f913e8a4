// Stand-in for the Paper API's org.bukkit.entity.Axolotl: the axolotl mob and its colour variants.
package org.bukkit.entity;

public interface Axolotl extends LivingEntity {

    enum Variant {
        LUCY,
        WILD,
        GOLD,
        CYAN,
        BLUE
    }
}
