package com.eldera.eleksyon.widgets;

import java.util.ArrayList;

/** One category of the older widget's category list. */
public class CategoryItem {
	private final String name;

	public CategoryItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** One item per name, in the order given. */
	public static ArrayList<CategoryItem> fromNames(String[] names) {
		ArrayList<CategoryItem> items = new ArrayList<>();
		for (String name : names) {
			items.add(new CategoryItem(name));
		}
		return items;
	}
}
