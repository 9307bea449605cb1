/*
 * Launches the activity against the local stub portal, waits until the category titles have
 * reached the search page, then prints every visible button's text.
 */
package pts.zsbg.namespace_2275;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: MainActivity against the stub portal, then prints the buttons that the page shows. */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

	@Test
	public void start() throws Exception {
		StubPortal.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button news = (Button) activity.findViewById(R.id.btn_search_whole_zx);
		// The news type button's text changing from its layout text is the sign that HomeView's
		// load was applied.
		StubPortal.idleUntil(() -> !news.getText().toString().equals("资讯"));
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Depth-first walk. isShown also checks every ancestor, so buttons inside hidden groups are
	 * skipped.
	 */
	private static void print(View view) {
		if (view instanceof Button && view.isShown()) {
			System.out.println("[" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
