/*
 * Drives the user page inside a full MainActivity, checking that its buttons change the login
 * state and which sections of the more and design pages show.
 */
package pts.zsbg.namespace_2275.porter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pts.zsbg.namespace_2275.MainActivity;
import pts.zsbg.namespace_2275.R;
import pts.zsbg.namespace_2275.StubPortal;

@RunWith(RobolectricTestRunner.class)
public class TheuserViewTest {
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		StubPortal.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The user page is opened first because findViewById only reaches the page currently attached
	 * to layout_main. The looper is idled so posted handler messages are applied before the
	 * asserts.
	 */
	private void click(int id) {
		activity.findViewById(R.id.btn_main_theuser).performClick();
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A view on a detached page is null here; isShown also needs all its ancestors visible.
	 */
	private boolean shown(int id) {
		return activity.findViewById(id) != null && activity.findViewById(id).isShown();
	}

	@Test
	public void quitClearsTheLoginAndShowsTheLoggedOutSection() {
		// These are static fields, so the values set here stay for the rest of the process unless
		// they are reset.
		MainActivity.loginId = "zhang";
		MainActivity.loginMD5Code = "md5";
		click(R.id.btn_quit);
		assertNull(MainActivity.loginId);
		assertNull(MainActivity.loginMD5Code);
		assertTrue(shown(R.id.text_more_nologin));
		assertFalse(shown(R.id.text_more_addproduce));
	}

	@Test
	public void buttonsShowTheirPagesOnTheirSections() {
		click(R.id.btn_mysupply);
		assertTrue(shown(R.id.text_design_mine));
		// Hidden again by hand, so the next assertion proves that btn_mylooking reveals it by
		// itself.
		activity.findViewById(R.id.text_design_mine).setVisibility(View.GONE);
		click(R.id.btn_mylooking);
		assertTrue(shown(R.id.text_design_mine));
		click(R.id.btn_theuser_addproduce);
		assertTrue(shown(R.id.text_more_addproduce));
		assertFalse(shown(R.id.text_more_addtobuy));
		click(R.id.btn_theuser_addtobuy);
		assertTrue(shown(R.id.text_more_addtobuy));
		assertFalse(shown(R.id.text_more_addproduce));
	}

	@Test
	public void showLoginIdWritesItOnTheButtons() {
		MainActivity.loginId = "zhang";
		activity.findViewById(R.id.btn_main_theuser).performClick();
		// Called after the user page is attached, so its buttons can be found. The expected texts
		// are the id alone and the id followed by "/退出".
		TheuserView.showLoginId();
		assertEquals("zhang", ((TextView) activity.findViewById(R.id.btn_user)).getText().toString());
		assertEquals("zhang/退出", ((TextView) activity.findViewById(R.id.btn_quit)).getText().toString());
	}
}
