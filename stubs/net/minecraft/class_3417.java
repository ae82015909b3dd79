// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public enum class_3417 { field_14891, field_14797, field_14879 }
