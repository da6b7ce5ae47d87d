package cn.com.elrotor.mobile.base.customview;

/**
 * Asks the shown list to drop one card.
 */
public class RemoveRecyclerviewItemEvent {
    public BaseViewModel baseViewModel;

    public RemoveRecyclerviewItemEvent(BaseViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
    }
}
