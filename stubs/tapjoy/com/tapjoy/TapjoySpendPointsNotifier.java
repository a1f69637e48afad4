// Stand-in for the Tapjoy SDK's TapjoySpendPointsNotifier (the offer-wall service cannot be had
// here): TapjoyConnect.spendTapPoints answers through it.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	public void getSpendPointsResponse(String currencyName, int pointTotal);

	public void getSpendPointsResponseFailed(String error);
}
