/*
 * Lets the tests share one stub portal process on port 8080 and run the main looper while worker
 * threads finish.
 */
package pts.zsbg.namespace_2275;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Starts stubs/portal.py once when nothing listens on 8080, and idles the main looper for workers' results. */
public final class StubPortal {
	private static Process portal;

	public static synchronized void start() throws Exception {
		// Something already listening on 8080 counts as a running portal. In that case portal
		// stays null, so stop will not touch it.
		if (portal != null || listening()) {
			return;
		}
		portal = new ProcessBuilder("python3", "stubs/portal.py").inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(portal::destroy));
		// Polls up to 100 times, 100 ms apart, so the portal gets about ten seconds to open its
		// port.
		for (int i = 0; !listening(); i++) {
			if (i == 100) {
				throw new IllegalStateException("stubs/portal.py did not start");
			}
			Thread.sleep(100);
		}
	}

	/** Stops the portal that start began, as when the portal can't be reached. */
	public static synchronized void stop() throws InterruptedException {
		if (portal != null) {
			portal.destroy();
			portal.waitFor();
			// Reset so a later start can launch the process again.
			portal = null;
		}
	}

	/**
	 * Probes by opening and closing a TCP connection; any IOException, such as refused or
	 * unreachable, means not listening.
	 */
	private static boolean listening() {
		try (Socket socket = new Socket("localhost", 8080)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Runs the main looper until done holds, for at most five seconds. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// About 100 rounds of 50 ms. Reaching the limit does not throw; the caller's assertions
		// report it. The final idle runs anything that was posted just as done became true.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
