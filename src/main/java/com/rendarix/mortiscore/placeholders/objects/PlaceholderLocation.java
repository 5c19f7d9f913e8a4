/*
 * Holds a CoreLocation either directly or as a configuration section with world, x, y, z, pitch
 * and yaw. Each field becomes its own placeholder object. Checking for placeholders, setting a
 * placeholder and building the location are all handed down field by field, and clone copies each
 * field object as well.
 */
package com.rendarix.mortiscore.placeholders.objects;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;
import com.rendarix.mortiscore.utils.CoreLocation;
import com.rendarix.mortiscore.utils.CoreWorld;

import org.bukkit.configuration.ConfigurationSection;

public class PlaceholderLocation extends PlaceholderObject<CoreLocation, ConfigurationSection> {

    /**
     * Set only by the section constructor, so a location given directly leaves all six fields
     * null.
     */
    private PlaceholderString placeholderWorld;
    private PlaceholderDouble placeholderX;
    private PlaceholderDouble placeholderY;
    private PlaceholderDouble placeholderZ;
    private PlaceholderFloat placeholderPitch;
    private PlaceholderFloat placeholderYaw;

    public PlaceholderLocation(CoreLocation originalObject) {
        super(originalObject, null);
    }

    public PlaceholderLocation(ConfigurationSection rawObject) throws ConfigException {
        super(rawObject, false);
        // The world key has no default, unlike the numeric keys below.
        placeholderWorld = new PlaceholderString(rawObject.getString("world"));
        // x, y, z, pitch and yaw are read as text, so they may hold placeholders. Missing keys
        // read as 0.
        placeholderX = new PlaceholderDouble(rawObject.getString("x", "0"));
        placeholderY = new PlaceholderDouble(rawObject.getString("y", "0"));
        placeholderZ = new PlaceholderDouble(rawObject.getString("z", "0"));
        placeholderPitch = new PlaceholderFloat(rawObject.getString("pitch", "0"));
        placeholderYaw = new PlaceholderFloat(rawObject.getString("yaw", "0"));
        // Runs after all six fields exist, so anything it calls on this object sees them set.
        checkOriginal();
    }

    @Override
    public boolean containsPlaceholderAbstract() {
        // True when any one field holds a placeholder, and evaluation stops at the first such
        // field.
        return  placeholderWorld.containsPlaceholder() ||
                placeholderX.containsPlaceholder() ||
                placeholderY.containsPlaceholder() ||
                placeholderZ.containsPlaceholder() ||
                placeholderPitch.containsPlaceholder() ||
                placeholderYaw.containsPlaceholder();
    }

    @Override
    protected void setPlaceholderAbstract(Placeholder placeholder) {
        // The same placeholder goes to every field, so all six resolve against the same values.
        placeholderWorld.setPlaceholder(placeholder);
        placeholderX.setPlaceholder(placeholder);
        placeholderY.setPlaceholder(placeholder);
        placeholderZ.setPlaceholder(placeholder);
        placeholderPitch.setPlaceholder(placeholder);
        placeholderYaw.setPlaceholder(placeholder);
    }

    @Override
    protected CoreLocation getObjectAbstract(Placeholder placeholder) {
        // Each field is resolved with the given placeholder, and the world name is wrapped in a
        // CoreWorld. For example, x "5", y "64" and z "-3" with no pitch or yaw give 5.0, 64.0,
        // -3.0 with pitch and yaw 0.
        return new CoreLocation(
                new CoreWorld(placeholderWorld.getObject(placeholder)),
                placeholderX.getObject(placeholder),
                placeholderY.getObject(placeholder),
                placeholderZ.getObject(placeholder),
                placeholderPitch.getObject(placeholder),
                placeholderYaw.getObject(placeholder)
        );
    }

    @Override
    public PlaceholderLocation clone() {
        // Each field object is cloned as well, so the copy shares none of them with this object. A
        // placeholder set on the clone then changes only the clone's fields.
        PlaceholderLocation clone = (PlaceholderLocation) super.clone();
        clone.placeholderWorld = (PlaceholderString) placeholderWorld.clone();
        clone.placeholderX = (PlaceholderDouble) placeholderX.clone();
        clone.placeholderY = (PlaceholderDouble) placeholderY.clone();
        clone.placeholderZ = (PlaceholderDouble) placeholderZ.clone();
        clone.placeholderPitch = (PlaceholderFloat) placeholderPitch.clone();
        clone.placeholderYaw = (PlaceholderFloat) placeholderYaw.clone();
        return clone;
    }

}
