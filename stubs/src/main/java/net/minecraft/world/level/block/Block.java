// Stand-in for Minecraft 26.1's Block.
package net.minecraft.world.level.block;

/**
 * No-argument here, unlike Minecraft's Block, which needs properties.
 */
public class Block {
}
