package com.elvenex.tidyinv.gui;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * Decides whether a slot's {@link ItemStack} matches the user's search query.
 * Stateless helper — call {@link #matches(ItemStack, String)} for each slot.
 */
public final class SearchHandler {

	private SearchHandler() {}

	/**
	 * @param query the raw query string from the search bar (may be empty)
	 * @return true if {@code stack} matches the query (or the query is blank)
	 */
	public static boolean matches(ItemStack stack, String query) {
		if (query == null || query.isEmpty()) {
			return true;
		}
		if (stack.isEmpty()) {
			return false;
		}

		String lowerQuery = query.toLowerCase().trim();

		// @modid — match by mod namespace
		if (lowerQuery.startsWith("@")) {
			String modId = lowerQuery.substring(1);
			String namespace = BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
			return namespace.contains(modId);
		}

		// #name — match by registry path fragment
		if (lowerQuery.startsWith("#")) {
			String tag = lowerQuery.substring(1);
			String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
			return path.contains(tag);
		}

		// Default: match by display name (case-insensitive)
		String displayName = stack.getHoverName().getString().toLowerCase();
		return displayName.contains(lowerQuery);
	}
}
