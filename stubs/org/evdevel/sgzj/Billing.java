/* Stand-in for the phone's billing SDK: logs the billing code and answers unpaid (never calls payBack). */
package org.evdevel.sgzj;

import com.badlogic.gdx.Gdx;
import com.evdevel.gdx.core.BridgeListener;

public class Billing implements BridgeListener {
	@Override
	public void pay(String billingIndex, PayBack payBack) {
		Gdx.app.log("billing", billingIndex + " unpaid");
	}
}
