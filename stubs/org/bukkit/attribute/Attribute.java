// Stand-in for the Bukkit API's Attribute: the attributes the plug-in changes.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_ATTACK_KNOCKBACK, GENERIC_KNOCKBACK_RESISTANCE
}
