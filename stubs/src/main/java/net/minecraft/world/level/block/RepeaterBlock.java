// Stand-in for Minecraft 26.1's RepeaterBlock.
package net.minecraft.world.level.block;

/**
 * Extends Block directly, unlike Minecraft's, which extends DiodeBlock.
 */
public class RepeaterBlock extends Block {
}
