/*
 * Binds download entities into list rows and turns row taps into view-model calls that launch,
 * resume, install, pause or delete. One adapter serves two pages: when isInstalledPage is set, the
 * status button launches the app; otherwise the action follows the entity's current status. Each
 * ViewHolder registers a DownloadListener through AutoUnregisteredListener with the fragment. That
 * listener writes live status back into the entity, and the click handler later reads it. The
 * entities list is a public mutable list that is filled from outside; the adapter only reads it.
 */
package com.gh.zqzs.view.download

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gh.zqzs.R
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.databinding.ItemDownloadBinding

class DownloadListAdapter(private val isInstalledPage: Boolean, private val mViewModel: DownloadViewModel, private val mFragment: Fragment) : RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {

    /**
     * Empty by default, so getItemCount is 0 until it is filled.
     */
    var entities: MutableList<DownloadEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemDownloadBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_download, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!entities.isEmpty()) {
            holder.binding.entity = entities.get(position)
            holder.bind(mFragment, entities.get(position), isInstalledPage)
            holder.binding.btnStatus.setOnClickListener {
                if (isInstalledPage) {
                    mViewModel.launchApp(entities[position].packageName)
                } else {
                    // status is read when the tap happens, so it reflects what onStatusChanged
                    // last wrote; other statuses, such as INSTALLED, do nothing.
                    when (entities[position].status) {
                        ApkStatus.PAUSED -> {
                            mViewModel.resume(entities[position].id)
                        }
                        ApkStatus.DOWNLOADED -> {
                            // The file path is dirPath and fileName joined with no separator
                            // added, e.g. "/sdcard/apk/" + "game.apk", so dirPath has to carry its
                            // own trailing separator.
                            mViewModel.install(entities[position].id, entities[position].dirPath + entities[position].fileName)
                        }
                        ApkStatus.DOWNLOADING -> {
                            mViewModel.pause(entities[position].id)
                        }
                        else -> {

                        }
                    }
                }
            }
            // Returning true consumes the long press; installed entries get no delete dialog.
            holder.binding.container.setOnLongClickListener {
                if (entities[position].status != ApkStatus.INSTALLED) {
                    showDeleteApkDialog(holder, entities[position].id)
                }
                true
            }
        }
    }

    /**
     * Needs the fragment to be attached, because context!! throws when it is absent. Confirming
     * dismisses the dialog first and then asks the view model to cancel the download by id.
     */
    fun showDeleteApkDialog(holder: ViewHolder, id: String) {
        val view = LayoutInflater.from(mFragment.context!!).inflate(R.layout.view_common_alert_dialog, null)
        val dialog = AlertDialog.Builder(mFragment.context!!)
                .setView(view)
                .create()
        val title = view.findViewById<TextView>(R.id.tv_title)
        title.text = "确定删除游戏安装包吗?"
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dialog.dismiss()
            mViewModel.cancel(id)
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    class ViewHolder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root) {

        private var listener: DownloadListener? = null

        private var autoUnregisteredListener: AutoUnregisteredListener? = null

        //是否为已安装应用界面
        fun bind(fragment: Fragment, entity: DownloadEntity, isInstalledPage: Boolean) {
            listener = object : DownloadListener {
                override fun onDownloadedBytes(bytes: Long) {

                }

                // The label truncates progress, e.g. 42.7 shows as "42%"; the installed page shows
                // no percentage.
                override fun onProgress(progress: Float) {
                    binding.progressView.setProgress(progress)
                    if (!isInstalledPage) {
                        binding.tvPercentage.text = "${progress.toInt()}%"
                    }
                }

                override fun onStatusChanged(status: ApkStatus) {
                    // Stores the new status in the entity so the adapter's click handler picks the
                    // matching action.
                    entity.status = status
                    if (isInstalledPage) {
                        // On the installed page every status shows the same launch state: progress
                        // hidden, button full, plus version and total size.
                        binding.progressView.visibility = View.INVISIBLE
                        binding.btnStatus.setProgress(100f)
                        binding.btnStatus.setText("启动")
                        binding.tvVersion.text = "当前版本： ${entity.version}"
                        binding.tvStatus.text = "大小： ${Formatter.formatFileSize(binding.container.context, entity.totalBytes)}"
                    } else {
                        // Statuses not listed here leave the row unchanged.
                        when (status) {
                            ApkStatus.DOWNLOADING -> {
                                binding.btnStatus.setText("暂停")
                            }
                            ApkStatus.DOWNLOADED -> {
                                binding.tvStatus.text = "已完成"
                                binding.btnStatus.setText("安装")
                                binding.btnStatus.setProgress(100f)
                            }
                            ApkStatus.PAUSED -> {
                                binding.tvStatus.text = "已暂停"
                                binding.btnStatus.setText("继续")
                                binding.btnStatus.setProgress(0f)

                            }
                            else -> {

                            }
                        }
                    }
                }

                override fun onSpeedChanged(speed: Float) {
                    // The fraction is dropped before multiplying by 1000, so 2.5 becomes 2 and
                    // then 2000 bytes, which is formatted and shown per second.
                    binding.tvStatus.text = "${Formatter.formatFileSize(binding.container.context, speed.toLong() * 1000)}/S"

                }

            }
            // unregister is called on the previous bind's wrapper before it is replaced, so a
            // recycled holder does not keep two registrations.
            autoUnregisteredListener?.unregister()
            autoUnregisteredListener = AutoUnregisteredListener(fragment, entity.id, entity.packageName, listener!!)
        }
    }
}
