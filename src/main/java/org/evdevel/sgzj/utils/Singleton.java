package org.evdevel.sgzj.utils;

/**
 * Process-wide holder, created eagerly when the class loads, that stores the current map index.
 */
public class Singleton {
	private static Singleton intance = new Singleton();
	private int curMapIndex;

	public static Singleton getIntance() {
		return intance;
	}

	public void setCurMapIndex(int curMapIndex) {
		this.curMapIndex = curMapIndex;
	}
}
