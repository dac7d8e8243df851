package com.tj.app.bus;

import com.squareup.a.b;

/**
 * Holds the shared event bus.
 */
public final class BusHolder {

	private static final b bus = new b();

	public static b getBus() {
		return bus;
	}
}
