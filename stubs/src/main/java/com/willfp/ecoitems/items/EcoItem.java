// Stand-in for EcoItems' com.willfp.ecoitems.items.EcoItem: only named as a type by the plug-in.
package com.willfp.ecoitems.items;

public class EcoItem {
}
