/*
 * Checks PayStatusNet's reports against a local PayStatusServer run as a child process. The JVM's
 * HTTP proxy properties are pointed at that server so the requests go to it. @After clears those
 * properties and kills the process so that later tests are unaffected.
 */
package com.telrelix.PaymentSdkV2.Payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayStatusNetTest {
	private Process mServer;

	private static void pointAt(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (mServer != null) {
			mServer.destroy();
		}
	}

	@Test
	public void reportsReachTheServerAndItsAnswerComesBack() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		mServer = new ProcessBuilder(java, "stubs/paystatus/PayStatusServer.java", "0")
				.redirectErrorStream(true).start();
		// The server prints its port as its first line. Passing 0 lets it pick a free port, so
		// runs never clash on a fixed one.
		pointAt(Integer.parseInt(new BufferedReader(
				new InputStreamReader(mServer.getInputStream())).readLine().trim()));

		PayStatusNet net = new PayStatusNet();
		assertEquals("{\"payStatus\":\"0\",\"IMEI\":\"350000000000001\",\"payType\":\"1\","
				+ "\"isTesting\":\"true\",\"count\":1}",
				net.postPayStatusToServer(PayStatusNet.PAY_SUCCESS, "350000000000001", PayStatusNet.TYPE_FORTUMO));
		// A count of 2 shows that the server kept the first report for the same IMEI.
		assertEquals("{\"payStatus\":\"2\",\"IMEI\":\"350000000000001\",\"payType\":\"0\","
				+ "\"isTesting\":\"true\",\"count\":2}",
				net.postPayStatusToServer(PayStatusNet.PAY_FAILURE, "350000000000001", PayStatusNet.TYPE_PAY_PAL));
	}

	@Test
	public void noServerGivesNull() throws Exception {
		// Binding port 0 yields a free port, which is then released so nothing listens there. The
		// refused connection must give null rather than throw.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		pointAt(port);
		assertNull(new PayStatusNet().postPayStatusToServer(PayStatusNet.PAY_SUCCESS, "350000000000001",
				PayStatusNet.TYPE_LT_SMS));
	}
}
