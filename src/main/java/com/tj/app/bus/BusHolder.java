package com.tj.app.bus;

import com.squareup.otto.Bus;

/**
 * Holds the shared event bus.
 */
public final class BusHolder {

	private static final Bus bus = new Bus();

	public static Bus getBus() {
		return bus;
	}
}
