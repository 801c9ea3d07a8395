// Stand-in for the Bukkit API's PotionEffectType: the effects the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    INCREASE_DAMAGE, SPEED, SLOW, JUMP
}
