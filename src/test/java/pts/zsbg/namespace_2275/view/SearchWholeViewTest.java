/*
 * Exercises the search page end to end against the stub portal: the query and type buttons, the
 * progress layout, the result list, detail on tap, and category titles on the type buttons.
 */
package pts.zsbg.namespace_2275.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pts.zsbg.namespace_2275.MainActivity;
import pts.zsbg.namespace_2275.R;
import pts.zsbg.namespace_2275.StubPortal;
import pts.zsbg.namespace_2275.control.ParseDate;

@RunWith(RobolectricTestRunner.class)
public class SearchWholeViewTest {
	/**
	 * Index 0 to 3 matches the search key used by MainActivity: news, supply, tobuy, merchant.
	 * TWINS holds the matching button in the second row.
	 */
	private static final int[] TYPES = { R.id.btn_search_whole_zx, R.id.btn_search_whole_gy, R.id.btn_search_whole_qg, R.id.btn_search_whole_sp };
	private static final int[] TWINS = { R.id.btn_search_whole_zx1, R.id.btn_search_whole_gy1, R.id.btn_search_whole_qg1, R.id.btn_search_whole_sp1 };

	private MainActivity activity;
	private ListView list;

	@Before
	public void start() throws Exception {
		StubPortal.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.listview_search_whole);
	}

	/**
	 * Renders each row through the adapter, so the strings are what a user would read. With no
	 * adapter the list is empty.
	 */
	private List<String> titlesShown() {
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			titles.add(((TextView) adapter.getView(i, null, list)).getText().toString());
		}
		return titles;
	}

	private List<String> search(String text, int button) throws Exception {
		((EditText) activity.findViewById(R.id.edit_searchwhole)).setText(text);
		// Cleared so the wait below ends only when a fresh adapter arrives, not on the previous
		// one.
		list.setAdapter(null);
		activity.findViewById(button).performClick();
		StubPortal.idleUntil(() -> list.getAdapter() != null);
		return titlesShown();
	}

	/**
	 * Counts live threads whose stack mentions SearchWholeRunnable; zero means every search worker
	 * has ended.
	 */
	private static long searchWorkers() {
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.toString(stack).contains("SearchWholeRunnable")).count();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void searchOfEachTypeShowsThePortalsMatchingTitlesAndHidesTheProgress() throws Exception {
		List<List<String>> expected = Arrays.asList(Arrays.asList("钢材市场行情回暖", "钢管出口增长"),
				Arrays.asList("供应优质钢管"), Arrays.asList("求购不锈钢板"), Arrays.asList("华东钢铁贸易公司"));
		// The text is cleared before each type click, so only the later search-button click
		// carries the query. The padded " 钢 " must still return the titles listed.
		for (int type = 0; type < 4; type++) {
			((EditText) activity.findViewById(R.id.edit_searchwhole)).setText("");
			activity.findViewById(TYPES[type]).performClick();
			assertEquals(expected.get(type), search(" 钢 ", R.id.btn_search_whole_search));
			assertEquals(View.GONE, activity.findViewById(R.id.layout_searchwhole_progress).getVisibility());
		}
		// Waits for the workers to end, so none are still running after the test.
		StubPortal.idleUntil(() -> searchWorkers() == 0);
		assertEquals(0, searchWorkers());
	}

	@Test
	public void aSearchThatFailsHidesTheProgressAndKeepsTheResultsShown() throws Exception {
		search("不锈钢", R.id.btn_search_whole_qg);
		// With the portal gone, the next search fails. The 300 ms sleep gives its worker time to
		// start before the looper is idled.
		StubPortal.stop();
		activity.findViewById(R.id.btn_search_whole_search).performClick();
		Thread.sleep(300);
		StubPortal.idleUntil(() -> searchWorkers() == 0);
		assertEquals(View.GONE, activity.findViewById(R.id.layout_searchwhole_progress).getVisibility());
		assertEquals(Arrays.asList("求购不锈钢板"), titlesShown());
	}

	@Test
	public void emptyTextShowsAToastAndSendsNothing() throws Exception {
		// An empty field must only show a toast. The sleep and idle give any wrongly started
		// worker time to post a result, which would set an adapter.
		activity.findViewById(R.id.btn_search_whole_search).performClick();
		assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(list.getAdapter());
		assertEquals(View.GONE, activity.findViewById(R.id.layout_searchwhole_progress).getVisibility());
	}

	@Test
	public void typeButtonMovesTheHighlightAndSearchesItsType() throws Exception {
		assertEquals(Arrays.asList("求购不锈钢板"), search("不锈钢", R.id.btn_search_whole_qg));
		// Colors are read as ColorDrawable, so the selected index is checked in both rows at once:
		// pair 2 selected, pairs 0, 1 and 3 normal.
		int selected = activity.getColor(R.color.btn_type_selected);
		for (int type = 0; type < 4; type++) {
			int expected = type == 2 ? selected : activity.getColor(R.color.btn_type_normal);
			assertEquals(expected, ((ColorDrawable) activity.findViewById(TYPES[type]).getBackground()).getColor());
			assertEquals(expected, ((ColorDrawable) activity.findViewById(TWINS[type]).getBackground()).getColor());
		}
	}

	@Test
	public void tappingAResultShowsItsTitleAndContent() throws Exception {
		search("钢", R.id.btn_search_whole_zx);
		// Row 1 of the news results. The detail page shows only after the worker fetches and
		// parses it.
		shadowOf(list).performItemClick(1);
		StubPortal.idleUntil(() -> activity.findViewById(R.id.text_detail_title) != null);
		assertEquals("钢管出口增长", text(R.id.text_detail_title));
		assertEquals("前三季度钢管出口同比增长一成。", text(R.id.text_detail_content));
		assertTrue(activity.findViewById(R.id.text_detail_title).isShown());
	}

	@Test
	public void tappingAResultAfterTheTypeChangesWithEmptyTextShowsTheResultTapped() throws Exception {
		search("钢", R.id.btn_search_whole_zx);
		((EditText) activity.findViewById(R.id.edit_searchwhole)).setText("");
		activity.findViewById(R.id.btn_search_whole_gy).performClick();
		shadowOf(list).performItemClick(1);
		StubPortal.idleUntil(() -> activity.findViewById(R.id.text_detail_title) != null);
		assertEquals("钢管出口增长", text(R.id.text_detail_title));
	}

	@Test
	public void typeButtonsTakeTheCategoryTitlesAndAShortListLeavesTheMerchantButtons() throws Exception {
		StubPortal.idleUntil(() -> !text(R.id.btn_search_whole_zx).equals("资讯"));
		assertEquals(Arrays.asList("行业新闻", "产品供应", "采购需求", "企业名录"), Arrays.asList(text(TYPES[0]), text(TYPES[1]), text(TYPES[2]), text(TYPES[3])));
		assertEquals(Arrays.asList("行业新闻", "产品供应", "采购需求", "企业名录"), Arrays.asList(text(TWINS[0]), text(TWINS[1]), text(TWINS[2]), text(TWINS[3])));

		// With six categories the test expects the first three buttons to show entries 5, 2 and 3.
		// The merchant buttons keep their earlier title.
		HomeView.list_moreindexItem = new ParseDate().parseMoreIndexItem(
				"[{\"title\":\"0\"},{\"title\":\"1\"},{\"title\":\"2\"},{\"title\":\"3\"},{\"title\":\"4\"},{\"title\":\"5\"}]");
		SearchWholeView.searchWholeHandler.sendEmptyMessage(SearchWholeView.MSG_ADDDATA_SEARCHWHOLE_INDEX);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("5", "2", "3", "企业名录", "企业名录"), Arrays.asList(text(TYPES[0]), text(TYPES[1]), text(TYPES[2]), text(TYPES[3]), text(TWINS[3])));
	}

	@Test
	public void parseDateGivesAnEmptyListForTextThatIsNoJsonArray() {
		// HTML error text is not a JSON array, so the parser gives an empty list instead of
		// throwing.
		assertTrue(new ParseDate().parseNewsListItemBeans("<html>error</html>").isEmpty());
	}
}
