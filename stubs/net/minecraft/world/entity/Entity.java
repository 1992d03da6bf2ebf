// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public record Entity(Vec3 position) {}
