// Stand-in for the server's meta of leather armour: org.bukkit.inventory.meta.LeatherArmorMeta that is also ArmorMeta.
package standin;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.jetbrains.annotations.NotNull;

public class StandInLeatherArmorMeta extends StandInArmorMeta implements LeatherArmorMeta {

    private static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(160, 101, 64);

    @NotNull
    @Override
    public Color getColor() {
        Color color = super.getColor();
        return color == null ? DEFAULT_LEATHER_COLOR : color;
    }

    @Override
    public void setColor(Color color) {
        super.setColor(DEFAULT_LEATHER_COLOR.equals(color) ? null : color);
    }
}
