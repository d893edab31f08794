package me.iste.tools.instantiation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives new, empty and mutable collections, typed by the caller.
 */
public final class Instantiation {

	/**
	 * Holds only factory methods and is never instantiated.
	 */
	private Instantiation() {

	}

	public static <K, V> Map<K, V> getMap() {
		return new HashMap<K, V>();
	}

	public static <E> List<E> getList() {
		return new ArrayList<E>();
	}
}
