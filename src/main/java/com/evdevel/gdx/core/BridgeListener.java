/*
 * Game code hands pay a billing code plus a PayBack that the implementation may invoke.
 */
package com.evdevel.gdx.core;

/** Implemented by the platform: its billing SDK pays and calls back. */
public interface BridgeListener {
	void pay(String billingIndex, PayBack payBack);

	interface PayBack {
		void payBack();
	}
}
