/*
 * Callback through which payment adapters report a result code and a result list.
 */
package com.telrelix.PaymentSdkV2.Logic;

import java.util.ArrayList;

public interface PaymentInnerCb {
	public void InnerResult(int resultCode, ArrayList result);
}
