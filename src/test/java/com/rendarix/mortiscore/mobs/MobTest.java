/*
 * Exercises a custom mob defined in YAML: spawning with a name and a detector tag, and recognising
 * which entities belong to it. It also covers running actions or deny actions on damage,
 * interaction and death, and replacing or keeping drops. The guard is loaded once before all
 * tests, together with the ruby item its drops refer to. Each test joins a player and drives
 * events through Acts. It then compares the messages the player received and the world's dropped
 * items, as read by the base class's drops helper.
 */
package com.rendarix.mortiscore.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendarix.mortiscore.PluginTest;
import com.rendarix.mortiscore.data.mortiscore.DetectorPersistentData;
import com.rendarix.mortiscore.placeholders.Placeholder;

import java.util.List;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Acts;
import standin.StandInPlayer;

class MobTest extends PluginTest {

    static CustomMob guard;

    @BeforeAll
    static void loadMobs() {
        // The ruby is loaded before the guard so that the guard's drop reference testplugin:ruby
        // can resolve.
        load(core.getItemManager(), "items", "ruby", "id: ruby\nmaterial: EMERALD\nname: Ruby\n");
        guard = load(core.getMobManager(), "mobs", "guard", """
                id: guard
                type: ZOMBIE
                name: "&6Ruby Guard"
                detector: guard
                drops:
                  ruby:
                    reference: testplugin:ruby
                damage-actions:
                  m: {type: message, message: hit}
                death-actions:
                  m: {type: message, message: fallen}
                interact-actions:
                  m: {type: message, message: hello}
                damage-conditions:
                  conditions:
                    p: {type: has permission, permission: guard.hit}
                  deny-actions:
                    m: {type: message, message: no hit}
                interact-conditions:
                  conditions:
                    p: {type: has permission, permission: guard.talk}
                  deny-actions:
                    m: {type: message, message: no talk}
                """);
    }

    @Test
    void spawnedWithNameAndDetector() {
        StandInPlayer steve = server.join("Steve");
        Entity entity = guard.spawn(steve.getLocation(), new Placeholder(steve));

        assertEquals(EntityType.ZOMBIE, entity.getType());
        // The "&6" colour code is dropped by the plain text serializer.
        assertEquals("Ruby Guard", PlainTextComponentSerializer.plainText().serialize(entity.customName()));
        // The guard's detector id is stored in the entity's persistent data container, and
        // DetectorPersistentData reads it back.
        DetectorPersistentData data = new DetectorPersistentData(plugin, entity.getPersistentDataContainer());
        assertEquals("guard", data.getDetector());
        assertTrue(steve.getWorld().getEntities().contains(entity));
        // A mob without a detector takes any entity of its type; one with a detector only its own.
        CustomMob husk = load(core.getMobManager(), "mobs", "husk", "id: husk\ntype: HUSK\n");
        assertTrue(husk.isMob(steve.getWorld().spawnEntity(steve.getLocation(), EntityType.HUSK), new Placeholder()));
        assertFalse(guard.isMob(steve.getWorld().spawnEntity(steve.getLocation(), EntityType.ZOMBIE), new Placeholder()));
        data.removeDetector();
        // Without the stored detector tag, the guard no longer claims even the entity it spawned
        // itself.
        assertFalse(guard.isMob(entity, new Placeholder()));
        // A mob by reference is a copy of the referenced one.
        Entity copy = load(core.getMobManager(), "mobs", "copy", "reference: testplugin:guard\n").spawn(steve.getLocation(), new Placeholder(steve));
        assertEquals(entity.customName(), copy.customName());
    }

    @Test
    void damagedInteractedWithAndKilled() {
        StandInPlayer alex = server.join("Alex");
        // As an operator, Alex passes the guard.hit and guard.talk permission conditions without
        // explicit grants.
        alex.setOp(true);
        Entity entity = guard.spawn(alex.getLocation(), new Placeholder(alex));

        Acts.damageEntity(alex, entity, 5);
        Acts.interactEntity(alex, entity);
        // The first hit of 5 and the hit of 20 add up to more than a zombie's 20 health, so the
        // second hit kills it. It runs the damage actions and then the death actions.
        Acts.damageEntity(alex, entity, 20);

        assertEquals(List.of("hit", "hello", "hit", "fallen"), alex.getReceivedMessages());
        // The guard's drop list replaces the vanilla drops with one ruby, which is 1 because the
        // ruby sets no amount.
        assertEquals(List.of("1x EMERALD 'Ruby'"), drops(alex.getWorld()));
    }

    @Test
    void conditionsAndOtherMobs() {
        StandInPlayer bob = server.join("Bob");
        World world = bob.getWorld();
        Entity entity = guard.spawn(bob.getLocation(), new Placeholder(bob));
        // Without the permissions the deny actions run in place of the actions.
        Acts.damageEntity(bob, entity, 1);
        Acts.interactEntity(bob, entity);
        // A zombie not spawned as the guard keeps its own drops and runs nothing.
        Acts.killEntity(bob, world.spawnEntity(bob.getLocation(), EntityType.ZOMBIE));
        // A mob without drops keeps the vanilla drops.
        CustomMob plain = load(core.getMobManager(), "mobs", "plain", "id: plain\ntype: SKELETON\ndetector: plain\ndeath-actions:\n  m: {type: message, message: bones}\n");
        Acts.killEntity(bob, plain.spawn(bob.getLocation(), new Placeholder(bob)));

        assertEquals(List.of("no hit", "no talk", "bones"), bob.getReceivedMessages());
        // The plain zombie drops rotten flesh and the skeleton drops its bone and arrow. The
        // guard, still alive, adds nothing.
        assertEquals(List.of("1x ROTTEN_FLESH", "1x BONE", "1x ARROW"), drops(world));
    }
}
