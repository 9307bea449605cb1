/*
 * Keeps two parallel rows of type buttons in step by highlighting the same index in both.
 */
package pts.zsbg.namespace_2275.control;

import android.widget.Button;

import pts.zsbg.namespace_2275.R;

/**
 * 控制按钮背景变化：选中的按钮与对应的按钮1高亮，其余恢复
 */
public class ChangeButtonBackground {
	private Button[] btnArray;
	private Button[] btnArray1;

	public ChangeButtonBackground(Button[] btnArray, Button[] btnArray1) {
		this.btnArray = btnArray;
		this.btnArray1 = btnArray1;
	}

	/**
	 * btnArray1 must be at least as long as btnArray. For index 2 of four, pair 2 is painted
	 * selected and pairs 0, 1 and 3 normal. An index outside the range leaves every pair normal.
	 */
	public void changeButtonBackground(int index) {
		for (int i = 0; i < btnArray.length; i++) {
			int color = i == index ? R.color.btn_type_selected : R.color.btn_type_normal;
			btnArray[i].setBackgroundResource(color);
			btnArray1[i].setBackgroundResource(color);
		}
	}
}
