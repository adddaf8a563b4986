/*
 * Holds one game row's binding and connects its download button to download state, giving the game
 * id, package name and fragment to a listener.
 */
package com.gh.zqzs.view.game

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView

import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.ItemGameBinding

class GameItemHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root){

    fun bindDownloadListener(fragment: Fragment, game: Game, gameController: ApkController) {
        val gameId = game.id
        // Uses an empty string when the game has no apk.
        val gamePackageName = if (game.apk == null) "" else game.apk?.packageName
        val downloadListener = DownloadButtonHelper(binding.btnDownload, gameController, game)
        // The created listener object is not kept by this holder.
        AutoUnregisteredListener(fragment, gameId, gamePackageName, downloadListener)
    }
}
