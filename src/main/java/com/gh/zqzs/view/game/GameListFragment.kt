/*
 * Shows the games of one topic, reading the topic id and name from arguments. createViewModel
 * stores the id into the view model before returning it, the adapter reuses that view model's apk
 * controller, and the name becomes the toolbar title.
 */
package com.gh.zqzs.view.game

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Game

import javax.inject.Inject

class GameListFragment : ListFragment<Game, Game>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<GameListViewModel>
    private lateinit var mViewModel: GameListViewModel
    private var topicId = ""
    private var topicName = ""

    override fun createViewModel(): ListViewModel<Game, Game> {
        // Both reads use !!, so missing arguments or a missing key throw a NullPointerException.
        topicId = arguments?.getString("key_id")!!
        topicName = arguments?.getString("key_name")!!
        mViewModel = ViewModelProviders.of(this, factory).get(GameListViewModel::class.java)
        // The topic id must be set before any page loads, because loadPage sends whatever id the
        // view model holds.
        mViewModel.setTopicId(topicId)
        return mViewModel
    }

    /**
     * This reads mViewModel, so createViewModel must run first or the lateinit access throws.
     */
    override fun createAdapter(): ListAdapter<Game> {
        return GameListAdapter(this, mViewModel)
    }

    /**
     * topicName stays empty unless createViewModel has run; hosts other than GhostActivity get
     * no title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? GhostActivity)?.setToolbarTitle(topicName)
    }
}
