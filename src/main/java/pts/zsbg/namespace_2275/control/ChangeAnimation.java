package pts.zsbg.namespace_2275.control;

/**
 * 界面的切换动画
 */
public class ChangeAnimation {
}
