// Stand-in for Minecraft's BlockState: air or not.
package net.minecraft;

public record class_2680(boolean method_26215) {}
