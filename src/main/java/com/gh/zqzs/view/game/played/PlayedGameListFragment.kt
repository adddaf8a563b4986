/*
 * Shows the played-games list using the generic ListFragment. The base class asks createViewModel
 * and createAdapter for its data source and row adapter, which here are a PlayedGameViewModel from
 * the injected factory and a PlayedGameAdapter. Once the base view is set up, it titles the
 * toolbar when hosted in a GhostActivity and adds spacing to the rows.
 */
package com.gh.zqzs.view.game.played

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Game
import javax.inject.Inject

class PlayedGameListFragment : ListFragment<Game, Game>(), Injectable {
    /**
     * Filled in by injection through Injectable. It must be set before createViewModel runs, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<PlayedGameViewModel>
    private lateinit var mViewModel: PlayedGameViewModel

    override fun createViewModel(): ListViewModel<Game, Game> {
        mViewModel = ViewModelProviders.of(this, factory).get(PlayedGameViewModel::class.java)
        return mViewModel
    }

    override fun createAdapter(): ListAdapter<Game> {
        return PlayedGameAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is GhostActivity) {
            (activity as GhostActivity).setToolbarTitle("玩过的游戏")
        }

        getRecyclerView().addItemDecoration(SpacingItemDecoration(firstEdgeEnabled = true,
                top = DisplayUtils.dpToPx(activity, 8f)))
    }
}
