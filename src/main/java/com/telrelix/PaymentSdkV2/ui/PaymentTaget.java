/*
 * Declares the lookup of payment rows for one charge point.
 */
package com.telrelix.PaymentSdkV2.ui;

import java.util.List;

public interface PaymentTaget{
	 List getValidpayment(String sChangePoint);
}
