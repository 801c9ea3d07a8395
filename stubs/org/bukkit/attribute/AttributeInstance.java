// Stand-in for the Bukkit API's AttributeInstance: one attribute's base value, 0 at first.
package org.bukkit.attribute;

public class AttributeInstance {
    private double baseValue;

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    @Override
    public String toString() {
        return String.valueOf(baseValue);
    }
}
