// Stand-in for the Bukkit API's LivingEntity: an entity with health, potion effects, equipment and attributes.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private double health = 20;
    private double maxHealth = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final EntityEquipment equipment = new EntityEquipment();
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value, while Bukkit throws IllegalArgumentException for health below zero or above
     * the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, key -> new AttributeInstance());
    }

    @Override
    public String toString() {
        return super.toString() + " health " + health + "/" + maxHealth + " effects " + effects.values()
                + " hands " + equipment + " attributes " + attributes;
    }
}
