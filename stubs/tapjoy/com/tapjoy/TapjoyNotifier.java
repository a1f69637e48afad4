// Stand-in for the Tapjoy SDK's TapjoyNotifier (the offer-wall service cannot be had here):
// TapjoyConnect.getTapPoints answers through it with the balance.
package com.tapjoy;

public interface TapjoyNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);

	public void getUpdatePointsFailed(String error);
}
