package android.databinding;

import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.rebate.RebateFragment;
import com.gh.zqzs.view.rebate.RebateListAdapter;

/**
 * Supplies the binding adapter instances used by the generated data bindings.
 */
public interface DataBindingComponent {
	/**
	 * Generated bindings obtain each adapter through these getters, so every implementation has to
	 * supply all three.
	 */
	GameDetailFragment.GameDetailBindingAdapter getGameDetailBindingAdapter();

	RebateFragment.RebateBindingAdapter getRebateBindingAdapter();

	RebateListAdapter.ItemRebateBindAdapter getItemRebateBindAdapter();
}
